// Stands in for the SmartRefreshLayout library: pull to refresh over the support library's SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public SmartRefreshLayout setPrimaryColors(int... colors) { setColorSchemeColors(colors); return this; }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) { setEnabled(enabled); return this; }

    /** This layout has no load-more footer. */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) { return this; }

    /** Qualified: SwipeRefreshLayout has an OnRefreshListener of its own. */
    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
        return this;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> setRefreshing(false), Math.max(0, delayed));
        return this;
    }
}
