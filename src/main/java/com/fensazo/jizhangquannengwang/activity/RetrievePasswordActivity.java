/*
 * Resets a forgotten password. retrieve stops when smsKey gives null or the new password is empty,
 * then sends the trimmed phone, the untrimmed password and the trimmed SMS code with the key to
 * retrievePwd. The shared Answer handles the reply; onDone shows a toast and closes the screen.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.text.TextUtils;
import android.widget.EditText;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/** 忘记密码: phone, SMS code and a new password; back to the login screen. */
public class RetrievePasswordActivity extends AccountFormActivity {
    private EditText rpPwd;

    @Override
    protected void initViews() {
        setForm(R.layout.activity_retrieve_password);
        rpPwd = findViewById(R.id.rp_pwd);
        findViewById(R.id.rp_submit).setOnClickListener(v -> retrieve());
    }

    private void retrieve() {
        SoundPlayer.getInstance(this).playBulingSound();
        String key = smsKey();
        if (key == null) return;
        String pwd = rpPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入新密码");
            return;
        }
        HttpClient.getInstance().retrievePwd(smsPhone.getText().toString().trim(), pwd, smsCode.getText().toString().trim(), key, new Answer() {
            @Override
            void onDone(ResultBean bean) {
                showToast("密码已重置，请重新登录");
                // Nothing is stored locally; the user has to sign in again with the new password.
                finish();
            }
        });
    }
}
