/*
 * Chart marker that shows a "类别" label and an amount. The label is the given formatter's output
 * for the entry's x, and the amount is y with one decimal. getOffset centres the marker above the
 * highlighted point.
 */
package com.fensazo.jizhangquannengwang.widget.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sm.jz.cy.R;

import java.text.DecimalFormat;

/**
 * The only constructor also needs a formatter, so there is no (Context, AttributeSet) form for XML
 * inflation.
 */
@SuppressLint("ViewConstructor")
public class XYMarkerView extends MarkerView {
    private final TextView contentView;
    private final ValueFormatter formatter;
    private final DecimalFormat decimalFormat;


    public XYMarkerView(Context context, ValueFormatter formatter) {
        super(context, R.layout.custom_marker_view);

        this.formatter = formatter;
        contentView = (TextView) findViewById(R.id.tvContent);
        // Always one decimal, with no forced integer digit: 12.34 becomes "12.3" and 0.5 becomes
        // ".5".
        decimalFormat = new DecimalFormat("###.0");
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left and the full height up, so the marker's bottom centre sits on
        // the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The formatter receives the raw x float, so its own rounding decides the category text.
        contentView.setText(String.format("类别: %s, 金额: %s", formatter.getFormattedValue(e.getX()), decimalFormat.format(e.getY())));
        super.refreshContent(e, highlight);
    }
}
