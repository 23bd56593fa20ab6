/*
 * Shows a reply thread. Type 1 is the user's own reply, on the right layout and named "我". Type 2
 * is a staff reply, on the left layout and named by getStaff. Each reply shows its text and, when
 * it has images, a three-column nested grid using ImageChooseAdapter. Tapping an image opens
 * ImagesVIewActivity with the tapped index and the whole image list as JSON.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean;
import com.fensazo.jizhangquannengwang.activity.ImagesVIewActivity;
import com.sm.jz.cy.R;

import java.util.List;

//回复列表适配器
public class ReplyAdapter extends BaseMultiItemQuickAdapter<ReplyBean, BaseViewHolder> {
    public ReplyAdapter(List<ReplyBean> data) {
        super(data);
        addItemType(2, R.layout.su_item_reply_left_layout);
        addItemType(1, R.layout.su_item_reply_right_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        // For types other than 1 or 2, tv_name is not set.
        String appellation = "";
        switch (item.getItemType()) {
            case 1:
                appellation = "我";
                helper.setText(R.id.tv_name, appellation);
                break;
            case 2:
                String staff = item.getStaff();
                helper.setText(R.id.tv_name,  staff);
                break;
        }

        helper.setText(R.id.tv_context, item.getDescribe());
        if (item.getImg() != null && item.getImg().size() > 0) {
            // In this helper setGone(id, true) makes the view visible; false hides it.
            helper.setGone(R.id.rc_img, true);
            // A new layout manager and adapter are built on each bind, because the nested
            // RecyclerView may be recycled from another reply.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            RecyclerView rcImg = helper.getView(R.id.rc_img);
            rcImg.setLayoutManager(gridLayoutManager);
            final BaseQuickAdapter<ImageBean, BaseViewHolder> adapter = new ImageChooseAdapter(item.getImg());
            rcImg.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(mContext, ImagesVIewActivity.class);
                    intent.putExtra("pos", position);
                    // "datas" carries the full image list serialized by Gson and "pos" the tapped
                    // index, so the viewer must read the same ImageBean shape.
                    intent.putExtra("datas", new Gson().toJson(adapter.getData()));
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Hiding the grid stops a recycled row from showing a previous reply's images.
            helper.setGone(R.id.rc_img, false);
        }
    }
}
