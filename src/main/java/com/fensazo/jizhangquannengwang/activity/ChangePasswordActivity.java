/*
 * Sends an old and new password for the stored account, and saves the new password in
 * SettingsStore once the server accepts it. setForm from AccountFormActivity supplies the layout
 * and the return button. The Answer callback shows the loading dialog, shows the server's message
 * on failure, and calls onDone only on success.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.text.TextUtils;
import android.widget.EditText;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/** 修改密码 of the bound phone: the old and the new password; the new one is kept for the next auto-login. */
public class ChangePasswordActivity extends AccountFormActivity {
    private EditText cpOldPwd;
    private EditText cpNewPwd;

    @Override
    protected void initViews() {
        setForm(R.layout.activity_change_password);
        cpOldPwd = findViewById(R.id.cp_old_pwd);
        cpNewPwd = findViewById(R.id.cp_new_pwd);
        findViewById(R.id.cp_submit).setOnClickListener(v -> change());
    }

    private void change() {
        SoundPlayer.getInstance(this).playBulingSound();
        // Unlike the phone and code fields, passwords are not trimmed, so spaces count as part of
        // the password.
        String oldPwd = cpOldPwd.getText().toString();
        String pwd = cpNewPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入新密码");
            return;
        }
        SettingsStore store = SettingsStore.getInstance();
        // The user id, ukey and phone all come from SettingsStore, so they identify whichever
        // account is currently stored there.
        HttpClient.getInstance().changePwd(store.getUserId() + "", store.getUkey(), store.getMobileNo(), oldPwd, pwd, new Answer() {
            @Override
            void onDone(ResultBean bean) {
                // The password is saved only after the server confirms, so a failed request leaves
                // the stored one unchanged.
                store.setPassword(pwd);
                showToast("密码修改成功");
                finish();
            }
        });
    }
}
