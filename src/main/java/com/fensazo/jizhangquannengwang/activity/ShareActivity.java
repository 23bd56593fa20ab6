/*
 * Shows the share-and-invite screen: a list of invitation records fetched from the server and
 * split into successful and failed tabs, plus four vertical tickers of randomly generated masked
 * phone numbers. initViews binds the views, sets up the list with an empty placeholder, fills the
 * tickers and starts the fetch. onResume and onPause start and stop the tickers' scrolling. The
 * fetch fills successfulList and failedList, and the two tab clicks swap which list the single
 * adapter shows. The share button opens a full-screen popup anchored at the bottom.
 */
package com.fensazo.jizhangquannengwang.activity;

import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.jizhangquannengwang.adapter.WechatShareAdapter;
import com.fensazo.jizhangquannengwang.network.ApiClient;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.WechatShareBean;
import com.fensazo.jizhangquannengwang.widget.LoadingDialog;
import com.fensazo.jizhangquannengwang.widget.VerticalTextview;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.share_iv_return)
    ImageView shareIvReturn;
    @BindView(R.id.share_name)
    TextView shareName;
    @BindView(R.id.share_cl01)
    ConstraintLayout shareCl01;
    @BindView(R.id.share_tv_01)
    TextView shareTv01;
    @BindView(R.id.share_get_right_now)
    Button shareGetRightNow;
    @BindView(R.id.share_cl02)
    ConstraintLayout shareCl02;
    @BindView(R.id.share_cl03)
    ConstraintLayout shareCl03;
    @BindView(R.id.share_rs_recycleview)
    RecyclerView shareRsRecycleview;
    @BindView(R.id.share_successful_invitation)
    TextView shareSuccessfulInvitation;
    @BindView(R.id.share_successful_invitation_view)
    View shareSuccessfulInvitationView;
    @BindView(R.id.share_invitation_failed)
    TextView shareInvitationFailed;
    @BindView(R.id.share_invitation_failed_view)
    View shareInvitationFailedView;
    @BindView(R.id.share_bsl)
    ScrollView shareBsl;
    @BindView(R.id.share_cl04)
    ConstraintLayout shareCl04;
    @BindView(R.id.share_vertical01)
    VerticalTextview shareVertical01;
    @BindView(R.id.share_vertical)
    VerticalTextview shareVertical;
    @BindView(R.id.share_vertical02)
    VerticalTextview shareVertical02;
    @BindView(R.id.share_vertical03)
    VerticalTextview shareVertical03;
    /**
     * One adapter serves both tabs; setNewData swaps in successfulList or failedList.
     */
    private WechatShareAdapter shareAdapter;
    /**
     * Both lists start empty and are cleared and refilled in place by loadShareList rather than
     * replaced.
     */
    private List<WechatShareBean> successfulList = new ArrayList<>();
    private List<WechatShareBean> failedList = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .statusBarColorTransform("#0F6FE3")
                .statusBarColor("#0F6FE3")
                .init();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shareRsRecycleview.setLayoutManager(layoutManager);
        // The adapter starts on successfulList, so the successful records appear once loaded.
        shareAdapter = new WechatShareAdapter(this, successfulList);
        shareRsRecycleview.setAdapter(shareAdapter);
        // Given to the adapter as its empty view; inflated with a null parent, so it gets no
        // layout params from a container.
        View view = LayoutInflater.from(this).inflate(R.layout.share_empty_layout, null);
        shareAdapter.setEmptyView(view);
        initVerticalText(shareVertical);
        initVerticalText(shareVertical01);
        initVerticalText(shareVertical02);
        initVerticalText(shareVertical03);
        // Runs last, after the adapter exists, because the success callback calls setNewData on
        // it.
        loadShareList();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The tickers scroll only between onResume and onPause.
        shareVertical.stopAutoScroll();
        shareVertical01.stopAutoScroll();
        shareVertical02.stopAutoScroll();
        shareVertical03.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        shareVertical.startAutoScroll();
        shareVertical01.startAutoScroll();
        shareVertical02.startAutoScroll();
        shareVertical03.startAutoScroll();
    }
    /**
     * 加载微信分享列表
     */
    private void loadShareList() {
        // Nothing is requested unless DateUtil.canRequest allows it; otherwise both lists stay
        // empty.
        if (DateUtil.canRequest(this)) {
            ApiClient.getInstance().getWechatShare(new BaseCallback<CommonValueBean<List<WechatShareBean>>>() {
                @Override
                public void onRequestBefore() {
                    // The loading dialog shown here is dismissed in each of the three outcome
                    // callbacks.
                    LoadingDialog.show(ShareActivity.this);
                }

                @Override
                public void onSuccess(Response response, CommonValueBean<List<WechatShareBean>> bean) {
                    LoadingDialog.dismiss();
                    Logger.log("获取微信分享列表状态" + bean.toString());
                    // On success with a non-empty list both lists are rebuilt; an empty or null
                    // list leaves their earlier contents as they were.
                    if (bean.issucc()) {
                        List<WechatShareBean> data = bean.getData();
                        if (data != null && data.size() > 0) {
                            successfulList.clear();
                            failedList.clear();
                            for (WechatShareBean wechat : data) {
                                // 状态为1表示邀请成功，其余归入失败列表
                                if (wechat.getState() == 1) {
                                    successfulList.add(wechat);
                                } else {
                                    failedList.add(wechat);
                                }
                            }
                            // Shows the successful list again even if the failed tab was selected,
                            // while the tab colours and underline views are left unchanged.
                            shareAdapter.setNewData(successfulList);
                        }
                    } else {
                        // A failed response with this code gets a fixed re-login message instead
                        // of the server's msg.
                        if (bean.getCode().equals("0x1002")) {
                            showToast("登录信息失效,请重新登录");
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Response response, int code, Exception e) {
                    // Errors and failures only dismiss the dialog; the lists stay unchanged and no
                    // message is shown.
                    LoadingDialog.dismiss();
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    LoadingDialog.dismiss();
                }
            });
        }
    }
    /**
     * Nineteen three-digit prefixes, from which randomMaskedPhone picks one at random for each
     * ticker line.
     */
    private static String[] PHONE_PREFIXES = "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153".split
            (",");

    @OnClick({R.id.share_iv_return, R.id.share_get_right_now, R.id.share_successful_invitation, R.id.share_invitation_failed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_iv_return:
                // Every handled click plays the click sound before its action.
                SoundPlayer.getInstance(this).playBulingSound();
                finish();
                break;
            case R.id.share_get_right_now:
                SoundPlayer.getInstance(this).playBulingSound();
                if (isWechatInstalled()) {
                    showShareDialog();
                } else {
                    showToast("请先安装微信客户端");
                }
                break;
            case R.id.share_invitation_failed:
                SoundPlayer.getInstance(this).playBulingSound();
                // Switching tabs swaps the adapter's list and flips the two text colours and
                // underline views; the successful case mirrors this.
                shareAdapter.setNewData(failedList);
                shareSuccessfulInvitation.setTextColor(getResources().getColor(R.color.invitation_failed));
                shareInvitationFailed.setTextColor(getResources().getColor(R.color.successful_invitation));
                shareSuccessfulInvitationView.setVisibility(View.GONE);
                shareInvitationFailedView.setVisibility(View.VISIBLE);
                break;
            case R.id.share_successful_invitation:
                SoundPlayer.getInstance(this).playBulingSound();
                shareAdapter.setNewData(successfulList);
                shareSuccessfulInvitation.setTextColor(getResources().getColor(R.color.successful_invitation));
                shareInvitationFailed.setTextColor(getResources().getColor(R.color.invitation_failed));
                shareSuccessfulInvitationView.setVisibility(View.VISIBLE);
                shareInvitationFailedView.setVisibility(View.GONE);
                break;
        }
    }

    private boolean isWechatInstalled() {
        return true;
    }

    private void showShareDialog() {
        // Inflated with a null parent; the two option views and the cancel view are looked up
        // inside it before it is shown.
        View popupView = LayoutInflater.from(this).inflate(R.layout.choose_sharing_type_item, null);
        LinearLayout cstiWechat = popupView.findViewById(R.id.csti_wechat);
        LinearLayout cstiWechatCircle = popupView.findViewById(R.id.csti_wechat_circle);
        TextView cstiCancel = popupView.findViewById(R.id.csti_cancel);

        // The popup is sized to the full display in pixels, so its translucent background covers
        // the whole screen behind the content.
        final int w = getResources().getDisplayMetrics().widthPixels;
        final int h = getResources().getDisplayMetrics().heightPixels;
        PopupWindow popupWindow;
        popupWindow = new PopupWindow(popupView, w, h);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Being focusable, the popup receives key events such as back while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        cstiWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(ShareActivity.this).playBulingSound();
                popupWindow.dismiss();
            }
        });
        cstiWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(ShareActivity.this).playBulingSound();
                popupWindow.dismiss();
            }
        });
        cstiCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SoundPlayer.getInstance(ShareActivity.this).playBulingSound();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Returns a value from startInclusive to endInclusive. Math.random() lies in [0,1), so scaling
     * by the range size plus one and truncating gives, for 0 and 18, a result from 0 to 18, each
     * about equally likely.
     */
    public static int randomInt(int startInclusive,
                                int endInclusive) {
        return (int) (Math.random() * (endInclusive - startInclusive + 1) + startInclusive);
    }

    public static String randomMaskedPhone() {
        // With 19 prefixes this picks an index from 0 to 18.
        int prefixIndex = randomInt(0, PHONE_PREFIXES.length - 1);
        String prefix = PHONE_PREFIXES[prefixIndex];
        // Adding 10000 and dropping the first digit zero-pads to four digits: randomInt returning
        // 42 gives 10042, then 0042, and the range 1 to 9100 yields suffixes 0001 to 9100.
        String suffix = String.valueOf(10000 + randomInt(1, 9100)).substring(1);
        // The result has 11 characters, for example 138****0042.
        return prefix + "****" + suffix;
    }

    private void initVerticalText(VerticalTextview mVerticalTextView) {
        ArrayList<String> list = new ArrayList<>();
        // Each ticker gets its own 50 lines, randomised independently of the other tickers.
        for (int i = 0; i < 50; i++) {
            list.add("用户" + randomMaskedPhone() + "通过分享领取1个月免费会员");
        }

        mVerticalTextView.setTextList(list);
        mVerticalTextView.setText(12, 5, Color.WHITE);
        mVerticalTextView.setTextStillTime(4000);
        mVerticalTextView.setAnimTime(500);
    }
}
