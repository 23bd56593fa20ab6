/*
 * Feeds ScrollToggleListener vertical deltas directly, with a null RecyclerView, and records in
 * order each callback it fires.
 */
package com.fensazo.jizhangquannengwang.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScrollToggleListenerTest {
    @Test
    public void scrollingDownHidesAndScrollingUpShowsTheAddButton() {
        final StringBuilder calls = new StringBuilder();
        ScrollToggleListener listener = new ScrollToggleListener(new ScrollCallback() {
            public void hideAddButton() { calls.append("hide "); }

            public void showAddButton() { calls.append("show "); }
        });
        listener.onScrolled(null, 0, 15);
        listener.onScrolled(null, 0, 10);
        listener.onScrolled(null, 0, 1);  // 25 px down so far: hide
        listener.onScrolled(null, 0, 40); // further down while hidden: nothing
        // A net upward move is needed before the button returns; the 40 px push while hidden must
        // not add a second hide.
        listener.onScrolled(null, 0, -30);
        listener.onScrolled(null, 0, -1); // 30 px back up: show
        // Only the order and count of calls are checked, not which scroll step fired each one.
        assertEquals("hide show ", calls.toString());
    }
}
