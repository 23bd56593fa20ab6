/*
 * Binds feedback items to list rows, showing time, type, title and content. It registers the
 * detail link and the row container as clickable children, so their clicks reach the adapter's
 * child-click listener.
 */
package com.fensazo.jizhangquannengwang.feed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.sm.jz.cy.R;

import java.util.List;

public class FeedListAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {
    public FeedListAdapter(List<ServiceItemBean> data) {
        super(R.layout.feed_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {
        // Concatenating with an empty string turns the add time into text whatever its type.
        helper.setText(R.id.tv_time,""+item.getAddtime());
        helper.setText(R.id.tv_feed_type,item.getType());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.ll);
        String content = item.getDescribe();
        String feed_type = item.getType();
        int type=-1;
        // Each type label maps to a code, and each code to a background. 程序BUG uses jux_hon; 内容建议
        // and 其他 use jux_lv; 网络问题 and 功能建议 use jux_lan. An unlisted label leaves type at -1, so no
        // background is set.
        switch (feed_type){
            case "内容建议":
                type=1;
                break;
            case "功能建议":
                type=3;
                break;
            case "程序BUG":
                type=0;
                break;
            case "网络问题":
                type=2;
                break;
            case "其他":
                type=4;
                break;
        }
        switch (type){
            case 0:
                helper.setBackgroundRes(R.id.tv_feed_type, R.mipmap.jux_hon);
                break;
            case 1:
                helper.setBackgroundRes(R.id.tv_feed_type, R.mipmap.jux_lv);
                break;
            case 2:
            case 3:
                helper.setBackgroundRes(R.id.tv_feed_type, R.mipmap.jux_lan);
                break;
            case 4:
                helper.setBackgroundRes(R.id.tv_feed_type, R.mipmap.jux_lv);
                break;
        }
        helper.setText(R.id.tv_content,content);
    }
}
