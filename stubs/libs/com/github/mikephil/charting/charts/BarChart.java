/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a bar chart view (used in XML
 * layouts). onDraw draws, inside the room left by the axis labels, the legend and the extra
 * offsets: the y labels of the left (and, if on, right) axis with optional grid lines, the x labels
 * below, one rectangle per entry (barWidth wide, centred on its x, from the axis minimum or 0 up to
 * y), its value above or inside the bar while fewer than maxVisibleValueCount entries are visible,
 * a grey overlay on the selected bar, and the legend.
 * Ranges come from the axes' fixed minimum/maximum, otherwise from the data. When the x range is
 * wider than setVisibleXRangeMaximum, a window of that width is shown: moveViewToX puts its left
 * edge at that x, a horizontal drag scrolls it (setDragEnabled), fitScreen shows everything again.
 * Left out: zoom (scale/pinch settings are accepted without effect), stacked bars, animations, and
 * every member the app does not call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private int maxVisibleValueCount = 100;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** Left edge of the shown x window; NaN: the start of the axis. */
    private float viewLeft = Float.NaN;

    /** The area the bars are drawn in, and the x/y ranges shown in it, as of the last drawing. */
    private final RectF content = new RectF();
    private float shownXMin;
    private float shownXWidth = 1;
    private float yMin;
    private float yMax = 1;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getBarData() {
        return data;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** No zoom in the stand-in: accepted without effect. */
    public void setPinchZoom(boolean enabled) {
    }

    /** No zoom in the stand-in: accepted without effect. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** No zoom in the stand-in: accepted without effect. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** Shows the whole x range again. */
    public void fitScreen() {
        visibleXRangeMaximum = Float.MAX_VALUE;
        viewLeft = Float.NaN;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
        invalidate();
    }

    /** Puts the left edge of the shown x window at this x (as far as the range allows). */
    public void moveViewToX(float x) {
        viewLeft = x;
        invalidate();
    }

    @Override
    protected boolean hasValues() {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            if (data.getDataSetByIndex(s).getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        List<String> legendLabels = new ArrayList<>();
        List<Integer> legendColors = new ArrayList<>();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            legendLabels.add(data.getDataSetByIndex(s).getLabel());
            legendColors.add(data.getDataSetByIndex(s).getColor(0));
        }
        computeRanges();

        // Room for labels and legend.
        List<Float> yValues = yLabelValues();
        float leftRoom = axisLeft.isEnabled() ? yLabelWidth(axisLeft, yValues) : dp(4);
        float rightRoom = axisRight.isEnabled() ? yLabelWidth(axisRight, yValues) : dp(4);
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled()
                ? paint.descent() - paint.ascent() + dp(xAxis.getYOffset()) : 0;
        float legendRoom = legendSpace(legendLabels, getWidth());
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float top = Math.max(dp(extraTop) + dp(8) + (legendTop ? legendRoom : 0), 0);
        float bottom = getHeight() - dp(extraBottom) - xLabelHeight - (legendTop ? 0 : legendRoom);
        content.set(dp(extraLeft) + leftRoom, top, getWidth() - dp(extraRight) - rightRoom,
                Math.max(bottom, top + 1));

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, yValues, true);
        drawYAxis(canvas, axisRight, yValues, false);
        drawXAxis(canvas);
        drawBars(canvas);
        drawLegend(canvas, legendLabels, legendColors);
    }

    private void computeRanges() {
        float barWidth = data.getBarWidth();
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        float dataYMin = 0;
        float dataYMax = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                dataXMin = Math.min(dataXMin, e.getX() - barWidth / 2);
                dataXMax = Math.max(dataXMax, e.getX() + barWidth / 2);
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        float xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : dataXMin;
        float xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : dataXMax;
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        shownXWidth = Math.min(xMax - xMin, visibleXRangeMaximum);
        float left = Float.isNaN(viewLeft) ? xMin : viewLeft;
        shownXMin = Math.max(xMin, Math.min(left, xMax - shownXWidth));
        viewLeft = Float.isNaN(viewLeft) ? Float.NaN : shownXMin;

        // Only the left axis's fixed minimum and maximum set the y range, and the right axis is
        // drawn against it too; in MPAndroidChart each axis computes its own range. With no fixed
        // maximum the top here is the largest y times 1.1, and the bottom never rises above 0.
        // MPAndroidChart instead pads the data range by 10% of its span at each end.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : dataYMin;
        yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : dataYMax * 1.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
    }

    private float px(float x) {
        return content.left + (x - shownXMin) / shownXWidth * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** Label values of the y axes: labelCount of them (exactly when forced), steps of granularity. */
    private List<Float> yLabelValues() {
        List<Float> values = new ArrayList<>();
        int count = axisLeft.getLabelCount();
        if (count <= 0) {
            return values;
        }
        if (count == 1) {
            values.add(yMin);
            return values;
        }
        float step = (yMax - yMin) / (count - 1);
        float granularity = axisLeft.getGranularity();
        if (!axisLeft.isForceLabelsEnabled() && granularity > 0) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        }
        for (int i = 0; i < count && yMin + i * step <= yMax + step / 1000; i++) {
            values.add(yMin + i * step);
        }
        return values;
    }

    private float yLabelWidth(YAxis axis, List<Float> values) {
        paint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float value : values) {
            width = Math.max(width, paint.measureText(format(axis.getValueFormatter(), value)));
        }
        return width + 2 * dp(axis.getXOffset());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> values, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStrokeWidth(dp(1));
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float value : values) {
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            float x = left ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
            canvas.drawText(format(axis.getValueFormatter(), value), x,
                    y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setStrokeWidth(dp(1));
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        float step = shownXWidth / Math.max(1, xAxis.getLabelCount());
        float granularity = xAxis.getGranularity();
        if (granularity > 0) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity - 0.001f) * granularity);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float labelY = content.bottom + dp(xAxis.getYOffset()) - paint.ascent();
        float shownXMax = shownXMin + shownXWidth;
        float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        for (float x = (float) Math.ceil(shownXMin / step) * step + offset; x <= shownXMax + step / 1000; x += step) {
            if (x < shownXMin - step / 1000) {
                continue;
            }
            float px = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            canvas.drawText(format(xAxis.getValueFormatter(), x), px, labelY, paint);
        }
    }

    private void drawBars(Canvas canvas) {
        float barWidth = data.getBarWidth();
        float base = Math.max(yMin, Math.min(0, yMax));
        int visibleCount = 0;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (x + barWidth / 2 >= shownXMin && x - barWidth / 2 <= shownXMin + shownXWidth) {
                    visibleCount++;
                }
            }
        }
        boolean drawValues = data.isDrawValues() && visibleCount < maxVisibleValueCount;

        int saved = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        RectF bar = new RectF();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = Math.max(yMin, Math.min(e.getY(), yMax));
                bar.set(px(e.getX() - barWidth / 2), Math.min(py(top), py(base)),
                        px(e.getX() + barWidth / 2), Math.max(py(top), py(base)));
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(bar, paint);
                if (highlight != null && highlight.getDataSetIndex() == s && highlight.getX() == e.getX()) {
                    paint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(bar, paint);
                }
                if (drawValues) {
                    paint.setColor(data.getValueTextColor(set));
                    paint.setTextSize(dp(data.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    float textY = drawValueAboveBar ? bar.top - dp(3) : bar.top + dp(3) - paint.ascent();
                    canvas.drawText(format(data.getValueFormatter(), e.getY()), bar.centerX(), textY, paint);
                }
            }
        }
        canvas.restoreToCount(saved);
    }

    @Override
    protected boolean onDrag(float lastX, float lastY, float x, float y) {
        if (!dragEnabled || Math.abs(x - lastX) < Math.abs(y - lastY) || content.width() <= 0) {
            return false;
        }
        viewLeft = shownXMin - (x - lastX) / content.width() * shownXWidth;
        return true;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || !content.contains(x, y)) {
            return null;
        }
        float xValue = shownXMin + (x - content.left) / content.width() * shownXWidth;
        float half = data.getBarWidth() / 2;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (xValue >= e.getX() - half && xValue <= e.getX() + half) {
                    return new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (h.getDataSetIndex() >= data.getDataSetCount()) {
            return null;
        }
        BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == h.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        return new float[]{px(h.getX()), py(Math.max(yMin, Math.min(h.getY(), yMax)))};
    }
}
