// Stand-in for MPAndroidChart (outside code, not served): a data set's entries, label and colours.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    String getLabel();
    int getColor(int index);
    void setValueFormatter(ValueFormatter f);
}
