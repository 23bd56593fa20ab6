/*
 * Binds service request records to su_item_layout rows through BaseQuickAdapter, showing each
 * ServiceItemBean's time, status label, type, title and description.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.sm.jz.cy.R;

import java.util.List;

public class ServiceItemAdapter extends BaseQuickAdapter<ServiceItemBean, BaseViewHolder> {

    public ServiceItemAdapter(List<ServiceItemBean> mData) {
        super(R.layout.su_item_layout, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean item) {

        helper.setText(R.id.tv_time, item.getAddtime());
        // Status 0, 1 and any unlisted value show "待回复" (awaiting reply), 2 shows "已回复" (replied)
        // and 99 shows "已解决" (resolved).
        String state = "待回复";
        switch (item.getStatus()) {
            case 0:
            case 1:
                state = "待回复";
                break;
            case 2:
                state = "已回复";
                break;
            case 99:
                state = "已解决";
                break;
        }

        helper.setText(R.id.tv_state, state);
        // The type is shown after the "类型：" (type) label.
        helper.setText(R.id.tv_type, "类型：" + item.getType());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getDescribe());

    }
}
