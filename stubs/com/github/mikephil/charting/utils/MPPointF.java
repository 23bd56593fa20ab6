// Stand-in for MPAndroidChart (outside code, not served): a point in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public MPPointF(float x, float y) {}
}
