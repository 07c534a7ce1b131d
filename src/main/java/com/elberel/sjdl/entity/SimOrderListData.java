/*
 * Holds the list of devices whose yearly SIM fee is due. Each entry carries the device serial,
 * merchant, two int type codes, an expiry date as text, days left, the fee and a status. A check
 * flag with a setter, the only mutable field, lets the app mark which devices to pay for.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the SIM fee list (devices whose yearly fee is due).
 */
public class SimOrderListData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One device. yearFeeStatus 1 is about to expire, others overdue. check is the local
         * selection state.
         */
        public static class ListBean {

            private String eqSn;
            private String merchantName;
            private int orderEquipmentType;
            private int cabinetType;
            private String costExpireDate;
            private int simAvailableDays;
            /**
             * A double, so summing the fees of several checked devices can carry binary rounding
             * error; round before showing or sending a total.
             */
            private double amount;
            private int yearFeeStatus;
            /**
             * Defaults to false for each entry; isCheck and setCheck are the only way to read and
             * change it.
             */
            private boolean check;

            public String getEqSn() {
                return eqSn;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public int getOrderEquipmentType() {
                return orderEquipmentType;
            }

            public int getCabinetType() {
                return cabinetType;
            }

            public String getCostExpireDate() {
                return costExpireDate;
            }

            public int getSimAvailableDays() {
                return simAvailableDays;
            }

            public double getAmount() {
                return amount;
            }

            public int getYearFeeStatus() {
                return yearFeeStatus;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
