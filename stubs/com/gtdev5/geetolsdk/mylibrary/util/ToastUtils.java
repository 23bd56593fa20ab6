// Stands in for the vendor SDK's toast helper (shown on the main thread).
package com.gtdev5.geetolsdk.mylibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.init.SdkInit;

public class ToastUtils {
    public static void show(String msg) { showShort(msg); }

    public static void showShort(String msg) { toast(msg, Toast.LENGTH_SHORT); }

    public static void showLong(String msg) { toast(msg, Toast.LENGTH_LONG); }

    private static void toast(String msg, int length) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(SdkInit.context(), msg, length).show());
    }
}
