/*
 * Limits an EditText to a decimal number with set counts of integer and fractional digits and
 * clamps it into a min–max range. setDecimalDigits attaches a TextWatcher that, after each change,
 * reloads this field's limits into the shared static fields and calls setDispose, which rewrites
 * the Editable in place and resets the field's length filter.
 */
package com.elberel.sjdl.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

//输入框整数位数与小数位数限制
public class EditTextUtils {
    /**
     * These limits are static and shared by every field this class has attached to; each
     * field sets them to its own limits before its text is processed.
     */
    private static int DECIMALDIGITS = 1;
    private static int INTEGERDIGITS = 2;

    public static void setDecimalDigits(final  EditText editText, final int length, final int digits, final double min, final double max) {
        INTEGERDIGITS = length;
        DECIMALDIGITS = digits;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                INTEGERDIGITS = length;
                DECIMALDIGITS = digits;
                // Each Editable.replace in setDispose calls afterTextChanged again, so rewritten
                // text is checked once more.
                setDispose(editText, s, min, max);
            }
        });
    }

    public static void setDecimalDigits(final  EditText editText) {
        setDecimalDigits(editText, 2, 1, 0.1, 99.0);
    }

    private static void setDispose(final  EditText editText, Editable s, final double min, final double max) {
        String temp = s.toString();
        if (temp.trim().equals(".")) {
            temp = "0" + temp;
            s.replace(0, s.length(), temp.trim());
        }

        // "05" becomes "0", while "0.5" is kept.
        if (temp.startsWith("0") && temp.trim().length() > 1) {
            if (!temp.substring(1, 2).equals(".")) {
                s.replace(0, s.length(), "0");
            }
        }

        if (temp.contains(".")) {
            if (INTEGERDIGITS > 0) {
                InputFilter[] fArray = new InputFilter[1];
                fArray[0] = new InputFilter.LengthFilter(INTEGERDIGITS + DECIMALDIGITS + 1);
                editText.setFilters(fArray);
            }

            // With one decimal, "12.34" has 5 - 1 - 2 = 2 decimals and is cut to "12.3".
            if ((temp.length() - 1 - temp.indexOf(".")) > DECIMALDIGITS) {
                temp = temp.substring(0, temp.indexOf(".") + DECIMALDIGITS + 1);
                s.replace(0, s.length(), temp.trim());
            }
        } else {
            if (INTEGERDIGITS > 0) {
                InputFilter[] fArray = new InputFilter[1];
                // The spare character lets a point still be typed; with a limit of 2, "123" is cut
                // to "12".
                fArray[0] = new InputFilter.LengthFilter(INTEGERDIGITS + 1);
                editText.setFilters(fArray);
                if (temp.length() > INTEGERDIGITS) {
                    temp = temp.substring(0, INTEGERDIGITS);
                    s.replace(0, s.length(), temp.trim());
                }
            }
        }

        if (min >= max) return;

        try {
            // Zero skips the minimum check, so "0." can be typed on the way to 0.5; a value above
            // max is replaced by the text of the double, e.g. "99.0".
            if (Double.parseDouble(temp) > max) {
                s.replace(0, temp.length(), max + "");
            } else if (Double.parseDouble(temp) != 0 && Double.parseDouble(temp) < min) {
                s.replace(0, temp.length(), min + "");
            }
        } catch (NumberFormatException e) {
            // Text that does not parse, such as an empty field, is left as it is.
            e.printStackTrace();
        }
    }
}
