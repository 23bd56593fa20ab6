/*
 * Wraps one SharedPreferences file for the whole process, and each write goes through apply, which
 * returns before the disk write finishes.
 */
package com.fensazo.jizhangquannengwang.ui;

import android.content.Context;
import android.content.SharedPreferences;

/** Key/value store for the VIP state (vip_date, vip_is_out). */
public class SpUtil {
    private static SpUtil instance;
    private final SharedPreferences prefs;

    private SpUtil(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance(Context context) {
        // The first caller's application context builds the instance; later callers get the same
        // instance and their context is ignored.
        if (instance == null) instance = new SpUtil(context);
        return instance;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
