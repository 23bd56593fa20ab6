// Stand-in for MPAndroidChart (outside code, not served): the chart legend's settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private boolean drawInside;
    private LegendForm form = LegendForm.SQUARE;

    public void setVerticalAlignment(LegendVerticalAlignment a) {}
    public void setHorizontalAlignment(LegendHorizontalAlignment a) {}
    public void setOrientation(LegendOrientation o) {}
    public void setDrawInside(boolean drawInside) { this.drawInside = drawInside; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public void setForm(LegendForm form) { this.form = form; }
    public LegendForm getForm() { return form; }
    public void setFormSize(float size) {}
    public void setXEntrySpace(float space) {}
    public void setYEntrySpace(float space) {}
    public void setWordWrapEnabled(boolean enabled) {}
}
