/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie chart view (used in XML
 * layouts). onDraw draws one arc per entry (its share of the total, in the data set's colours,
 * starting at the rotation angle and separated by the slice space), the hole and the translucent
 * circle around it, the entry labels and values (percentages when setUsePercentValues is on, written
 * by the data's formatter) inside the slices or outside on value lines, the selected slice pushed
 * out by the selection shift, and the legend (one item per slice).
 * A tap on a slice selects it; a drag turns the pie when rotation is on.
 * Left out: centre text (the app turns it off and sets none), animations, and every member the app
 * does not call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    /**
     * The hole is always drawn at half the pie's radius here, and the label ring and marker
     * distance are worked out from that same half. MPAndroidChart keeps the hole radius as a
     * setting (setHoleRadius) that only starts at 50 percent.
     */
    private static final float HOLE_RADIUS_PERCENT = 50f;

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    /** Centre and radius of the pie as of the last drawing. */
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** No centre text is set anywhere, so nothing is drawn either way. */
    public void setDrawCenterText(boolean enabled) {
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    @Override
    protected boolean hasValues() {
        return data.getDataSetCount() > 0 && data.getDataSetByIndex(0).getEntryCount() > 0;
    }

    private float total(PieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getY();
        }
        return total;
    }

    private float sweep(PieDataSet set, int index, float total) {
        return total > 0 ? set.getEntryForIndex(index).getY() / total * 360f : 0f;
    }

    /** Start angle of each slice, plus the end of the last one. */
    private float[] startAngles(PieDataSet set, float total) {
        float[] angles = new float[set.getEntryCount() + 1];
        angles[0] = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angles[i + 1] = angles[i] + sweep(set, i, total);
        }
        return angles;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSetByIndex(0);
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
        float legendRoom = legendSpace(labels, getWidth());
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        RectF area = new RectF(dp(extraLeft), dp(extraTop) + (legendTop ? legendRoom : 0),
                getWidth() - dp(extraRight), getHeight() - dp(extraBottom) - (legendTop ? 0 : legendRoom));
        boolean labelsOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float shift = dp(set.getSelectionShift());
        float total = total(set);

        radius = Math.min(area.width(), area.height()) / 2 - shift;
        if (labelsOutside) {
            float textRoom = 0;
            paint.setTextSize(dp(Math.max(entryLabelTextSize, data.getValueTextSize())));
            for (int i = 0; i < set.getEntryCount(); i++) {
                textRoom = Math.max(textRoom, paint.measureText(outsideText(set, i, total)));
            }
            textRoom += set.getValueLinePart2Length() * paint.getTextSize();
            float lineHeight = paint.descent() - paint.ascent();
            float part1 = 1 + set.getValueLinePart1Length();
            radius = Math.min((area.width() / 2 - textRoom) / part1, (area.height() / 2 - 2 * lineHeight) / part1);
            radius = Math.max(radius, Math.min(area.width(), area.height()) / 6);
        }
        centerX = area.centerX();
        centerY = area.centerY();

        float[] angles = startAngles(set, total);
        paint.setStyle(Paint.Style.FILL);
        RectF oval = new RectF();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = angles[i + 1] - angles[i];
            if (sweep <= 0) {
                continue;
            }
            double mid = Math.toRadians(angles[i] + sweep / 2);
            float push = isSelected(i) ? shift : 0;
            float cx = centerX + (float) Math.cos(mid) * push;
            float cy = centerY + (float) Math.sin(mid) * push;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            float gap = Math.min(sweep / 2, (float) Math.toDegrees(dp(set.getSliceSpace()) / radius));
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angles[i] + gap / 2, sweep - gap, true, paint);
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * HOLE_RADIUS_PERCENT / 100, paint);
        }
        drawLabels(canvas, set, angles, total);
        drawLegend(canvas, labels, colors);
    }

    private String valueText(int index, PieDataSet set, float total) {
        float value = set.getEntryForIndex(index).getY();
        return format(data.getValueFormatter(), usePercentValues && total > 0 ? value / total * 100 : value);
    }

    private String outsideText(PieDataSet set, int index, float total) {
        String text = "";
        if (set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            text = String.valueOf(set.getEntryForIndex(index).getLabel());
        }
        if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE && data.isDrawValues()) {
            String value = valueText(index, set, total);
            text = text.length() > value.length() ? text : value;
        }
        return text;
    }

    private void drawLabels(Canvas canvas, PieDataSet set, float[] angles, float total) {
        float insideDistance = drawHole ? radius * (1 + HOLE_RADIUS_PERCENT / 100) / 2 : radius * 0.7f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = angles[i + 1] - angles[i];
            if (sweep <= 0) {
                continue;
            }
            double mid = Math.toRadians(angles[i] + sweep / 2);
            float dirX = (float) Math.cos(mid);
            float dirY = (float) Math.sin(mid);
            String label = set.getEntryForIndex(i).getLabel();
            String value = data.isDrawValues() ? valueText(i, set, total) : null;
            List<String> outside = new ArrayList<>();
            List<Integer> outsideColors = new ArrayList<>();
            List<Float> outsideSizes = new ArrayList<>();
            List<String> inside = new ArrayList<>();
            List<Integer> insideColors = new ArrayList<>();
            List<Float> insideSizes = new ArrayList<>();
            if (label != null) {
                boolean out = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                (out ? outside : inside).add(label);
                (out ? outsideColors : insideColors).add(entryLabelColor);
                (out ? outsideSizes : insideSizes).add(entryLabelTextSize);
            }
            if (value != null) {
                boolean out = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                (out ? outside : inside).add(value);
                (out ? outsideColors : insideColors).add(data.getValueTextColor(set));
                (out ? outsideSizes : insideSizes).add(data.getValueTextSize());
            }
            paint.setStyle(Paint.Style.FILL);
            if (!inside.isEmpty()) {
                paint.setTextAlign(Paint.Align.CENTER);
                drawLines(canvas, inside, insideColors, insideSizes, centerX + dirX * insideDistance,
                        centerY + dirY * insideDistance);
            }
            if (!outside.isEmpty()) {
                float startDistance = radius * set.getValueLinePart1OffsetPercentage() / 100;
                float bendDistance = radius * (1 + set.getValueLinePart1Length());
                float bendX = centerX + dirX * bendDistance;
                float bendY = centerY + dirY * bendDistance;
                float endX = bendX + Math.signum(dirX) * set.getValueLinePart2Length() * dp(data.getValueTextSize());
                paint.setColor(set.getValueLineColor());
                paint.setStrokeWidth(dp(1));
                canvas.drawLine(centerX + dirX * startDistance, centerY + dirY * startDistance, bendX, bendY, paint);
                canvas.drawLine(bendX, bendY, endX, bendY, paint);
                paint.setTextAlign(dirX >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                drawLines(canvas, outside, outsideColors, outsideSizes, endX + (dirX >= 0 ? dp(2) : -dp(2)), bendY);
            }
        }
    }

    /** Draws the texts one under another, centred vertically on y. */
    private void drawLines(Canvas canvas, List<String> texts, List<Integer> colors, List<Float> sizes,
                           float x, float y) {
        float height = 0;
        for (float size : sizes) {
            paint.setTextSize(dp(size));
            height += paint.descent() - paint.ascent();
        }
        float top = y - height / 2;
        for (int i = 0; i < texts.size(); i++) {
            paint.setTextSize(dp(sizes.get(i)));
            paint.setColor(colors.get(i));
            canvas.drawText(texts.get(i), x, top - paint.ascent(), paint);
            top += paint.descent() - paint.ascent();
        }
    }

    private boolean isSelected(int index) {
        return highlight != null && (int) highlight.getX() == index;
    }

    @Override
    protected boolean onDrag(float lastX, float lastY, float x, float y) {
        if (!rotationEnabled) {
            return false;
        }
        double before = Math.atan2(lastY - centerY, lastX - centerX);
        double after = Math.atan2(y - centerY, x - centerX);
        rotationAngle = (rotationAngle + (float) Math.toDegrees(after - before)) % 360f;
        return true;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = data.getDataSetByIndex(0);
        float dx = x - centerX;
        float dy = y - centerY;
        if (Math.sqrt(dx * dx + dy * dy) > radius) {
            return null;
        }
        float total = total(set);
        float[] angles = startAngles(set, total);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((angle - rotationAngle) % 360f + 360f) % 360f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (relative >= angles[i] - rotationAngle && relative < angles[i + 1] - rotationAngle) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = data.getDataSetByIndex(0);
        int index = (int) h.getX();
        return index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h) {
        PieDataSet set = data.getDataSetByIndex(0);
        float total = total(set);
        float[] angles = startAngles(set, total);
        int index = Math.min((int) h.getX(), set.getEntryCount() - 1);
        double mid = Math.toRadians((angles[index] + angles[index + 1]) / 2);
        float distance = radius * (1 + HOLE_RADIUS_PERCENT / 100) / 2;
        return new float[]{centerX + (float) Math.cos(mid) * distance, centerY + (float) Math.sin(mid) * distance};
    }
}
