package com.fensazo.jizhangquannengwang.adapter;

import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0OO_2;
import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0o_2;

import com.sm.jz.cy.R;

import java.util.List;

public class TypeAdapter extends OooO0OO_2<String, OooO0o_2> {
    public TypeAdapter(List<String> data) {
        super(R.layout.su_item_typelayout,data);
    }

    /**
     * The first item is selected by default.
     */
    private int selectedPosition = 0;

    @Override
    protected void OooOOOo(OooO0o_2 helper, String item) {
        helper.OooOO0O(R.id.tv_type,item);
        int position = helper.getAdapterPosition();
        helper.OooOO0(R.id.iv_icon,position==selectedPosition?R.mipmap.su_xuanzhong:R.mipmap.su_weixuanzhong);

    }

    public void setSelectedPosition(int position) {
        int oldposition = this.selectedPosition;
        this.selectedPosition = position;
        // Both rows are rebound, so the old icon clears and the new one is set.
        notifyItemChanged(oldposition);
        notifyItemChanged(position);
    }

    public String getSelectedType(){
        // If the list is null or shorter than the selection, the fixed fallback is returned.
        if (this.OooOoO!=null&&this.OooOoO.size()>selectedPosition){
            return OooOoO.get(selectedPosition);
        }
        return "其他";
    }
}
