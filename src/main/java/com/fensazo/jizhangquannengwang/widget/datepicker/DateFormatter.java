package com.fensazo.jizhangquannengwang.widget.datepicker;

import com.fensazo.jizhangquannengwang.ui.DateUtil;

import java.util.Date;

/** The picker's text forms: "yyyy-MM-dd HH:mm" with time, "yyyy-MM-dd" without. */
public class DateFormatter {
    private static String pattern(boolean withTime) {
        return withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
    }

    public static String format(long millis, boolean withTime) {
        return DateUtil.toDateString(new Date(millis), pattern(withTime));
    }

    public static String formatMillis(long millis, boolean withTime) {
        return format(millis, withTime);
    }

    /** 0 when the text does not start with a date of that form. */
    public static long parseToMillis(String text, boolean withTime) {
        return DateUtil.toMillis(text, pattern(withTime));
    }
}
