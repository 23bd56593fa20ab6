// Stand-in for MPAndroidChart (outside code, not served): what every chart component shares.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected Typeface mTypeface;
    protected float mTextSize = 10f, mYOffset = 5f;
    protected int mTextColor = 0xFF000000;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setTypeface(Typeface tf) { mTypeface = tf; }
    public void setTextSize(float size) { mTextSize = size; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    public void setYOffset(float yOffset) { mYOffset = yOffset; }
}
