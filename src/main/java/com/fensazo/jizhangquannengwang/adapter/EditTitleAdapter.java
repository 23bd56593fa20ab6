package com.fensazo.jizhangquannengwang.adapter;

import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0OO_2;
import OooO0OO.OooO0Oo.OooO00o.OoooOOO.OooO00o.OooO0o_2;

import com.fensazo.jizhangquannengwang.bean.EditTitleBean;
import com.sm.jz.cy.R;

import java.util.List;

 ///编辑标题的适配器
public class EditTitleAdapter extends OooO0OO_2<EditTitleBean, OooO0o_2> {


    public EditTitleAdapter(int layoutResId, List<EditTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void OooOOOo(OooO0o_2 helper, EditTitleBean item) {

        // item.getImg() must be a drawable resource id; the resources come from the inherited
        // OooOo0o.
        helper.OooO(R.id.eti_item_civ, OooOo0o.getResources().getDrawable(item.getImg()));
    }

}
