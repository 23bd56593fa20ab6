// Stands in for the NewbieGuide library's Builder: shows the guide pages in turn over the activity, once per label.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import OooO0OO.OooO0O0.OooO00o.OooO00o.OooO0Oo.OooOO0_2;

import java.util.ArrayList;
import java.util.List;

public class OooO00o_2 {
    private final Activity activity;
    private final List<OooOO0_2> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public OooO00o_2(Activity activity) { this.activity = activity; }

    /** setLabel */
    public OooO00o_2 OooO0Oo(String label) { this.label = label; return this; }

    /** alwaysShow */
    public OooO00o_2 OooO0O0(boolean alwaysShow) { this.alwaysShow = alwaysShow; return this; }

    /** addGuidePage */
    public OooO00o_2 OooO00o(OooOO0_2 page) { pages.add(page); return this; }

    /** show: does nothing if this label was shown before (unless alwaysShow) */
    public void OooO0o0() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (pages.isEmpty() || (!alwaysShow && sp.getBoolean(label, false))) return;
        sp.edit().putBoolean(label, true).apply();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(() -> showPage(decor, 0));
    }

    private void showPage(ViewGroup decor, int index) {
        if (index >= pages.size() || activity.isFinishing()) return;
        OooOO0_2 page = pages.get(index);
        GuideLayout layout = new GuideLayout(activity, page);
        if (page.layoutResId != 0) LayoutInflater.from(activity).inflate(page.layoutResId, layout, true);
        View.OnClickListener next = v -> { decor.removeView(layout); showPage(decor, index + 1); };
        if (page.everywhereCancelable) layout.setOnClickListener(next);
        else layout.setOnClickListener(v -> { });
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Dims the screen and leaves holes over the page's highlighted views. */
    @SuppressLint("ViewConstructor")
    static class GuideLayout extends FrameLayout {
        private final OooOO0_2 page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] here = new int[2], there = new int[2];

        GuideLayout(Context context, OooOO0_2 page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xb2000000);
            getLocationInWindow(here);
            for (View v : page.highLights) {
                v.getLocationInWindow(there);
                float l = there[0] - here[0], t = there[1] - here[1];
                canvas.drawRect(l, t, l + v.getWidth(), t + v.getHeight(), clear);
            }
        }
    }
}
