/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): a limit line. The app only declares a
 * field of this type and never makes or adds one, so the class is empty.
 */
package com.github.mikephil.charting.components;

public class LimitLine {
}
