/*
 * Holds the SIM fee payment history: data wraps a list of bills, each with a bill number, device
 * serial, two int type codes, the paid amount, expiry, creation and payment times as text, and who
 * paid. Every field has a getter only.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the SIM fee payment history.
 */
public class SimPayHistoryData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String billNo;
            private String eqSn;
            private int orderEquipmentType;
            private int cabinetType;
            /**
             * A double amount that may not be an exact decimal, so round it when formatting.
             */
            private double amount;
            /**
             * Dates and times stay as text; parse them before comparing or sorting.
             */
            private String costExpireDate;
            private String createTime;
            private String payTime;
            private String payUser;

            public String getBillNo() {
                return billNo;
            }

            public String getEqSn() {
                return eqSn;
            }

            public int getOrderEquipmentType() {
                return orderEquipmentType;
            }

            public int getCabinetType() {
                return cabinetType;
            }

            public double getAmount() {
                return amount;
            }

            public String getCostExpireDate() {
                return costExpireDate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPayTime() {
                return payTime;
            }

            public String getPayUser() {
                return payUser;
            }
        }
    }
}
