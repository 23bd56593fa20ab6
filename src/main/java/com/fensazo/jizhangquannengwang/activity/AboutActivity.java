/*
 * Shows the installed version on the about screen, and plays a click sound before closing when the
 * return view is tapped.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/**
 * 关于应用：应用名称与版本号
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_about);
        findViewById(R.id.about_return).setOnClickListener(v -> {
            SoundPlayer.getInstance(this).playBulingSound();
            finish();
        });
        try {
            // versionName is looked up for this app's own package. If the lookup fails, the
            // version view keeps its layout text and only a log line is written.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.log("获取版本失败：" + e);
        }
    }
}
