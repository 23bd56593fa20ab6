package com.fensazo.jizhangquannengwang.feed;

import lib.image.loader.ImageLoader;
import lib.adapter.base.recycler.quick.BaseListAdapter;
import lib.adapter.base.recycler.quick.BaseItemHolder;

import android.content.Context;
import android.widget.ImageView;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.sm.jz.cy.R;

import java.util.List;

public  class ImageChooseAdapter extends BaseListAdapter<ImageBean,BaseItemHolder> {
    Context context;

    public ImageChooseAdapter(List<ImageBean> data, Context context) {
        super(R.layout.su_item_image_choose_layout,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseItemHolder helper, ImageBean item) {
        helper.setVisible(R.id.iv_del,false);
        ImageLoader.with(context).load(item.getPath()).into(((ImageView) helper.getView(R.id.iv)));
    }
}
