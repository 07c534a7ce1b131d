/*
 * Stand-in for AndroidPicker's DoublePicker (cn.qqtheme.framework.picker): two wheels side by
 * side, each with an optional label before and after; 确定 reports both chosen indexes.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class DoublePicker extends ConfirmPicker {
    private final List<String> firstData;
    private final List<String> secondData;
    private String firstPrefix = "";
    private String firstSuffix = "";
    private String secondPrefix = "";
    private String secondSuffix = "";
    private int contentLeftRight;
    private int contentTopBottom;
    private boolean useWeight;
    private NumberPicker firstWheel;
    private NumberPicker secondWheel;
    private OnPickListener onPickListener;

    public interface OnPickListener {
        void onPicked(int selectedIndex1, int selectedIndex2);
    }

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        this.firstData = firstData;
        this.secondData = secondData;
    }

    /** Row spacing of the wheels; the system wheel keeps its own. */
    public void setLineSpaceMultiplier(float multiplier) {
    }

    /** Padding around the wheels, in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        this.contentLeftRight = leftRight;
        this.contentTopBottom = topBottom;
    }

    /** true: the two wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setFirstLabel(String prefix, String suffix) {
        this.firstPrefix = prefix;
        this.firstSuffix = suffix;
    }

    public void setSecondLabel(String prefix, String suffix) {
        this.secondPrefix = prefix;
        this.secondSuffix = suffix;
    }

    public void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(dp(contentLeftRight), dp(contentTopBottom), dp(contentLeftRight), dp(contentTopBottom));
        firstWheel = wheel(firstData, 0);
        secondWheel = wheel(secondData, 0);
        addLabel(layout, firstPrefix);
        addWheel(layout, firstWheel);
        addLabel(layout, firstSuffix);
        addLabel(layout, secondPrefix);
        addWheel(layout, secondWheel);
        addLabel(layout, secondSuffix);
        return layout;
    }

    private void addWheel(LinearLayout layout, NumberPicker wheel) {
        if (useWeight) {
            layout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            layout.addView(wheel);
        }
    }

    private void addLabel(LinearLayout layout, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        TextView label = new TextView(activity);
        label.setText(text);
        label.setTextSize(textSize);
        layout.addView(label);
    }

    @Override
    protected void onSubmit() {
        if (onPickListener != null) {
            onPickListener.onPicked(firstWheel.getValue(), secondWheel.getValue());
        }
    }
}
