/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): base of the app's marker views, the
 * box a chart draws at the selected (tapped) bar or slice. A subclass passes its layout to the
 * constructor, fills its views in refreshContent (then calls super.refreshContent, which measures
 * and lays the box out) and may move the box with getOffset (x/y added to the point; the default
 * is 0, 0: the box's top-left corner at the point). The chart given to setChartView keeps the box
 * inside the chart.
 * Left out: the IMarker interface (charts take a MarkerView) and every member the app and its
 * marker views do not call.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private Chart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    public Chart getChartView() {
        return chart;
    }

    /** Where the box goes relative to the point it marks. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Called before each drawing with the selected entry; subclasses fill their views here. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Draws the box at the point (chart pixels), moved by getOffset and kept inside the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        if (chart != null) {
            x = Math.max(0, Math.min(x, chart.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, chart.getHeight() - getHeight()));
        }
        int saved = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }

    private void measureAndLayout() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
