// Stands in for the vendor SDK's SharedPreferences helper (the SDK's own preference file).
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.SharedPreferences;

import OooO0OO.OooO0o.OooO00o.OooO0OO.OooO0Oo.OooOO0_2;

public class SpUtils {
    private static final SpUtils instance = new SpUtils();

    public static SpUtils getInstance() { return instance; }

    private SharedPreferences sp() { return OooOO0_2.context().getSharedPreferences("geetol_sdk", 0); }

    public String getString(String key, String def) { return sp().getString(key, def); }

    public void putString(String key, String value) { sp().edit().putString(key, value).apply(); }

    public boolean getBoolean(String key, boolean def) { return sp().getBoolean(key, def); }

    public void putBoolean(String key, boolean value) { sp().edit().putBoolean(key, value).apply(); }
}
