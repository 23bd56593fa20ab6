/*
 * Binds bookkeeping records to list rows, showing a type label with a matching colour, an amount
 * scaled to 万 above ten thousand, the record's category name and icon, and its time of day.
 * DateUtil turns the record's date value into a "yyyy-MM-dd HH:mm" string, which formatTime parses
 * again to keep only the hour and minute. Icons come from the application's title-icon map, read
 * once in the constructor.
 */
package com.fensazo.jizhangquannengwang.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.content.Context;
import android.widget.TextView;

import com.fensazo.jizhangquannengwang.app.MyApplication;
import com.fensazo.jizhangquannengwang.bean.WritePenBeanEA;
import com.fensazo.jizhangquannengwang.ui.DateUtil;
import com.sm.jz.cy.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

 ///编写笔对话框的适配器
public class WritePenAdapter extends BaseQuickAdapter<WritePenBeanEA, BaseViewHolder> {

    private Context context;
    /**
     * Maps a category name to a drawable id; the constructor replaces this map with the
     * application's shared one.
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();

    public WritePenAdapter(Context context, int layoutResId, List<WritePenBeanEA> data) {
        super(layoutResId, data);

        this.context = context;

        iconMap = MyApplication.getInstance().getTitleIconMap();
    }
    /**
     * 格式化时间字符串为 “小时:分钟”格式显示
     *
     * @param tv   显示时间字符串的textview
     * @param time 时间字符串
     */
    private void formatTime(TextView tv, String time) {
        try {
            // Both the parser and the Calendar below use the device's default time zone.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = sdf1.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            int mYear = calendar.get(Calendar.YEAR);
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.DAY_OF_MONTH);

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            // Only the minute is zero-padded: 9:05 becomes "9:05" and 14:30 stays "14:30".
            StringBuilder builder = new StringBuilder().append(hour).append(":");

            if (minute < 10) {
                builder.append("0").append(minute);
            } else {
                builder.append(minute);
            }
            tv.setText(builder.toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, WritePenBeanEA item) {

        int color;
        // Type 0 is expenditure; every other value is drawn as income, with the income colour and
        // label.
        if (item.getWp_type() == 0) {
            //支出
            color =context.getResources().getColor(R.color.expenditure);
            helper.setTextColor(R.id.bii_time, context.getResources().getColor(R.color.expenditure));
            helper.setTextColor(R.id.bii_category, context.getResources().getColor(R.color.expenditure));
            helper.setTextColor(R.id.bii_types, context.getResources().getColor(R.color.expenditure));
            helper.setText(R.id.bii_types, "支出");

        } else {
            //收入
            color =context.getResources().getColor(R.color.income);
            helper.setTextColor(R.id.bii_time, context.getResources().getColor(R.color.income));
            helper.setTextColor(R.id.bii_category, context.getResources().getColor(R.color.income));
            helper.setTextColor(R.id.bii_types, context.getResources().getColor(R.color.income));
            helper.setText(R.id.bii_types, "收入");
        }

        helper.setTextColor(R.id.bii_amount, color);
        // Amounts strictly above 10000 are divided by 10000 and given the 万 suffix, so 25000 is
        // passed to the formatter as 25000/10000; exactly 10000 stays in the 元 branch.
        if (item.getWp_amount_money() > 10000) {
            helper.setText(R.id.bii_amount, DateUtil.getMoneyFormat().format(item.getWp_amount_money()/10000) + "  万");

        } else {
            helper.setText(R.id.bii_amount, DateUtil.getMoneyFormat().format(item.getWp_amount_money()) + "  元");
        }
        helper.setText(R.id.bii_category, item.getWp_source_use());//三级分类名称

        // Any failure while converting or formatting the date is swallowed, and the time text
        // stays unchanged.
        try {
            String s = DateUtil.toDateString(item.getWp_data(), "yyyy-MM-dd HH:mm");
            formatTime((TextView) helper.getView(R.id.bii_time), s);
        } catch (Exception e) {
            e.getMessage();
        }
        // Category names not in the map fall back to the z_32 mipmap, not the s_5 used by the
        // calendar list.
        Integer id = iconMap.get(item.getWp_source_use());

        if (id != null) {
            helper.setImageDrawable(R.id.bii_icon, context.getResources().getDrawable(id));

        } else {

            helper.setImageDrawable(R.id.bii_icon, context.getResources().getDrawable(R.mipmap.z_32));

        }


    }
}
