/*
 * Shows when the ledger was last synchronized and runs a synchronization through
 * SynchronizeService on demand, reporting the returned message on screen and as a toast.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.service.SynchronizeService;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.sm.jz.cy.R;

/** 数据同步: the last sync time, and a sync on a tap (members only) with its result. */
public class SynchronousDataActviity extends BaseActivity {
    private TextView lastTime;
    private TextView result;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_synchronous_data);
        lastTime = findViewById(R.id.sd_last_time);
        result = findViewById(R.id.sd_result);
        // One listener serves both buttons, and each tap plays the click sound first.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(SynchronousDataActviity.this).playBulingSound();
                if (view.getId() == R.id.sd_iv_return) finish();
                else synchronize();
            }
        };
        findViewById(R.id.sd_iv_return).setOnClickListener(click);
        findViewById(R.id.sd_synchronize).setOnClickListener(click);
        // Fills the label at start, before any sync is run from this screen.
        showLastTime();
    }

    private void showLastTime() {
        String time = SettingsStore.getInstance().getBillingSynchronizationTime();
        // "2000-01-01" is SettingsStore's default: no sync has finished yet.
        lastTime.setText("上次同步时间：" + ("2000-01-01".equals(time) ? "尚未同步" : time));
    }

    private void synchronize() {
        // Shown before the request and dismissed in onDone, whatever the outcome.
        LoadingDialog.show(this);
        SynchronizeService.sync(new SynchronizeService.Listener() {
            @Override
            public void onDone(boolean ok, String msg) {
                // Dismissed before the finishing check, so the dialog is closed even when the
                // screen is going away.
                LoadingDialog.dismiss();
                if (isFinishing()) return;
                result.setText(msg);
                showToast(msg);
                // Read again because a finished sync may have stored a new time.
                showLastTime();
            }
        });
    }
}
