/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): told when a tap selects a bar or
 * slice, or clears the selection (tap on nothing or on the selected one again).
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
