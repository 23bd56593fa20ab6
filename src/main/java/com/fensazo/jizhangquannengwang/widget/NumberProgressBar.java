/*
 * Draws a horizontal line split at the reached point, with the percentage text in a gap between
 * the blue reached part and the grey rest. setProgress clamps the value and redraws, and the
 * measured height is one line of text plus vertical padding.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal progress bar (0-100) with its percentage drawn after the reached part. */
public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: setProgress(150) shows 100% and -5 shows 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (paint.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text), gap = textWidth / 4, y = getHeight() / 2f;
        // The track leaves out the text and a gap of a quarter of the text width on each side. For
        // a 200 px view with 40 px text and no padding, the track is 200-40-20 = 140 px, so 50%
        // ends the blue part at x = 70.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float reached = getPaddingLeft() + width * progress / 100f;
        // The stroke is a third of half the height, so the line scales with the text-based height.
        paint.setStrokeWidth(y / 3);
        paint.setColor(Color.parseColor("#6799f5"));
        canvas.drawLine(getPaddingLeft(), y, reached, y, paint);
        canvas.drawText(text, reached + gap, y - (paint.ascent() + paint.descent()) / 2, paint);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(reached + textWidth + 2 * gap, y, getWidth() - getPaddingRight(), y, paint);
    }
}
