// Stand-in for MPAndroidChart (outside code, not served): a chart's data sets.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    private boolean highlightEnabled = true;

    public ChartData(List<T> dataSets) { mDataSets = dataSets == null ? new ArrayList<>() : dataSets; }
    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }
    public void setValueFormatter(ValueFormatter f) { for (T set : mDataSets) set.setValueFormatter(f); }
    /**
     * Text size and typeface are ignored in this stub; MPAndroidChart passes them on to every data
     * set.
     */
    public void setValueTextSize(float size) {}
    public void setValueTypeface(Typeface tf) {}
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void notifyDataChanged() {}
}
