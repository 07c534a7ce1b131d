package com.elberel.sjdl.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.elberel.sjdl.R;

/**
 * 排序筛选按钮
 * A label with a sort arrow. A tap on an unfocused filter starts with the descending order
 * (isUp false); each further tap while it has focus flips the order. The listener gets the new
 * direction and this view's id, and is expected to call setFocus on the filters itself.
 */
public class FilterView extends AppCompatTextView implements View.OnClickListener {

    private OnFilterChangedListener mListener;
    /**
     * true 升序 false 降序
     */
    private boolean isUp = false;
    private boolean isFocus = false;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setOnClickListener(this);
        setFocus(false);
    }

    @Override
    public void onClick(View v) {
        // The first tap on a filter that is not focused keeps the default descending order.
        if (isFocus) {
            isUp = !isUp;
        } else {
            isUp = false;
        }
        if (mListener != null) {
            mListener.onFilterChanged(isUp, getId());
        }
        // Redraws the arrow for the new direction when the listener left the focus unchanged.
        setFocus(isFocus);
    }

    /**
     * 设置选中状态
     * A focused filter shows the checked background and the arrow of its current direction; an
     * unfocused one shows the plain background and a neutral arrow.
     */
    public void setFocus(boolean focus) {
        this.isFocus = focus;
        int arrow;
        if (focus) {
            setBackgroundResource(R.drawable.filter_btn_checked);
            setTextColor(getResources().getColor(R.color.colorPrimary));
            arrow = isUp ? R.mipmap.tab_up : R.mipmap.tab_down;
        } else {
            setBackgroundResource(R.drawable.filter_btn_uncheck);
            setTextColor(getResources().getColor(R.color.text_main_color));
            arrow = R.mipmap.tab_none;
        }
        Drawable drawable = getResources().getDrawable(arrow);
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 设置显示文字
     */
    public void setLabel(String label) {
        setText(label);
    }

    public void setFilterChangedListener(OnFilterChangedListener listener) {
        this.mListener = listener;
    }

    public interface OnFilterChangedListener {
        /**
         * @param isUp   true 升序 false 降序
         * @param viewId 被点击的筛选控件id
         */
        void onFilterChanged(boolean isUp, int viewId);
    }
}
