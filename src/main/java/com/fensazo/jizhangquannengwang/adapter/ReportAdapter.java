/*
 * Renders a two-level report list. Type 0 rows summarize a category (count, amount, rank, name and
 * share of total) and expand or collapse their children on tap. Type 1 rows show one record's
 * time, amount and account type. The adapter library maps each item type to its layout and calls
 * convert for each row, and its expand and collapse insert or remove the child rows. Binding
 * errors are caught per row and logged instead of propagating.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;
import android.view.View;

import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.fensazo.jizhangquannengwang.ui.Logger;
import com.fensazo.jizhangquannengwang.ui.SoundPlayer;
import com.fensazo.jizhangquannengwang.bean.ReportFragment01Bean;
import com.fensazo.jizhangquannengwang.bean.ReportFragment02Bean;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.sm.jz.cy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Item type 0 rows must hold ReportFragment01Bean and type 1 rows ReportFragment02Bean, as the
 * casts in convert require.
 */
public class ReportAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private Context context;

    public ReportAdapter(ArrayList<MultiItemEntity> data, Context context) {
        super(data);
        this.context=context;
        // item type 0: category summary row, item type 1: single record row
        addItemType(0, R.layout.report_lv0_item);
        addItemType(1, R.layout.report_lv1_item);
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 0:
                try {
                    ReportFragment01Bean dtitem=(ReportFragment01Bean) item;
                    double se_total_amount = dtitem.getSe_total_amount();
                    // Amounts above 10000 are divided by 10000 and suffixed 万, while others keep
                    // 元. For example, 25000 becomes 2.5 before formatting, while exactly 10000
                    // stays 10000 元. Both forms start with the record count followed by 笔.
                    helper.setText(R.id.rli0_data,se_total_amount>10000?dtitem.getSe_size()+"笔 "+DateUtil.getNumberFormat().format(se_total_amount/10000.0)+" 万":dtitem.getSe_size()+"笔 "+DateUtil.getNumberFormat().format(se_total_amount)+" 元");
                    helper.setText(R.id.rli0_position,dtitem.getSize()+".");
                    helper.setText(R.id.rli0_name,dtitem.getSe_type()+".");
                    helper.setText(R.id.rli0_total_proportion, DateUtil.getNumberFormat().format(dtitem.getSe_total_proportion())+"%");
                    boolean expanded = dtitem.isExpanded();
                    // The arrow icon is chosen from the expanded state at bind time.
                    helper.setImageResource(R.id.rli0_lvo_iv,expanded?R.mipmap.albb_down_new:R.mipmap.albb_right_new);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SoundPlayer.getInstance(context).play();
                            // The position is read at tap time because expanding or collapsing
                            // rows above this one shifts its index after binding.
                            int pos = helper.getAdapterPosition();
                            // The expanded state is checked at tap time rather than taken from the
                            // bound value, so the toggle follows the item's current state.
                            if (dtitem.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });
                }catch (Exception e){
                    e.getMessage();
                    Logger.log("错误警告"+e.toString());
                }

                break;
            case 1:
                try {
                    ReportFragment02Bean dtitem=(ReportFragment02Bean) item;
                    // A missing bean or record hides the row's content container and skips the
                    // rest of binding.
                    if (dtitem==null||dtitem.getWritePenBean()==null){
                        helper.getView(R.id.rli1_lv1).setVisibility(View.GONE);
                        return;
                    }
                    WritePenBeanEA writePenBean = dtitem.getWritePenBean();
                    // The record time is formatted, parsed back and formatted again with the same
                    // pattern and argument 7, so the shown text is in yyyy-MM-dd HH:mm form.
                    String wpData = DateUtil.formatDate(writePenBean.getWp_data(), 7, "yyyy-MM-dd HH:mm");

                    helper.setText(R.id.rli1_data,DateUtil.formatDate(DateUtil.parseDate(wpData, "yyyy-MM-dd HH:mm"), 7, "yyyy-MM-dd HH:mm"));
                    String format = DateUtil.getNumberFormat().format(writePenBean.getWp_amount_money());
                    helper.setText(R.id.rli1_amount,format);
                    helper.setText(R.id.rli1_name,writePenBean.getWp_saccount_type());
                    // Made visible again because a recycled holder may have been hidden by the
                    // null case above.
                    helper.getView(R.id.rli1_lv1).setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.getMessage();
                    Logger.log("错误警告"+e.toString());
                }

                break;
        }
    }
}
