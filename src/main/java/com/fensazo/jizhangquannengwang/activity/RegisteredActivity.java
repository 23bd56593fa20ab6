/*
 * Registers an account with phone, SMS code and password, then signs straight in. register stops
 * early when smsKey gives null or the password is empty, then calls HttpClient.register. In onDone
 * it stores the phone, the password and login way 1, and calls LogInActivity.phoneLogin with the
 * same credentials. Only once that login callback runs does it check for updates, finish all
 * tracked screens and open the ledger.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.text.TextUtils;
import android.widget.EditText;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.fensazo.jizhangquannengwang.network.PaymentManager;
import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/** 注册: phone, SMS code and password; then logs in as LogInActivity does and opens the ledger. */
public class RegisteredActivity extends AccountFormActivity {
    private EditText regPwd;

    @Override
    protected void initViews() {
        setForm(R.layout.activity_registered);
        regPwd = findViewById(R.id.reg_pwd);
        findViewById(R.id.reg_submit).setOnClickListener(v -> register());
    }

    private void register() {
        SoundPlayer.getInstance(this).playBulingSound();
        String key = smsKey();
        if (key == null) return;
        // Not trimmed, unlike the phone and code, so spaces count as part of the password.
        String pwd = regPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast("密码不能为空");
            return;
        }
        String tel = smsPhone.getText().toString().trim();
        HttpClient.getInstance().register(tel, pwd, smsCode.getText().toString().trim(), key, new Answer() {
            @Override
            void onDone(ResultBean bean) {
                showToast("注册成功");
                SettingsStore.getInstance().setMobileNo(tel);
                SettingsStore.getInstance().setPassword(pwd);
                SettingsStore.getInstance().setWayLogin(1);
                LogInActivity.phoneLogin(tel, pwd, () -> {
                    PaymentManager.getInstance(RegisteredActivity.this).checkUpdate();
                    // Tracked screens are finished before the ledger is started, so it is not
                    // closed along with them.
                    ActivityCollector.finishAll();
                    startActivity(BillingInformationActivity.class);
                    finish();
                });
            }
        });
    }
}
