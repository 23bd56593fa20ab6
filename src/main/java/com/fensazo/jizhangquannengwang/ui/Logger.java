package com.fensazo.jizhangquannengwang.ui;

import android.util.Log;

/** App log; null messages are logged as "null" (android.util.Log throws on null). */
public class Logger {
    private static final String TAG = "jizhang";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
