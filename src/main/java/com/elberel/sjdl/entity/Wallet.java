/*
 * Holds a response with an integer code, a message and a DataBean of balance details: several
 * profit amounts kept as strings, an int cash value, cash text, an int hide value and a freeTimes
 * string. Each field is set and read through plain accessors with no parsing, validation or
 * copying.
 */
package com.elberel.sjdl.entity;

public class Wallet {


    /**
     * code reads 0 until set, and msg and data read null, so data must be checked before use.
     */
    private int code;
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The profit amounts are kept as text, so any arithmetic or formatting needs parsing by
         * the caller. An amount that was never set reads null.
         */
        private String backProfit;
        private String unusedProfit;
        private String usedProfit;
        private String totalProfit;
        private String otherProfit;
        //服务费
        private String serviceProfit;
        /**
         * cash and hide are ints that read 0 until set; no accessor limits their range.
         */
        private int cash;
        private String cashInfo;
        private int hide;
        /**
         * freeTimes is also text and reads null until set.
         */
        private String freeTimes;

        public String getFreeTimes() {
            return freeTimes;
        }

        public void setFreeTimes(String freeTimes) {
            this.freeTimes = freeTimes;
        }

        public void setOtherProfit(String otherProfit) {
            this.otherProfit = otherProfit;
        }

        public String getOtherProfit() {
            return otherProfit;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public String getUsedProfit() {
            return usedProfit;
        }

        public void setUsedProfit(String usedProfit) {
            this.usedProfit = usedProfit;
        }

        public String getBackProfit() {
            return backProfit;
        }

        public void setBackProfit(String backProfit) {
            this.backProfit = backProfit;
        }

        public String getUnusedProfit() {
            return unusedProfit;
        }

        public void setUnusedProfit(String unusedProfit) {
            this.unusedProfit = unusedProfit;
        }


        public int getCash() {
            return cash;
        }

        public void setCash(int cash) {
            this.cash = cash;
        }

        public String getCashInfo() {
            return cashInfo;
        }

        public void setCashInfo(String cashInfo) {
            this.cashInfo = cashInfo;
        }

        public int getHide() {
            return hide;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public String getServiceProfit() {
            return serviceProfit;
        }

        public void setServiceProfit(String serviceProfit) {
            this.serviceProfit = serviceProfit;
        }
    }
}
