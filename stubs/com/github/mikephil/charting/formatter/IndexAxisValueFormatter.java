// Stand-in for MPAndroidChart (outside code, not served): formatter base the app subclasses.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
}
