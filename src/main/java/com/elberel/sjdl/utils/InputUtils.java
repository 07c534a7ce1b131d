/*
 * Shows and hides the soft keyboard through InputMethodManager. Each method returns quietly if the
 * service is unavailable; the Activity variants act on the focused view, and the View variants act
 * on the view passed in.
 */
package com.elberel.sjdl.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 *
 * 软键盘弹收输入框的工具类
 *
 */
public class InputUtils {

    /**
     * 收输入框
     * @param activity  上下文对象
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        View focusView = activity.getCurrentFocus();
        // With nothing focused, a new unattached View stands in so the call still has a view to
        // pass.
        if (focusView == null) focusView = new View(activity);
        manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }


    /**
     * 收输入键盘
     * @param focusView 获取输入框的视图
     * @param context   输入框上下文
     */
    public static void hideSoftInput(View focusView, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    /**
     * 弹出输入键盘
     * @param activity  上下文对象
     */
    public static void showSoftInput(final Activity activity){
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        View focusView = activity.getCurrentFocus();
        if (focusView == null) focusView = new View(activity);
        // SHOW_FORCED keeps the keyboard open until it is closed explicitly.
        manager.showSoftInput(focusView,InputMethodManager.SHOW_FORCED);
    }

    /**
     * 弹出输入键盘
     * @param focusView    获取输入框
     * @param context      输入框上下文对象
     */
    public static void showSoftInput(final View focusView, final Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;
        // The view is made focusable and given focus first, since the keyboard is shown for the
        // focused input view.
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();
        manager.showSoftInput(focusView,InputMethodManager.SHOW_FORCED);
    }
}
