package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.jizhangquannengwang.bean.EditTitleBean;
import com.sm.jz.cy.R;

import java.util.List;

 ///编辑标题的适配器
public class EditTitleAdapter extends BaseQuickAdapter<EditTitleBean, BaseViewHolder> {


    public EditTitleAdapter(int layoutResId, List<EditTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditTitleBean item) {

        // item.getImg() must be a drawable resource id; the resources come from the inherited
        // mContext.
        helper.setImageDrawable(R.id.eti_item_civ, mContext.getResources().getDrawable(item.getImg()));
    }

}
