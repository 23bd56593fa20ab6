/*
 * Binds each ImageBean to a grid cell by hiding the delete icon and loading the image path through
 * ImageLoader, with the default portrait drawable as placeholder.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.widget.ImageView;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.sm.jz.cy.R;

import java.util.List;

public class ImageChooseAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    public ImageChooseAdapter(List<ImageBean> data) {
        super(R.layout.su_item_image_choose_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        // The delete icon is always hidden, so cells here only display images.
        helper.setVisible(R.id.iv_del, false);

        com.fensazo.jizhangquannengwang.ui.ImageLoader.
                loadImage(mContext,item.getPath(),R.mipmap.zx_head_portrait,(ImageView) helper.getView(R.id.iv));
    }
}
