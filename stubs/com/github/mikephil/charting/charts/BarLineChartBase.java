// Stand-in for MPAndroidChart (outside code, not served): the base of bar and line charts: axes, zoom scale, and entries mapped onto the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private float zoomX = 1f, zoomY = 1f;
    private float minX, maxY, slot, unit;

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setPinchZoom(boolean enabled) {}
    public void setDrawGridBackground(boolean enabled) {}

    /** Scales by the factors on top of the current scale; the scale never drops below 1. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        zoomX = Math.max(1f, getScaleX() * scaleX);
        zoomY = Math.max(1f, getScaleY() * scaleY);
        invalidate();
    }
    /** Resets the zoom to the unscaled view. */
    public void fitScreen() { zoomX = 1f; zoomY = 1f; invalidate(); }
    @Override public float getScaleX() { return Math.max(1f, zoomX); }
    @Override public float getScaleY() { return Math.max(1f, zoomY); }

    protected float px(float x) { return (x - minX + 0.5f) * slot; }
    protected float py(float y) { return (maxY - y) * unit; }
    protected float slotWidth() { return slot; }

    /** Draws entry i of the set at its mapped point; zeroY is the pixel row of value 0. */
    protected abstract void drawEntry(Canvas c, IDataSet<? extends Entry> set, int i, float zeroY);

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (mData == null) return;
        float lo = Float.MAX_VALUE, hi = -Float.MAX_VALUE, minY = 0f, top = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                lo = Math.min(lo, e.getX()); hi = Math.max(hi, e.getX());
                minY = Math.min(minY, e.getY()); top = Math.max(top, e.getY());
            }
        if (lo > hi) return;
        minX = lo; maxY = top;
        slot = getWidth() / (hi - lo + 1f);
        unit = getHeight() / (top - minY == 0f ? 1f : top - minY);
        for (IDataSet<? extends Entry> set : mData.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) drawEntry(c, set, i, py(0f));
    }
}
