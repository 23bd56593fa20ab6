/*
 * Shows a currency list in which group-title rows are mixed in with currency rows. Each bean's
 * getType() picks the row kind. Type 1 is inflated from item_pinned_header into a
 * CurrencyHeaderViewHolder, and every other type uses switch_currency_item. findPositionByName
 * maps a group title back to its list index, which a caller can use to jump to a group.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.bean.SwitchCurrencyPingyingBean;
import com.fensazo.jizhangquannengwang.ui.AssetTables;
import com.sm.jz.cy.R;

import java.util.HashMap;
import java.util.List;

public class CurrencySwitchAdapter extends BaseQuickAdapter<SwitchCurrencyPingyingBean, BaseViewHolder> {
    private HashMap<String,Integer> hashMap = new HashMap<>();

    public CurrencySwitchAdapter(List<SwitchCurrencyPingyingBean> data, Context context) {
        super(R.layout.switch_currency_item,data);
        // Each name is paired with the icon at the same index, so currencyIcons must be at least
        // as long as currencyNames or the loop throws ArrayIndexOutOfBoundsException. If a name
        // appears twice, the later icon wins.
        String[] strings = AssetTables.currencyNames;
        int[] images = AssetTables.currencyIcons;
        for(int i = 0; i < strings.length;i++){
            hashMap.put(strings[i],images[i]);
        }
    }

    /**
     * The view type comes straight from the bean. Only the value 1 is special-cased, and any other
     * value falls through to the default row layout.
     */
    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // 类型 1 为分组标题
        if (viewType == 1){
            return new CurrencyHeaderViewHolder(getItemView(R.layout.item_pinned_header,parent));
        }else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchCurrencyPingyingBean item) {
        // The cast below holds only because onCreateDefViewHolder builds a CurrencyHeaderViewHolder for
        // type 1. The two type checks must stay in step.
        if(item.getType() == 1){
            ((CurrencyHeaderViewHolder)helper).tipView.setText(item.getErif_name());
        }else {
            helper.setText(R.id.sci_name,item.getErif_name());
            helper.setText(R.id.sci_abbreviation,item.getErif_abbreviation());
        }
    }
    /**
     * Returns the index of the first header row whose title equals name, or -1 if there is none.
     * Ordinary rows with the same name are skipped. For example, with data [header "A", row "A",
     * header "B"], "A" gives 0 and "B" gives 2.
     */
    public int findPositionByName(String name){
        for(int i = 0; i < getData().size(); i++){
            if(getData().get(i).getType() == 1 && getData().get(i).getErif_name().equals(name)){
                return i;
            }
        }
        return -1;
    }
    public class CurrencyHeaderViewHolder extends BaseViewHolder{
        private TextView tipView;
        public CurrencyHeaderViewHolder(View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.sci_tip);
        }
    }

}
