/*
 * Holds an order list reply. DataBean gives the total count and a list of ListBean orders. Each
 * order has order and device numbers, merchant and user names, use time, profit and payment flag
 * as text, and status, types, total price and free hours as numbers. Values can only be read.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of an order list.
 */
public class MyOrderListData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Reported apart from list, so it need not equal list.size().
         */
        private int totalCount;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order. paymentFlag is "Y", "N" or "F"; the status codes are those of
         * MyUtils.getOrderStateDiscription.
         */
        public static class ListBean {

            private String orderNo;
            private String deviceSn;
            private String bEquipmentSn;
            private String merchantName;
            private String userName;
            private String useTime;
            /**
             * Text as given, so sums or number formatting need parsing first.
             */
            private String myProfit;
            /**
             * A String, so compare it with equals; a missing flag is null and matches none of the
             * three values.
             */
            private String paymentFlag;
            private int status;
            private int cabinetType;
            private int orderEquipmentType;
            private double totalPrice;
            /**
             * Whole hours as an int; a missing value reads as 0, the same as no free hours used.
             */
            private int useFreeHours;

            public String getOrderNo() {
                return orderNo;
            }

            public String getDeviceSn() {
                return deviceSn;
            }

            public String getBEquipmentSn() {
                return bEquipmentSn;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getUserName() {
                return userName;
            }

            public String getUseTime() {
                return useTime;
            }

            public String getMyProfit() {
                return myProfit;
            }

            public String getPaymentFlag() {
                return paymentFlag;
            }

            public int getStatus() {
                return status;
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

            public int getUseFreeHours() {
                return useFreeHours;
            }
        }
    }
}
