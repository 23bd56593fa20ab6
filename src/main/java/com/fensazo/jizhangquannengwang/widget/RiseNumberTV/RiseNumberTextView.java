/*
 * Animates the text from a start number to an end number over a set time, either as whole numbers
 * or as values with two decimals. The caller sets the range with setInteger or setFloat, which
 * also picks the mode, optionally calls setDuration and setOnEndListener, then calls start. Each
 * frame writes the current value into the text. The last frame clears the running flag and calls
 * the listener. A start call made while the flag is set is ignored.
 */
package com.fensazo.jizhangquannengwang.widget.RiseNumberTV;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.text.DecimalFormat;

public class RiseNumberTextView extends AppCompatTextView {
    public interface OnEndListener {
        void onEnd();
    }

    /**
     * Running flag: start sets it to 1 and the final animation frame sets it back to 0.
     */
    private int state = 0;
    /**
     * Animation length in milliseconds, as passed to ValueAnimator.setDuration.
     */
    private long duration = 1500;
    /**
     * Both bounds are kept as floats in either mode, and integer mode casts them back, so 3.9
     * becomes 3.
     */
    private float startValue, endValue;
    /**
     * Defaults to float mode, so calling start without a setter animates 0 to 0 as "0.00".
     */
    private int valueType = 2;//1 int 2 float
    /**
     * Always two decimals and at least one integer digit, with no grouping: 0.5 shows as "0.50"
     * and 1234.567 as "1234.57".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##0.00");
    private OnEndListener endListener = null;

    public RiseNumberTextView(Context context) {
        this(context, null);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Interpolates whole numbers between the truncated bounds and shows each one through
     * Integer.toString.
     */
    private void animateInt() {
        ValueAnimator animator = ValueAnimator.ofInt(
                (int) (startValue),
                (int) (endValue));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setText(valueAnimator.getAnimatedValue().toString());
                // The end is detected from the update callback. A fraction of 1 marks the final
                // frame, so the flag is reset and the listener fires there.
                if (valueAnimator.getAnimatedFraction() >= 1) {
                    state = 0;
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            }
        });
        animator.start();

    }

    private void animateFloat() {
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        //设置变化时间
        animator.setDuration(duration);
        // The animated Float goes through its string form and back to a float, then through
        // decimalFormat, so 2.5 is shown as "2.50".
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //赋值
                setText(decimalFormat.format(Float.parseFloat(valueAnimator.getAnimatedValue().toString())));
                if (valueAnimator.getAnimatedFraction() >= 1) {
                    state = 0;
                    if (endListener != null) {
                        endListener.onEnd();
                    }
                }
            }
        });
        animator.start();

    }

    public boolean isAnimating() {
        return state == 1;
    }

    /**
     * The guard stops a second animator from starting while one is running. Any mode other than 1
     * uses the float path.
     */
    public void start() {
        if (isAnimating() == false) {
            state = 1;
            if (valueType == 1) {
                animateInt();
            } else {
                animateFloat();
            }
        }
    }

    /**
     * Takes effect on the next start, not on an animation already running.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Narrows both doubles to float and switches to the two-decimal mode. It does not start the
     * animation.
     */
    public void setFloat(double startValue, double endValue) {
        this.endValue = (float) endValue;
        valueType = 2;
        this.startValue = (float) startValue;
    }

    /**
     * Switches to whole-number mode. Call start afterwards to animate.
     */
    public void setInteger(int startValue, int endValue) {
        this.endValue = endValue;
        valueType = 1;
        this.startValue = startValue;
    }

    /**
     * Passing null stops the end notification.
     */
    public void setOnEndListener(OnEndListener endListener) {
        this.endListener = endListener;
    }

}
