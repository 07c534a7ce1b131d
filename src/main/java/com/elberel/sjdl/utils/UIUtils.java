/*
 * Screen width and height in pixels, read from the context's resource display metrics, which
 * follow the current orientation.
 */
package com.elberel.sjdl.utils;

import android.content.Context;

/**
 * 屏幕宽高（像素）
 */
public class UIUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
