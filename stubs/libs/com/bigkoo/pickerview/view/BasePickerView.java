/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): the Dialog both pickers live in, a bar
 * with cancel and confirm buttons above a row that the subclass fills with NumberPickers.
 * Confirm calls onSubmit and closes the dialog, cancel only closes it. As a dialog (isDialog) it is
 * centred, otherwise it sits full-width at the bottom of the screen.
 * Left out: the library's wheel views, its animations and every member the app does not call.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final Context context;
    /** The subclass adds its pickers and labels here. */
    protected final LinearLayout pickerRow;
    private final Dialog dialog;

    protected BasePickerView(Context context, boolean isDialog, boolean outSideCancelable,
                             String submitText, String cancelText, int buttonTextSize) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = button(cancelText, buttonTextSize);
        TextView submit = button(submitText, buttonTextSize);
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        pickerRow = new LinearLayout(context);
        pickerRow.setOrientation(LinearLayout.HORIZONTAL);
        pickerRow.setGravity(Gravity.CENTER);
        root.addView(pickerRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null && !isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    /** Confirm was pressed: report the picked values to the listener. */
    protected abstract void onSubmit(View v);

    private TextView button(String text, int textSize) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(textSize);
        button.setTextColor(Color.parseColor("#057DFF"));
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
