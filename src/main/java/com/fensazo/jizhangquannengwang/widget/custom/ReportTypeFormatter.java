/*
 * Labels chart x values with category names. The value is read as a 1-based position in the list
 * given to setData, that item is cast to ReportFragment01Bean, and its getSe_type is returned. A
 * null or empty list, or any failed lookup, gives the plain integer.
 */
package com.fensazo.jizhangquannengwang.widget.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.fensazo.jizhangquannengwang.bean.ReportFragment01Bean;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ReportTypeFormatter extends ValueFormatter {
    private List<MultiItemEntity> items = new ArrayList<>();

    public ReportTypeFormatter(BarLineChartBase<?> chart) {

    }

    public void setData(List<MultiItemEntity> beans){
        this.items = beans;
    }

    @Override
    public String getFormattedValue(float value) {
        int dd = (int) value;
        try {
            if (items != null && items.size() > 0) {
                // Every item must be a ReportFragment01Bean. Any other type throws here and falls
                // back to the number.
                ReportFragment01Bean bean = (ReportFragment01Bean) items.get(dd-1);
                return bean.getSe_type();
            }else {
                return dd+"";
            }
        }catch (Exception e){
            // Catches an index outside the list, for example x = 5 with four items, and a failed
            // cast.
            return dd+"";
        }
    }
}
