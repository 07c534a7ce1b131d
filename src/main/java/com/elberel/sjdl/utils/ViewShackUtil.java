/*
 * Shakes a view sideways as a hint, using a translate animation whose peak offset comes from
 * MyUtils.dip2px(context, 4) and that lasts 1000 ms.
 */
package com.elberel.sjdl.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 抖动提示（例如标题栏的说明按钮）
 */
public class ViewShackUtil {

    public static void shackView(View view, Context context) {
        Animation animation = new TranslateAnimation(0, MyUtils.dip2px(context, 4), 0, 0);
        // CycleInterpolator(4) swings the view to both sides four times and ends at offset 0, so
        // the view comes back to where it started.
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(1000);
        view.startAnimation(animation);
    }
}
