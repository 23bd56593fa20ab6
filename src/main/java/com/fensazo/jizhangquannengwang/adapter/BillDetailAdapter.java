/*
 * Binds one bill per row: its source/use text, a type label followed by the formatted amount, and
 * the bill date. The Context argument is accepted but not kept.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;

import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.sm.jz.cy.R;

import java.util.List;

public class BillDetailAdapter extends BaseQuickAdapter<WritePenBeanEA, BaseViewHolder> {

    public BillDetailAdapter(Context pContext, int layoutResId, List<WritePenBeanEA> data) {
        super(layoutResId, data);
    }

    /**
     * Wp_type 0 is labelled 支出 and every other value 收入. The date goes through DateUtil.formatDate
     * with 7 and the pattern yyyy-MM-dd HH:mm.
     */
    @Override
    protected void convert(BaseViewHolder helper, WritePenBeanEA item) {
        // A null item leaves the row showing what it was last bound with.
        if (item != null){
            //显示单笔账单的分类备注
            helper.setText(R.id.fdi_category,item.getWp_source_use());
            //显示单笔账单的收入和支出类型以及金额
            helper.setText(R.id.fdi_amount,(item.getWp_type() == 0 ? "支出:":"收入:")+DateUtil.getNumberFormat().format(item.getWp_amount_money()));
            //显示账单日期
            helper.setText(R.id.fdi_date,  DateUtil.formatDate(item.getWp_data(), 7,"yyyy-MM-dd HH:mm"));
        }

    }
}
