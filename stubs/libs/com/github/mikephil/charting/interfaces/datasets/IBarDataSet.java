/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the type a BarData hands out for one
 * of its series. Only the members the app reads are here; BarDataSet implements them.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);
}
