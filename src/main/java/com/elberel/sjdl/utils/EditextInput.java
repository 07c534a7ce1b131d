/*
 * Restricts an EditText to whole numbers within a min–max range, showing a toast when input is
 * rejected. Both methods attach the same TextWatcher logic: onTextChanged checks non-empty text
 * against a digits-only pattern and outOfRange, keeps the last accepted text in data, and restores
 * it when a new value is out of range. They differ only in what replaces non-digit text:
 * inputWatch clears the field, inputWatchNumber writes "0".
 */
package com.elberel.sjdl.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditextInput {  //限制输入内容
    public static void inputWatch(final EditText edit, final Context context, final int max, final int min) {
        edit.addTextChangedListener(new TextWatcher() {
            int previousLength = 0;
            int previousSelection = 0;
            // Last text that passed both checks; it starts empty.
            String data = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
                previousSelection = edit.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text skips all checks, so the field can always be cleared.
                if (!TextUtils.isEmpty(s.toString())) {
                    //正则匹配输入的是否位数字
                    Pattern pattern = Pattern.compile("[0-9]*");
                    Matcher matcher = pattern.matcher(s.toString());
                    // The pattern accepts digits only, so a "-" or "." counts as non-numeric
                    // input.
                    if (matcher.matches()      //判断是否为数字
                            ) {
                        if (outOfRange(s.toString(), min, max)) {
                            System.out.print("False!");
                            ToastUtil.INSTANCE.showToast(context, "请输入范围在"+min+"-"+max+"之间的整数");
                            // setText runs this watcher again with the restored text, which
                            // passes. Example, range 1–100: typing "1", "10", then "101" shows the
                            // toast and puts "10" back with the cursor at the end.
                            edit.setText(data);
                            edit.setSelection(data.length());
                            return;
                        } else {
                            System.out.print("OK!");
                        }
                        if (s != null) {
                            data = s.toString();
                        }
                    } else {
                        if (!TextUtils.isEmpty(s.toString())) {
                            ToastUtil.INSTANCE.showToast(context, "请输入数字");
                        }
                        // When the watcher runs again on this empty text, the empty check skips
                        // it.
                        edit.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    
    public static void inputWatchNumber(final EditText edit, final Context context, final int max, final int min) {
        edit.addTextChangedListener(new TextWatcher() {
            int previousLength = 0;
            int previousSelection = 0;
            String data = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
                previousSelection = edit.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    //正则匹配输入的是否位数字
                    Pattern pattern = Pattern.compile("[0-9]*");
                    Matcher matcher = pattern.matcher(s.toString());
                    if (matcher.matches()      //判断是否为数字
                            ) {
                        if (outOfRange(s.toString(), min, max)) {
                            System.out.print("False!");
                            ToastUtil.INSTANCE.showToast(context, "请输入范围在"+min+"-"+max+"之间的整数");
                            edit.setText(data);
                            edit.setSelection(data.length());
                            return;
                        } else {
                            System.out.print("OK!");
                        }
                        if (s != null) {
                            data = s.toString();
                        }
                    } else {
                        if (!TextUtils.isEmpty(s.toString())) {
                            ToastUtil.INSTANCE.showToast(context, "请输入数字");
                        }
                        // "0" is checked when the watcher runs again: if min is above 0 it is out
                        // of range and data is put back instead.
                        edit.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** A digit string beyond int range is always above max, so it counts as out of range. */
    private static boolean outOfRange(String digits, int min, int max) {
        try {
            int value = Integer.valueOf(digits);
            // Both bounds are inclusive, so a value equal to min or max is accepted.
            return value > max || value < min;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
