/*
 * Shows chosen images as read-only thumbnails: each row hides its delete icon and loads the item's
 * path into the image view with Glide, using the context passed to the constructor.
 */
package com.fensazo.jizhangquannengwang.feed;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;
import android.widget.ImageView;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.sm.jz.cy.R;

import java.util.List;

public  class ImageChooseAdapter extends BaseQuickAdapter<ImageBean,BaseViewHolder> {
    Context context;

    public ImageChooseAdapter(List<ImageBean> data, Context context) {
        super(R.layout.su_item_image_choose_layout,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        helper.setVisible(R.id.iv_del,false);
        Glide.with(context).load(item.getPath()).into(((ImageView) helper.getView(R.id.iv)));
    }
}
