/*
 * Holds the machine list for the operation tab: DataBean gives the total count and a list of
 * ListBean machines with SN, types, merchant name, consumption, income and a role tag. Rows have
 * setters for every field except cabinetType, so a row can be built or changed locally as well as
 * filled from the reply.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of my or my partners' machines on the operation tab.
 */
public class MyOrPartnerEquipment {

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
         * One machine. role is set to "my" locally for my own machines, which shows the income
         * line.
         */
        public static class ListBean {

            private long id;
            private String sn;
            private int slotType;
            /**
             * Has no setter, so a row built by hand keeps cabinetType 0.
             */
            private int cabinetType;
            private String merchantName;
            /**
             * Doubles may carry binary rounding, so format them before display.
             */
            private double totalConsume;
            private double totalIncome;
            /**
             * Null until setRole runs or the reply fills it; as a String it must be tested with
             * equals, not ==.
             */
            private String role;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public int getSlotType() {
                return slotType;
            }

            public void setSlotType(int slotType) {
                this.slotType = slotType;
            }

            public int getCabinetType() {
                return cabinetType;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public double getTotalConsume() {
                return totalConsume;
            }

            public void setTotalConsume(double totalConsume) {
                this.totalConsume = totalConsume;
            }

            public double getTotalIncome() {
                return totalIncome;
            }

            public void setTotalIncome(double totalIncome) {
                this.totalIncome = totalIncome;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }
        }
    }
}
