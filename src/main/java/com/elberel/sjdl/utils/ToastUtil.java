/*
 * Singleton that shows short toasts from text or from a string resource id, creating and showing a
 * new Toast with the given context on every call.
 */
package com.elberel.sjdl.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 底部提示（单例，通过 ToastUtil.INSTANCE 调用）
 */
public final class ToastUtil {

    public static final ToastUtil INSTANCE = new ToastUtil();

    private ToastUtil() {
    }

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(Context context, int stringResId) {
        Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show();
    }
}
