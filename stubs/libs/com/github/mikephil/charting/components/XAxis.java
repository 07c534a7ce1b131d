/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the x axis of a BarChart. Its labels
 * are drawn below the bars (BOTTOM, the only position the app uses).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
