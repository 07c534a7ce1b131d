/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): turns an axis or data value into the
 * text the chart writes. The app overrides getFormattedValue.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
