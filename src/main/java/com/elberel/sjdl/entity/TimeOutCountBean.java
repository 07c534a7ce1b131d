/*
 * Holds two overdue order counts inside data: those not yet dealt with and those dealt with.
 */
package com.elberel.sjdl.entity;

/**
 * Response of the overdue order counts.
 */
public class TimeOutCountBean {

    /**
     * Null until filled; check it before reading the counts.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int timeoutNotDealCount;
        private int timeoutDealCount;

        public int getTimeoutNotDealCount() {
            return timeoutNotDealCount;
        }

        public int getTimeoutDealCount() {
            return timeoutDealCount;
        }
    }
}
