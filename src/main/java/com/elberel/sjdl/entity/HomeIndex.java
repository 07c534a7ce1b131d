/*
 * Holds four income figures for the home page, each as text exactly as the reply gives it, so sums
 * or comparisons need parsing first; a missing figure reads as null, not zero.
 */
package com.elberel.sjdl.entity;

/**
 * Response of the home page income figures (amounts as text).
 */
public class HomeIndex {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String myIncome;
        private String agentIncome;
        private String partnerIncome;
        private String totalIncome;

        public String getMyIncome() {
            return myIncome;
        }

        public String getAgentIncome() {
            return agentIncome;
        }

        public String getPartnerIncome() {
            return partnerIncome;
        }

        public String getTotalIncome() {
            return totalIncome;
        }
    }
}
