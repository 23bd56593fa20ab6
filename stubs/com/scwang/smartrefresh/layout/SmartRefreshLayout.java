// Stands in for the SmartRefreshLayout library: pull to refresh over the support library's SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.OooO0OO.OooOOOO;
import com.scwang.smartrefresh.layout.OooO0o0.OooO0o_2;

public class SmartRefreshLayout extends SwipeRefreshLayout implements OooOOOO {
    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    /** setPrimaryColors */
    public SmartRefreshLayout Oooo00o(int... colors) { setColorSchemeColors(colors); return this; }

    /** setEnableRefresh */
    public SmartRefreshLayout OooOoo(boolean enabled) { setEnabled(enabled); return this; }

    /** setEnableLoadMore: this layout has no load-more footer */
    public SmartRefreshLayout OooOoOO(boolean enabled) { return this; }

    /** setOnRefreshListener */
    public SmartRefreshLayout Oooo00O(OooO0o_2 listener) {
        setOnRefreshListener(listener == null ? null : () -> listener.OooO0O0(this));
        return this;
    }

    /** finishRefresh */
    public SmartRefreshLayout OooOOOO(int delayed) {
        postDelayed(() -> setRefreshing(false), Math.max(0, delayed));
        return this;
    }
}
