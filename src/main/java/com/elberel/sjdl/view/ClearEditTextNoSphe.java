package com.elberel.sjdl.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 带清除按钮、不能输入空格的输入框
 * Spaces are dropped from typed and pasted text. Text given to setText is filtered the same way.
 */
public class ClearEditTextNoSphe extends ClearEditText {

    public ClearEditTextNoSphe(Context context) {
        this(context, null);
    }

    public ClearEditTextNoSphe(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextNoSphe(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added after the filters from the layout (such as maxLength), which stay in place.
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new NoSpaceFilter();
        setFilters(newFilters);
    }

    /**
     * 过滤空格
     */
    private static class NoSpaceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // null keeps the input as it is; only input that holds a space is replaced.
            String input = source.subSequence(start, end).toString();
            if (!input.contains(" ")) {
                return null;
            }
            return input.replace(" ", "");
        }
    }
}
