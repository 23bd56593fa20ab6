/*
 * Lists invoice entries with their name and a tax number prefixed by "税号：". Each row's iai_vi
 * background is tinted with the theme color, which requires that background to be a
 * GradientDrawable; any other drawable throws ClassCastException.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.fensazo.jizhangquannengwang.bean.InvoiceAssistantBeanEA;
import com.fensazo.jizhangquannengwang.ui.SettingsStore;
import com.sm.jz.cy.R;

import java.util.List;

public class InvoiceAssistantAdapter extends BaseQuickAdapter<InvoiceAssistantBeanEA, BaseViewHolder> {

    //主题颜色
    private String themeColorHex;

    /**
     * The theme color is read once here, so every row uses the color set when the adapter was
     * built.
     */
    public InvoiceAssistantAdapter(Context context, int layoutResId, List<InvoiceAssistantBeanEA> data) {
        super(layoutResId, data);


        //初始化颜色值
        themeColorHex = SettingsStore.getInstance().getThemeColor();
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceAssistantBeanEA item) {
        if (item != null) {
            helper.setText(R.id.iai_name, item.getIa_name());
            helper.setText(R.id.iai_tax_number, "税号：" + item.getIa_tax_number());

            //获取背景
            Drawable drawbleviv = helper.getView(R.id.iai_vi).getBackground();

            ((GradientDrawable) drawbleviv).setColor(Color.parseColor(themeColorHex));
        }
    }
}
