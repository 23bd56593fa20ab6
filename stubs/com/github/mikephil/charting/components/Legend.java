// Stand-in for MPAndroidChart (outside code, not served): the chart legend's settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER }
    public enum LegendOrientation { HORIZONTAL }
    public enum LegendForm { DEFAULT, SQUARE, LINE }

    private boolean drawInside;

    /**
     * Apart from drawInside, these settings are dropped in this stub; MPAndroidChart keeps and
     * applies them when it lays out the legend.
     */
    public void setVerticalAlignment(LegendVerticalAlignment a) {}
    public void setHorizontalAlignment(LegendHorizontalAlignment a) {}
    public void setOrientation(LegendOrientation o) {}
    public void setDrawInside(boolean drawInside) { this.drawInside = drawInside; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public void setForm(LegendForm form) {}
    public void setFormSize(float size) {}
    public void setXEntrySpace(float space) {}
    public void setYEntrySpace(float space) {}
    public void setWordWrapEnabled(boolean enabled) {}
}
