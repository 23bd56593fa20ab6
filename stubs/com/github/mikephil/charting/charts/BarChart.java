// Stand-in for MPAndroidChart (outside code, not served): a bar chart, drawn as plain bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BaseDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawBarShadow(boolean enabled) {}
    public void setDrawValueAboveBar(boolean enabled) {}
    public void setHighlightFullBarEnabled(boolean enabled) {}

    @Override
    protected void drawEntry(Canvas c, IDataSet<? extends Entry> set, int i, float zeroY) {
        Entry e = set.getEntryForIndex(i);
        BaseDataSet<?> base = (BaseDataSet<?>) set;
        // Only each gradient's start colour is used in this stub; MPAndroidChart paints the bar
        // with a gradient from the start colour to the end colour.
        mPaint.setColor(base.getGradientColors() != null && !base.getGradientColors().isEmpty()
                ? base.getGradientColors().get(i % base.getGradientColors().size()).getStartColor() : set.getColor(i));
        float half = slotWidth() * mData.getBarWidth() / 2f, x = px(e.getX()), y = py(e.getY());
        c.drawRect(x - half, Math.min(y, zeroY), x + half, Math.max(y, zeroY), mPaint);
    }
}
