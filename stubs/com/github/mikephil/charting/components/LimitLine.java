// Stand-in for MPAndroidChart (outside code, not served): a line across the chart at a value.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = 0xFFED5B5B;

    public LimitLine(float limit, String label) { this.limit = limit; this.label = label; }
    public float getLimit() { return limit; }
    public String getLabel() { return label; }
    public void setLabelPosition(LimitLabelPosition pos) {}
    public void setLineWidth(float width) { lineWidth = width; }
    public float getLineWidth() { return lineWidth; }
    public void setLineColor(int color) { lineColor = color; }
    public int getLineColor() { return lineColor; }
}
