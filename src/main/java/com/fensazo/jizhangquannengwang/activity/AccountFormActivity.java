package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.sm.jz.cy.R;

import okhttp3.Request;
import okhttp3.Response;

/**
 * What the account forms share: the SMS-code step of feed/AccountLogoutDialog (a code for the phone, a
 * countdown, the key kept for the submit) on the views sms_phone, sms_code and sms_get_code, and the answers.
 */
public abstract class AccountFormActivity extends BaseActivity {
    protected EditText smsPhone;
    protected EditText smsCode;
    private TextView smsGetCode;
    private String smsKey;
    private CountDownTimer countDownTimer;

    /** Shows the layout; binds the return and, where the layout has them, the SMS-code views. */
    protected void setForm(int layout) {
        setContentView(layout);
        findViewById(R.id.form_return).setOnClickListener(v -> finish());
        smsPhone = findViewById(R.id.sms_phone);
        smsCode = findViewById(R.id.sms_code);
        smsGetCode = findViewById(R.id.sms_get_code);
        if (smsGetCode != null) smsGetCode.setOnClickListener(v -> sendSmsCode(smsPhone.getText().toString().trim()));
    }

    private void sendSmsCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        HttpClient.getInstance().sendSmsCode(phone, "STP_143624", "", new Answer() {
            @Override
            void onDone(ResultBean bean) {
                smsKey = bean.getCode();
                showToast("验证码发送成功");
                smsGetCode.setEnabled(false);
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        smsGetCode.setText((millisUntilFinished / 1000) + "s");
                    }

                    @Override
                    public void onFinish() {
                        smsGetCode.setText("重新发送");
                        smsGetCode.setEnabled(true);
                    }
                }.start();
            }
        });
    }

    /** The SMS key for the submit, or null (with a toast) while the phone or the code is missing. */
    protected String smsKey() {
        if (TextUtils.isEmpty(smsPhone.getText().toString().trim())) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(smsCode.getText().toString().trim())) {
            showToast("请输入验证码");
        } else if (TextUtils.isEmpty(smsKey)) {
            showToast("请先获取验证码");
        } else {
            return smsKey;
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /** An answer: a loading dialog while it runs, onDone on success, else the server's message. */
    abstract class Answer extends BaseCallback<ResultBean> {
        abstract void onDone(ResultBean bean);

        @Override
        public void onRequestBefore() {
            LoadingDialog.show(AccountFormActivity.this);
        }

        @Override
        public void onSuccess(Response response, ResultBean bean) {
            LoadingDialog.dismiss();
            if (bean != null && bean.isIssucc()) onDone(bean);
            else if (bean != null) showToast(bean.getMsg());
        }

        @Override
        public void onError(Response response, int errorCode, Exception e) {
            LoadingDialog.dismiss();
            showToast("请求失败，请稍后重试");
        }

        @Override
        public void onFailure(Request request, Exception e) {
            LoadingDialog.dismiss();
            showToast("网络连接失败");
        }
    }
}
