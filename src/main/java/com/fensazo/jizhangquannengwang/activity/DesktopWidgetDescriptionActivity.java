/*
 * Shows a static preview of the home-screen widget with zeroed sample income and expense figures.
 * The return view plays the click sound and closes the screen; nothing on this screen reads bills
 * or changes the real widget.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.widget.TextView;

import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/**
 * 桌面小部件说明：小部件的样子（widget_layout）与添加到桌面的方法
 */
public class DesktopWidgetDescriptionActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_desktop_widget_description);
        findViewById(R.id.dwd_return).setOnClickListener(v -> {
            SoundPlayer.getInstance(this).playBulingSound();
            finish();
        });
        // 示例数字，与小部件无账单时显示的一致
        ((TextView) findViewById(R.id.wl_today_income)).setText("今日收入 0.00");
        ((TextView) findViewById(R.id.wl_expenditure_today)).setText("今日支出 0.00");
    }
}
