// Stands in for the NewbieGuide library's entry point.
package com.app.hubert.guide;

import android.app.Activity;

public class NewbieGuide {
    public static com.app.hubert.guide.core.Builder with(Activity activity) { return new com.app.hubert.guide.core.Builder(activity); }
}
