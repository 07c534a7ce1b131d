/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): easing curves for chart animations.
 * The stand-in charts draw without animating, so the curve is only passed along.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    /** Backs up a little before moving forward. */
    public static final EasingFunction EaseInBack = input -> {
        float s = 1.70158f;
        return input * input * ((s + 1) * input - s);
    };
}
