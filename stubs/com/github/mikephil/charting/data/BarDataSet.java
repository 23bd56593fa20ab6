// Stand-in for MPAndroidChart (outside code, not served): a bar chart's data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends BaseDataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }
}
