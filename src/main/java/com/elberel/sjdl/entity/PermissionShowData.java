package com.elberel.sjdl.entity;

/**
 * Response of the switches that show or hide parts of the merchant and partner forms (1 shows).
 */
public class PermissionShowData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int merchantHideFlag;
        private int profitTimesFlag;
        private int taxOpen;

        public int getMerchantHideFlag() {
            return merchantHideFlag;
        }

        public int getProfitTimesFlag() {
            return profitTimesFlag;
        }

        public int getTaxOpen() {
            return taxOpen;
        }
    }
}
