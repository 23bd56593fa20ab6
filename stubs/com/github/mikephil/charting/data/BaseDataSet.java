// Stand-in for MPAndroidChart (outside code, not served): a data set: keeps its entries, label and colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    private List<T> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private List<GradientColor> gradientColors;

    public BaseDataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public void setValues(List<T> values) { this.values = values; }
    @Override public int getEntryCount() { return values.size(); }
    @Override public T getEntryForIndex(int index) { return values.get(index); }
    @Override public String getLabel() { return label; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    @Override public int getColor(int index) { return colors.get(index % colors.size()); }
    public void setGradientColors(List<GradientColor> gradientColors) { this.gradientColors = gradientColors; }
    public List<GradientColor> getGradientColors() { return gradientColors; }
    /**
     * The formatter is dropped here, as are text colour, text size, icons and form size;
     * MPAndroidChart keeps them for drawing value labels and legend forms.
     */
    @Override public void setValueFormatter(ValueFormatter f) {}
    public void setValueTextColor(int color) {}
    public void setValueTextSize(float size) {}
    public void setDrawIcons(boolean enabled) {}
    public void setFormSize(float size) {}
    public void notifyDataSetChanged() {}
}
