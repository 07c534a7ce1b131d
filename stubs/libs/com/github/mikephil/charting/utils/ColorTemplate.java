/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): colour helpers. rgb parses "#rrggbb";
 * PASTEL_COLORS is a set of soft colours for slices beyond the app's own.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] PASTEL_COLORS = {
            Color.rgb(120, 170, 210), Color.rgb(240, 160, 150), Color.rgb(150, 205, 160),
            Color.rgb(230, 200, 120), Color.rgb(185, 160, 215)
    };

    public static int rgb(String hex) {
        return Color.parseColor(hex);
    }
}
