/*
 * Lists members with their phone number, an administrator badge and a remove button. The button's
 * clicks go to the adapter's child-click listener. Each bind requests the avatar through
 * HttpClient.getHeadImg. On success, the response string is turned into a Bitmap by
 * DateUtil.stringToBitmap and loaded into the portrait view.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpClient;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.fensazo.jizhangquannengwang.bean.CommonValueBean;
import com.fensazo.jizhangquannengwang.bean.MemberManagementBean;
import com.sm.jz.cy.R;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class MemberAdapter extends BaseQuickAdapter<MemberManagementBean, BaseViewHolder> {

    private Context context;

    public MemberAdapter(Context context, int layoutResId, List<MemberManagementBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberManagementBean item) {
        if (item != null) {
            //获取头像
            loadHeadImage(helper, item.getHeadimg());
            // Concatenation with "" gives the text form of the tel value for setText.
            helper.setText(R.id.mm_item_account_number, "" + item.getTel());
            // Routes remove taps to the adapter's OnItemChildClickListener; the host decides what
            // removal does.
            helper.addOnClickListener(R.id.mm_remove_member);
            TextView diguanliyuan = (TextView) helper.getView(R.id.mm_item_administrator);
            // Identity 1 shows the badge; any other value hides it with GONE so it takes no space.
            if (item.getIdentity() == 1) {
                diguanliyuan.setVisibility(View.VISIBLE);
            } else {
                diguanliyuan.setVisibility(View.GONE);
            }
        }
    }


    //加载头像
    private void loadHeadImage(BaseViewHolder helper, String url) {
        // A request is sent on every bind, so scrolling back refetches the avatar; the callback
        // writes into the holder captured at call time.
        HttpClient.getInstance()
                .getHeadImg(url, new BaseCallback<CommonValueBean<String>>() {
                    @Override
                    public void onSuccess(Response response, CommonValueBean<String> stringCommonValueBean) {
                        Logger.log("获取头像:" + stringCommonValueBean.toString());
                        // The bitmap is decoded and shown only when issucc is true; otherwise the
                        // view is left as it was.
                        if (stringCommonValueBean.issucc()) {

                            Bitmap viewBitmap = DateUtil.stringToBitmap(stringCommonValueBean.getData());

                            com.fensazo.jizhangquannengwang.ui.ImageLoader.loadBitmap(context, viewBitmap, R.mipmap.zx_head_portrait, (ImageView) helper.getView(R.id.mm_item_portrait));
                        }

                    }

                    // onError, onFailure and onRequestBefore do nothing, so the portrait keeps
                    // whatever it last showed.
                    @Override
                    public void onError(Response response, int code, final Exception e) {
                    }

                    @Override
                    public void onFailure(final Request request, final Exception e) {
                    }

                    @Override
                    public void onRequestBefore() {
                    }
                });

    }

}
