/*
 * Gesture lock screen whose behaviour is picked by the integer "type" extra held in passwordMode.
 * It can create a new pattern. It can check the stored pattern before turning the lock off,
 * replacing the pattern or moving to fingerprint or numeric setup. It can also guard the app at
 * launch. LockPatternViewGroup reports each drawing through a listener, and each drawn pattern is
 * turned into a string of comma-terminated indexes and compared with or saved to SettingsStore.
 * passwordMode is the shared state: after a successful check in mode 2 it becomes 0, so the next
 * drawing follows the create path.
 */
package com.fensazo.jizhangquannengwang.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.widget.GesturePassword.LockPatternViewGroup;
import com.sm.jz.cy.R;

import java.util.Iterator;
import java.util.List;

public class GesturePasswordActivity extends BaseActivity {
    // 0 create, 1 disable, 2 change, 3/4 switch to fingerprint/numeric, 5/6 unlock on launch
    private int passwordMode = 0;
    @BindView(R.id.gesture_password_iv_return)
    ImageView gesturePasswordIvReturn;
    @BindView(R.id.gesture_password_selected_date)
    TextView gesturePasswordSelectedDate;
    @BindView(R.id.gesture_password_title)
    RelativeLayout gesturePasswordTitle;
    @BindView(R.id.gesture_password_text)
    TextView gesturePasswordText;
    @BindView(R.id.gesture_password_pwd)
    LockPatternViewGroup gesturePasswordPwd;
    @BindView(R.id.gp_forget_password)
    TextView gpForgetPassword;
    /**
     * Time in milliseconds of the back press that last showed the exit toast. Starting at zero
     * means the first press always shows the toast, since the current time minus zero exceeds
     * 2000.
     */
    private long lastBackPressTime;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_gesture_password);
        ButterKnife.bind(this);
        // With no extra the default 0 is used, which is create mode.
        passwordMode = getIntent().getIntExtra("type", 0);
        // Launch modes 5 and 6 show the forgot-password link and hide the title bar holding the
        // return icon, so the user cannot simply step back past the lock.
        if (passwordMode == 5 || passwordMode == 6){
            gpForgetPassword.setVisibility(View.VISIBLE);
            gesturePasswordTitle.setVisibility(View.GONE);
        }else {
            gpForgetPassword.setVisibility(View.GONE);
            gesturePasswordTitle.setVisibility(View.VISIBLE);
        }
        // Every mode starts with the view expecting a first input; later steps switch it to
        // confirm input or reset it back.
        gesturePasswordPwd.setFirstInput(true);
        gesturePasswordText.setText("请输入解锁图案");
        gesturePasswordPwd.setOnLockPatternViewListener(new LockPatternViewGroup.OnLockPatternViewListener() {
            @Override
            public void onPatternStart() {

            }

            @Override
            public void onPatternDrawn(boolean ok, List<Integer> pattern) {
                // When ok is false the drawing was rejected by the view, and the toast asks for
                // more than four points without changing the mode.
                if (ok) {
                    // Create mode: the first drawing is accepted and the view is switched to
                    // confirm input, so the next drawing is reported through onPatternConfirmed
                    // instead of here.
                    if (passwordMode == 0) {
                        gesturePasswordPwd.setFirstInput(false);
                        gesturePasswordText.setText(getResources().getString(R.string.create_second));
                        gesturePasswordPwd.setConfirmInput(true);
                    } else if (passwordMode == 1 || passwordMode == 2 || passwordMode == 3|| passwordMode == 4|| passwordMode == 5|| passwordMode == 6) {
                        // verify the drawn pattern against the stored one
                        StringBuffer stringBuffer = new StringBuffer();
                        // Serialises the indexes with a trailing comma, for example [0, 4, 8]
                        // becomes "0,4,8,". This must match the format saved in
                        // onPatternConfirmed, or the equals check below never succeeds.
                        Iterator<Integer> iterator = pattern.iterator();
                        while (iterator.hasNext()) {
                            stringBuffer.append((iterator.next()) + ",");
                        }
                        String mUnlockPassword = SettingsStore.getInstance().getUnlockPassword();
                        String unlockPassword = stringBuffer.toString();
                        if (mUnlockPassword.equals(unlockPassword)) {
                            if (passwordMode == 1) {
                                showToast("关闭手势密码成功");
                                // Unlock type 0 clears the lock setting; type 2 is written when a
                                // gesture pattern is saved.
                                SettingsStore.getInstance().setUnlockType(0);
                                finish();
                            } else if (passwordMode == 2) {
                                // Dropping to mode 0 sends the next drawing through the create
                                // flow. The unlock type is already reset to 0 here, before any new
                                // pattern has been saved.
                                passwordMode = 0;
                                gesturePasswordText.setText("请输入新的解锁图案");
                                gesturePasswordPwd.setFirstInput(true);
                                SettingsStore.getInstance().setUnlockType(0);
                            }
                            else if (passwordMode == 3) {
                                showToast("手势密码验证成功");
                                // After a successful check, the user is handed to fingerprint
                                // setup with type 0 and the gesture unlock type is cleared.
                                Intent intent=new Intent(GesturePasswordActivity.this, FingerprintActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                                SettingsStore.getInstance().setUnlockType(0);
                                finish();
                            }
                            else if (passwordMode == 4) {
                                showToast("手势密码验证成功");
                                Intent intent=new Intent(GesturePasswordActivity.this, NumericPasswordActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                                SettingsStore.getInstance().setUnlockType(0);
                                finish();
                            }
                            else if (passwordMode == 5) {
                                // Mode 5 only closes this screen; mode 6 first opens
                                // BillingInformationActivity.
                                finish();
                            }
                            else if (passwordMode == 6) {
                                startActivity(BillingInformationActivity.class);
                                finish();
                            }
                        } else {
                            // On a mismatch the mode stays the same and the view returns to first
                            // input, so the user can retry without limit.
                            showToast("密码错误,请重新输入");
                            gesturePasswordText.setText("请输入解锁图案");
                            gesturePasswordPwd.setFirstInput(true);
                        }
                    }
                } else showToast("请输入4个点以上");
            }

            @Override
            public void onPatternCleared(boolean cleared, List<Integer> pattern) {

            }

            @Override
            public void onError(int ErrorCount) {

            }

            @Override
            public void onPatternConfirmed(boolean matchesFirst, List<Integer> pattern) {
                // A false flag in create mode means the confirmation drawing was not accepted, so
                // creation restarts from the first input. Modes 1 and 2 instead check the drawing
                // against the stored pattern.
                if (!matchesFirst) {
                    if (passwordMode == 0) {
                        gesturePasswordPwd.setFirstInput(true);
                        gesturePasswordText.setText("请确认解锁图案");
                    } else if (passwordMode == 1) {
                        StringBuffer stringBuffer = new StringBuffer();
                        Iterator<Integer> iterator = pattern.iterator();
                        while (iterator.hasNext()) {
                            stringBuffer.append((iterator.next()) + ",");
                        }
                        String mUnlockPassword = SettingsStore.getInstance().getUnlockPassword();
                        String unlockPassword = stringBuffer.toString();
                        if (mUnlockPassword.equals(unlockPassword)) {
                            showToast("成功关闭手势密码");
                            SettingsStore.getInstance().setUnlockType(0);
                            finish();
                        } else {
                            showToast("密码错误,请重新输入");
                            gesturePasswordText.setText("请输入原解锁图案");
                            gesturePasswordPwd.setFirstInput(true);
                            return;
                        }
                    } else if (passwordMode == 2) {
                        StringBuffer stringBuffer = new StringBuffer();
                        Iterator<Integer> iterator = pattern.iterator();
                        while (iterator.hasNext()) {
                            stringBuffer.append((iterator.next()) + ",");
                        }
                        // This must use the same comma-terminated format as the save path for the
                        // comparison to work.
                        if (!SettingsStore.getInstance().getUnlockPassword().equals(stringBuffer.toString())) {
                            showToast("密码错误,请重新输入");
                            gesturePasswordText.setText("请输入原解锁图案");
                            gesturePasswordPwd.setFirstInput(true);
                            return;
                        }
                        // As in the mode 2 path of onPatternDrawn, the old pattern must match
                        // before the flow drops to create mode for a new pattern.
                        passwordMode = 0;
                        gesturePasswordText.setText("请输入新的解锁图案");

                        gesturePasswordPwd.setFirstInput(true);
                        return;
                    } else {
                        showToast("密码错误,请重新输入");
                        gesturePasswordText.setText("请输入原解锁图案");
                        gesturePasswordPwd.setFirstInput(true);
                        return;
                    }
                } else {
                    // A true flag completes creation: the serialised pattern is stored and the
                    // unlock type is set to 2.
                    StringBuffer stringBuffer = new StringBuffer();
                    Iterator<Integer> iterator = pattern.iterator();
                    while (iterator.hasNext()) {
                        stringBuffer.append((iterator.next()) + ",");
                    }
                    gesturePasswordPwd.setConfirmInput(false);
                    ToastUtils.showShort("密码设置成功");
                    SettingsStore.getInstance().setUnlockType(2);
                    SettingsStore.getInstance().setUnlockPassword(stringBuffer.toString());
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the superclass never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (passwordMode == 5 || passwordMode == 6){
                // Worked example: a first press at time t shows the toast. A second press at
                // t+1500 exits, while one at t+2500 shows the toast again and restarts the window.
                if(System.currentTimeMillis() - lastBackPressTime > 2000){
                    showToast("再按一次退出程序");
                    lastBackPressTime = System.currentTimeMillis();
                }else{
                    // Finishes every tracked activity and then ends the process, so nothing behind
                    // the lock screen can be reached.
                    ActivityCollector.finishAll();
                    System.exit(0);
                }
            }else {
                // In the settings modes, back just closes the screen without touching the stored
                // pattern or unlock type.
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.gesture_password_iv_return, R.id.gp_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gesture_password_iv_return:
                SoundPlayer.getInstance(this).playBulingSound();
                finish();
                break;
            // Opens the login screen with type 1 without finishing this one, so this activity
            // stays in the back stack.
            case R.id.gp_forget_password:
                SoundPlayer.getInstance(this).playBulingSound();
                Intent logInIntent = new Intent(this, LogInActivity.class);
                logInIntent.putExtra("type", 1);
                startActivity(logInIntent);
                break;
        }
    }
}
