// Stand-in for MPAndroidChart (outside code, not served): a line chart, drawn as a plain polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawEntry(Canvas c, IDataSet<? extends Entry> set, int i, float zeroY) {
        // Only line segments between neighbouring entries are drawn; MPAndroidChart also draws
        // circles at the points by default.
        if (i == 0) return;
        Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
        mPaint.setColor(set.getColor(i));
        c.drawLine(px(a.getX()), py(a.getY()), px(b.getX()), py(b.getY()), mPaint);
    }
}
