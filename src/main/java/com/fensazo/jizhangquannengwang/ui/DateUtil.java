package com.fensazo.jizhangquannengwang.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.AppDataStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date, number, network and image helpers. Parsing is lenient and reads a prefix ("2024-05-06 24:00" is the
 * next midnight, "2024-05-06-01" is 2024-05-06). Period codes: 0 year, 1 month, 2 week (Monday start), 3 day.
 * Field codes: 2 year, 3 month, 4 day of month, 5 "HH:mm", 8 "yyyy-MM", 9 weekday label, others the pattern.
 */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ---- dates ----

    /** The date that text starts with, or null when it does not start with one. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            Logger.log("parseDate " + text + ": " + e.getMessage());
            return null;
        }
    }

    public static Date parseDate(String text) {
        return parseDate(text, "yyyy-MM-dd HH:mm");
    }

    public static Date formatDate(String text, String pattern) {
        return parseDate(text, pattern);
    }

    /** One field of the date (see the field codes); "" for a null date. */
    public static String formatDate(Date date, int field, String pattern) {
        if (date == null) return "";
        if (field == 9) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            return WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
        }
        String p = field == 2 ? "yyyy" : field == 3 ? "MM" : field == 4 ? "dd" : field == 5 ? "HH:mm" : field == 8 ? "yyyy-MM" : pattern;
        return new SimpleDateFormat(p, Locale.CHINA).format(date);
    }

    public static String formatTime(Date date, int field, String pattern) {
        return formatDate(date, field, pattern);
    }

    public static String toDateString(Date date, String pattern) {
        return formatDate(date, 7, pattern);
    }

    public static String convertDate(Date date, String pattern) {
        return toDateString(date, pattern);
    }

    public static String getDatePart(String date, int field, String pattern) {
        return formatDate(parseDate(date, pattern), field, pattern);
    }

    public static String getDateField(String date, int field, String pattern) {
        return getDatePart(date, field, pattern);
    }

    public static Date getCurrentDate() {
        return new Date();
    }

    public static String getCurrentDate(String pattern) {
        return toDateString(new Date(), pattern);
    }

    public static String currentTime(String pattern) {
        return getCurrentDate(pattern);
    }

    public static String formatNow(String pattern) {
        return getCurrentDate(pattern);
    }

    /** Milliseconds of the parsed date, 0 when it does not parse. */
    public static long toMillis(String date, String pattern) {
        Date d = parseDate(date, pattern);
        return d == null ? 0 : d.getTime();
    }

    private static Calendar calendar(String date, String pattern) {
        Date d = parseDate(date, pattern);
        if (d == null) return null;
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    /** The date moved by days, in pattern; the input unchanged when it does not parse. */
    public static String addDays(String date, int days, String pattern) {
        Calendar c = calendar(date, pattern);
        if (c == null) return date;
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(c.getTime());
    }

    public static String shiftDaysWithPattern(String date, int days, String pattern) {
        return addDays(date, days, pattern);
    }

    /**
     * Start ("yyyy-MM-dd") of the period that holds date; with end the start of the next period, so
     * [start, end) covers it and the next period begins at end.
     */
    public static String getPeriodBound(String date, int period, boolean end) {
        Calendar c = calendar(date, DAY);
        if (c == null) return date;
        int step;
        if (period == 0) {
            c.set(Calendar.DAY_OF_YEAR, 1);
            step = Calendar.YEAR;
        } else if (period == 1) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            step = Calendar.MONTH;
        } else if (period == 2) {
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            step = Calendar.WEEK_OF_YEAR;
        } else {
            step = Calendar.DAY_OF_MONTH;
        }
        if (end) c.add(step, 1);
        return new SimpleDateFormat(DAY, Locale.CHINA).format(c.getTime());
    }

    public static String getPeriodDate(String date, int period, boolean end) {
        return getPeriodBound(date, period, end);
    }

    public static String getRelativeDate(String date, int period, boolean end) {
        return getPeriodBound(date, period, end);
    }

    public static String shiftDays(String date, int period, boolean end) {
        return getPeriodBound(date, period, end);
    }

    /** The widget's "today": the day's start, or with end the next day's start (the code is not used). */
    public static String getDayBoundaryTime(String date, int code, boolean end) {
        return getPeriodBound(date, 3, end);
    }

    /** Calendar.DAY_OF_WEEK (1 = Sunday, 2 = Monday); 0 when the date does not parse. */
    public static int getDayOfWeek(String date, String pattern) {
        Calendar c = calendar(date, pattern);
        return c == null ? 0 : c.get(Calendar.DAY_OF_WEEK);
    }

    public static int getWeekday(String date, String pattern) {
        return getDayOfWeek(date, pattern);
    }

    public static int getDaysInMonth(String date, String pattern) {
        Calendar c = calendar(date, pattern);
        return c == null ? 0 : c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getDaysOfMonth(String date, String pattern) {
        return getDaysInMonth(date, pattern);
    }

    /** 1 when a is after b, 2 when equal, 3 when a is before b, 0 when either does not parse. */
    public static int compareDate(String a, String b, String pattern) {
        Date da = parseDate(a, pattern), db = parseDate(b, pattern);
        if (da == null || db == null) return 0;
        int c = da.compareTo(db);
        return c > 0 ? 1 : c == 0 ? 2 : 3;
    }

    /** Calendar days from start to end (negative when end is earlier). */
    public static int daysBetween(Date start, Date end) {
        long a = parseDate(toDateString(start, DAY), DAY).getTime(), b = parseDate(toDateString(end, DAY), DAY).getTime();
        return (int) Math.round((b - a) / 86400000.0);
    }

    // ---- numbers: plain digits and '.', so the text parses back with Double.parseDouble ----

    private static NumberFormat decimal(String pattern) {
        DecimalFormat f = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f;
    }

    /** At most two decimals, no grouping: 12.5, 3. */
    public static NumberFormat getNumberFormat() {
        return decimal("0.##");
    }

    /** Always two decimals, no grouping: 12.50. */
    public static NumberFormat getMoneyFormat() {
        return decimal("0.00");
    }

    public static NumberFormat getDecimalFormat() {
        return getMoneyFormat();
    }

    /** A price for display: 12.00. */
    public static String formatAmount(double amount) {
        return getMoneyFormat().format(amount);
    }

    // ---- text and colour ----

    /** The text between the first open and the next close after it; null when either is missing. */
    public static String substringBetween(String s, String open, String close) {
        if (s == null || open == null || close == null) return null;
        int start = s.indexOf(open);
        if (start < 0) return null;
        start += open.length();
        int stop = s.indexOf(close, start);
        return stop < 0 ? null : s.substring(start, stop);
    }

    /** Whether a "#RRGGBB" colour is light enough to need dark text on it. */
    public static boolean isLightColor(String hex) {
        int c = applyThemeColor(hex);
        return 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c) >= 160;
    }

    /** The theme colour as a colour int; white when the text is no colour. */
    public static int applyThemeColor(String hex) {
        try {
            return Color.parseColor(hex);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }

    // ---- network ----

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean canRequest(Context context) {
        return isNetworkAvailable(context);
    }

    /** A saved login (mobile or WeChat: SettingsStore's login way is not 0) that can be renewed now. */
    public static boolean isLoginValid(Context context) {
        return SettingsStore.getInstance().getWayLogin() != 0 && isNetworkAvailable(context);
    }

    /** Whether the SDK switch with this code (from the stored update info) is on, i.e. its val1 is 1. */
    public static boolean isSwitchEnabled(String code) {
        return switchOn(AppDataStore.getInstance().getUpdate(), code);
    }

    private static boolean switchOn(UpdateBean bean, String codeOrName) {
        if (bean == null || bean.getSwt() == null) return false;
        for (Swt swt : bean.getSwt()) {
            if ((codeOrName.equals(swt.getCode()) || codeOrName.equals(swt.getName())) && swt.getVal1() == 1) return true;
        }
        return false;
    }

    /** Whether the update info's "微信支付" switch offers WeChat pay. */
    public static boolean isWxPayEnabled(UpdateBean bean) {
        return switchOn(bean, "微信支付");
    }

    public static boolean isPayChoiceEnabled(UpdateBean bean) {
        return isWxPayEnabled(bean);
    }

    // ---- images ----

    public static Bitmap stringToBitmap(String base64) {
        if (base64 == null) return null;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Logger.log("stringToBitmap: " + e.getMessage());
            return null;
        }
    }

    public static Bitmap decodeBitmap(String base64) {
        return stringToBitmap(base64);
    }

    /** The image file scaled down (by powers of two) to at most about 480 px a side, for the avatar. */
    public static Bitmap decodeBitmap(Context context, File file) throws IOException {
        if (file == null || !file.isFile()) throw new IOException("no image file: " + file);
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), o);
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= 480) o.inSampleSize *= 2;
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), o);
        if (bitmap == null) throw new IOException("not an image: " + file);
        return bitmap;
    }

    public static Bitmap compressImage(Context context, File file) throws IOException {
        return decodeBitmap(context, file);
    }

    /** The file's bytes as Base64 (no line breaks); null when it cannot be read. */
    public static String encodeFileToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Logger.log("encodeFileToBase64: " + e.getMessage());
            return null;
        }
    }

    public static String fileToBase64(String path) {
        return encodeFileToBase64(path);
    }

    /** A file path for the uri: its own path, MediaStore's, or else a copy in the cache dir. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null && new File(c.getString(0)).isFile()) return c.getString(0);
        } catch (RuntimeException e) {
            Logger.log("getPathFromUri: " + e.getMessage());
        }
        File copy = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            Logger.log("getPathFromUri: " + e.getMessage());
            return null;
        }
    }
}
