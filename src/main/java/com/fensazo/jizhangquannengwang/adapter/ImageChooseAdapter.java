package com.fensazo.jizhangquannengwang.adapter;

import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0OO_2;
import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0o_2;

import android.widget.ImageView;

import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.sm.jz.cy.R;

import java.util.List;

public class ImageChooseAdapter extends OooO0OO_2<ImageBean, OooO0o_2> {
    /**
     * Used by ReplyAdapter for a reply's image grid. Each cell passes the item's path and
     * zx_head_portrait to ImageLoader.
     */
    public ImageChooseAdapter(List<ImageBean> data) {
        super(R.layout.su_item_image_choose_layout, data);
    }

    @Override
    protected void OooOOOo(OooO0o_2 helper, ImageBean item) {
        helper.OooOOO0(R.id.iv_del, false);

        com.fensazo.jizhangquannengwang.ui.ImageLoader.
                loadImage(OooOo0o,item.getPath(),R.mipmap.zx_head_portrait,(ImageView) helper.OooO0o0(R.id.iv));
    }
}
