/*
 * Binds draggable category rows, each with a name, a customized-category marker, a minus button
 * and an avatar. The avatar is looked up in MyApplication's title-icon map, first by category
 * name, then by the avatar field, with s_5 as the fallback. Clicks on the minus button reach
 * BaseQuickAdapter's child-click listener.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CategoryBeanEA;
import com.sm.jz.cy.R;

import java.util.HashMap;
import java.util.List;

public class CategoryAdapter2 extends BaseItemDraggableAdapter<CategoryBeanEA, BaseViewHolder> {
    /**
     * Replaced in the constructor by the application-wide map, whose values are drawable resource
     * ids and whose keys are names.
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();

    public CategoryAdapter2(int layoutResId, List<CategoryBeanEA> data) {
        super(layoutResId, data);
        iconMap = MyApplication.getInstance().getTitleIconMap();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CategoryBeanEA item) {
        if (item != null) {

            //分类备注名
            baseViewHolder.setText(R.id.cm_category_remarks, item.getCategory_name());
            // Makes the minus button report its clicks to the item-child click listener.
            baseViewHolder.addOnClickListener(R.id.cm_gn);
            //设置减号
            baseViewHolder.setImageResource(R.id.cm_gn, R.mipmap.cm_jian);
            //根据是否自定义分类设置显示状态
            baseViewHolder.setVisible(R.id.cm_customize, item.isCategory_customize());

            //首先根据分类备注名改头像，如果未匹配，再根据分类头像名改头像，如果未匹配，用默认头像
            Integer icon = iconMap.get(item.getCategory_name());
            // The name match wins. A category whose name is a key uses that icon, even if its
            // avatar field names a different one.
            if (icon != null) {
                baseViewHolder.setImageDrawable(R.id.cm_circle_image, mContext.getResources().getDrawable(icon));
            } else {
                //设置动态头像
                String category_avatar = item.getCategory_avatar();
                // A null or unknown avatar name gives no match, which leads to the default image.
                Integer icon2 = iconMap.get(category_avatar);
                if (icon2 != null) {
                    baseViewHolder.setImageDrawable(R.id.cm_circle_image, mContext.getResources().getDrawable(icon2));
                } else {
                    // s_5 is used when neither the name nor the avatar is in the map.
                    baseViewHolder.setImageDrawable(R.id.cm_circle_image, mContext.getResources().getDrawable(R.mipmap.s_5));
                }
            }
        }


    }


}
