// Stand-in for MPAndroidChart (outside code, not served): an axis: keeps its value formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter formatter = new ValueFormatter() {};

    public void setValueFormatter(ValueFormatter f) { formatter = f; }
    public ValueFormatter getValueFormatter() { return formatter; }
    /**
     * These axis settings are ignored in this stub; MPAndroidChart applies limit lines, minimum,
     * granularity and label counts.
     */
    public void addLimitLine(LimitLine l) {}
    public void setAxisMinimum(float min) {}
    public void setGranularity(float g) {}
    public void setGranularityEnabled(boolean enabled) {}
    public void setLabelCount(int count) {}
    public void setLabelCount(int count, boolean force) {}
    public void setDrawGridLines(boolean enabled) {}
    public void setDrawAxisLine(boolean enabled) {}
    public void setAxisLineWidth(float width) {}
    public void setGridLineWidth(float width) {}
    public void setCenterAxisLabels(boolean enabled) {}
}
