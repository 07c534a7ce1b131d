/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a labelled list of entries with its
 * colours (cycled over the entries) and value text colour.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled entry list with colours cycled by index; unlike MPAndroidChart, it keeps no minimum
 * or maximum values, and a null list is not swapped for an empty one.
 */
public abstract class DataSet<T extends Entry> {

    private List<T> values;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private int valueTextColor = Color.BLACK;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setValues(List<T> values) {
        this.values = values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
