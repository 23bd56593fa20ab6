/*
 * These tests check the DateUtil helpers on string dates: period bounds for year, month, week and
 * day, lenient parsing, and field extraction by numeric code. They also cover date comparison, day
 * counts, and number formats that must stay parseable under another default locale.
 */
package com.fensazo.jizhangquannengwang.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    /**
     * The day pattern used by most calls here.
     */
    private static final String D = "yyyy-MM-dd";

    @Test
    public void periodBoundsGiveStartAndNextStart() {
        // Period code 0 is a year, 1 a month, 2 a week starting Monday and 3 a day. The boolean
        // picks the period's start (false) or the next period's start (true).
        String[][] cases = { // date, period, start, next start
                {"2024-05-15", "0", "2024-01-01", "2025-01-01"},
                {"2024-05-15", "1", "2024-05-01", "2024-06-01"},
                {"2024-12-31", "1", "2024-12-01", "2025-01-01"},
                {"2024-05-15", "2", "2024-05-13", "2024-05-20"}, // Wednesday: week of Monday the 13th
                {"2024-05-19", "2", "2024-05-13", "2024-05-20"}, // Sunday ends that week
                {"2024-05-13", "2", "2024-05-13", "2024-05-20"},
                {"2024-12-31", "3", "2024-12-31", "2025-01-01"},
                {"2024-05-15 24:00", "3", "2024-05-15", "2024-05-16"}};
        for (String[] c : cases) {
            // getPeriodBound with false and getPeriodDate with true are checked against the same
            // table.
            assertEquals(c[0] + "/" + c[1], c[2], DateUtil.getPeriodBound(c[0], Integer.parseInt(c[1]), false));
            assertEquals(c[0] + "/" + c[1], c[3], DateUtil.getPeriodDate(c[0], Integer.parseInt(c[1]), true));
        }
        // report loops chain begin = end: twelve months from the year start reach the next year
        String begin = DateUtil.getPeriodBound("2024-05-15", 0, false);
        for (int i = 0; i < 12; i++) begin = DateUtil.getPeriodBound(begin, 1, true);
        assertEquals("2025-01-01", begin);
        // the widget's "today" is the day, whatever code it passes
        assertEquals("2024-05-15", DateUtil.getDayBoundaryTime("2024-05-15", 2, false));
        assertEquals("2024-05-16", DateUtil.getDayBoundaryTime("2024-05-15", 2, true));
        // asset screen: shiftDays(today, 3, false) then -1 day gives yesterday
        assertEquals("2024-03-01", DateUtil.addDays(DateUtil.shiftDays("2024-03-02", 3, false), -1, D));
    }

    @Test
    public void parsingIsLenientAndReadsAPrefix() {
        // Lenient parsing rolls hour 24 over to midnight of the next day.
        assertEquals(DateUtil.parseDate("2024-05-16", D), DateUtil.parseDate("2024-05-15 24:00", "yyyy-MM-dd HH:mm"));
        // Parsing stops where the pattern ends, so trailing text is ignored.
        assertEquals(DateUtil.toMillis("2024-05-15", D), DateUtil.toMillis("2024-05-15-01", D));
        // Code 8 yields year and month and reads only the prefix the pattern covers.
        assertEquals("2024-05", DateUtil.getDatePart("2024-05-15 08:30", 8, D));
    }

    @Test
    public void fieldCodesWeekdaysAndComparison() {
        assertEquals("2024", DateUtil.getDatePart("2024-05-06", 2, D));
        // getDateField and getDatePart take the same codes here: 3 is the month and 4 the day of
        // the month, compared as numbers.
        assertEquals(5, Integer.parseInt(DateUtil.getDateField("2024-05-06", 3, D)));
        assertEquals(6, Integer.parseInt(DateUtil.getDatePart("2024-05-06", 4, D)));
        assertEquals("2024-05", DateUtil.getDatePart("2024-05-06", 8, D));
        // Code 9 gives a weekday name; the two dates are a Monday and the Sunday that follows it.
        assertEquals("周一", DateUtil.getDateField("2024-05-06", 9, D));
        assertEquals("周日", DateUtil.getDatePart("2024-05-12", 9, D));
        assertEquals(java.util.Calendar.SUNDAY, DateUtil.getDayOfWeek("2024-05-12", D));
        assertEquals(29, DateUtil.getDaysInMonth("2024-02-10", D));
        // compareDate returns 1 when the first date is later, 2 when they are equal and 3 when it
        // is earlier. With the month pattern, the end of April reads as April and so sorts before
        // May.
        assertEquals(1, DateUtil.compareDate("2024-05-07", "2024-05-06", D));
        assertEquals(2, DateUtil.compareDate("2024-05-06", "2024-05-06", D));
        assertEquals(3, DateUtil.compareDate("2024-04-30", "2024-05", "yyyy-MM"));
        // The 23:00 time is ignored, since the count is in whole calendar days: 30 from the 1st to
        // the 31st.
        assertEquals(30, DateUtil.daysBetween(DateUtil.parseDate("2024-03-01 23:00"), DateUtil.parseDate("2024-03-31", D)));
    }

    @Test
    public void numberFormatsParseBackInAnyLocale() {
        Locale saved = Locale.getDefault();
        // The German locale uses a comma as the decimal separator, and the formats must still
        // produce text that Double.parseDouble reads.
        Locale.setDefault(Locale.GERMANY);
        try {
            // The result must round to two decimals and have no grouping separators, or
            // parseDouble would reject it or differ.
            assertEquals(1234567.89, Double.parseDouble(DateUtil.getNumberFormat().format(1234567.885)), 0);
            assertEquals("3", DateUtil.getNumberFormat().format(3.0));
            // The money format keeps two decimals for 0.5, while the number format drops a zero
            // fraction.
            assertEquals("0.50", DateUtil.getMoneyFormat().format(0.5));
            assertEquals(-12.35, Double.parseDouble(DateUtil.getDecimalFormat().format(-12.345)), 0);
        } finally {
            // Restores the saved default so later tests do not run under the German locale.
            Locale.setDefault(saved);
        }
    }
}
