/*
 * Draws the image clipped to a shape whose bottom edge curves upward between the two bottom
 * corners. The curve rises arcHeight pixels at the centre, where arcHeight comes from the
 * ArcImageView styleable.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.sm.jz.cy.R;

public class PerfectArcView extends AppCompatImageView {

    private int arcHeight;

    public PerfectArcView(Context context) {
        this(context, null);
    }

    public PerfectArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PerfectArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A missing attribute gives 0, and then the path is the plain rectangle with no arc.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcImageView);
        arcHeight = a.getDimensionPixelSize(R.styleable.ArcImageView_arcHeight, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0,0);
        path.lineTo(0, getHeight());
        // The control point sits 2*arcHeight above the bottom because a quadratic curve's midpoint
        // is (h + 2*(h-2a) + h)/4 = h - a; for h=200 and a=20 the centre of the edge lands at
        // y=180.
        path.quadTo(getWidth()/2, getHeight()-arcHeight*2, getWidth(), getHeight());
        path.lineTo(getWidth(), 0);
        path.close();
        // The clip must be set before super.onDraw so the image is painted only inside the path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
