/*
 * Drives a four-digit keypad lock: onClick edits the input buffer, showDots redraws the filled and
 * empty circles, and once four digits are in, onPinEntered acts according to the mode read from
 * the intent. In create mode the PIN must be typed twice, and matching entries are stored with
 * UnlockType 3. The other modes compare the entry with the stored PIN, and only a match lets mode
 * 1 turn the lock off or mode 6 open the ledger. In the two launch modes the back key needs a
 * double press and then exits the whole app instead of closing the screen.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/**
 * Numeric-lock screen, the keypad twin of GesturePasswordActivity. "type": 0 create (PIN twice),
 * 1 verify and turn off, 5 unlock and close (return from background), 6 unlock and open the ledger.
 */
public class NumericPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Digits collected before onPinEntered runs; showDots also draws this many circles.
     */
    private static final int PIN_LENGTH = 4;
    /**
     * Indexed by digit: the key at position i appends i, so the order must run from 0 to 9.
     */
    private static final int[] KEYS = {R.id.np_key_0, R.id.np_key_1, R.id.np_key_2, R.id.np_key_3, R.id.np_key_4,
            R.id.np_key_5, R.id.np_key_6, R.id.np_key_7, R.id.np_key_8, R.id.np_key_9};
    private int passwordMode = 0;
    private TextView npText;
    private TextView npDots;
    private StringBuilder input = new StringBuilder();
    // The first PIN of the create flow, waiting for its confirmation.
    private String firstPin;
    /**
     * Starts at 0, so the first back press in a launch mode shows the hint instead of exiting.
     */
    private long lastBackPressTime;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_numeric_password);
        passwordMode = getIntent().getIntExtra("type", 0);
        npText = findViewById(R.id.np_text);
        npDots = findViewById(R.id.np_dots);
        // Modes 5 and 6 open on app start, so they show the forgot-password link and hide the
        // title.
        boolean launch = passwordMode == 5 || passwordMode == 6;
        findViewById(R.id.np_forget_password).setVisibility(launch ? View.VISIBLE : View.GONE);
        findViewById(R.id.np_title).setVisibility(launch ? View.GONE : View.VISIBLE);
        for (int id : KEYS) findViewById(id).setOnClickListener(this);
        findViewById(R.id.np_key_delete).setOnClickListener(this);
        findViewById(R.id.np_key_clear).setOnClickListener(this);
        findViewById(R.id.np_iv_return).setOnClickListener(this);
        findViewById(R.id.np_forget_password).setOnClickListener(this);
        npText.setText(passwordMode == 0 ? "请设置4位数字密码" : "请输入数字密码");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        SoundPlayer.getInstance(this).playBulingSound();
        if (id == R.id.np_iv_return) {
            finish();
        } else if (id == R.id.np_forget_password) {
            Intent logInIntent = new Intent(this, LogInActivity.class);
            logInIntent.putExtra("type", 1);
            startActivity(logInIntent);
        } else if (id == R.id.np_key_delete) {
            // Delete on an empty buffer does nothing.
            if (input.length() > 0) input.deleteCharAt(input.length() - 1);
        } else if (id == R.id.np_key_clear) {
            input.setLength(0);
        } else {
            for (int i = 0; i < KEYS.length; i++) {
                // Digits beyond PIN_LENGTH are dropped.
                if (KEYS[i] == id && input.length() < PIN_LENGTH) input.append(i);
            }
        }
        // Redrawn after every tap, including return and forgot-password, which leave the buffer
        // unchanged.
        showDots();
        // Runs only when the buffer is exactly full; keys 1, 2, 3 and 4 in turn hand "1234" to
        // onPinEntered.
        if (input.length() == PIN_LENGTH) onPinEntered(input.toString());
    }

    private void showDots() {
        StringBuilder dots = new StringBuilder();
        // With 2 digits typed this builds "● ● ○ ○ ", and trim removes the trailing space.
        for (int i = 0; i < PIN_LENGTH; i++) dots.append(i < input.length() ? "● " : "○ ");
        npDots.setText(dots.toString().trim());
    }

    private void onPinEntered(String pin) {
        // Cleared before the checks, so a first, wrong or mismatched entry starts again from
        // empty.
        input.setLength(0);
        showDots();
        if (passwordMode == 0) {
            if (firstPin == null) {
                firstPin = pin;
                npText.setText("请再次输入数字密码");
            } else if (firstPin.equals(pin)) {
                // The lock type and the PIN itself are saved together, only after both entries
                // match.
                SettingsStore.getInstance().setUnlockType(3);
                SettingsStore.getInstance().setUnlockPassword(pin);
                showToast("密码设置成功");
                finish();
            } else {
                // A mismatch discards the first PIN, so the next four digits start a new pair.
                firstPin = null;
                showToast("两次输入的密码不一致,请重新设置");
                npText.setText("请设置4位数字密码");
            }
            return;
        }
        // Every mode other than create checks here; a wrong PIN keeps the screen open for another
        // try.
        if (!pin.equals(SettingsStore.getInstance().getUnlockPassword())) {
            showToast("密码错误,请重新输入");
            return;
        }
        if (passwordMode == 1) {
            showToast("关闭数字密码成功");
            SettingsStore.getInstance().setUnlockType(0);
        } else if (passwordMode == 6) {
            startActivity(BillingInformationActivity.class);
        }
        // After a correct PIN, mode 5 and any mode other than 1 and 6 only close the screen.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (passwordMode == 5 || passwordMode == 6) {
                // As on the other lock screens: two presses within 2 s exit the app.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showToast("再按一次退出程序");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    ActivityCollector.finishAll();
                    System.exit(0);
                }
            } else {
                // Outside the launch modes back acts like the return button; returning true in
                // both branches consumes the key.
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
