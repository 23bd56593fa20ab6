/*
 * Turns a chart x value into a day label. The value is read as a 1-based position in the list
 * given to setData, and that entry's getDay is shown followed by "号". With no data, or when the
 * lookup fails, the integer value itself is shown.
 */
package com.fensazo.jizhangquannengwang.widget.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fensazo.jizhangquannengwang.bean.MonthlyBillingDataBean;

import java.util.ArrayList;
import java.util.List;

public class MonthlyDayFormatter extends ValueFormatter {
    private List<MonthlyBillingDataBean> beans = new ArrayList<>();

    public MonthlyDayFormatter(BarLineChartBase<?> chart) {

    }

    public void setData(List<MonthlyBillingDataBean> beans,String date){
        this.beans = beans;
    }

    @Override
    public String getFormattedValue(float value) {
        // Truncated then used 1-based, so x = 3.0 reads beans.get(2).
        int dd = (int) value;
        try {
            if (beans != null && beans.size() > 0) {
             return beans.get(dd-1).getDay()+"号";
            }else {
                return dd+"";
            }
        }catch (Exception e){
            // Covers positions outside the list, such as x = 0 giving get(-1), which then show as
            // the plain number.
            return dd+"";
        }
    }
}
