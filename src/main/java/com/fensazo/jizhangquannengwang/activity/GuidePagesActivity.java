/*
 * Splash screen that waits for the stored user-agreement flag, then refreshes cached update and
 * VIP data, tries a background re-login and moves on to an unlock screen or the main screen.
 * onCreate picks the path: if the user has not confirmed, it shows the agreement dialog; otherwise
 * it calls initData on the first registration or getUpdateInfo afterwards, all inherited from
 * BaseSplashActivity. jumpToNext overrides a base-class method: it copies the cached UpdateBean
 * into ConstantsBean and SpUtil, starts autoLogin and schedules jumpAfterDelay. Login results go
 * into the SettingsStore singleton, which also supplies the unlock type read when the jump fires.
 * downloadHandler handles download messages 1002, 1003 and 1004 through the apkFile,
 * downloadProgress and downloadDialog fields.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.AppDataStore;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SpUtil;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.BaseSplashActivity;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.LoginInformationBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.fensazo.jizhangquannengwang.widget.NumberProgressBar;
import com.sm.jz.cy.R;
import com.yanzhenjie.permission.FileProvider;

import java.io.File;
import java.util.Timer;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 *  启动页
 */
public class GuidePagesActivity extends BaseSplashActivity  {
    @BindView(R.id.splash_container)
    FrameLayout splashContainer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.splash_img)
    ImageView splashImg;
    private Timer timer;
    /**
     * When true, jumpAfterDelay returns without scheduling anything, so no second navigation can
     * be queued.
     */
    private boolean jumpDone = false;



    /**
     * Posts the navigation on a Handler bound to the calling thread's Looper, so the splash stays
     * up for delay milliseconds; jumpToNext passes 1500. The target is chosen when the delay ends,
     * not when it is scheduled, so an unlock type stored during the wait is the one used.
     */
    private void jumpAfterDelay(long delay) {
        if (jumpDone) return;
        new Handler().postDelayed(() -> {
            // Back during the delay has finished the splash: nothing opens then.
            if (isFinishing()) return;
            SettingsStore store = SettingsStore.getInstance();
            //判断是否有解锁方式
            int type = store.getUnlockType();
            MyApplication.getInstance().setPasswordEnabled(true);
            Intent intent;
            // Unlock type picks the screen: 1 opens FingerprintActivity with extra type 5, 2 opens
            // GesturePasswordActivity and 3 opens NumericPasswordActivity, both with type 6; 0 or
            // any other value goes straight to BillingInformationActivity.
            if (type == 1) {
                intent = new Intent(this, FingerprintActivity.class);
                intent.putExtra("type",5);
            } else if(type == 2){
                intent = new Intent(this, GesturePasswordActivity.class);
                intent.putExtra("type",6);
            } else if(type == 3){
                intent = new Intent(this, NumericPasswordActivity.class);
                intent.putExtra("type",6);
            } else {
                intent = new Intent(this, BillingInformationActivity.class);
            }
            startActivity(intent);
            // The splash is finished so Back from the next screen does not return to it.
            finish();
        }, delay);
    }

    /**
     * 已经登录过，自动登录绑定信息
     */
    private void autoLogin() {
        // Runs only while DateUtil reports the saved login as valid. The stored login way picks
        // the route: 0 skips re-login, 1 repeats a phone login with the saved mobile number and
        // password, and any other value goes to loginWithRetry. The phone path is silent: it shows
        // no dialog or toast, and its failures are only logged.
        if (DateUtil.isLoginValid(this)) {
            if (SettingsStore.getInstance().getWayLogin() == 0) {
                return;
            }

            if (SettingsStore.getInstance().getWayLogin() == 1) {
                HttpClient.getInstance().phoneLogin(SettingsStore.getInstance().getMobileNo(), SettingsStore.getInstance().getPassword(),
                        new BaseCallback<CommonValueBean<LoginInformationBean>>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onSuccess(Response response, CommonValueBean<LoginInformationBean> loginResult) {
                                Logger.d("自动登录:" + loginResult.toString());
                                // Only a successful result overwrites the stored session fields;
                                // wayLogin stays 1, so the next start takes this branch again.
                                if (loginResult.issucc()) {
                                    LoginInformationBean data = loginResult.getData();
                                    SettingsStore.getInstance().setUserId(data.getUser_id());
                                    SettingsStore.getInstance().setUkey(data.getUkey());
                                    SettingsStore.getInstance().setAvatarFile(data.getHeadimg());
                                    SettingsStore.getInstance().setNickname(data.getNickname());
                                    SettingsStore.getInstance().setWayLogin(1);
                                }
                            }

                            @Override
                            public void onError(Response response, int i, Exception e) {
                                Logger.d("自动登录失败");
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                Logger.d("自动登录失败");
                            }
                        });

            } else {
                loginWithRetry(0);
            }
        }
    }


    /**
     * Calls wechatLogin with the stored unionid, nickname and avatar. Only an unsuccessful server
     * result retries; onError and onFailure stop at once with a toast. retryCount starts at 0 and
     * another attempt is made while it is at most 3, so at most five requests go out (counts 0 to
     * 4); at count 4 the check 4 <= 3 fails and the failure toast is shown.
     */
    private void loginWithRetry(int retryCount) {
        ApiClient.getInstance().wechatLogin(SettingsStore.getInstance().getUnionid(),
                SettingsStore.getInstance().getNickname(), "1", SettingsStore.getInstance().getAvatarFile(),
                new BaseCallback<CommonValueBean<LoginInformationBean>>() {
                    @Override
                    public void onRequestBefore() {
                        // The loading dialog needs a live window, so it is skipped once the
                        // activity is finishing or destroyed; each retry passes through here
                        // again.
                        if (!isFinishing()&&!isDestroyed())
                        LoadingDialog.show(GuidePagesActivity.this);
                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean<LoginInformationBean> loginResult) {
                        Logger.d("登录:" + loginResult.toString());
                        if (loginResult.issucc()) {
                            showToast("登录成功");
                            LoginInformationBean data = loginResult.getData();
                            SettingsStore.getInstance().setUserId(data.getUser_id());
                            SettingsStore.getInstance().setUkey(data.getUkey());
                            SettingsStore.getInstance().setAvatarFile(data.getHeadimg());
                            // The result's name field is stored as the openid, and wayLogin
                            // becomes 2 so that later starts take this path again.
                            SettingsStore.getInstance().setOpenid(data.getName());
                            SettingsStore.getInstance().setNickname(data.getNickname());
                            SettingsStore.getInstance().setWayLogin(2);
                            LoadingDialog.dismiss();
                        } else{
                            if(retryCount <=3){
                                loginWithRetry(retryCount+1);
                            }else {
                                LoadingDialog.dismiss();
                                showToast("登录失败");
                            }

                        }
                    }

                    @Override
                    public void onError(Response response, int i, Exception e) {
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




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any timer is cancelled before finishing. False is returned for every key, so no key is
        // reported as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (timer!=null) {
                timer.cancel();
                timer = null;
            }
            finish();
        }

        return false;
    }

    /**
     * 下载对话框
     */

    private GetNewBean newVersionInfo;
    /**
     * Package handed to the installer when message 1002 arrives.
     */
    private File apkFile;
    private NumberProgressBar downloadProgressBar;
    private AlertDialog downloadDialog;
    /**
     * Message 1003 carries no value of its own: it copies this field into the progress bar, so the
     * field must hold the new value before the message is sent.
     */
    private int downloadProgress;

    /**
     * Built while the activity is constructed, so it runs on the main thread's Looper and may
     * touch the dialog and progress bar directly.
     */
    private Handler downloadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1002: //下载完成了
                    showToast("下载完成");
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }

                    try {
                        //这里实现自动打开安装界面
                        Intent intent1 = new Intent(Intent.ACTION_VIEW);
                        intent1.putExtra("name", "");
                        intent1.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri data;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            data = FileProvider.getUriForFile(mContext, "com.fensazo.bookkeeping.fileprovider", apkFile);
                        } else {
                            data = Uri.fromFile(apkFile);
                        }
                        intent1.setDataAndType(data, "application/vnd.android.package-archive");
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    } catch (Exception e) {
                        Logger.d("安装失败："+e.toString());
                        // Any failure while building or starting the install intent falls back to
                        // opening the download URL in a browser.
                        openUrl(newVersionInfo.getDownurl());
                    }

                    break;
                case 1003:
                    if (downloadProgressBar != null) {
                        downloadProgressBar.setProgress(downloadProgress);
                    }

                    break;

                case 1004:
                    showToast("下载失败，打开浏览器进行下载更新");
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    break;
            }
        }
    };
    /**
     * Opens url with an ACTION_VIEW intent; an empty or null url shows a toast and launches
     * nothing.
     */
    public void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        if (TextUtils.isEmpty(url)){
            showToast( "地址无效");
            return;
        }
        intent.setData(content_url);
        startActivity(intent);
    }
    private void showToast(String msg) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    @Override
    protected void jumpToNext() {
            // The OSS settings request is fired with empty callbacks, so its result neither blocks
            // nor affects the navigation below.
            HttpClient.getInstance().getOssSetting(new BaseCallback<ResultBean>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, ResultBean fastBean) {

                }

                @Override
                public void onError(Response response, int i, Exception e) {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }
            });
        // The cached bean and its VIP part must be present here, as both are dereferenced
        // directly.
        UpdateBean bean = AppDataStore.getInstance().getUpdate();
        Logger.d("更新数据:" + bean.toString());
        ConstantsBean.mUpdateBean = bean;
        // The goods list is only logged; a null list is skipped.
        if (bean.getGds() != null) {
            for (int i = 0; i < bean.getGds().size(); i++) {
                Logger.d(bean.getGds().get(i).getName());
            }
        }
        // VIP state is kept in three places: the static ConstantsBean fields and, for later
        // starts, the vip_date and vip_is_out preferences.
        ConstantsBean.mVip = bean.getVip();
        ConstantsBean.vip = bean.getVip().isIsout();

        SpUtil.getInstance(mContext).putString("vip_date", bean.getVip().getTime());
        SpUtil.getInstance(mContext).putBoolean("vip_is_out", bean.getVip().isIsout());
        // Subscribers get the 555 event after the VIP values are stored. autoLogin then runs
        // asynchronously and the jump is scheduled right after it, so navigation after 1500 ms
        // does not wait for the login to finish.
        EventBus.getDefault().post(new SSMessageBean(555));
        //进行自动登录
        autoLogin();


        //跳转下一个页面
        jumpAfterDelay(1500);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_guide_pages;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view in place, because each of the three views is required.
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false).init();
        // The agreement flag defaults to false, so a fresh install sees the dialog first. The
        // first-register flag defaults to true, so a confirmed user with no stored value goes to
        // initData rather than getUpdateInfo.
        boolean isAgreen = SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false);
        if (!isAgreen) {
            showServiceAgreementDialog(GuidePagesActivity.this);
        } else {
            boolean isFirstRegister = SpUtils.getInstance().getBoolean("geetol_first_register", true);
            if (isFirstRegister) {
                initData();
            } else {
                getUpdateInfo();
            }
        }
    }
}
