/*
 * Runs the login screen, which signs a user in either with an account and password or through
 * WeChat, saves the returned identity in SettingsStore, and then clears the activity stack and
 * opens BillingInformationActivity. The password path posts to login.do and then chains phoneLogin
 * before it navigates. The WeChat path starts with a click that sets wechatLoginPending and
 * finishes in onResume, where loginWithWechat reads the message held by MyApplication. When the
 * account has no avatar, loadHeadImage downloads the WeChat picture on a worker thread and passes
 * it through mHandler and the shared headImageFile field to uploadHeadImage, and every outcome of
 * that chain ends in the same navigation. loginType decides whether leaving the screen rebuilds
 * the stack or only finishes it.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.app.hubert.guide.util.LogUtil;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.fensazo.jizhangquannengwang.network.PaymentManager;
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.BitmapStorage;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.LoginInformationBean;
import com.fensazo.jizhangquannengwang.bean.WxMessageBean;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.sm.jz.cy.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class LogInActivity extends BaseActivity {

    @BindView(R.id.login_iv_return)
    ImageView loginIvReturn;
    @BindView(R.id.login_registered_et_phone)
    EditText loginRegisteredEtPhone;

    @BindView(R.id.login_registered_pwd)
    EditText loginRegisteredPwd;
    @BindView(R.id.logint_ll)
    LinearLayout logintLl;

    @BindView(R.id.login_but)
    Button loginBut;

    @BindView(R.id.login_change_password)
    TextView loginChangePassword;
    @BindView(R.id.we_chat_login)
    ImageView weChatLogin;
    @BindView(R.id.login_iv_name)
    TextView loginIvName;
    @BindView(R.id.login_user_pwd)
    ImageView loginUserPwd;
    @BindView(R.id.login_registered_et_delete_phone)
    ImageView loginRegisteredEtDeletePhone;
    @BindView(R.id.login_forget_password)
    TextView loginForgetPassword;
    /**
     * 1 解锁跳转进入登录
     */
    private int loginType = 0;

    /**
     * 账号密码登录服务的地址（以 / 结尾）
     */
    public static String loginSite = "https://dev.login-service.example/";

    /**
     * Tracks whether the password is shown as plain text. onViewClicked changes it together with
     * the field's transformation method and the eye icon, so these three have to stay in step.
     */
    private boolean isEyeOpen = false;

    /**
     * 点击微信登录后为 1，回到页面时据此用微信信息登录，否则为 0
     */
    private int wechatLoginPending = 0;

    @Override
    protected void initViews() {

        // The layout must be inflated before ButterKnife.bind, because the binding looks each view
        // up by id in the content view and fails when a required id is missing.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // An extra "type" of 1 makes back and return only finish this screen. Any other value, or
        // a missing extra (read as 0), makes them close every activity and open
        // BillingInformationActivity.
        loginType = getIntent().getIntExtra("type", 0);
        // 设置输入框清除按钮功能
        setupEditTextClearButton(loginRegisteredEtPhone, loginRegisteredEtDeletePhone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * For back, a loginType of 1 only finishes this screen; any other type closes every collected
     * activity and opens BillingInformationActivity in its place. The method returns false for
     * every key, including back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loginType != 1) {
                ActivityCollector.finishAll();
                startActivity(BillingInformationActivity.class);
            }
            finish();
        }

        return false;
    }

    /**
     * The download thread in loadHeadImage writes this field and then posts message 1; mHandler
     * reads it on its own thread. Because the assignment comes before the post, case 1 sees the
     * downloaded file.
     */
    private File headImageFile;
    /**
     * Built with the no-argument constructor, so it runs messages on the looper of the thread that
     * creates the activity. Message 1 uploads the downloaded avatar; message 2 skips the avatar
     * and goes straight on to BillingInformationActivity.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //图片下载出来，存本地
                case 1:
                    uploadHeadImage(headImageFile);
                    LogUtil.d("开始图片压缩");
                    break;
                //图片下载失败，直接跳转
                case 2:
                    LoadingDialog.dismiss();
                    ActivityCollector.finishAll();
                    startActivity(BillingInformationActivity.class);
                    finish();
                default:
                    break;
            }
        }
    };


    /**
     * Sends the WeChat identity to the backend, where count is the number of earlier tries.
     * Offline, it returns at once with no message and no dialog. Errors and failures show the
     * failure toast and are not retried.
     */
    private void loginWithWechat(WxMessageBean wxMessage, int count) {
        if (!DateUtil.isNetworkAvailable(this)) {
            return;
        }
        // The sex value is sent as its string form, and the avatar is whatever SettingsStore holds
        // at the time of the call.
        ApiClient.getInstance().wechatLogin(wxMessage.getUnionid(), wxMessage.getNickname(), wxMessage.getSex() + "", SettingsStore.getInstance().getAvatarFile(), new BaseCallback<CommonValueBean<LoginInformationBean>>() {

            @Override
            public void onRequestBefore() {
                LoadingDialog.show(LogInActivity.this);
            }

            @Override
            public void onSuccess(Response response, CommonValueBean<LoginInformationBean> commonValueBean) {
                Logger.log("登录:" + commonValueBean.toString());
                LoadingDialog.dismiss();
                if (commonValueBean.issucc()) {
                    showToast("登录成功");
                    LoginInformationBean bean = commonValueBean.getData();
                    SettingsStore.getInstance().setUserId(bean.getUser_id());
                    SettingsStore.getInstance().setUkey(bean.getUkey());
                    SettingsStore.getInstance().setAvatarFile(bean.getHeadimg());
                    SettingsStore.getInstance().setMobileNo(bean.getName());

                    // The openid, nickname and unionid come from the WeChat message, not from the
                    // server reply.
                    SettingsStore.getInstance().setOpenid(wxMessage.getOpenid());
                    SettingsStore.getInstance().setNickname(wxMessage.getNickname());
                    SettingsStore.getInstance().setUnionid(wxMessage.getUnionid());

                    // A way value of 2 marks a WeChat login; the password path stores 1.
                    SettingsStore.getInstance().setWayLogin(2);


                    PaymentManager paymentManager = PaymentManager.getInstance(LogInActivity.this);
                    paymentManager.checkUpdate();
                    // When the screen was entered from the unlock flow, the unlock type is reset
                    // to 0 once the login succeeds.
                    if (loginType == 1)
                        SettingsStore.getInstance().setUnlockType(0);
                    // The picture is downloaded and uploaded only when the account has no avatar
                    // and WeChat supplied a URL. In that case navigation waits for the download
                    // and upload chain, which ends in the same navigation as the else branch.
                    if (TextUtils.isEmpty(bean.getHeadimg()) && !TextUtils.isEmpty(wxMessage.getHeadimgurl())) {

                        loadHeadImage(wxMessage.getHeadimgurl());
                    } else {
                        LoadingDialog.dismiss();
                        ActivityCollector.finishAll();
                        startActivity(BillingInformationActivity.class);
                        finish();
                    }

                } else {
                    // When the reply is not a success, the call repeats with count + 1 as long as
                    // count is at most 3. Starting from 0, that allows five requests (counts 0 to
                    // 4); on the fifth failure the loading dialog is dismissed and the failure
                    // toast is shown.
                    if (count <= 3) {
                        loginWithWechat(wxMessage, count + 1);
                    } else {
                        LoadingDialog.dismiss();
                        showToast("登录失败");
                    }
                }


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LoadingDialog.dismiss();
                showToast("登录失败");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                LoadingDialog.dismiss();
                showToast("登录失败");
            }
        });
    }

    /**
     * 上传头像
     */
    private void uploadHeadImage(File imgFile) {

        // The base64 text is taken from the downloaded file itself, not from the compressed copy
        // saved below.
        String base64 = DateUtil.encodeFileToBase64(imgFile.getPath());
        String imgName = imgFile.getName();
        Logger.log("上传头像-----文件名称" + imgName);
        Logger.log("上传头像-----文件的相对路径" + imgFile.getPath());
        Logger.log("上传头像-----文件的绝对路径" + imgFile.getAbsolutePath());
        // A compression or save error is only printed. It does not stop the upload or the
        // navigation.
        try {
            //压缩存储图片
            BitmapStorage.save(this, "HeadPortrait", DateUtil.compressImage(LogInActivity.this, imgFile));
        } catch (IOException e) {
            e.printStackTrace();
        }
        //判断网络是否连接
        if (!DateUtil.isNetworkAvailable(this) || TextUtils.isEmpty(base64) || TextUtils.isEmpty(imgName)) {
            // When the device is offline, or encoding gave no text, or the file has no name, the
            // upload is skipped and the user moves on as if it had finished.
            LoadingDialog.dismiss();
            ActivityCollector.finishAll();
            startActivity(BillingInformationActivity.class);
            finish();
        } else {

            // Success, error and failure all dismiss the dialog and navigate the same way, so the
            // result of the upload never changes where the user goes.
            HttpClient.getInstance().uploadHeadImg(base64, imgName, new BaseCallback<CommonValueBean>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(Response response, CommonValueBean bean) {
                    LoadingDialog.dismiss();
                    bean.issucc();
                    Logger.log("上传头像");
                    ActivityCollector.finishAll();
                    startActivity(BillingInformationActivity.class);
                    finish();
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    LoadingDialog.dismiss();
                    ActivityCollector.finishAll();
                    startActivity(BillingInformationActivity.class);
                    finish();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LoadingDialog.dismiss();
                    ActivityCollector.finishAll();
                    startActivity(BillingInformationActivity.class);
                    finish();
                }
            });
        }
    }


    /**
     * login.do answers no user id or key: the SDK's phone login (as the splash's auto-login) stores them, then next runs.
     */
    static void phoneLogin(String mobile, String pwd, Runnable next) {
        // next runs on every path: after a success reply whether or not issucc holds, after an
        // error and after a failure. This way the caller's navigation never depends on this call.
        // The user ID, key, avatar and nickname are written only when issucc is true.
        HttpClient.getInstance().phoneLogin(mobile, pwd, new BaseCallback<CommonValueBean<LoginInformationBean>>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onSuccess(Response response, CommonValueBean<LoginInformationBean> bean) {
                if (bean.issucc()) {
                    SettingsStore.getInstance().setUserId(bean.getData().getUser_id());
                    SettingsStore.getInstance().setUkey(bean.getData().getUkey());
                    SettingsStore.getInstance().setAvatarFile(bean.getData().getHeadimg());
                    SettingsStore.getInstance().setNickname(bean.getData().getNickname());
                }
                next.run();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                next.run();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                next.run();
            }
        });
    }

    /**
     * 判断微信是否安装（当前始终返回 true）
     */
    private boolean isWechatAvailable() {
        return true;
    }

    /**
     * 下载头像
     */
    private void loadHeadImage(final String headImg) {
        // Glide's get() blocks until the 200 by 200 download finishes, so the download runs on a
        // new thread. The result goes back to the activity's thread through mHandler instead of
        // touching views here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // The field is set before message 1 is sent. Any exception, such as a failed
                    // or interrupted download, sends message 2 instead.
                    headImageFile = com.bumptech.glide.Glide.with(LogInActivity.this).load(headImg).downloadOnly(200, 200).get();

                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    //图片下载失败，直接跳转
                    Message msg = new Message();
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                }

            }
        }).start();
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.login_iv_return, R.id.login_but,
            R.id.login_user_pwd, R.id.we_chat_login, R.id.login_change_password, R.id.login_forget_password})
    public void onViewClicked(View view) {
        // The switch only records a screen to open or a toast to show, and both are acted on after
        // it. Cases that do all their own work leave goClass null and msg empty.
        Class goClass = null;
        String msg = "";
        switch (view.getId()) {
            case R.id.login_iv_return:
                SoundPlayer.getInstance(this).playSound(R.raw.buling);
                // This follows the same rule as the back key: coming from the unlock flow, it only
                // finishes this screen.
                if (loginType != 1) {
                    ActivityCollector.finishAll();
                    startActivity(BillingInformationActivity.class);
                }
                finish();
                break;
            case R.id.login_but:
                SoundPlayer.getInstance(this).playSound(R.raw.buling);

                // The account is checked first and then the password. The first empty field stops
                // the click with its own toast.
                String accounts = loginRegisteredEtPhone.getText().toString();
                if (TextUtils.isEmpty(accounts)) {
                    showToast("账号不能为空");
                    break;
                }

                String pwd = loginRegisteredPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("密码不能为空");
                    break;

                }
                // With no network, the click does nothing more and shows no message.
                if (DateUtil.isNetworkAvailable(this)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("username", accounts);
                    map.put("password", pwd);
                    HttpClient.getInstance().post(loginSite + "client/user/login.do", map, new BaseCallback<ResultBean>() {
                        @Override
                        public void onRequestBefore() {
                            LoadingDialog.show(LogInActivity.this);
                        }

                        @Override
                        public void onSuccess(Response response, ResultBean resultBean) {
                            LoadingDialog.dismiss();
                            // Only a code of exactly "0" counts as success. Any other code shows
                            // the server's own message, and the user stays on this screen.
                            if (resultBean.getCode().equals("0")) {
                                showToast("登录成功");
                                // The account, the password and login way 1 are saved before
                                // phoneLogin runs, and phoneLogin then stores the user ID and key
                                // that this reply does not carry.
                                SettingsStore.getInstance().setMobileNo(accounts);
                                SettingsStore.getInstance().setPassword(pwd);
                                SettingsStore.getInstance().setWayLogin(1);
                                // Everything after success runs only once phoneLogin calls next:
                                // the update check, the unlock reset and the navigation.
                                phoneLogin(accounts, pwd, () -> {
                                PaymentManager paymentManager = PaymentManager.getInstance(LogInActivity.this);
                                paymentManager.checkUpdate();
                                if (loginType == 1)
                                    SettingsStore.getInstance().setUnlockType(0);
                                ActivityCollector.finishAll();
                                startActivity(BillingInformationActivity.class);
                                finish();
                                });
                            } else {
                                showToast(resultBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            LoadingDialog.dismiss();
                            showToast("登录失败");
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LoadingDialog.dismiss();
                            showToast("登录失败");
                        }
                    });
                }
                break;
            case R.id.we_chat_login:
                SoundPlayer.getInstance(this).playSound(R.raw.buling);
                if (!isWechatAvailable()) {
                    msg = "您还未安装微信客户端";
                    break;
                }

                // The flag is set before the WeChat authorization takes the user away from this
                // screen. When the user returns, onResume then knows to finish the login with the
                // message that MyApplication holds.
                wechatLoginPending = 1;
                wx.auth.WxAuth.sendAuth(this);
                break;
            case R.id.login_user_pwd:
                SoundPlayer.getInstance(this).playSound(R.raw.buling);
                // Switching between masked and plain text also changes the eye icon, so the icon
                // always matches what the field shows.
                if (isEyeOpen) {
                    loginRegisteredPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    //切换后将EditText光标置于末尾
                    loginRegisteredPwd.setSelection(loginRegisteredPwd.getText().length());
                    isEyeOpen = false;
                    loginUserPwd.setBackgroundResource(R.mipmap.icon_login_eye2);
                } else {
                    loginRegisteredPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginRegisteredPwd.setSelection(loginRegisteredPwd.getText().length());
                    isEyeOpen = true;
                    loginUserPwd.setBackgroundResource(R.mipmap.icon_login_eye);
                }

                break;
            case R.id.login_change_password:
                SoundPlayer.getInstance(this).playSound(R.raw.buling);
                // These two cases only choose the screen to open; the shared code after the switch
                // starts it.
                goClass = RegisteredActivity.class;
                break;
            case R.id.login_forget_password:
                SoundPlayer.getInstance(this).playSound(R.raw.buling);
                goClass = RetrievePasswordActivity.class;
                break;
        }
        if (goClass != null)
            startActivity(goClass);
        if (!TextUtils.isEmpty(msg))
            showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before use, so a later resume without a new WeChat click does not
        // log in again. A null message from MyApplication leaves the user on this screen without
        // any message.
        if (wechatLoginPending==1) {
            wechatLoginPending = 0;
            WxMessageBean wxMessage = MyApplication.getInstance().getWxMessage();
            if (wxMessage != null) {
                loginWithWechat(wxMessage, 0);
            }
        }
    }

    /**
     * 给EditText绑定清除按钮
     */
    private void setupEditTextClearButton(EditText editText, ImageView clearButton) {
        // The button's visibility follows the text after every change: visible for any non-empty
        // text and gone when the text is empty. Before the first change, its state comes from the
        // layout. A tap sets empty text, which fires afterTextChanged and hides the button again.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }
}
