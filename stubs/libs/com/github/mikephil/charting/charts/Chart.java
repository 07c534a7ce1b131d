/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): base of BarChart and PieChart. A plain
 * View that keeps the data and settings it is given and draws them in onDraw: the "no data" text
 * while there is no data, otherwise the chart (subclass), the legend and, for a selected value, the
 * marker view. A tap selects the bar or slice under the finger (tapping it again or tapping nothing
 * clears the selection) and tells the OnChartValueSelectedListener; a drag is handed to the
 * subclass (scrolling bars, turning the pie).
 * Left out: animations (animateXY/animateY draw the final state at once), zooming, fling, the
 * description text, and every member the app does not call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    private static final DecimalFormat PLAIN = new DecimalFormat("#0.##");

    protected T data;
    private final Description description = new Description();
    protected final Legend legend = new Legend();
    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    /** Extra space around the chart, in dp. */
    protected float extraLeft;
    protected float extraTop;
    protected float extraRight;
    protected float extraBottom;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    protected Highlight highlight;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    /** The chart reads its data each time it draws, so this only redraws. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** No fling in the stand-in: accepted without effect. */
    public void setDragDecelerationEnabled(boolean enabled) {
    }

    /** No fling in the stand-in: accepted without effect. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public void setExtraTopOffset(float offsetDp) {
        extraTop = offsetDp;
        invalidate();
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottom = offsetDp;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Selects a value (null clears the selection) without telling the listener. */
    public void highlightValue(Highlight highlight) {
        this.highlight = highlight;
        invalidate();
    }

    /** Draws the final state at once (no animation in the stand-in). */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Draws the final state at once (no animation in the stand-in). */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** Whether the data holds anything to draw. */
    protected abstract boolean hasValues();

    /** Draws the chart and its legend. */
    protected abstract void drawChart(Canvas canvas);

    /** The value under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The entry a highlight names, or null when the data no longer holds it. */
    protected abstract Entry getEntryForHighlight(Highlight highlight);

    /** The point (view pixels) where the marker of a highlight is drawn. */
    protected abstract float[] getMarkerPosition(Highlight highlight);

    /** A drag from the last to the current point; false when the chart does not take drags. */
    protected boolean onDrag(float lastX, float lastY, float x, float y) {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || !hasValues()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawChart(canvas);
        if (marker != null && highlight != null) {
            Entry entry = getEntryForHighlight(highlight);
            if (entry != null) {
                float[] position = getMarkerPosition(highlight);
                marker.refreshContent(entry, highlight);
                marker.draw(canvas, position[0], position[1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    moved = true;
                }
                if (moved && onDrag(lastX, lastY, x, y)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved && highlightPerTapEnabled) {
                    select(getHighlightByTouchPoint(x, y));
                }
                return true;
            default:
                return true;
        }
    }

    private void select(Highlight tapped) {
        boolean same = tapped != null && highlight != null && tapped.getX() == highlight.getX()
                && tapped.getDataSetIndex() == highlight.getDataSetIndex();
        if (tapped == null || same) {
            highlight = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlight = tapped;
            if (selectionListener != null) {
                selectionListener.onValueSelected(getEntryForHighlight(tapped), tapped);
            }
        }
        invalidate();
    }

    // ---- helpers for the subclasses ----

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The text of a value: the formatter's, or a plain number without one. */
    protected static String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : PLAIN.format(value);
    }

    /** Height the legend takes (0 when it is off or drawn inside the chart). */
    protected float legendSpace(List<String> labels, int width) {
        if (!legend.isEnabled() || legend.isDrawInsideEnabled() || labels.isEmpty()) {
            return 0;
        }
        return legendRows(labels, width).size() * legendRowHeight() + dp(legend.getYOffset());
    }

    /** Draws one form and label per item, in rows at the legend's corner of the view. */
    protected void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (!legend.isEnabled() || labels.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        List<int[]> rows = legendRows(labels, getWidth());
        float rowHeight = legendRowHeight();
        float formSize = dp(legend.getFormSize());
        float top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? dp(legend.getYOffset())
                : getHeight() - dp(legend.getYOffset()) - rows.size() * rowHeight;
        for (int[] row : rows) {
            float rowWidth = 0;
            for (int i = row[0]; i < row[1]; i++) {
                rowWidth += legendItemWidth(labels.get(i));
            }
            float x;
            switch (legend.getHorizontalAlignment()) {
                case RIGHT:
                    x = getWidth() - dp(legend.getXOffset()) - rowWidth;
                    break;
                case CENTER:
                    x = (getWidth() - rowWidth) / 2;
                    break;
                default:
                    x = dp(legend.getXOffset());
                    break;
            }
            float centerY = top + rowHeight / 2;
            for (int i = row[0]; i < row[1]; i++) {
                paint.setColor(colors.get(i));
                if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + formSize / 2, centerY, formSize / 2, paint);
                } else {
                    canvas.drawRect(x, centerY - formSize / 2, x + formSize, centerY + formSize / 2, paint);
                }
                paint.setColor(Color.BLACK);
                String label = labels.get(i) == null ? "" : labels.get(i);
                canvas.drawText(label, x + formSize + dp(legend.getFormToTextSpace()),
                        centerY - (paint.ascent() + paint.descent()) / 2, paint);
                x += legendItemWidth(labels.get(i));
            }
            top += rowHeight;
        }
    }

    private float legendRowHeight() {
        paint.setTextSize(dp(legend.getTextSize()));
        return Math.max(paint.descent() - paint.ascent(), dp(legend.getFormSize())) + dp(3);
    }

    private float legendItemWidth(String label) {
        paint.setTextSize(dp(legend.getTextSize()));
        return dp(legend.getFormSize()) + dp(legend.getFormToTextSpace())
                + paint.measureText(label == null ? "" : label) + dp(8);
    }

    /** Splits the items into rows that fit the width: {first, end} index pairs. */
    private List<int[]> legendRows(List<String> labels, int width) {
        List<int[]> rows = new ArrayList<>();
        float available = width - 2 * Math.abs(dp(legend.getXOffset()));
        int start = 0;
        float rowWidth = 0;
        for (int i = 0; i < labels.size(); i++) {
            float itemWidth = legendItemWidth(labels.get(i));
            if (i > start && rowWidth + itemWidth > available) {
                rows.add(new int[]{start, i});
                start = i;
                rowWidth = 0;
            }
            rowWidth += itemWidth;
        }
        rows.add(new int[]{start, labels.size()});
        return rows;
    }
}
