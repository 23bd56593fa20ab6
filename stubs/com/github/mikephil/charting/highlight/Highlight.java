// Stand-in for MPAndroidChart (outside code, not served): a highlighted value.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
