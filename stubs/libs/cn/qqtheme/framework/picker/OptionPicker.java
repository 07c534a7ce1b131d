/*
 * Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework.picker): one wheel of options;
 * 确定 reports the chosen index and text.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.List;

public class OptionPicker extends ConfirmPicker {
    private final List<String> items;
    private int selectedIndex;
    private boolean cycleDisable;
    private NumberPicker wheel;
    private OnOptionPickListener onOptionPickListener;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = Arrays.asList(items);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /** true: the wheel stops at its ends instead of running round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Length of the divider lines; the system wheel draws its own. */
    public void setDividerRatio(float ratio) {
    }

    /** Shade behind the selected row; the system wheel marks it with its own lines. */
    public void setShadowColor(int color, int alpha) {
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.onOptionPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        wheel = wheel(items, selectedIndex);
        wheel.setWrapSelectorWheel(!cycleDisable);
        return wheel;
    }

    @Override
    protected void onSubmit() {
        if (onOptionPickListener != null) {
            int index = wheel.getValue();
            onOptionPickListener.onOptionPicked(index, items.get(index));
        }
    }
}
