/*
 * Holds one order's details as a single DataBean under data, with no list. It gives ids, order and
 * device numbers, the merchant and return merchant names, the user, and times, fees and profit as
 * text, plus status, channel, types and total price as numbers. Values can only be read, and any
 * missing one reads as null or 0.
 */
package com.elberel.sjdl.entity;

/**
 * Response of one order's details.
 */
public class OrderDetailData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The numeric id, kept apart from orderNo, which is text.
         */
        private long id;
        private String orderNo;
        private String deviceSn;
        private String bEquipmentSn;
        private String rEquipmentSn;
        private String merchantName;
        private String returnMerchantName;
        private String userName;
        private String createTime;
        /**
         * Null when the reply lacks it, so check for null before display or parsing.
         */
        private String finishTime;
        private String useTime;
        private String feeRemark;
        private String myProfit;
        private String paymentFlag;
        /**
         * Text although it names an id, so compare it as a String, not as a number.
         */
        private String agentSalemanId;
        private int status;
        private int channel;
        private int cabinetType;
        private int orderEquipmentType;
        /**
         * A double may carry binary rounding, so format it before display.
         */
        private double totalPrice;

        public long getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getBEquipmentSn() {
            return bEquipmentSn;
        }

        public String getREquipmentSn() {
            return rEquipmentSn;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getReturnMerchantName() {
            return returnMerchantName;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getFeeRemark() {
            return feeRemark;
        }

        public String getMyProfit() {
            return myProfit;
        }

        public String getPaymentFlag() {
            return paymentFlag;
        }

        public String getAgentSalemanId() {
            return agentSalemanId;
        }

        public int getStatus() {
            return status;
        }

        public int getChannel() {
            return channel;
        }

        public int getCabinetType() {
            return cabinetType;
        }

        public int getOrderEquipmentType() {
            return orderEquipmentType;
        }

        public double getTotalPrice() {
            return totalPrice;
        }
    }
}
