/*
 * Holds three merchant counts from one reply, one for each tab, read through getters only; a count
 * missing from the reply reads as 0, the same as an empty tab.
 */
package com.elberel.sjdl.entity;

/**
 * Response of the merchant counts per tab.
 */
public class Count {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int myMerchantCount;
        private int myPartnerMerchantCount;
        private int myAgentAllMerchantCount;

        public int getMyMerchantCount() {
            return myMerchantCount;
        }

        public int getMyPartnerMerchantCount() {
            return myPartnerMerchantCount;
        }

        public int getMyAgentAllMerchantCount() {
            return myAgentAllMerchantCount;
        }
    }
}
