// Stand-in for MPAndroidChart (outside code, not served): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition pos) { position = pos; }
    public YAxisLabelPosition getLabelPosition() { return position; }
    public void setSpaceTop(float percent) {}
}
