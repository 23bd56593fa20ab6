// Stands in for the NewbieGuide library's LogUtil: a debug log line.
package com.app.hubert.guide.util;

import android.util.Log;

public class LogUtil {
    public static void d(String msg) { Log.d("NewbieGuide", String.valueOf(msg)); }
}
