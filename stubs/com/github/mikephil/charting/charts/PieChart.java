// Stand-in for MPAndroidChart (outside code, not served): a pie chart, drawn as plain slices.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private float rotationAngle = 270f;

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * These setters are ignored in this stub, unlike MPAndroidChart, where they set percent
     * values, the hole, the transparent circle, the centre text and entry labels.
     */
    public void setUsePercentValues(boolean enabled) {}
    public void setRotationAngle(float angle) { rotationAngle = angle; }
    public void setRotationEnabled(boolean enabled) {}
    public void setDrawHoleEnabled(boolean enabled) {}
    public void setHoleColor(int color) {}
    public void setHoleRadius(float percent) {}
    public void setTransparentCircleColor(int color) {}
    public void setTransparentCircleAlpha(int alpha) {}
    public void setTransparentCircleRadius(float percent) {}
    public void setDrawCenterText(boolean enabled) {}
    public void setCenterTextColor(int color) {}
    public void setEntryLabelColor(int color) {}
    public void setEntryLabelTypeface(Typeface tf) {}
    public void setEntryLabelTextSize(float size) {}

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        if (mData == null) return;
        IPieDataSet set = mData.getDataSet();
        float total = 0f, angle = rotationAngle, r = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        if (total == 0f) return;
        RectF oval = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            // Every slice is drawn out to the centre, so no hole appears, unlike MPAndroidChart,
            // which draws a hole by default.
            c.drawArc(oval, angle, sweep, true, mPaint);
            angle += sweep;
        }
    }
}
