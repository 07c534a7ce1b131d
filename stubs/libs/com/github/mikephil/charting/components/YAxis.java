/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a y axis of a BarChart (left or
 * right). Its labels are drawn outside the chart area (OUTSIDE_CHART, the only position the app
 * uses); AxisDependency names the axis a data set is drawn against.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public enum AxisDependency {
        LEFT
    }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }
}
