// Stand-in for DBFlow's FlowLog: logs each SQL statement once a minimum level is set.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class FlowLog {
    public enum Level { V }

    private static Level level;

    public static void setMinimumLoggingLevel(Level minimum) {
        level = minimum;
    }

    public static void log(String sql) {
        if (level != null) Log.v("FlowLog", sql);
    }
}
