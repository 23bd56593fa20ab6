/*
 * Builds the personal-center screen: it shows the login label, avatar, membership remaining-days
 * text and optional share entry, then routes each tapped row to another screen, a dialog or an
 * in-app web page. `initViews` binds the views, subscribes to EventBus and calls
 * `refreshUserInfo`, which reads login and profile data from `SettingsStore` and membership and
 * switch data from `ConstantsBean`. Later EventBus messages re-run either the avatar load or the
 * full refresh, and `onDestroy` must unsubscribe what `initViews` subscribed. A `Handler` built in
 * the constructor reacts to download message codes using the shared download fields.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.AppDataStore;
import com.gtdev5.geetolsdk.mylibrary.util.ShareHelper;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.ui.ImageLoader;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.ActivityCollector;
import com.fensazo.jizhangquannengwang.ui.BitmapStorage;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.feed.FeedbackListActivity;
import com.fensazo.jizhangquannengwang.feed.AccountLogoutDialog;
import com.fensazo.jizhangquannengwang.widget.CircleImageView;
import com.fensazo.jizhangquannengwang.widget.NumberProgressBar;
import com.sm.jz.cy.R;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterActivity extends BaseActivity {
    @BindView(R.id.pcn_iv_return)
    ImageView pcnIvReturn;
    @BindView(R.id.pcn_setting)
    LinearLayout pcnSetting;
    @BindView(R.id.pcn_cl01)
    ConstraintLayout pcCl01;
    @BindView(R.id.pcn_head_portrait)
    CircleImageView pcnHeadPortrait;
    @BindView(R.id.pcn_name)
    TextView pcnName;
    @BindView(R.id.pcn_remarks)
    TextView pcnRemarks;
    @BindView(R.id.pcn_member_centre)
    LinearLayout pcnMemberCentre;
    @BindView(R.id.pcn_asset_management)
    LinearLayout pcnAssetManagement;
    @BindView(R.id.pcn_book_management)
    LinearLayout pcnBookManagement;
    @BindView(R.id.pcn_invoice_generation)
    LinearLayout pcnInvoiceGeneration;
    @BindView(R.id.pcn_exchange_rate_conversion)
    LinearLayout pcnExchangeRateConversion;
    @BindView(R.id.pcn_calculator)
    LinearLayout pcnCalculator;
    @BindView(R.id.pcn_export_file)
    LinearLayout pcnExportFile;
    /**
     * Hidden by `refreshUserInfo` and made visible only when a matching switch entry is enabled.
     */
    @BindView(R.id.pcn_share_it)
    LinearLayout pcnShareIt;
    @BindView(R.id.pcn_password_unlock)
    LinearLayout pcnPasswordUnlock;
    @BindView(R.id.pcn_update)
    LinearLayout pcnUpdate;
    @BindView(R.id.pcn_feedback)
    LinearLayout pcnFeedback;
    @BindView(R.id.pcn_on_app)
    LinearLayout pcnOnApp;
    @BindView(R.id.pcn_customer_service)
    ImageView pcnCustomerService;
    @BindView(R.id.pcn_data_synchronization)
    LinearLayout pcnDataSynchronization;
    /**
     * `refreshUserInfo` sets this row to GONE and nothing in this class shows it again.
     */
    @BindView(R.id.pcn_oneclick_sharing)
    LinearLayout pcnOneclickSharing;
    @BindView(R.id.pcn_rl_title)
    RelativeLayout pcnRlTitle;
    @BindView(R.id.pcn_login_status_tv)
    TextView pcnLoginStatusTv;
    @BindView(R.id.pcn_yhxy)
    LinearLayout pcnYhxy;
    @BindView(R.id.pcn_yszc)
    LinearLayout pcnYszc;

    /**
     * Version data whose download URL is the browser fallback when installing or downloading the
     * package fails.
     */
    private GetNewBean newVersionInfo;

    /**
     * Download state read by the constructor's handler: the bar receives `downloadProgress` on
     * progress messages, and the dialog is dismissed on completion or failure.
     */
    private NumberProgressBar downloadProgressBar;
    private AlertDialog downloadDialog;
    /**
     * Downloaded package file that the completion branch hands to the system installer.
     */
    private File apkFile;
    private int downloadProgress;

    @Override
    protected void initViews() {
        // The layout must be set before `ButterKnife.bind`, otherwise the `@BindView` fields stay
        // unbound.
        setContentView(R.layout.fragment_personal_center_new);
        ButterKnife.bind(this);
        // Registering before `refreshUserInfo` means no refresh message sent during setup is lost;
        // `onDestroy` undoes this.
        EventBus.getDefault().register(this);//注册event订阅
        refreshUserInfo();

    }

    /**
     * Prefers the avatar bitmap cached under the key "HeadPortrait" and goes to the network only
     * when that cache is empty and a stored avatar file name exists.
     */
    private void loadHeadPortrait() {
        Bitmap bm = BitmapStorage.getBitmap(this, "HeadPortrait", null);
        if (bm ==null && !TextUtils.isEmpty(SettingsStore.getInstance().getAvatarFile())){
            // Without a network nothing is loaded here, so the view keeps whatever image the
            // layout gives it.
            if (DateUtil.isNetworkAvailable(this)){
                HttpClient.getInstance().getHeadImg(SettingsStore.getInstance().getAvatarFile(), new BaseCallback<CommonValueBean<String>>() {
                    @Override
                    public void onSuccess(Response response, CommonValueBean<String> bean) {
                        Logger.log("获取头像:"+bean.toString());
                        // Only a successful reply is decoded; the bitmap is cached first so the
                        // next call takes the cached branch instead of the request.
                        if (bean.issucc()){
                            Bitmap bitmap =DateUtil.decodeBitmap(bean.getData());
                            BitmapStorage.saveBitmap(PersonalCenterActivity.this, "HeadPortrait", bitmap);
                            ImageLoader.loadBitmap(PersonalCenterActivity.this,bitmap,R.mipmap.zx_head_portrait,pcnHeadPortrait);
                        }
                    }

                    // Failures, errors and the pre-request hook are ignored, leaving the current
                    // image in place.
                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
            }
        }else {
            // Also reached when there is no cached bitmap and no avatar file name, so `bm` is null
            // and the fallback drawable resource is passed alongside it.
            ImageLoader.loadBitmap(this,bm,R.mipmap.zx_head_portrait,pcnHeadPortrait);
        }

    }

    private void refreshUserInfo() {
        // A login way of 0 is treated as not logged in: the label invites login and the avatar is
        // not loaded.
        if (SettingsStore.getInstance().getWayLogin()==0){
            pcnLoginStatusTv.setText("登录/注册");
        }else {
            // Label priority is nickname, then mobile number, then the app name. For example, an
            // empty nickname with a stored mobile number shows the number.
            pcnLoginStatusTv.setText(TextUtils.isEmpty(SettingsStore.getInstance().getNickname()) ?
                    (TextUtils.isEmpty(SettingsStore.getInstance().getMobileNo()) ? getResources().getString(R.string.app_name) :
                            SettingsStore.getInstance().getMobileNo())
                    : SettingsStore.getInstance().getNickname());
            loadHeadPortrait();
        }
        // For a membership that is not out, the remarks show the day count `DateUtil.daysBetween`
        // gives between today and the expiry date parsed as "yyyy-MM-dd".
        if (!ConstantsBean.mVip.isIsout()){
            try {
                String time = ConstantsBean.mVip.getTime();
                if (!TextUtils.isEmpty(time)){
                    Date expiration = DateUtil.parseDate(time,"yyyy-MM-dd");
                    int days = DateUtil.daysBetween(DateUtil.getCurrentDate(), expiration);
                    pcnRemarks.setText("会员到期时间："+days+"天");
                }
            } catch (Exception e) {
                Logger.log("MemberCentreActivity出现错误："+e.toString());
            }
        }else {
            // With the membership out, logged-out users get a login prompt and logged-in users get
            // an empty remark.
            pcnRemarks.setText(SettingsStore.getInstance().getWayLogin()==0?"前往登录>>":"");
        }

        // Both share rows are reset to hidden on every refresh, so the loop below only decides
        // whether the share row reappears.
        pcnOneclickSharing.setVisibility(View.GONE);
        pcnShareIt.setVisibility(View.GONE);
        if (ConstantsBean.mUpdateBean != null) {
            List<Swt> swt = ConstantsBean.mUpdateBean.getSwt();
            if (swt != null && swt.size() > 0) {
                for (Swt swt1 : swt) {
                    // The share row is shown if any switch entry has this code and its first value
                    // equals 1. If the switch list is null or empty, the row stays hidden.
                    if ("S2140001".equals(swt1.getCode()) && swt1.getVal1() == 1) {
                        pcnShareIt.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public PersonalCenterActivity() {
        // A no-argument `Handler` binds to the looper of the thread constructing the activity, so
        // these branches run on that thread and may touch views.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1002://下载完成
                        showToast("下载完成");
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                        try {
                            Intent apkIntent = new Intent(Intent.ACTION_VIEW);
                            apkIntent.putExtra("name", "");
                            apkIntent.addCategory(Intent.CATEGORY_DEFAULT);
                            Uri data;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                apkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                data = FileProvider.getUriForFile(PersonalCenterActivity.this, "com.fensazo.jizhangquannengwang.fileprovider", apkFile);
                            } else {
                                data = Uri.fromFile(apkFile);
                            }
                            apkIntent.setDataAndType(data, "application/vnd.android.package-archive");
                            apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(apkIntent);
                        }catch (Exception e){
                            Logger.log("安装失败："+e.toString());
                            openLinkInBrowser(newVersionInfo.getDownurl());
                        }
                        break;
                    // Copies the latest `downloadProgress` value into the bar, if one exists.
                    case 1003:
                        if (downloadProgressBar != null) {
                            downloadProgressBar.setProgress(downloadProgress);
                        }
                        break;
                    // On this failure code the download is handed to the browser and the progress
                    // dialog is closed.
                    case 1004:
                        showToast("下载失败，打开浏览器进行下载更新");
                        openLinkInBrowser(newVersionInfo.getDownurl());
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                        break;
                }
            }
        };
    }

    /**
     * 打开qq
     */
    private void openQqChat(String qq) {
        // `getApplicationInfo` throws `NameNotFoundException` when the messaging app's package is
        // absent, which skips the chat intent and shows the install prompt instead.
        try {
            getPackageManager().getApplicationInfo("com.tencent.mobileqq", PackageManager.GET_UNINSTALLED_PACKAGES);
            Logger.log("客服QQ"+qq);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1")));
        } catch (PackageManager.NameNotFoundException e) {
            showToast("请先安装QQ");
        }
    }

    /**
     * The number shown comes, in order, from the update data's contract number, then the string
     * resource if that number is empty. The literal default stays only when no update data is
     * loaded.
     */
    private void showCustomerServiceDialog() {
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(this, R.style.dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.ccs_dialog, null);
        String qqNumber ="123456789";
        TextView qq = dialogView.findViewById(R.id.ccs_qq);
        if (ConstantsBean.mUpdateBean != null) {
            if (!TextUtils.isEmpty(ConstantsBean.mUpdateBean.getContract().getNum())) {
                qqNumber = ConstantsBean.mUpdateBean.getContract().getNum();
            }else {
                qqNumber = getString(R.string.QQ);
            }
        }
        qq.setText(qqNumber);
        customizeDialog.setView(dialogView);
        customizeDialog.setCancelable(true);

        AlertDialog dialog = customizeDialog.show();
        // The anonymous listener can only capture effectively final locals, so the possibly
        // reassigned number is copied once here.
        final String finalQqNumber = qqNumber;
        dialogView.findViewById(R.id.css_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundPlayer.getInstance(PersonalCenterActivity.this).playBulingSound();
                openQqChat(finalQqNumber);
                dialog.dismiss();
            }
        });

    }

    /**
     * 提示已经是最新版本了
     */
    public void showLatestVersionToast() {
        showToast("当前已是最新版本！");
    }

    /**
     * 打开系统默认浏览器，加载指定地址
     */
    public void openLinkInBrowser(final String url) {
        // Parsing happens before the emptiness check, and an empty URL ends with a toast instead
        // of launching an intent.
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        final Uri uri = Uri.parse(url);
        if (uri == null || Utils.isEmpty(url)) {
            showToast("地址无效");
            return;
        }
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering messages to it.
        EventBus.getDefault().unregister(this);//反注册event
    }

    /**
     * Delivered on the main thread, so both branches may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSSMessage(SSMessageBean bean) {
        if (bean != null) {
            if (bean.getStatus() == 777) { //头像更改
                loadHeadPortrait();
            } else if (bean.getStatus() == 555) {
                refreshUserInfo();
            }
        }
    }

    /**
     * Cases that set `tClass` and break share the single launch after the switch, while cases that
     * do their own work return early.
     */
    @OnClick({R.id.pcn_customer_service, R.id.pcn_yszc, R.id.pcn_yhxy, R.id.pcn_setting, R.id.pcn_member_centre, R.id.pcn_asset_management, R.id.pcn_book_management, R.id.pcn_invoice_generation, R.id.pcn_exchange_rate_conversion, R.id.pcn_calculator, R.id.pcn_export_file, R.id.pcn_share_it, R.id.pcn_password_unlock, R.id.pcn_update, R.id.pcn_feedback, R.id.pcn_on_app, R.id.pcn_oneclick_sharing, R.id.pcn_iv_return, R.id.pcn_head_portrait,R.id.pcn_login_status_tv,R.id.login_out,R.id.pcn_data_synchronization})
    public void onViewClicked(View view) {
        Class<?> tClass;
        switch (view.getId()) {
            case R.id.pcn_iv_return://返回按钮
                SoundPlayer.getInstance(this).playBulingSound();
                finish();
                return;
            case R.id.pcn_head_portrait:  //头像
            case R.id.pcn_login_status_tv://登陆状态按钮
                SoundPlayer.getInstance(this).playBulingSound();
                // A logged-out tap finishes the collected activities, opens the login screen and
                // then finishes this one. A logged-in tap opens settings instead.
                if (SettingsStore.getInstance().getWayLogin() == 0){
                    ActivityCollector.finishAll();
                    startActivity(LogInActivity.class);
                    finish();
                }else {
                    startActivity(SettingActivity.class); // 设置页面
                }
                return;
            case R.id.login_out://登出按钮
                // The logout dialog is offered only when logged in. Its success callback does
                // nothing here, so this screen is not refreshed by it.
                if (SettingsStore.getInstance().getWayLogin() != 0){
                    new AccountLogoutDialog().showLogoutDialog(this, new AccountLogoutDialog.LogoutCallback() {
                        @Override
                        public void onLogoutSuccess() {

                        }
                    });
                }else {
                    ToastUtils.show("您还未登录");
                }
                return;
            case R.id.pcn_setting: //设置页面
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = SettingNewActivitu.class;
                break;
            case R.id.pcn_yhxy://用户协议
                SoundPlayer.getInstance(this).playBulingSound();
                Intent yh = new Intent(this, BrowserUsActivity.class);
                yh.putExtra("name","用户协议");
                yh.putExtra("URL","https://cdn.example/legal/user_agreement.html");
                startActivity(yh);
                return;
            case R.id.pcn_yszc://隐私政策
                SoundPlayer.getInstance(this).playBulingSound();
                Intent i01 = new Intent(this, BrowserUsActivity.class);
                i01.putExtra("name","隐私政策");
                i01.putExtra("URL","https://cdn.example/legal/privacy_policy.html");
                startActivity(i01);
                return;
            case R.id.pcn_customer_service://客服
                SoundPlayer.getInstance(this).playBulingSound();
                showCustomerServiceDialog();
                return;
            case R.id.pcn_member_centre: //会员中心
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = MemberCentreActivity.class;
                break;
            case R.id.pcn_asset_management: //资产管家
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = AssetStewardActivity.class;
                break;
            case R.id.pcn_book_management: // 账本管理
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = BookManagementActivity.class;
                break;
            case R.id.pcn_invoice_generation: //发票助手
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = InvoiceAssistantActivity.class;
                break;
            case R.id.pcn_exchange_rate_conversion: // 汇率换算
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = ExchangeRateCalculatorActivity.class;
                break;
            case R.id.pcn_calculator: //计算器
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = CalculatorActivity.class;
                break;
            case R.id.pcn_export_file: //导出文件
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = ExportDataActivity.class;
                break;
            case R.id.pcn_share_it: //分享
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = ShareActivity.class;
                break;
            case R.id.pcn_password_unlock: //密码解锁
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = PasswordUnlockActivity.class;
                break;
            case R.id.pcn_update: // 检测更新
                SoundPlayer.getInstance(this).playBulingSound();
                showLatestVersionToast();
                return;
            case R.id.pcn_feedback: // 意见反馈
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = FeedbackListActivity.class;
                break;
            case R.id.pcn_on_app: // 关于应用
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = AboutActivity.class;
                break;
            case R.id.pcn_data_synchronization: // 数据同步
                SoundPlayer.getInstance(this).playBulingSound();
                tClass = SynchronousDataActviity.class;
                break;
            // Shares the share URL from the stored update data with empty text and no click sound;
            // the row is normally hidden by `refreshUserInfo`.
            case R.id.pcn_oneclick_sharing: // 推荐好友
                ShareHelper.shareText(this, "", AppDataStore.getInstance().getUpdate().getShare_url());
                return;
            default:
                return;
        }
        // Reached only by cases that assigned `tClass`; the default case returns first, so
        // `tClass` is always set here.
        startActivity(tClass);
    }

}
