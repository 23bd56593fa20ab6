// Stands in for the NewbieGuide library's GuidePage: highlighted views plus a guide layout.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> highLights = new ArrayList<>();
    public int layoutResId;
    public boolean everywhereCancelable = true;

    public static GuidePage newInstance() { return new GuidePage(); }

    public GuidePage addHighLight(View view) { highLights.add(view); return this; }

    public GuidePage setLayoutRes(int layoutResId) { this.layoutResId = layoutResId; return this; }

    public GuidePage setEverywhereCancelable(boolean cancelable) { everywhereCancelable = cancelable; return this; }
}
