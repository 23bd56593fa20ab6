/*
 * Hides or shows the add button while a RecyclerView scrolls, counting only movement toward the
 * next flip.
 */
package com.fensazo.jizhangquannengwang.ui;

import android.support.v7.widget.RecyclerView;

/**
 * 滑动监听：按滚动方向累计距离，超过 20 时切换隐藏/显示
 */
public class ScrollToggleListener extends RecyclerView.OnScrollListener {
    private int scrollDistance = 0;
    private boolean visible = true;
    private ScrollCallback callback;

    public ScrollToggleListener(ScrollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The check runs before this call's dy is added, so with dy 15 and then 10 the total
        // reaches 25 and the hide fires on the following event.
        if (scrollDistance > 20 && visible) {
            visible = false;
            callback.hideAddButton();
            scrollDistance = 0;
        } else if (scrollDistance < -20 && !visible) {
            visible = true;
            callback.showAddButton();
            scrollDistance = 0;
        }
        // Movement against the next flip is ignored, not subtracted.
        if (visible && dy > 0 || (!visible && dy < 0)) {
            scrollDistance += dy;
        }
    }


}
