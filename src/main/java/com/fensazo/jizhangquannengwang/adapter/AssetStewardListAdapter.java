/*
 * Binds account summary rows through BaseQuickAdapter. Each row shows the account name, an avatar
 * picked from the name, and the account's balance, total revenue and total expenses. The three
 * amounts share one display rule. Values above 10000 are divided by 10000 and given the 万 suffix;
 * all others are shown as they are with 元. Numbers are formatted with DateUtil.getNumberFormat().
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;
import android.text.TextUtils;

import com.fensazo.jizhangquannengwang.bean.AssetStewardLisrBean;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.sm.jz.cy.R;

import java.util.List;

public class AssetStewardListAdapter extends BaseQuickAdapter<AssetStewardLisrBean, BaseViewHolder> {

    /**
     * Kept only to load the avatar drawables.
     */
    private Context context;
    public AssetStewardListAdapter(Context pContext, int layoutResId, List<AssetStewardLisrBean> data) {
        super(layoutResId, data);

        context = pContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetStewardLisrBean item) {
       // getAssetStewardBean must be non-null. Every row is bound; a nameless account shows a blank
       // name and the default avatar.
       String name  = item.getAssetStewardBean().getAs_name();
       if (TextUtils.isEmpty(name)) name = "";
           //获取账户名并设置到布局中，赋值
           helper.setText(R.id.asi_name,item.getAssetStewardBean().getAs_name());
           // The same seven names used in AssetStewardAdapter map to their own images. An empty
           // name, and any other name, falls through to as_mr.
           switch (name) {
               case "现金":
                   helper.setImageDrawable(R.id.asi_civ, context.getResources().getDrawable(R.mipmap.as_xj));
                   break;
               case "支付宝":
                   helper.setImageDrawable(R.id.asi_civ, context.getResources().getDrawable(R.mipmap.as_zfb));

                   break;
               case "微信":
                   helper.setImageDrawable(R.id.asi_civ, context.getResources().getDrawable(R.mipmap.as_wx));

                   break;
               case "工资":
                   helper.setImageDrawable(R.id.asi_civ, context.getResources().getDrawable(R.mipmap.as_gz));

                   break;
               case "银银行卡":
                   helper.setImageDrawable(R.id.asi_civ, context.getResources().getDrawable(R.mipmap.as_ykk));
                   break;
               case "投资":
                   helper.setImageDrawable(R.id.asi_civ, context.getResources().getDrawable(R.mipmap.as_tz));

                   break;
               case "花呗":
                   helper.setImageDrawable(R.id.asi_civ, context.getResources().getDrawable(R.mipmap.as_hb));
                   break;
               default:
                   helper.setImageDrawable(R.id.asi_civ, context.getResources().getDrawable(R.mipmap.as_mr));

                   break;

           }

           // Example: 25000 is above 10000, so it becomes 2.5 and is shown as the formatted 2.5
           // followed by 万. Exactly 10000 is not above the limit and shows with 元, as do all
           // negative amounts.
           double as_amount = item.getAssetStewardBean().getAs_amount();
           if (as_amount>10000){
               as_amount = as_amount/10000;
               helper.setText(R.id.asi_amount,DateUtil.getNumberFormat().format(as_amount)+"万");
           }else{
               helper.setText(R.id.asi_amount,DateUtil.getNumberFormat().format(as_amount)+"元");
           }


           // Total revenue follows the same 10000 threshold and suffix rule as the balance.
           double income = item.getTotal_revenue();
           if (income>10000){
               income = income / 10000;
               helper.setText(R.id.asi_income,DateUtil.getNumberFormat().format(income)+"万");

           }else{
               helper.setText(R.id.asi_income,DateUtil.getNumberFormat().format(income)+"元");

           }

           // Total expenses follow the same 10000 threshold and suffix rule.
           double expenditure = item.getTotal_expenses();

           if (expenditure>10000){
               expenditure = expenditure / 10000;
               helper.setText(R.id.asi_expenditure,DateUtil.getNumberFormat().format(expenditure)+"万");

           }else{
               helper.setText(R.id.asi_expenditure,DateUtil.getNumberFormat().format(expenditure)+"元");

           }


    }
}
