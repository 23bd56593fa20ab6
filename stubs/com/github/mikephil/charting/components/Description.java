// Stand-in for MPAndroidChart (outside code, not served): the chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public void setText(String text) {}
}
