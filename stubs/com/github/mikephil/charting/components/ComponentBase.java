// Stand-in for MPAndroidChart (outside code, not served): what every chart component shares.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {
    public void setEnabled(boolean enabled) {}
    public void setTypeface(Typeface tf) {}
    public void setTextSize(float size) {}
    public void setTextColor(int color) {}
    public void setYOffset(float yOffset) {}
}
