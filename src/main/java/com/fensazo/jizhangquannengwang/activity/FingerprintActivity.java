/*
 * Shows a fingerprint unlock screen whose behaviour depends on an integer "type" extra. initViews
 * inflates and binds the views and loads the avatar: the bundled image, a cached bitmap, or one
 * fetched from the server and then cached. It then gives FingerprintCore the shared authCallback
 * and starts authentication. On success the callback changes the stored unlock type or opens
 * another password screen according to the type, then finishes. Types 4 and 5 show a
 * forgot-password link and exit the app on a double back press; onDestroy releases the fingerprint
 * core.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.ui.ImageLoader;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.BitmapStorage;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.fensazo.jizhangquannengwang.widget.fingerprint.FingerprintCore;
import com.fensazo.jizhangquannengwang.widget.fingerprint.FingerprintUtil;
import com.sm.jz.cy.R;

import okhttp3.Request;
import okhttp3.Response;

public class FingerprintActivity extends BaseActivity {
    @BindView(R.id.fingerprint_iv_return)
    ImageView fingerprintIvReturn;
    @BindView(R.id.fingerprint_selected_date)
    TextView fingerprintSelectedDate;
    @BindView(R.id.fingerprint_title)
    RelativeLayout fingerprintTitle;
    @BindView(R.id.fingerprint_tv)
    TextView fingerprintTv;
    @BindView(R.id.fingerprint_iv)
    ImageView fingerprintIv;
    @BindView(R.id.f_head_portrait)
    CircleImageView fHeadPortrait;
    @BindView(R.id.f_forget_password)
    TextView fForgetPassword;
    private FingerprintCore fingerprintCore;
    /**
     * Read from the "type" extra in initViews, defaulting to 0 when absent. On success 0 sets
     * unlock type 1, 1 sets it to 0, and 2 and 3 set it to 0 and open gesture or numeric password
     * setup; 4 only finishes and 5 opens billing information first.
     */
    private int loginType = 0;
    /**
     * Milliseconds of the last back press that showed the exit hint; it starts at 0, so the first
     * press only shows the hint.
     */
    private long lastBackPressTime;
    /**
     * 定义指纹识别回调
     */
    private FingerprintCore.AuthCallback authCallback = new FingerprintCore.AuthCallback() {
        /**
         * 识别失败，再次进行识别
         */
        @Override
        public void onFailed(int number) {
            // The attempt count passed in is not used; the red failure text is turned back into
            // the white prompt one second later.
            fingerprintTv.setText("指纹识别失败，请重试");
            fingerprintTv.setTextColor(getResources().getColor(R.color.red_light));

            // new Handler() binds to the calling thread's looper, so the reset runs on that thread
            // after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fingerprintTv.setText("请开始指纹验证");
                    fingerprintTv.setTextColor(getResources().getColor(R.color.white));
                }
            }, 1000);

        }

        /**
         * 错误提示
         */
        @Override
        public void onError(int code) {
            // Unlike onFailed, it changes only the text, keeps the current colour and schedules no
            // reset; the error code is ignored.
            showFailureText();

            showToast("指纹识别错误，等待几秒之后再重试");
            toast.setText("指纹识别错误，等待几秒之后再重试");
        }

        /**
         * 识别成功
         */
        @Override
        public void onSuccess() {
            showToast("指纹识别成功");
            // Example: type 2 sets unlock type 0, opens GesturePasswordActivity with type 0 and
            // falls through to finish(); type 4 matches no branch that acts, so it just finishes.
            if (loginType == 0) {
                SettingsStore.getInstance().setUnlockType(1);
            } else if (loginType == 1) {
                SettingsStore.getInstance().setUnlockType(0);
            } else if (loginType == 2) {
                SettingsStore.getInstance().setUnlockType(0);
                Intent intent = new Intent(FingerprintActivity.this, GesturePasswordActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else if (loginType == 3) {
                SettingsStore.getInstance().setUnlockType(0);
                Intent intent = new Intent(FingerprintActivity.this, NumericPasswordActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            } else if (loginType == 5) {
                startActivity(BillingInformationActivity.class);//账单信息
            } else if (loginType != 4) {
                // 未知类型：不关闭页面
                return;
            }
            // Reached only for types 0 to 5, so this screen leaves the back stack once its purpose
            // is done.
            finish();
        }

        /**
         * 冷却状态变化，不做处理
         */
        @Override
        public void onStatusChanged(boolean cooling) {
        }

    };

    /**
     * 显示识别指纹失败文字
     */
    private void showFailureText() {

        // The message stays until another callback replaces it, because nothing schedules a reset
        // here.
        fingerprintTv.setText("指纹识别失败，请重试");
    }

    @Override
    protected void initViews() {
        // ButterKnife.bind needs the inflated layout. It fills the @BindView fields and wires the
        // click handler.
        setContentView(R.layout.activity_fingerprint);
        ButterKnife.bind(this);
        //加载头像
        if (SettingsStore.getInstance().getWayLogin() == 0) {
            fHeadPortrait.setImageResource(R.mipmap.zx_head_portrait);
        } else {
            loadHeadPortrait();
        }
        loginType = getIntent().getIntExtra("type", 0);
        //加载信息
        if (loginType == 4 || loginType == 5) {
            fForgetPassword.setVisibility(View.VISIBLE);
            fingerprintTitle.setVisibility(View.GONE);
        } else {
            fForgetPassword.setVisibility(View.GONE);
            fingerprintTitle.setVisibility(View.VISIBLE);
        }
        // The callback is set before startAuthentication so that results from the first attempt
        // reach it.
        fingerprintCore = new FingerprintCore(this);
        fingerprintCore.setAuthCallback(authCallback);
        //设置提示文字
        startAuthentication();
    }

    /**
     * 启动指纹识别
     */
    private void startAuthentication() {
        // Checks run in order: hardware present, fingerprints enrolled, not already
        // authenticating. Scanning starts only when all three pass; with no enrolled prints it
        // opens the system fingerprint settings instead.
        if (fingerprintCore.isHardwareDetected()) {
            if (!fingerprintCore.hasEnrolledFingerprints()) {
                showToast("您还没有录制指纹，请录入！");
                FingerprintUtil.openFingerprintSettings(this);
            } else {
                showToast("请进行指纹识别，长按指纹解锁键");
                if (!fingerprintCore.isAuthenticating()) {
                    fingerprintCore.startAuthenticate();
                } else {
                    showToast("指纹识别已经开启，长按指纹解锁键");
                }
            }
        } else {
            showToast("此设备不支持指纹解锁");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips release when the core was never created; the references to the core
        // and the callback are then dropped.
        if (fingerprintCore != null) {
            fingerprintCore.release();
            fingerprintCore = null;
        }
        authCallback = null;
    }


    @OnClick({R.id.fingerprint_iv_return, R.id.f_forget_password})
    public void onViewClicked(View view) {
        // Both buttons play the same sound first. Return finishes this screen, while
        // forgot-password opens LogInActivity with type 1 and leaves this screen open.
        switch (view.getId()) {
            case R.id.fingerprint_iv_return:
                SoundPlayer.getInstance(this).playSound(R.raw.buling);
                finish();
                break;
            case R.id.f_forget_password:
                SoundPlayer.getInstance(this).playSound(R.raw.buling);
                Intent intent = new Intent(this, LogInActivity.class);
                intent.putExtra("type", 1);//忘记密码
                startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. In types 4 and 5 a second press within 2000 ms finishes
        // every tracked activity and ends the process: presses at 10000 and 11500 ms exit, while
        // presses at 10000 and 12500 ms only show the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loginType == 4 || loginType == 5) {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    showToast("再按一次退出程序");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    ActivityCollector.finishAll(); //程序结束退出
                    System.exit(0);
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载头像
     */
    private void loadHeadPortrait() {
        // The cached bitmap under "HeadPortrait" is tried first. Failing that, the avatar is
        // fetched only if a file name is stored and the network is up. A successful reply's string
        // is turned into a bitmap, cached under the same key so later loads skip the network, and
        // shown with the default image as placeholder; errors and failures leave the image
        // unchanged.
        Bitmap bitmap = BitmapStorage.getBitmap(this, "HeadPortrait", null);
        if (bitmap != null) {
            ImageLoader.loadBitmap(FingerprintActivity.this, bitmap, R.mipmap.zx_head_portrait, fHeadPortrait);
        } else {
            if (!TextUtils.isEmpty(SettingsStore.getInstance().getAvatarFile()) && DateUtil.isNetworkAvailable(FingerprintActivity.this)) {
                HttpClient.getInstance().getHeadImg(SettingsStore.getInstance().getAvatarFile(), new BaseCallback<CommonValueBean<String>>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean<String> stringCommonValueBean) {
                        Logger.log("获取头像:" + stringCommonValueBean.toString());
                        if (stringCommonValueBean.issucc()) {
                            Bitmap bitmap = DateUtil.stringToBitmap(stringCommonValueBean.getData());
                            BitmapStorage.saveBitmap(FingerprintActivity.this, "HeadPortrait", bitmap);
                            ImageLoader.loadBitmap(FingerprintActivity.this, bitmap, R.mipmap.zx_head_portrait, fHeadPortrait);
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }
                });
            }
        }
    }
}
