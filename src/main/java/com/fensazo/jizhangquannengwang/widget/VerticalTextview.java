/*
 * Cycles through a list of strings in a TextSwitcher, one at a time. makeView builds the
 * switcher's TextViews from the size, padding and colour fields, and setAnimTime gives them a
 * slide-up pair of in and out animations. A self-reposting Runnable advances index every stillTime
 * ms while scrolling is true. makeView reads the style fields only when views are created, so
 * style set after the factory is installed does not reach views already made.
 */
package com.fensazo.jizhangquannengwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/** A one-line ticker: shows each text of the list in turn, scrolling it up, for stillTime ms each. */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private ArrayList<String> texts = new ArrayList<>();
    private float textSize = 14;
    private int padding, textColor = 0xff000000;
    private long stillTime = 3000;
    /**
     * Starts at -1 so the first tick shows texts.get(0), and setTextList resets it so a new list
     * starts at its first item.
     */
    private int index = -1;
    private boolean scrolling;

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(ArrayList<String> list) {
        texts = list == null ? new ArrayList<String>() : list;
        index = -1;
    }

    /** Text size in sp, padding in px and colour of the lines. */
    public void setText(float size, int padding, int color) {
        textSize = size;
        this.padding = padding;
        textColor = color;
        // ViewSwitcher refuses more than two children, so the factory is installed only while none
        // exist.
        if (getChildCount() == 0) setFactory(this);
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long duration) {
        // Incoming text starts one parent height below and slides into place, while outgoing text
        // slides one height up, which gives the upward scroll.
        setInAnimation(slide(1, 0, duration));
        setOutAnimation(slide(0, -1, duration));
    }

    private static Animation slide(float fromY, float toY, long duration) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        a.setDuration(duration);
        return a;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setPadding(padding, padding, padding, padding);
        t.setTextColor(textColor);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return t;
    }

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // When stopped or empty, the chain ends without re-posting, so a tick already queued
            // cannot restart it.
            if (!scrolling || texts.isEmpty()) return;
            // Wraps around: with 3 texts, index runs 0, 1, 2, 0 and so on.
            index = (index + 1) % texts.size();
            setText(texts.get(index));
            postDelayed(this, stillTime);
        }
    };

    public void startAutoScroll() {
        if (getChildCount() == 0) setFactory(this);
        scrolling = true;
        // Removing a pending tick first keeps a second start from running two chains at double
        // speed.
        removeCallbacks(next);
        post(next);
    }

    public void stopAutoScroll() {
        scrolling = false;
        removeCallbacks(next);
    }
}
