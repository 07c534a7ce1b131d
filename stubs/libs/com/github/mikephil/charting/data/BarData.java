/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting): the bar series of a BarChart, their
 * bar width (in x units) and grouping. groupBars places the i-th bar of every series side by side:
 * group i starts at fromX + i * (groupSpace + n * (barWidth + barSpace)), begins with half the
 * group space, and each bar takes barWidth plus barSpace; the entries' x values are moved there.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    private float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        super(dataSet);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        int groups = 0;
        for (int s = 0; s < sets; s++) {
            groups = Math.max(groups, getDataSetByIndex(s).getEntryCount());
        }
        float groupWidth = groupSpace + sets * (barWidth + barSpace);
        for (int g = 0; g < groups; g++) {
            float x = fromX + g * groupWidth + groupSpace / 2;
            for (int s = 0; s < sets; s++) {
                x += barSpace / 2 + barWidth / 2;
                BarDataSet set = getDataSetByIndex(s);
                if (g < set.getEntryCount()) {
                    set.getEntryForIndex(g).setX(x);
                }
                x += barWidth / 2 + barSpace / 2;
            }
        }
    }
}
