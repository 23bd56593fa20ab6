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

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues the guide pages and shows them one after another over the activity's window; unlike the
 * library's Builder, show() here returns nothing instead of a Controller, and a missing label is
 * not rejected, whereas the library throws when setLabel was not called.
 */
public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public Builder(Activity activity) { this.activity = activity; }

    public Builder setLabel(String label) { this.label = label; return this; }

    public Builder alwaysShow(boolean alwaysShow) { this.alwaysShow = alwaysShow; return this; }

    public Builder addGuidePage(GuidePage page) { pages.add(page); return this; }

    /** Does nothing if this label was shown before (unless alwaysShow). */
    public void show() {
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (pages.isEmpty() || (!alwaysShow && sp.getBoolean(label, false))) return;
        sp.edit().putBoolean(label, true).apply();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.post(() -> showPage(decor, 0));
    }

    private void showPage(ViewGroup decor, int index) {
        if (index >= pages.size() || activity.isFinishing()) return;
        GuidePage page = pages.get(index);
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
        private final GuidePage page;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] here = new int[2], there = new int[2];

        GuideLayout(Context context, GuidePage page) {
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
