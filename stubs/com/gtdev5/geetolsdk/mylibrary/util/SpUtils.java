// Stands in for the vendor SDK's SharedPreferences helper (the SDK's own preference file).
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.SharedPreferences;

import com.gtdev5.geetolsdk.mylibrary.init.SdkInit;

public class SpUtils {
    private static final SpUtils instance = new SpUtils();

    public static SpUtils getInstance() { return instance; }

    private SharedPreferences sp() { return SdkInit.context().getSharedPreferences("geetol_sdk", 0); }

    public String getString(String key, String def) { return sp().getString(key, def); }

    public void putString(String key, String value) { sp().edit().putString(key, value).apply(); }

    public boolean getBoolean(String key, boolean def) { return sp().getBoolean(key, def); }

    public void putBoolean(String key, boolean value) { sp().edit().putBoolean(key, value).apply(); }
}
