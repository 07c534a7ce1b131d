/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a date/time picker dialog built by
 * TimePickerBuilder. It shows one NumberPicker per column switched on in the type array (year,
 * month, day, hour, minute, second), each followed by its label, starts at the builder's date and
 * keeps every column inside the builder's range (the months of the first year start at the range's
 * month, and so on). Columns that are not shown keep the value of the builder's date. On confirm the
 * OnTimeSelectListener gets the picked Date.
 * Left out: the library's wheel look, lunar calendar, cyclic wheels and every member the app does
 * not call.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    /** Picked value per field, months 0-based as in Calendar. */
    private final int[] values = new int[FIELDS.length];
    private final int[] mins = new int[FIELDS.length];
    private final int[] maxs = new int[FIELDS.length];
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate,
                          Calendar endDate, Calendar date, boolean[] type, String[] labels,
                          boolean isDialog) {
        super(context, isDialog, true, "确定", "取消", 16);
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = date.get(FIELDS[i]);
        }
        clampValues();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            final int index = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                values[index] = FIELDS[index] == Calendar.MONTH ? newVal - 1 : newVal;
                clampValues();
                showValues();
            });
            pickers[i] = picker;
            pickerRow.addView(picker);
            if (labels[i] != null && labels[i].length() > 0) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                pickerRow.addView(label);
            }
        }
        showValues();
    }

    /** Keeps each field inside the range, given the fields before it. */
    private void clampValues() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? startDate.get(field) : calendar.getActualMinimum(field);
            int max = atEnd ? endDate.get(field) : calendar.getActualMaximum(field);
            if (max < min) {
                max = min;
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            mins[i] = min;
            maxs[i] = max;
            calendar.set(field, values[i]);
            atStart = atStart && values[i] == startDate.get(field);
            atEnd = atEnd && values[i] == endDate.get(field);
        }
    }

    private void showValues() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int shift = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            picker.setMinValue(mins[i] + shift);
            picker.setMaxValue(maxs[i] + shift);
            picker.setValue(values[i] + shift);
        }
    }

    @Override
    protected void onSubmit(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            calendar.set(FIELDS[i], values[i]);
        }
        listener.onTimeSelect(calendar.getTime(), v);
    }
}
