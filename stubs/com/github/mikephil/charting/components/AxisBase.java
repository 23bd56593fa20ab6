// Stand-in for MPAndroidChart (outside code, not served): an axis: keeps its value formatter and limit lines.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter formatter = new ValueFormatter() {};
    private final List<LimitLine> limitLines = new ArrayList<>();
    protected float mAxisMinimum = Float.NaN;

    public void setValueFormatter(ValueFormatter f) { formatter = f; }
    public ValueFormatter getValueFormatter() { return formatter; }
    public void addLimitLine(LimitLine l) { limitLines.add(l); }
    public List<LimitLine> getLimitLines() { return limitLines; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public float getAxisMinimum() { return mAxisMinimum; }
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
