/*
 * Binds WechatShareBean entries to share_item rows, showing each entry's nickname, avatar and
 * activation state.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;
import android.widget.ImageView;

import com.fensazo.jizhangquannengwang.bean.WechatShareBean;
import com.fensazo.jizhangquannengwang.ui.ImageLoader;
import com.sm.jz.cy.R;

import java.util.List;

public class WechatShareAdapter extends BaseQuickAdapter<WechatShareBean, BaseViewHolder> {
    /**
     * Kept for ImageLoader, which is given zx_head_portrait together with the avatar address.
     */
    private Context context;

    public WechatShareAdapter(Context context, List<WechatShareBean> mData) {
        super(R.layout.share_item, mData);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WechatShareBean item) {
        // A null entry is skipped, so the recycled row keeps whatever it last showed.
        if (item != null) {
            helper.setText(R.id.si_name, item.getWechat_nick());
            ImageView si_svatar = (ImageView) helper.getView(R.id.si_svatar);
            ImageLoader.loadImage(context, item.getWechat_head(), R.mipmap.zx_head_portrait, si_svatar);
            // State 1 shows "已激活" (activated); any other value shows "未激活" (not activated).
            helper.setText(R.id.si_activation_state, item.getState() == 1 ? "已激活" : "未激活");
        }

    }
}
