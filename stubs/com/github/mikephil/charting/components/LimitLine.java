// Stand-in for MPAndroidChart (outside code, not served): a line across the chart at a value.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { LEFT_TOP }

    public LimitLine(float limit, String label) {}
    public void setLabelPosition(LimitLabelPosition pos) {}
    public void setLineWidth(float width) {}
    public void setLineColor(int color) {}
}
