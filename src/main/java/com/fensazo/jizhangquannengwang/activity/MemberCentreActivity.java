/*
 * Shows a membership purchase screen with three parts: a horizontal list of plans from the cached
 * update data, a scrolling ticker of randomly generated "user opened a VIP plan" lines, and
 * buttons to pay, share or leave. Tapping a plan in the adapter, or pressing the pay button,
 * passes an optional login gate and then goes to Alipay or WeChat payment. Alipay results come
 * back through mHandler and WeChat results through a MessageWXZF EventBus event. A successful
 * payment calls fetchUpdate, which refreshes the shared ConstantsBean and SharedPreferences VIP
 * state, posts SSMessageBean(555) and rebuilds the plan list. The EventBus registration in
 * initViews is paired with the unregistration in onDestroy.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.PayResult;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.jizhangquannengwang.adapter.MemberAdapter2;
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.ui.SpUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.bean.ConstantsBean;
import com.fensazo.jizhangquannengwang.bean.MessageWXZF;
import com.fensazo.jizhangquannengwang.bean.SSMessageBean;
import com.fensazo.jizhangquannengwang.widget.VerticalTextview;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pay.standin.PayStandIn;

/**
 * 会员中心界面
 *
 */
public class MemberCentreActivity extends BaseActivity {
    @BindView(R.id.mc_rl_name)
    TextView mcRlName;
    @BindView(R.id.mc_iv_return)
    ImageView mcIvReturn;
    @BindView(R.id.jm_recycler_view)
    RecyclerView jmRecyclerView;
    @BindView(R.id.mc_immediately)
    Button mcImmediately;
    @BindView(R.id.mc_get_right_now)
    Button mcGetRightNow;
    @BindView(R.id.mc_ll)
    ConstraintLayout mcLl;
    @BindView(R.id.mc_vertical)
    VerticalTextview mcVertical;
    @BindView(R.id.mc_gift)
    LinearLayout mcGift;
    private ArrayList<String> messageList = new ArrayList<>();
    /**
     * Working copy of the plans, filled by applyGdsList in reversed server order; this same list
     * instance is the one handed to the adapter.
     */
    private List<Gds> gdsList;
    private MemberAdapter2 adapter;
    /**
     * Plan the pay button acts on; applyGdsList sets it to the first reversed plan, and any
     * selection reported by the adapter overwrites it.
     */
    private Gds selectedGds;
    // 虚拟用户名单（脱敏显示）
    private static String[] phonePrefixes = "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153".split(",");
    /**
     * Plan labels for the ticker; splitting gives three entries.
     */
    private static String[] vipPlans = "一个月Vip,三个月Vip,一年Vip".split(",");
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_member_centre);
        ButterKnife.bind(this);
        gdsList = new ArrayList<>();
        ImmersionBar.with(this)
                .statusBarColorTransform("#0F6FE3")
                .statusBarColor("#0F6FE3")
                .init();
        // Registering lets onGetMessage receive MessageWXZF events; onDestroy must undo it, or the
        // bus keeps a reference to the finished activity.
        EventBus.getDefault().register(this);

// 会员 RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal orientation lays the plans out side by side.
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        jmRecyclerView.setLayoutManager(layoutManager);
        adapter = new MemberAdapter2(this, jmRecyclerView);
        jmRecyclerView.setAdapter(adapter);
        // Tapping a plan in the list pays with Alipay straight away and skips the payment-choice
        // popup. If the "S2140340" switch is on and getWayLogin() is 0, the login screen opens
        // with type 1 instead.
        adapter.setOnMemberSelectedListener(gds1 -> {
            selectedGds = gds1;
            if (DateUtil.isSwitchEnabled("S2140340") && SettingsStore.getInstance().getWayLogin() == 0) {
                Intent intent = new Intent(this, LogInActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                showToast("您还未登录，请先登录后在充值");
            } else {
                payByAlipay(gds1.getGid());
            }
        });
        int vipTypeCount = vipPlans.length;
        // 生成滚动信息
        for (int i = 0; i < 50; i++) {
            messageList.add("用户" + randomMaskedPhone() + "开通了" + vipPlans[(int) (Math.random() * vipTypeCount)]);
        }
        mcVertical.setTextList(messageList);
        mcVertical.setText(16, 5, Color.WHITE);
        mcVertical.setTextStillTime(4000);
        mcVertical.setAnimTime(500);

        // Reads the "分享" switch from the cached update data: val1 0 hides the gift entry and any
        // other value shows it. If there is no data or no switch list, the layout's default
        // visibility stays.
        if (ConstantsBean.mUpdateBean != null) {
            List<Swt> swt = ConstantsBean.mUpdateBean.getSwt();
            if (swt != null && swt.size() > 0) {
                for (Swt swt1 : swt) {
                    if ("分享".equals(swt1.getName())) {
                        // 处理"分享"类型
                        switch (swt1.getVal1()) {
                            case 0: // 隐藏礼物入口
                                mcGift.setVisibility(View.GONE);
                                break;
                            default:
                                mcGift.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                }
            }
        }
        // Fills the plan list from whatever update data is already cached; it does nothing if none
        // has arrived yet.
        applyGdsList();
    }
    // 随机手机号脱敏生成
    public static String randomMaskedPhone() {
        // randomInt includes both ends, so this covers every index from 0 to 18.
        int prefixIndex = randomInt(0, phonePrefixes.length - 1);
        String prefix = phonePrefixes[prefixIndex];
        // 中间4位为****，后4位随机
        String backDigits = String.valueOf(randomInt(1, 9100) + 10000).substring(1);
        // Result looks like "138****0042".
        return prefix + "****" + backDigits;
    }
    public static int randomInt(int min, int max) {
        // Scales Math.random() from [0,1) to [min, max+1) and truncates, so the result is an
        // integer from min to max inclusive, e.g. 1 to 9100; this needs max >= min.
        return (int)(Math.random()*(max-min+1)+min);
    }
    /**
     * Created while the activity is constructed on the main thread, so results posted from
     * payByAlipay's worker thread are handled on that thread, where toasts can be shown.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast to a map before msg.what is checked; payByAlipay only ever sends
            // what 1 with the Alipay result map.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultStatus;
            int code;
            switch (msg.what) {

                case 1:
                    Logger.log("PayResult: "+ payResult.toString());
                    // The status string is first mapped to a small code, and the code then picks
                    // the toast; any status not listed becomes -1 and shows the generic failure
                    // message.
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000": // 支付成功
                            code = 0;
                            break;
                        case "8000":
                            code = 1;
                            break;
                        case "4000":
                            code = 2;
                            break;
                        case "5000":
                            code = 3;
                            break;
                        case "6001":
                            code = 4;
                            break;
                        case "6002":
                            code = 5;
                            break;
                        case "6004":
                            code = 6;
                            break;
                        default:
                            code = -1;
                            break;
                    }
                    switch (code) {
                        case 0:
                            // Only success refreshes the server data; the refresh is asynchronous,
                            // so the toast appears before the new VIP state arrives.
                            fetchUpdate();
                            showToast("支付成功");
                             // 支付完成刷新数据
                            break;
                        case 1:
                        // Status 8000 and status 6004 both show the "processing" message.
                        case 6:
                            showToast("正在处理中");
                            break;
                        case 2:
                            showToast("订单支付失败");
                            break;
                        case 3:
                            showToast("重复请求");
                            break;
                        case 4:
                            showToast("已取消支付");
                            break;
                        case 5:
                            showToast("网络连接出错");
                            break;
                        default:
                            showToast("支付失败");
                    }
                    break;
            }
        }
    };
    private void fetchUpdate(){
        ApiClient.getInstance().checkUpdate(new BaseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Logger.log("更新数据失败:"+request.toString()+"\nError: "+ e.toString());
            }

            @Override
            public void onSuccess(Response response, UpdateBean mUpdateBean) {
                Logger.log("更新数据:" + mUpdateBean.toString());
                // Overwrites the shared cache that initViews, showPayChoice and applyGdsList read,
                // so other readers see the new VIP state.
                ConstantsBean.mUpdateBean = mUpdateBean;
                ConstantsBean.mVip = mUpdateBean.getVip();
                ConstantsBean.vip = mUpdateBean.getVip().isIsout();
                SpUtil.getInstance(MemberCentreActivity.this).putString("vip_date", mUpdateBean.getVip().getTime());
                SpUtil.getInstance(MemberCentreActivity.this).putBoolean("vip_is_out",  mUpdateBean.getVip().isIsout());
                // Tells other EventBus subscribers, with code 555, that the VIP data changed.
                EventBus.getDefault().post(new SSMessageBean(555));
                // Rebuilds the plan list from the new data, which also resets selectedGds to the
                // first plan.
                applyGdsList();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Logger.log("更新数据失败:" + response.body().toString() + "\nerrorCode: " + code+"\nError: "+e.toString());
            }
        });
    }
    private void showPayChoice(Gds gds) {
        // Same login gate as the adapter listener: with the switch on and getWayLogin() at 0,
        // payment stops and the login screen opens.
        if (DateUtil.isSwitchEnabled("S2140340")) {
            if (SettingsStore.getInstance().getWayLogin() == 0) {
                Intent intent = new Intent(MemberCentreActivity.this, LogInActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                showToast("您还未登录，请先登录后在充值");
                return;
            }
        }
        // Goes straight to Alipay when the payment-choice switch is off or the plan's payway has
        // no "1". For example, payway "2" goes to Alipay, while "1,2" with the switch on shows the
        // chooser.
        if (!DateUtil.isPayChoiceEnabled(ConstantsBean.mUpdateBean) || gds.getPayway().indexOf("1") == -1) {
            payByAlipay(gds.getGid());
        } else {
            View phoneView = LayoutInflater.from(MemberCentreActivity.this).inflate(R.layout.choose_pay_type_item, null, false);
            LinearLayout mCtwechat = phoneView.findViewById(R.id.cpt_wechat);
            LinearLayout mCtPhone = phoneView.findViewById(R.id.cpt_alipay);
            TextView mCtCancel = phoneView.findViewById(R.id.cpt_cancel);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // The popup is sized to the full display, so the translucent background dims
            // everything behind the bottom sheet.
            PopupWindow psWindow = new PopupWindow(phoneView, width, height);
            psWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            psWindow.setAnimationStyle(R.style.AnimBottom);
            psWindow.setFocusable(true);//获取焦点
            //设置可以点击取消
            psWindow.setOutsideTouchable(true);
            //设置阴影
            psWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
            psWindow.showAtLocation(phoneView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            mCtwechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPlayer.getInstance(MemberCentreActivity.this).playBulingSound();
                    // Each option dismisses the popup before acting, so the sheet is gone before
                    // any payment starts.
                    psWindow.dismiss();
                    if (!isWechatInstalled()) {
                        showToast("请先安装微信客户端");
                        return;
                    }
                    payByWechat(gds.getGid());
                }
            });
            mCtPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPlayer.getInstance(MemberCentreActivity.this).playBulingSound();
                    psWindow.dismiss();
                    payByAlipay(gds.getGid());
                }
            });
            mCtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundPlayer.getInstance(MemberCentreActivity.this).playBulingSound();
                    psWindow.dismiss();
                }
            });
        }
    }
    private boolean isWechatInstalled() {
        return true;
    }
    private void applyGdsList() {
        if (ConstantsBean.mUpdateBean == null) {
            return;
        }
         // Clears and refills the list instead of replacing it, so the adapter keeps the same
         // instance.
         gdsList.clear();
        gdsList.addAll(ConstantsBean.mUpdateBean.getGds());
        // With an empty plan list, the adapter and selectedGds keep their previous values.
        if (gdsList != null && gdsList.size() > 0) {
            // Reversing sets the display order and also makes the server's last plan the default
            // choice.
            Collections.reverse(gdsList); // 反转顺序
            selectedGds = gdsList.get(0); // 默认选中首个
            adapter.setMembers(gdsList);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWXZF messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getResult() == 888) {
                Logger.log("微信支付成功");
                fetchUpdate();
            } else {
                Logger.log("微信支付失败");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ticker scrolls only while the screen is in the foreground; onResume restarts it.
        mcVertical.stopAutoScroll();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mcVertical.startAutoScroll();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    @OnClick({R.id.mc_iv_return, R.id.mc_immediately, R.id.mc_get_right_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mc_iv_return:
                SoundPlayer.getInstance(this).playBulingSound();
                finish();
                break;
            case R.id.mc_immediately:
                SoundPlayer.getInstance(this).playBulingSound();
                // Any exception while setting up payment is shown as a failed payment instead of
                // crashing the screen.
                try {
                    if (selectedGds != null) {
                        showPayChoice(selectedGds);
                    } else {
                        showToast("支付失败");
                    }
                } catch (Exception e) {
                    showToast("支付失败");
                }
                break;
            case R.id.mc_get_right_now:
                SoundPlayer.getInstance(this).playBulingSound();
                // Closes this screen before opening ShareActivity, so going back from sharing does
                // not return here.
                finish();
                startActivity(ShareActivity.class);
                break;
        }
    }
    // 支付宝在后台线程付款，结果交给 mHandler；微信的结果以 MessageWXZF 送回（888 为成功）
    private void payByAlipay(int gid) {
        // what 1 matches the only case handleMessage processes, and obj must be the
        // Map<String,String> result that PayResult is built from.
        new Thread(() -> mHandler.obtainMessage(1, PayStandIn.alipay("gid=" + gid)).sendToTarget()).start();
    }
    private void payByWechat(int gid) {
        // Runs on the calling thread, here the popup click. errCode 0 becomes 888 so onGetMessage
        // treats it as success; other codes pass through unchanged.
        int errCode = PayStandIn.wxpay("gid=" + gid);
        EventBus.getDefault().post(new MessageWXZF(errCode == 0 ? 888 : errCode));
    }
}
