/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the data sets of a chart and how
 * their values are written on it (formatter, text size in dp, text colour, on/off).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<T> dataSets = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private float valueTextSize = 9f;
    private Integer valueTextColor;
    private boolean drawValues = true;

    protected ChartData(T dataSet) {
        dataSets.add(dataSet);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
    }

    /** The chart reads the entries each time it draws, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set, or null for the chart's plain number format. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float sizeDp) {
        valueTextSize = sizeDp;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    /** One colour for the values of all sets, instead of each set's own. */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor(DataSet<?> dataSet) {
        return valueTextColor != null ? valueTextColor : dataSet.getValueTextColor();
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValues() {
        return drawValues;
    }
}
