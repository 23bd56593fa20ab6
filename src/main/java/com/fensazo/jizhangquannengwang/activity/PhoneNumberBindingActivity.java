/*
 * Binds a phone number to the signed-in account. bind plays the click sound, stops if smsKey gives
 * null, then sends the user id, ukey, trimmed phone and trimmed SMS code with the key to bindTel.
 * The Answer from AccountFormActivity handles the reply, and onDone stores the number locally,
 * shows a toast and closes the screen.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.sm.jz.cy.R;

/** 绑定手机号: phone and SMS code; SettingActivity shows the stored number on return. */
public class PhoneNumberBindingActivity extends AccountFormActivity {

    @Override
    protected void initViews() {
        setForm(R.layout.activity_phone_number_binding);
        findViewById(R.id.pnb_submit).setOnClickListener(v -> bind());
    }

    private void bind() {
        SoundPlayer.getInstance(this).playBulingSound();
        String key = smsKey();
        if (key == null) return;
        String tel = smsPhone.getText().toString().trim();
        SettingsStore store = SettingsStore.getInstance();
        HttpClient.getInstance().bindTel(store.getUserId() + "", store.getUkey(), tel, smsCode.getText().toString().trim(), key, new Answer() {
            @Override
            void onDone(ResultBean bean) {
                // Stores the same trimmed tel that was sent, so the local number matches the bound
                // one.
                store.setMobileNo(tel);
                showToast("绑定成功");
                finish();
            }
        });
    }
}
