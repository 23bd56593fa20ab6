// Stand-in for MPAndroidChart (outside code, not served): a chart view: keeps its data and marker; animations only redraw.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) { mData = data; notifyDataSetChanged(); }
    public T getData() { return mData; }
    public void notifyDataSetChanged() { invalidate(); }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public IMarker getMarker() { return marker; }
    /**
     * The listener is dropped in this stub, unlike MPAndroidChart, which keeps it and calls it
     * when a value is tapped.
     */
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {}
    public void highlightValues(Highlight[] highs) { invalidate(); }
    /**
     * The animate methods only redraw at once in this stub; MPAndroidChart animates the chart over
     * the given duration.
     */
    public void animateX(int durationMillis) { invalidate(); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }
    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }
    public void setMaxVisibleValueCount(int count) {}
    public void setExtraOffsets(float left, float top, float right, float bottom) {}
    public void setDragDecelerationFrictionCoef(float coef) {}
    public void setHighlightPerTapEnabled(boolean enabled) {}
}
