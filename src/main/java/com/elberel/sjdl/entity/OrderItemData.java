package com.elberel.sjdl.entity;

import java.util.List;

/**
 * One page of earning orders (the data object of the operation-data order list).
 */
public class OrderItemData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order. role is set locally and labels the earning line.
     */
    public static class ListBean {

        private String orderNo;
        private String createTime;
        private String orderMoney;
        private String bonusMoney;
        private String role;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getBonusMoney() {
            return bonusMoney;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
