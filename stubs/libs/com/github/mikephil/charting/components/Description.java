/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's description. The app only
 * switches it off and sets no text, so the stand-in draws none.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
