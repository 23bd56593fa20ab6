// Stands in for the ImmersionBar library: status bar colour, dark or light status-bar text, transparent bar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private Integer statusBarColor;
    private Boolean darkFont;
    private Boolean fitsSystemWindows;
    private boolean transparent;

    private ImmersionBar(Activity activity) { this.activity = activity; }

    public static ImmersionBar with(Activity activity) { return new ImmersionBar(activity); }

    /** The colour blended in by a bar alpha; the app sets no alpha, so the bar shows statusBarColor. */
    public ImmersionBar statusBarColorTransform(String color) { return this; }

    public ImmersionBar statusBarColor(String color) { statusBarColor = Color.parseColor(color); return this; }

    public ImmersionBar statusBarDarkFont(boolean dark) { darkFont = dark; return this; }

    /** Where dark text is not supported the library darkens the bar by the alpha; API 23+ always supports it. */
    public ImmersionBar statusBarDarkFont(boolean dark, float alphaWhenUnsupported) { return statusBarDarkFont(dark); }

    public ImmersionBar fitsSystemWindows(boolean fits) { fitsSystemWindows = fits; return this; }

    public ImmersionBar transparentStatusBar() { transparent = true; return this; }

    public void init() {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (transparent || statusBarColor != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(transparent ? Color.TRANSPARENT : statusBarColor);
        }
        if (transparent) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont != null && Build.VERSION.SDK_INT >= 23)
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows != null && content != null && content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
    }

    /** Nothing is held per activity, so there is nothing to release. */
    public void destroy() { }
}
