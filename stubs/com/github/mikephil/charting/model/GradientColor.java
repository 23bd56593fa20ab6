// Stand-in for MPAndroidChart (outside code, not served): a bar's start and end colour.
package com.github.mikephil.charting.model;

public class GradientColor {
    private final int startColor;

    public GradientColor(int startColor, int endColor) { this.startColor = startColor; }
    public int getStartColor() { return startColor; }
}
