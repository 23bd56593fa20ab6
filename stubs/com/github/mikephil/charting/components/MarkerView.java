// Stand-in for MPAndroidChart (outside code, not served): a marker built from a layout, sized to its content.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout implements IMarker {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * The chart is ignored in this stub, unlike MPAndroidChart, which keeps a reference to it for
     * placing the marker.
     */
    public void setChartView(Chart<?> chart) {}

    @Override
    public MPPointF getOffset() { return new MPPointF(0f, 0f); }

    @Override
    public void refreshContent(Entry e, Highlight highlight) { measureAndLayout(); }
}
