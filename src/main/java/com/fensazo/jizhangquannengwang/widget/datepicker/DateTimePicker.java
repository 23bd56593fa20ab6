/*
 * Builds an AlertDialog whose content is a row of NumberPicker wheels for year, month, day, hour
 * and minute, opened on a parsed date clamped into [begin, end]. One shared Calendar holds that
 * date, is reused by the month listener to resize the day wheel, and is finally set from the
 * wheels on OK. The result is clamped again before it reaches the listener. The setters only
 * change flags that show reads, so they must be called before show.
 */
package com.fensazo.jizhangquannengwang.widget.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** A dialog of year/month/day (and hour/minute) wheels that reports the chosen time, kept within [begin, end], in ms. */
public class DateTimePicker {
    public interface OnDateSetListener {
        void onDateSet(long timestamp);
    }

    private final Context context;
    private final OnDateSetListener listener;
    private final long begin, end;
    private boolean cancelable = true, loop, anim, showTime, showYear = true;

    public DateTimePicker(Context context, OnDateSetListener listener, long begin, long end) {
        this.context = context;
        this.listener = listener;
        this.begin = begin;
        this.end = end;
    }

    /** begin and end as "yyyy-MM-dd HH:mm". */
    public DateTimePicker(Context context, OnDateSetListener listener, String begin, String end) {
        // A text not in that form gives 0 for that bound.
        this(context, listener, DateFormatter.parseToMillis(begin, true), DateFormatter.parseToMillis(end, true));
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setLoopScroll(boolean loop) {
        this.loop = loop;
    }

    public void setScrollLoop(boolean loop) {
        setLoopScroll(loop);
    }

    public void setAnimationEnabled(boolean anim) {
        this.anim = anim;
    }

    public void setCanShowAnim(boolean anim) {
        setAnimationEnabled(anim);
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setCanShowPreciseTime(boolean showTime) {
        setShowTime(showTime);
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }

    private NumberPicker wheel(LinearLayout row, int min, int max, int value, boolean visible) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(max);
        // The start value is clamped into the wheel's range: a value above max shows max, and one
        // below min shows min.
        p.setValue(Math.max(min, Math.min(max, value)));
        p.setWrapSelectorWheel(loop);
        p.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Zero width with weight 1 splits the row evenly among the visible wheels, and GONE wheels
        // take no space.
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Opens the wheels on the date the text starts with ("yyyy-MM-dd[ HH:mm]"), or on end. */
    public void show(String date) {
        long start = DateFormatter.parseToMillis(date, true);
        // Tries the form with time first, then the date-only form. If both give 0, the text is
        // unreadable and the wheels open on end.
        if (start == 0) start = DateFormatter.parseToMillis(date, false);
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Math.max(begin, Math.min(end, start == 0 ? end : start)));
        Calendar first = Calendar.getInstance(), last = Calendar.getInstance();
        first.setTimeInMillis(begin);
        last.setTimeInMillis(end);
        LinearLayout row = new LinearLayout(context);
        final NumberPicker year = wheel(row, first.get(Calendar.YEAR), last.get(Calendar.YEAR), c.get(Calendar.YEAR), showYear);
        final NumberPicker month = wheel(row, 1, 12, c.get(Calendar.MONTH) + 1, true);
        final NumberPicker day = wheel(row, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH), true);
        final NumberPicker hour = wheel(row, 0, 23, c.get(Calendar.HOUR_OF_DAY), showTime);
        final NumberPicker minute = wheel(row, 0, 59, c.get(Calendar.MINUTE), showTime);
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Day 1 is set first so the lenient Calendar cannot roll over, for example from
                // the 31st into the next month, before the month length is read.
                c.set(year.getValue(), month.getValue() - 1, 1);
                // Shrinking the max pulls a larger selected day down to it, so 31 becomes 30 when
                // a 30-day month is picked.
                day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        year.setOnValueChangedListener(monthChanged);
        month.setOnValueChangedListener(monthChanged);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(row).setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // When the time wheels are hidden, hour and minute are 0, so the result is
                    // midnight of the chosen day.
                    c.set(year.getValue(), month.getValue() - 1, day.getValue(), showTime ? hour.getValue() : 0, showTime ? minute.getValue() : 0, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    // The result is clamped again because the year wheel spans whole years, so a
                    // month before begin or after end can still be picked.
                    listener.onDateSet(Math.max(begin, Math.min(end, c.getTimeInMillis())));
                }).create();
        if (anim && dialog.getWindow() != null) dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
    }
}
