/*
 * Holds one chart point: two date strings and float totals for consumption and income, set and
 * read through plain accessors.
 */
package com.elberel.sjdl.entity;

public class ChartDataBean {

    /**
     * Dates stay as unparsed strings, and no format is checked here.
     */
    private String specificDate;
    private String statDate;
    /**
     * Totals are floats, so large or fractional amounts may be rounded.
     */
    private float totalConsume;
    private float totalIncome;

    public String getSpecificDate() {
        return specificDate;
    }

    public void setSpecificDate(String specificDate) {
        this.specificDate = specificDate;
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public float getTotalConsume() {
        return totalConsume;
    }

    public void setTotalConsume(float totalConsume) {
        this.totalConsume = totalConsume;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }
}
