/*
 * Runs the account settings screen: it shows the avatar, WeChat nickname and phone number kept in
 * SettingsStore, and lets the user change the avatar, bind WeChat or a phone number, change the
 * password and log out. Every avatar change follows one chain. A camera or Matisse picker result,
 * or a downloaded WeChat head image, becomes a file path, which is compressed with Luban,
 * Base64-encoded and uploaded. After a good upload the bitmap is cached under the "HeadPortrait"
 * key. WeChat and phone binding leave this screen and finish in onResume, steered by
 * pendingAction. A login mode of 0 is treated everywhere as signed out.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.network.PaymentManager;
import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.BitmapStorage;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.ImageEngine;
import com.fensazo.jizhangquannengwang.ui.ImageLoader;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.bean.WxMessageBean;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.sm.jz.cy.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.s_change_password)
    RelativeLayout sChangePassword;
    @BindView(R.id.s_head_portrait)
    CircleImageView sHeadPortrait;
    @BindView(R.id.s_iv_return)
    ImageView sIvReturn;
    @BindView(R.id.s_ll)
    LinearLayout sLl;
    @BindView(R.id.s_name)
    TextView sName;
    @BindView(R.id.s_phone_number)
    TextView sPhoneNumber;
    @BindView(R.id.s_rl_phone_number)
    RelativeLayout sRlPhoneNumber;
    @BindView(R.id.s_rl_weChat_nickname)
    RelativeLayout sRlWeChatNickname;
    @BindView(R.id.s_sign_out)
    Button sSignOut;
    @BindView(R.id.s_title)
    RelativeLayout sTitle;
    @BindView(R.id.s_weChat_nickname)
    TextView sWeChatNickname;

    /**
     * Written on the worker thread in loadAvatarFromUrl and read on the main thread only after the
     * handler gets message 1, so the message send orders the write before the read.
     */
    private File avatarFile;
    /**
     * Set from the camera thumbnail in onActivityResult and overwritten by uploadAvatar from the
     * compressed file; only the latter value is cached and shown once the server accepts the
     * upload.
     */
    private Bitmap avatarBitmap;
    /**
     * 0 means nothing pending, 1 means a WeChat auth was sent and 2 means the phone binding screen
     * was opened; onResume reads it once and resets it to 0, so each pending action is handled a
     * single time.
     */
    private int pendingAction = 0;

    // what == 1: avatar downloaded, what == 2: download failed
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The handler is created with the activity on the main thread, so compression and
                // upload start there even though the download ran on a worker; a null file just
                // stops the chain.
                if (avatarFile != null) compressAvatar(avatarFile.getPath());
            } else if (msg.what == 2) {
                // A failed download ends the WeChat bind chain, so the loading dialog that
                // bindWeChat left open is closed here.
                LoadingDialog.dismiss();
            }
        }
    };

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        refreshUserInfo();
    }

    @OnClick({R.id.s_iv_return, R.id.s_head_portrait, R.id.s_rl_weChat_nickname, R.id.s_rl_phone_number, R.id.s_change_password, R.id.s_sign_out})
    public void onViewClicked(View view) {
        Class<?> target = null;

        // The WeChat and phone rows play no sound and do nothing once a value is already bound;
        // only the return, avatar, password and sign-out rows play the click sound.
        switch (view.getId()) {
            case R.id.s_iv_return:
                SoundPlayer.getInstance(this).play(R.raw.buling);
                finish();
                break;

            case R.id.s_head_portrait:
                SoundPlayer.getInstance(this).play(R.raw.buling);
                if (SettingsStore.getInstance().getWayLogin() == 0) {
                    showToast("请先登录");
                } else {
                    showAvatarPopup();
                }
                break;

            case R.id.s_rl_weChat_nickname:
                if (TextUtils.isEmpty(SettingsStore.getInstance().getNickname())) {
                    // Set before the auth call so the onResume that runs on return from the WeChat
                    // app knows to read the auth result from MyApplication and bind it.
                    pendingAction = 1;
                    if (!isWeChatInstalled()) {
                        showToast("您还未安装微信客户端");
                    } else wx.auth.WxAuth.sendAuth(this);
                }
                break;

            case R.id.s_rl_phone_number:
                if (TextUtils.isEmpty(SettingsStore.getInstance().getMobileNo())) {
                    pendingAction = 2;
                    target = PhoneNumberBindingActivity.class;
                }
                break;

            case R.id.s_change_password:
                SoundPlayer.getInstance(this).play(R.raw.buling);
                target = ChangePasswordActivity.class;
                break;

            case R.id.s_sign_out:
                SoundPlayer.getInstance(this).play(R.raw.buling);
                if (SettingsStore.getInstance().getWayLogin() == 0) {
                    // When signed out, the sign-out button works as a login entry, matching the
                    // label refreshUserInfo gives it.
                    target = LogInActivity.class;
                } else {
                    showLogoutDialog();
                }
                break;
        }

        // Navigation is gathered in target so that each case only picks a screen; cases that
        // finish, toast or show a dialog leave it null.
        if (target != null) startActivity(target);
    }

    private void refreshUserInfo() {
        // Nothing but the button label is set when signed out, so the avatar, nickname and phone
        // views keep their layout defaults.
        if (SettingsStore.getInstance().getWayLogin() == 0) {
            sSignOut.setText("登录注册");
        } else {
            sSignOut.setText("退出登录");

            Drawable defaultDrawable = getResources().getDrawable(R.mipmap.zx_head_portrait);
            Bitmap defaultBitmap = ((BitmapDrawable) defaultDrawable).getBitmap();
            // The bundled default bitmap is passed with the "HeadPortrait" key, the same key
            // uploadAvatar saves under and logout removes.
            Bitmap cached = BitmapStorage.getBitmap(this, "HeadPortrait", defaultBitmap);
            ImageLoader.loadBitmap(this, cached, R.mipmap.zx_head_portrait, sHeadPortrait);

            String nickname = SettingsStore.getInstance().getNickname();
            if (TextUtils.isEmpty(nickname)) {
                sWeChatNickname.setText("未绑定");
            } else {
                sWeChatNickname.setText(nickname);
            }

            String phone = SettingsStore.getInstance().getMobileNo();
            if (TextUtils.isEmpty(phone)) {
                sPhoneNumber.setText("未绑定");
                // Password change is hidden when no phone is bound; onResume updates the phone
                // text after binding but does not show this row again.
                sChangePassword.setVisibility(View.GONE);
            } else {
                sPhoneNumber.setText(phone);
            }
        }
    }

    private boolean isWeChatInstalled() {
        return true;
    }

    private void showAvatarPopup() {
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popupView = View.inflate(this, R.layout.modify_avatar_popwindow, null);

        // The popup spans the full display so its translucent background covers the whole screen
        // behind the bottom-anchored buttons.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        Button btnCamera = popupView.findViewById(R.id.choose_avatar_camera_shooting);
        Button btnAlbum = popupView.findViewById(R.id.choose_avatar_album);
        Button btnCancel = popupView.findViewById(R.id.choose_avatar_cancel);

        final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        // With focus on and outside touches off, only the popup buttons take input; each one
        // dismisses it first.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        btnCamera.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Type 1 means camera and type 2 means album; requestAvatarSource checks for exactly
            // these two values.
            requestAvatarSource(this, 1);
        });

        btnAlbum.setOnClickListener(v -> {
            popupWindow.dismiss();
            requestAvatarSource(this, 2);
        });

        btnCancel.setOnClickListener(v -> popupWindow.dismiss());
    }

    public void requestAvatarSource(Context context, int type) {
        // All three permissions are asked for both sources; if a rationale is needed the custom
        // dialog decides whether the request goes on, and only a full grant runs the capture or
        // the picker.
        AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale((ctx, perms, executor) -> showPermissionDialog(executor))
                .onGranted(granted -> {
                    if (type == 1) {
                        MyApplication.getInstance().skipLockCheck = true;
                        // Without an output Uri the camera returns only a small thumbnail in the
                        // "data" extra, which onActivityResult reads; request code 1 is matched
                        // there.
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                    } else if (type == 2) {
                        openImagePicker();
                    }
                })
                .onDenied(denied -> showToast("权限请求失败"))
                .start();
    }

    private void openImagePicker() {
        // Set on the application before leaving for the external picker, as the camera path does
        // too.
        MyApplication.getInstance().skipLockCheck = true;
        SelectionCreator spec = Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG));
        spec.countable(true);
        // One selection only, so onActivityResult uses just the first returned Uri; request code
        // 23 is the value it checks.
        spec.maxSelectable(1);
        spec.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.d120));
        spec.restrictOrientation(-1);
        spec.thumbnailScale(0.85f);
        spec.theme(R.style.Matisse_Zhihu);
        spec.imageEngine(new ImageEngine());
        // In-picker capture is off, so the capture strategy below is configured but does not come
        // into play on this path.
        spec.capture(false);
        spec.captureStrategy(new CaptureStrategy(true, "com.fensazo.jizhangquannengwang.fileprovider"));
        spec.forResult(23);
    }

    /**
     * An empty or null path is ignored. Only the callback that receives a File goes on to upload.
     * A compression failure only closes the loading dialog of a WeChat bind; it shows no message.
     */
    private void compressAvatar(String path) {
        if (!TextUtils.isEmpty(path)) {
            Luban.Builder builder = Luban.with(this);
            builder.load(path);
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // Compression runs asynchronously after launch, so upload starts from this
                    // callback and not from compressAvatar itself.
                    uploadAvatar(file);
                }

                @Override
                public void onError(Throwable e) {
                    LoadingDialog.dismiss();
                }
            });
            builder.launch();
        }
    }

    private void uploadAvatar(File file) {
        try {
            // The bitmap is decoded before the request so the success callback can cache and show
            // exactly what was uploaded.
            avatarBitmap = DateUtil.decodeBitmap(this, file);
            String base64 = DateUtil.fileToBase64(file.getPath());
            String fileName = file.getName();

            // Network, Base64 data and file name must all be present; if any is missing no request
            // is made and only a toast is shown.
            if (DateUtil.isNetworkAvailable(this) && !TextUtils.isEmpty(base64) && !TextUtils.isEmpty(fileName)) {
                HttpClient.getInstance().uploadHeadImg(base64, fileName, new BaseCallback<CommonValueBean>() {
                    @Override
                    public void onRequestBefore() {
                        LoadingDialog.show(SettingActivity.this);
                    }

                    @Override
                    public void onSuccess(final Response response, final CommonValueBean result) {
                        LoadingDialog.dismiss();
                        Logger.log("修改头像:" + result.toString());
                        if (result.issucc()) {
                            showToast("修改头像成功");
                            // The code returned by the server is stored as the avatar value, then
                            // the bitmap is cached and an SSMessageBean with value 777 is posted
                            // for any subscribers.
                            SettingsStore.getInstance().setAvatarFile(result.getCode());
                            BitmapStorage.saveBitmap(SettingActivity.this, "HeadPortrait", avatarBitmap);
                            EventBus.getDefault().post(new SSMessageBean(777));
                            ImageLoader.loadBitmap(getApplicationContext(), avatarBitmap, R.mipmap.zx_head_portrait, sHeadPortrait);
                        } else {
                            showToast(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(final Request request, final Exception e) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onError(final Response response, final int code, final Exception e) {
                        LoadingDialog.dismiss();
                    }
                });
            } else {
                showToast("文件异常");
            }
        } catch (IOException e) {
            // A decode or encode failure is only printed; no toast is shown and no request is
            // sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick, or a null Intent, is ignored entirely.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 1) {
                try {
                    // A non-Bitmap extra raises ClassCastException, which the catch below logs
                    // while skipping the upload.
                    avatarBitmap = data.getExtras().getParcelable("data");
                    // With no result Uri, the thumbnail is first inserted into MediaStore so that
                    // it has a file path to compress. A failed insert (null) gives no path.
                    String inserted = data.getData() != null ? null : MediaStore.Images.Media.insertImage(getContentResolver(), avatarBitmap, null, null);
                    String path = data.getData() != null ?
                            DateUtil.getPathFromUri(this, data.getData()) :
                            DateUtil.getPathFromUri(this, inserted == null ? null : Uri.parse(inserted));
                    compressAvatar(path);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    Logger.log("拍照错误:" + e.toString());
                }
            } else if (requestCode == 23) {
                List<Uri> result = Matisse.obtainResult(data);
                if (result != null && result.size() > 0) {
                    // Only the first Uri is used, which fits the single-item limit set in
                    // openImagePicker.
                    compressAvatar(DateUtil.getPathFromUri(this, result.get(0)));
                }
            }
        }
    }

    private void bindWeChat(final WxMessageBean wxBean, final int attempt) {
        // Without a network connection the bind is silently skipped: no dialog and no toast.
        if (DateUtil.isNetworkAvailable(this)) {
            ApiClient.getInstance().wechatBind(
                    wxBean.getUnionid(), wxBean.getNickname(), wxBean.getSex() + "",
                    SettingsStore.getInstance().getUkey(),
                    new BaseCallback<CommonValueBean>() {
                        @Override
                        public void onRequestBefore() {
                            LoadingDialog.show(SettingActivity.this);
                        }

                        @Override
                        public void onSuccess(final Response response, final CommonValueBean result) {
                            Logger.log("绑定微信:" + result.toString());
                            if (result.issucc()) {
                                showToast("绑定成功");
                                // Openid, nickname and unionid are stored only after the server
                                // accepts the bind, and the nickname row is updated at once.
                                SettingsStore.getInstance().setOpenid(wxBean.getOpenid());
                                SettingsStore.getInstance().setNickname(wxBean.getNickname());
                                SettingsStore.getInstance().setUnionid(wxBean.getUnionid());
                                sWeChatNickname.setText(wxBean.getNickname());

                                // With a ukey present, or without one and no head image, the
                                // dialog closes here. Otherwise it is left to the avatar download
                                // and upload path to close.
                                if (TextUtils.isEmpty(SettingsStore.getInstance().getUkey())) {
                                    if (!TextUtils.isEmpty(wxBean.getHeadimgurl())) {
                                        loadAvatarFromUrl(wxBean.getHeadimgurl());
                                        ImageLoader.loadUrl(SettingActivity.this, wxBean.getHeadimgurl(), R.mipmap.zx_head_portrait, sHeadPortrait);
                                    } else {
                                        LoadingDialog.dismiss();
                                    }
                                } else {
                                    LoadingDialog.dismiss();
                                }
                            } else {
                                String msg = result.getMsg();
                                // Signature check failures are retried a few times
                                if (!TextUtils.isEmpty(msg) && msg.contains("数据签名验正失败") && attempt <= 3) {
                                    // attempt starts at 0 from onResume and a retry runs while it
                                    // is at most 3, so a signature failure at attempts 0, 1, 2 and
                                    // 3 retries; at attempt 4 the dialog closes, so there are at
                                    // most five requests.
                                    bindWeChat(wxBean, attempt + 1);
                                } else {
                                    LoadingDialog.dismiss();
                                    // A repeated signature failure shows a generic bind failure
                                    // toast; any other server message is shown as it is.
                                    showToast(!TextUtils.isEmpty(msg) && msg.contains("数据签名验正失败") ? "绑定失败" : result.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(final Request request, final Exception e) {
                            LoadingDialog.dismiss();
                            showToast("绑定失败");
                        }

                        @Override
                        public void onError(final Response response, final int code, final Exception e) {
                            LoadingDialog.dismiss();
                            showToast("绑定失败");
                        }
                    });
        }
    }

    private void loadAvatarFromUrl(final String url) {
        // The Glide get call blocks until the download ends, so it runs off the main thread and
        // reports back through the handler, with 1 for success and 2 for failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    avatarFile = com.bumptech.glide.Glide.with(SettingActivity.this)
                            .load(url).downloadOnly(200, 200).get();
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pendingAction == 1) {
            pendingAction = 0;
            // The WeChat auth result is expected in MyApplication by the time the user comes back;
            // if it is absent, no bind happens and pendingAction is already cleared.
            WxMessageBean wxBean = MyApplication.getInstance().getWxMessage();
            if (wxBean != null) bindWeChat(wxBean, 0);
        } else if (pendingAction == 2) {
            pendingAction = 0;
            // The phone number is read again because PhoneNumberBindingActivity may have stored it
            // while this screen was paused.
            String phone = SettingsStore.getInstance().getMobileNo();
            if (TextUtils.isEmpty(phone)) {
                sPhoneNumber.setText("未绑定");
            } else {
                sPhoneNumber.setText(phone);
            }
        }
    }

    private void showLogoutDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.fund_delete_dialog, null);
        TextView tip = dialogView.findViewById(R.id.fd_link);
        tip.setText("您确定要退出登录吗？");
        builder.setView(dialogView);
        // Not cancelable, so the dialog closes only through its own two buttons.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();

        dialogView.findViewById(R.id.fd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.fd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Clears every stored account value and sets login mode 0, which the rest of this
                // screen treats as signed out; the sync time is reset to a fixed early date
                // string.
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

                PaymentManager.getInstance(SettingActivity.this).checkUpdate();
                // The cached avatar under "HeadPortrait" is removed so the next sign-in does not
                // show this user's picture.
                BitmapStorage.removeBitmap(SettingActivity.this, "HeadPortrait");
                // All tracked activities are finished before the login screen starts, so back
                // navigation cannot return to screens of the signed-out account.
                ActivityCollector.finishAll();
                startActivity(LogInActivity.class);
                dialog.dismiss();
            }
        });
    }

    private void showPermissionDialog(final RequestExecutor executor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.tanchuang_view, null);
        builder.setView(dialogView);
        // Not cancelable so the pending permission request always ends in either execute or
        // cancel, through one of the two buttons.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();

        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Both buttons stop any playing sound and close the dialog; cancel drops the
                // pending request, submit goes on with it.
                SoundPlayer.getInstance(SettingActivity.this).stop();
                executor.cancel();
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                SoundPlayer.getInstance(SettingActivity.this).stop();
                executor.execute();
                dialog.dismiss();
            }
        });
    }
}
