/*
 * Round check box drawn by hand: a circle filled with the primary color with a white tick when
 * checked, or a grey outline when unchecked. The state is held in mChecked. toggle and
 * performClick both change it through setChecked, which redraws only when the value actually
 * changes. onDraw works out the stroke, radius and tick from the density and the current size each
 * time it draws.
 */
package com.elberel.sjdl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.elberel.sjdl.R;

/**
 * 圆形勾选框
 * A circle that fills with the main color and shows a white tick when checked. A click toggles
 * it.
 */
public class SmoothCheckBox extends View implements Checkable {

    private boolean mChecked;
    /**
     * A single Paint is shared by the fill, the tick and the outline, so onDraw sets style, width
     * and color again before each shape.
     */
    private Paint mPaint;
    /**
     * Reused for every tick and reset before drawing, so no Path is allocated per frame.
     */
    private Path mTickPath = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Gives the tick rounded ends.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Without this, taps would not reach performClick and the box would not toggle.
        setClickable(true);
    }

    /**
     * wrap_content gives 20dp; an exact size from the layout is kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20dp in pixels, e.g. 40 px at density 2; resolveSize keeps an exact spec, takes the
        // smaller of 40 and an AT_MOST limit, and uses 40 when the spec is unspecified.
        int defaultSize = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    /**
     * Every click, including performClick from the row around it, flips the state before the
     * click listeners run.
     */
    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state again changes nothing and skips the redraw.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked, so a toggle always redraws.
        setChecked(!mChecked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 1.5dp outline, e.g. 3 px at density 2.
        float stroke = getResources().getDisplayMetrics().density * 1.5f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke keeps the outline inside the bounds, e.g. a 40 px view with a 3
        // px stroke gives radius 17.
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        if (mChecked) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(getResources().getColor(R.color.colorPrimary));
            canvas.drawCircle(cx, cy, radius, mPaint);
            // 对勾
            mTickPath.reset();
            // Tick points are fractions of the radius; with radius 17 they are (cx-7.65, cy), then
            // (cx-1.7, cy+5.95), then (cx+7.65, cy-5.1).
            mTickPath.moveTo(cx - radius * 0.45f, cy);
            mTickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            mPaint.setStyle(Paint.Style.STROKE);
            // The tick is 1.5 times the outline stroke, e.g. 4.5 px at density 2.
            mPaint.setStrokeWidth(stroke * 1.5f);
            mPaint.setColor(Color.WHITE);
            canvas.drawPath(mTickPath, mPaint);
        } else {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(Color.parseColor("#DFDFDF"));
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
