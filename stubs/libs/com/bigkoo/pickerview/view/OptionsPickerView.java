/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): a one-column option picker dialog built
 * by OptionsPickerBuilder. setPicker gives the items, shown in a NumberPicker followed by the
 * label; on confirm the OnOptionsSelectListener gets the picked index (the second and third
 * indexes are always 0).
 * Left out: linked second and third columns, the library's wheel look and every member the app
 * does not call.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker picker;
    private final int selectOption;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText,
                             String cancelText, int buttonTextSize, int contentTextSize, String label,
                             boolean cyclic, int selectOption, boolean outSideCancelable, boolean isDialog) {
        super(context, isDialog, outSideCancelable, submitText, cancelText, buttonTextSize);
        this.listener = listener;
        this.selectOption = selectOption;
        picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSize,
                context.getResources().getDisplayMetrics()));
        pickerRow.addView(picker);
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextSize(contentTextSize);
            pickerRow.addView(labelView);
        }
    }

    public void setPicker(List<String> options1Items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(options1Items.size() - 1);
        picker.setDisplayedValues(options1Items.toArray(new String[0]));
        picker.setValue(Math.min(selectOption, options1Items.size() - 1));
    }

    @Override
    protected void onSubmit(View v) {
        listener.onOptionsSelect(picker.getValue(), 0, 0, v);
    }
}
