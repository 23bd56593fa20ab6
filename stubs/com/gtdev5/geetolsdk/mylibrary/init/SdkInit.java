// Stands in for the vendor SDK's init: keeps the application context and the vendor service's base URL.
package com.gtdev5.geetolsdk.mylibrary.init;

import android.content.Context;

public class SdkInit {
    public static Context context;
    public static String baseUrl;

    public static void init(Context app, String url) {
        context = app.getApplicationContext();
        baseUrl = url;
    }

    /** The running application, else the context given at init. */
    public static Context context() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) return app;
        } catch (Exception ignored) {
        }
        return context;
    }
}
