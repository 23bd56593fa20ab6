package com.fensazo.jizhangquannengwang.ui;

/** Told by ScrollToggleListener when the list scrolls far enough to hide or show the add button. */
public interface ScrollCallback {
    void hideAddButton();

    void showAddButton();
}
