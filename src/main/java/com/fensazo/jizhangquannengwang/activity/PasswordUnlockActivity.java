package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/**
 * 密码解锁: shows the lock in use (UnlockType 0 none, 1 fingerprint, 2 gesture, 3 numeric) and hands
 * every change to the lock screens through their "type" codes.
 */
public class PasswordUnlockActivity extends BaseActivity implements View.OnClickListener {
    private static final String[] NAMES = {"未开启", "指纹解锁", "手势密码", "数字密码"};
    private TextView puState;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_password_unlock);
        puState = findViewById(R.id.pu_state);
        for (int id : new int[]{R.id.pu_iv_return, R.id.pu_fingerprint, R.id.pu_gesture, R.id.pu_numeric, R.id.pu_close}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int type = SettingsStore.getInstance().getUnlockType();
        puState.setText("当前解锁方式：" + NAMES[type >= 0 && type < NAMES.length ? type : 0]);
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.getInstance(this).playBulingSound();
        int current = SettingsStore.getInstance().getUnlockType();
        int id = view.getId();
        if (id == R.id.pu_iv_return) {
            finish();
        } else if (id == R.id.pu_close) {
            // Type 1 of the kind in use asks for it before turning it off.
            if (current >= 1 && current <= 3) open(current, 1);
            else showToast("未开启密码解锁");
        } else {
            int wanted = id == R.id.pu_fingerprint ? 1 : id == R.id.pu_gesture ? 2 : 3;
            if (current == wanted) {
                showToast(NAMES[wanted] + "已开启");
            } else if (current < 1 || current > 3) {
                open(wanted, 0);
            } else if (current == 1) {
                // FingerprintActivity: 2 switch to gesture, 3 switch to numeric.
                open(1, wanted == 2 ? 2 : 3);
            } else if (current == 2) {
                // GesturePasswordActivity: 3 switch to fingerprint, 4 switch to numeric.
                open(2, wanted == 1 ? 3 : 4);
            } else {
                showToast("请先关闭数字密码");
            }
        }
    }

    private void open(int kind, int type) {
        Class<?> screen = kind == 1 ? FingerprintActivity.class : kind == 2 ? GesturePasswordActivity.class : NumericPasswordActivity.class;
        startActivity(new Intent(this, screen).putExtra("type", type));
    }
}
