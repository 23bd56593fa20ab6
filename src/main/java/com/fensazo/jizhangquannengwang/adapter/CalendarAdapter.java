/*
 * Binds calendar entries to a RecyclerView list, giving the first row a summary layout and every
 * later row a compact entry layout. The summary row shows the day's income, expenditure and
 * balance along with its own entry. Both layouts show a formatted time and amount, an icon looked
 * up by the entry's source-use name, and a colour picked by entry type. The icon map is read once
 * from the application object in the constructor and shared by every bind.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;

import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.CalendarBean;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.sm.jz.cy.R;

import java.util.HashMap;
import java.util.List;

public class CalendarAdapter extends BaseMultiItemQuickAdapter<CalendarBean, BaseViewHolder> {


    /**
     * Context used to load drawables and colours on each bind.
     */
    private Context context;
    /**
     * Maps a source-use name to a drawable resource id; the constructor replaces this initial
     * empty map with the one the application object supplies.
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();

    public CalendarAdapter(Context context, int layoutResId, List<CalendarBean> calendarBeans) {
        // The layoutResId argument is not passed on; layouts come only from the two addItemType
        // registrations.
        super(calendarBeans);
        // View types 1 and 2 must stay in step with getDefItemViewType and with the cases in convert.
        addItemType(1, R.layout.calenar_top_item);
        addItemType(2, R.layout.calenar_income_item);
        this.context = context;
        iconMap = MyApplication.getInstance().getTitleIconMap();
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The type depends only on position, never on a field of the bean, so whatever item sits
        // at index 0 gets the summary layout; a list of three entries gets types 1, 2, 2.
        if (position == 0) return 1;
        return 2;
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarBean item) {

        switch (helper.getItemViewType()) {

            case 1:

                helper.setText(R.id.calendar_top_day_income, DateUtil.getMoneyFormat().format(item.getCbSameDayIncome()));
                helper.setText(R.id.calendar_top_expenditure_day, DateUtil.getMoneyFormat().format(item.getCbSameSayExpenditure()));
                helper.setText(R.id.calendar_top_balance_day, DateUtil.getMoneyFormat().format(item.getCbBalanceDay()));


                helper.setText(R.id.calendar_top_time, DateUtil.formatTime(item.getCbTime(), 5, "yyyy-MM-dd HH:mm"));

                String amountMoney =  DateUtil.getMoneyFormat().format(item.getCbAmountMoney());
                helper.setText(R.id.calendar_top_amount_money,   amountMoney);

                // A name that is not in the map yields null, and the row falls back to the s_5
                // mipmap.
                Integer id =iconMap.get(item.getCbSourceUse());

                if (id != null) {
                    helper.setImageDrawable(R.id.calendar_top_circle_image, context.getResources().getDrawable(id));

                } else {

                    helper.setImageDrawable(R.id.calendar_top_circle_image, context.getResources().getDrawable(R.mipmap.s_5));

                }



                // Any non-zero type is drawn in black; only type 0 gets the expenditure colour, so
                // a type of 2 would also show black.
                if (item.getCbType() != 0) {
                    //收入
                    helper.setTextColor(R.id.calendar_top_time, context.getResources().getColor(R.color.black));
                    helper.setTextColor(R.id.calendar_top_amount_money, context.getResources().getColor(R.color.black));

                } else {
                    //支出
                    helper.setTextColor(R.id.calendar_top_time, context.getResources().getColor(R.color.expenditure));
                    helper.setTextColor(R.id.calendar_top_amount_money, context.getResources().getColor(R.color.expenditure));
                }
                break;
            case 2:
                helper.setText(R.id.calender_income_item_time, DateUtil.formatTime(item.getCbTime(), 5, "yyyy-MM-dd HH:mm"));
                helper.setText(R.id.calender_income_item_amount_money, DateUtil.getMoneyFormat().format(item.getCbAmountMoney()));

                // Same lookup and s_5 fallback as the summary row, applied to the entry layout's
                // icon view.
                Integer id1 = iconMap.get(item.getCbSourceUse());

                if (id1 != null) {
                    helper.setImageDrawable(R.id.calender_income_item_type, context.getResources().getDrawable(id1));

                } else {

                    helper.setImageDrawable(R.id.calender_income_item_type, context.getResources().getDrawable(R.mipmap.s_5));

                }
                // Same colour rule as the summary row: type 0 uses the expenditure colour and
                // every other value uses black.
                if (item.getCbType() != 0) {
                    //收入
                    helper.setTextColor(R.id.calender_income_item_time, context.getResources().getColor(R.color.black));
                    helper.setTextColor(R.id.calender_income_item_amount_money, context.getResources().getColor(R.color.black));

                } else {
                    //支出
                    helper.setTextColor(R.id.calender_income_item_time, context.getResources().getColor(R.color.expenditure));
                    helper.setTextColor(R.id.calender_income_item_amount_money, context.getResources().getColor(R.color.expenditure));
                }
            default:
                break;
        }


    }
}
