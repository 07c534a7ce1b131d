/*
 * Stand-in for AndroidPicker's picker base (cn.qqtheme.framework): a dialog at the bottom of the
 * screen with a top bar (取消, title, 确定) above the wheels of the concrete picker.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class ConfirmPicker {
    protected final Activity activity;
    private boolean canceledOnTouchOutside = true;
    private String titleText = "";
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int topLineColor = Color.LTGRAY;
    protected int textSize = 16;

    protected ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    /** The line under the top bar. */
    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    /** Text size of the wheels, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** The wheels between the top bar and the bottom of the dialog. */
    protected abstract View makeCenterView();

    /** 确定 was clicked: report the wheels' choice. */
    protected abstract void onSubmit();

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(12);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(cancelTextColor);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(activity);
        submit.setText("确定");
        submit.setTextColor(submitTextColor);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        topBar.addView(cancel);
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submit);
        root.addView(topBar);

        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
        root.addView(makeCenterView());

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** A wheel showing items, starting at selected. */
    protected NumberPicker wheel(List<String> items, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setValue(Math.max(0, Math.min(selected, items.size() - 1)));
        // NumberPicker.setTextSize exists only from API 29, so on older devices these wheels keep
        // the system text size and textSize has no effect on them. AndroidPicker's own wheel draws
        // its text itself at the set size on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        return wheel;
    }

    protected int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
