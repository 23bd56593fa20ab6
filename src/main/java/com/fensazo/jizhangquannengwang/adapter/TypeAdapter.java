/*
 * Shows type names, each with a selected or unselected icon, marking the row whose position
 * matches selectedPosition. setSelectedPosition refreshes only the old and new rows, and
 * getSelectedType returns the chosen name, or 其他 when the list is null or too short.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.sm.jz.cy.R;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TypeAdapter(List<String> data) {
        super(R.layout.su_item_typelayout,data);
    }

    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type,item);
        int position = helper.getAdapterPosition();
        helper.setImageResource(R.id.iv_icon,position==selectedPosition?R.mipmap.su_xuanzhong:R.mipmap.su_weixuanzhong);

    }

    public void setSelectedPosition(int position) {
        int oldposition = this.selectedPosition;
        this.selectedPosition = position;
        // Both rows rebind, so the old icon clears and the new one is set.
        notifyItemChanged(oldposition);
        notifyItemChanged(position);
    }

    public String getSelectedType(){
        if (this.mData!=null&&this.mData.size()>selectedPosition){
            return mData.get(selectedPosition);
        }
        return "其他";
    }
}
