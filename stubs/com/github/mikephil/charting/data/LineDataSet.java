// Stand-in for MPAndroidChart (outside code, not served): a line chart's data set (style settings are not drawn).
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends BaseDataSet<Entry> implements ILineDataSet {
    public LineDataSet(List<Entry> values, String label) { super(values, label); }
    public void setLineWidth(float width) {}
    public void setCircleRadius(float radius) {}
    public void setDrawCircleHole(boolean enabled) {}
    public void setFormLineWidth(float width) {}
    public void setFormLineDashEffect(DashPathEffect effect) {}
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {}
    public void setDrawFilled(boolean filled) {}
}
