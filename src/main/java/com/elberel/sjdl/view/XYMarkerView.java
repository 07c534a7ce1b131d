/*
 * Draws the touched bar's label box in a bar chart. The constructor takes the inflated layout's
 * first child as the text view and styles it once. Each highlight then goes through
 * refreshContent, which writes the text and lets MarkerView re-measure, and getOffset uses the
 * resulting size.
 */
package com.elberel.sjdl.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * 柱状图选中提示
 * Shows the selected bar's x label, as the chart's x axis formats it, and its value with two
 * decimals, centred above the bar.
 */
public class XYMarkerView extends MarkerView {

    private BarChart barChart;
    private TextView tvContent;
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals, so 3.5 shows as 3.50 and
     * 0.456 as 0.46.
     */
    private DecimalFormat format = new DecimalFormat("#0.00");

    public XYMarkerView(Context context, BarChart barChart) {
        // The one-TextView list row serves as the marker's box.
        super(context, R.layout.list_item);
        this.barChart = barChart;
        // The layout's first child must be a TextView, or this cast throws.
        tvContent = (TextView) getChildAt(0);
        MarkerStyle.apply(tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        ValueFormatter formatter = barChart.getXAxis().getValueFormatter();
        // With no axis formatter the x value is cut to an int, so 3.7 is labelled "3".
        String xLabel = formatter != null ? formatter.getFormattedValue(e.getX()) : String.valueOf((int) e.getX());
        tvContent.setText(xLabel + "\n" + format.format(e.getY()));
        // The super call comes after setText so that MarkerView measures and lays out the box with
        // the new text, which is the size getOffset reads.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Moving left by half the width and up by the full height puts the box's bottom centre on
        // the point, so a 120×60 box gets (-60, -60).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    /**
     * 提示框样式，三个图表提示共用
     */
    static class MarkerStyle {
        static void apply(TextView textView) {
            float density = textView.getResources().getDisplayMetrics().density;
            // 6 dp in pixels; at density 2 that is 12 px at the sides and 6 px at the top and
            // bottom.
            int padding = (int) (6 * density);
            textView.setBackgroundColor(Color.parseColor("#B3000000"));
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(12);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            // Clears any minimum height from the layout, so the box is only as tall as its text
            // and padding.
            textView.setMinHeight(0);
        }
    }
}
