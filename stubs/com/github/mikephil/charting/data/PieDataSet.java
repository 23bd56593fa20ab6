// Stand-in for MPAndroidChart (outside code, not served): a pie chart's data set (style settings are not drawn).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends BaseDataSet<PieEntry> implements IPieDataSet {
    public enum ValuePosition { OUTSIDE_SLICE }

    public PieDataSet(List<PieEntry> values, String label) { super(values, label); }
    public void setSliceSpace(float space) {}
    public void setSelectionShift(float shift) {}
    public void setValueLinePart1OffsetPercentage(float percent) {}
    public void setValueLinePart1Length(float length) {}
    public void setValueLinePart2Length(float length) {}
    public void setUsingSliceColorAsValueLineColor(boolean enabled) {}
    public void setXValuePosition(ValuePosition pos) {}
    public void setYValuePosition(ValuePosition pos) {}
}
