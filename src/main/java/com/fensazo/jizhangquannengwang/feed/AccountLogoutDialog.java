/*
 * Drives a three-step account deletion flow through chained dialogs: a first prompt, then a code
 * dialog, then a final confirmation. The code dialog checks the typed phone against the stored
 * mobile number and requests an SMS code; the confirmation sends the logout request through
 * FeedApi.userLogout. The instance fields carry state between steps. showVerifyCodeDialog sets
 * phoneEditText and getCodeView, which sendVerifyCode and the countdown timer then use, so it must
 * run before them. sendVerifyCode stores the server's code in verifyCode, which becomes the smsKey
 * of the final request. On success the stored account settings are cleared, all tracked activities
 * are finished and the login screen is opened.
 */
package com.fensazo.jizhangquannengwang.feed;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.jizhangquannengwang.network.PaymentManager;
import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.BitmapStorage;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.activity.LogInActivity;
import com.kenny.separatededittext.SeparatedEditText;
import com.sm.jz.cy.R;

import okhttp3.Request;
import okhttp3.Response;

public class AccountLogoutDialog {
    /**
     * Button that triggers sending the code; assigned in showVerifyCodeDialog and updated by the
     * countdown timer, which checks it for null first.
     */
    TextView getCodeView = null;
    EditText phoneEditText;
    private ProgressDialog progressDialog;
    /**
     * Non-null only while a countdown is running; CodeCountDownTimer.onFinish sets it back to null
     * so the next send can start a new timer.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Code value returned by a successful SMS send; stays null until then, and while it is empty
     * the second step refuses to continue.
     */
    private String verifyCode;

    public interface LogoutCallback {
        void onLogoutSuccess();
    }

    /**
     * First step: a non-cancelable dialog whose next button opens the code dialog and then closes
     * itself, and whose cancel button only closes it.
     */
    public void showLogoutDialog(Activity activity, LogoutCallback callback) {
        View logoutView = LayoutInflater.from(activity).inflate(R.layout.logout_1, null);
        AlertDialog logoutDialog =new AlertDialog.Builder(activity, R.style.Theme_Transparent).create();
        logoutDialog.setCancelable(false);
        logoutDialog.setView(logoutView, 0, 0, 0, 0);
        logoutDialog.show();
        SettingsStore.getInstance().getMobileNo();
        View cancelView = logoutView.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!activity.isFinishing()) {
                            logoutDialog.dismiss();
                        }
                    }
                });
        View nextView = logoutView.findViewById(R.id.tv_next);
        nextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The code dialog is shown before this one is dismissed, so the flow moves
                        // on even if the activity is finishing and the dismissal is skipped.
                        showVerifyCodeDialog(activity, callback);
                        if (!activity.isFinishing()) {
                            logoutDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Second step: the phone field is made editable and focused so the user can type the number
     * that sendVerifyCode compares with the stored one.
     */
    public void showVerifyCodeDialog(Activity activity, LogoutCallback callback) {
        SettingsStore.getInstance().getMobileNo();
        View codeView =
                LayoutInflater.from(activity).inflate(R.layout.logout_2, null);
        SeparatedEditText codeEdit = codeView.findViewById(R.id.edit_underline);
        phoneEditText = codeView.findViewById(R.id.et_number);
        phoneEditText.setEnabled(true);
        phoneEditText.setFocusable(true);
        phoneEditText.setFocusableInTouchMode(true);
        phoneEditText.requestFocus();
        AlertDialog codeDialog =new AlertDialog.Builder(activity, R.style.Theme_Transparent).create();
        codeDialog.setCancelable(false);
        codeDialog.setView(codeView, 0, 0, 0, 0);
        codeDialog.show();
        View noView = codeView.findViewById(R.id.tv_cancel);
        noView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        codeDialog.dismiss();
                    }
                });
        // Kept in a field rather than a local so sendVerifyCode and CodeCountDownTimer can change
        // its text and enabled state.
        getCodeView = codeView.findViewById(R.id.tv_code);
        getCodeView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendVerifyCode();
                    }
                });
        View yesView = codeView.findViewById(R.id.tv_next);
        yesView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both checks must pass: the user must have typed a code, and a send must
                        // have succeeded so verifyCode is set; tapping next before any code was
                        // received shows the invalid-code toast.
                        if (Utils.isEmpty(codeEdit.getText().toString())) {
                            ToastUtils.showLong("请输入验证码");
                            return;
                        }
                        if (Utils.isEmpty(verifyCode)) {
                            ToastUtils.showLong("验证码无效");
                            return;
                        }
                        // The stored mobile number, not the typed one, is passed on;
                        // sendVerifyCode only sends when the two are equal.
                        showConfirmLogoutDialog(SettingsStore.getInstance().getMobileNo(), codeEdit.getText().toString(), verifyCode, activity, callback);
                        if (!activity.isFinishing()) {
                            codeDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Requests an SMS code for the stored number after checking that the typed number is non-empty
     * and equal to it. Relies on phoneEditText and getCodeView having been set by
     * showVerifyCodeDialog.
     */
    public void sendVerifyCode() {
        String phone = phoneEditText.getText().toString();
        if (Utils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!phone.equals(SettingsStore.getInstance().getMobileNo())) {
            ToastUtils.showShort("输入的手机号必须为注册账号");
            return;
        }
        // Starts a 59-second countdown with one-second ticks and disables the button; if a
        // countdown is already running no second timer is made, but the request is still sent.
        if (countDownTimer == null) {
            countDownTimer = new CodeCountDownTimer(59000, 1000);
            countDownTimer.start();
            getCodeView.setEnabled(false);
        }
        HttpClient.getInstance().sendSmsCode(SettingsStore.getInstance().getMobileNo(),"STP_143624","",new BaseCallback<ResultBean>() {
                    @Override
                    public void onError(Response response, int i, Exception e) {
                        // Cancelling and then calling onFinish directly resets the button at once
                        // and clears countDownTimer, so the user can retry without waiting out the
                        // countdown.
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        ToastUtils.showLong("请求失败，请稍后重试");
                    }
                    @Override
                    public void onFailure(Request request, Exception e) {
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                        ToastUtils.showLong("网络连接失败");
                    }
                    @Override
                    public void onRequestBefore() {
                    }
                    @Override
                    public void onSuccess(Response response, ResultBean bean) {
                        // Only a successful result sets verifyCode; a failed result shows the
                        // server message if there is one and leaves any earlier code in place.
                        if (bean != null && bean.isIssucc()) {
                            verifyCode = bean.getCode();
                            ToastUtils.showLong("验证码发送成功");
                        }else if (bean != null && !Utils.isEmpty(bean.getMsg())) {
                            ToastUtils.showLong(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Final step: confirming sends mobile, typed code and smsKey to the logout endpoint, with a
     * progress dialog shown while the request runs.
     */
    private void showConfirmLogoutDialog(String mobile, String code, String smsKey,Activity activity, LogoutCallback callback) {
        View lastView =
                LayoutInflater.from(activity).inflate(R.layout.logout_3, null);
        android.app.AlertDialog lastDialog =
                new android.app.AlertDialog.Builder(activity, R.style.Theme_Transparent).create();
        lastDialog.setCancelable(false);
        lastDialog.setView(lastView, 0, 0, 0, 0);
        lastDialog.show();
        View noView = lastDialog.findViewById(R.id.tv_cancel);
        noView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!activity.isFinishing()) {
                            lastDialog.dismiss();
                        }
                    }
                });
        View yesView = lastDialog.findViewById(R.id.tv_next);
        yesView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FeedApi.userLogout(mobile, code, smsKey, new BaseCallback<ResultBean>() {
                            @Override
                            public void onError(Response response, int i, Exception e) {
                                // Error and failure paths only close the progress dialog; the
                                // confirmation dialog stays open so the user can confirm again.
                                if (progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                    progressDialog=null;
                                }
                            }
                            @Override
                            public void onFailure(Request request, Exception e) {
                                if (progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                    progressDialog=null;
                                }
                            }
                            @Override
                            public void onRequestBefore() {
                                // Any earlier progress dialog is closed before a new one is made,
                                // so repeated confirmations do not stack several.
                                if (progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                    progressDialog=null;
                                }
                                progressDialog = new ProgressDialog(activity);
                                progressDialog.setMessage("注销账号中...");
                                progressDialog.show();
                            }
                            @Override
                            public void onSuccess(Response response, ResultBean bean) {
                                // Resets the stored account fields: strings to empty, user id,
                                // login way and unlock type to 0, and the billing sync time to a
                                // fixed early value.
                                if (bean != null && bean.isIssucc()) {
                                    SettingsStore.getInstance().setUkey("");
                                    SettingsStore.getInstance().setPassword("");
                                    SettingsStore.getInstance().setMobileNo("");
                                    SettingsStore.getInstance().setAvatarFile("");
                                    SettingsStore.getInstance().setUserId(0L);
                                    SettingsStore.getInstance().setWayLogin(0);
                                    SettingsStore.getInstance().setOpenid("");
                                    SettingsStore.getInstance().setNickname("");
                                    SettingsStore.getInstance().setUnionid("");
                                    SettingsStore.getInstance().setBookId("");
                                    SettingsStore.getInstance().setBillingSynchronizationTime("2000-01-01");
                                    SettingsStore.getInstance().setUnlockType(0);

                                    // Also refreshes payment state and deletes the saved avatar
                                    // image before leaving the screen.
                                    PaymentManager.getInstance(activity).checkUpdate();
                                    BitmapStorage.deleteBitmap(activity,"HeadPortrait");
                                    Toast.makeText(activity, "注销账号成功", Toast.LENGTH_LONG).show();
                                    if (progressDialog != null && progressDialog.isShowing()){
                                        progressDialog.dismiss();
                                        progressDialog=null;
                                    }
                                    // Closes the dialog, finishes every activity held by
                                    // ActivityCollector, opens the login screen from this activity
                                    // and then notifies the caller.
                                    lastDialog.dismiss();
                                    ActivityCollector.finishAll();
                                    activity.startActivity(new Intent(activity, LogInActivity.class));
                                    callback.onLogoutSuccess();
                                } else if (bean != null) {
                                    // A rejected request closes the progress dialog and shows the
                                    // server message; the confirmation dialog stays open.
                                    if (progressDialog != null) progressDialog.dismiss();
                                    ToastUtils.showLong(bean.getMsg());
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Shows the seconds left on the send-code button and restores the button's text and enabled
     * state when the time runs out.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            if (getCodeView != null) {
                // Integer division truncates, so 58600 ms left shows as 58s.
                getCodeView.setText((millisUntilFinished / 1000) + "s");
            }
        }
        @Override
        public void onFinish() {
            if (getCodeView != null) {
                getCodeView.setText("重新发送");
                getCodeView.setEnabled(true);
            }
            countDownTimer = null;
        }
    }
}
