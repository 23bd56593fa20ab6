/*
 * Formats chart numbers with one decimal, thousands grouping and a unit suffix chosen by the
 * caller. Value labels from getFormattedValue always get the suffix. Axis labels follow the rule
 * stated below.
 */
package com.fensazo.jizhangquannengwang.widget.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * 数值加单位后缀；X轴标签与非正数轴标签不加后缀
 */
public class SuffixValueFormatter extends ValueFormatter {
    /**
     * For example, 12345.67 formats as "12,345.7" and 0.04 as "0.0".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.0");
    private String suffix;

    public SuffixValueFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        if (axis instanceof XAxis) {
            return decimalFormat.format(value);
        } else if (value > 0) {
            return decimalFormat.format(value) + suffix;
        } else {
            return decimalFormat.format(value);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value) + suffix;
    }
}
