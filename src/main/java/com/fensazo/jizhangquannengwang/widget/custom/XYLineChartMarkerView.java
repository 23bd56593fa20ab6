/*
 * Pop-up marker for highlighted line chart points. It shows a "时间" label and the amount.
 * refreshContent reads the entry's x as a 1-based position in the list from setData and uses that
 * item's getSe_type as the label. With no data, or when the lookup fails, it uses the formatter
 * passed at construction instead. getOffset places the marker centred above the point.
 */
package com.fensazo.jizhangquannengwang.widget.custom;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.fensazo.jizhangquannengwang.bean.ReportFragment01Bean;
import com.sm.jz.cy.R;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class XYLineChartMarkerView extends MarkerView {
    private final TextView contentView;
    private final ValueFormatter formatter;
    private List<MultiItemEntity> data = new ArrayList<>();


    public XYLineChartMarkerView(Context context, ValueFormatter formatter) {
        super(context, R.layout.custom_marker_view);

        this.formatter = formatter;
        // tvContent comes from custom_marker_view, which the MarkerView constructor inflates.
        contentView = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting left by half the width and up by the full height puts the marker's bottom
        // centre on the point: a 200×80 view gets (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is truncated and then made 0-based, so x = 1 reads index 0.
        int dd = (int) e.getX();
        dd = dd - 1;
        try {
            if (data != null && data.size() > 0) {
                ReportFragment01Bean bean = (ReportFragment01Bean) data.get(dd);
                // The amount is the raw float's string through %s, so 100 shows as "100.0".
                contentView.setText(String.format("时间: %s, 金额: %s", bean.getSe_type(), e.getY()));
            } else {
                contentView.setText(String.format("时间: %s, 金额: %s", formatter.getFormattedValue(e.getX()), e.getY()));
            }
        } catch (Exception ee) {
            // Reached when the index is outside the list or an item is not a ReportFragment01Bean.
            contentView.setText(String.format("时间: %s, 金额: %s", formatter.getFormattedValue(e.getX()), e.getY()));
        }
        // Called after the text is set so that MarkerView measures and lays out the new content.
        super.refreshContent(e, highlight);
    }

    public void setData(List<MultiItemEntity> data) {
        this.data = data;
    }
}
