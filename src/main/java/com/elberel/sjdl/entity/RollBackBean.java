/*
 * Holds the roll-back list response. Unlike most responses here, the totals sit at the top level
 * beside data rather than inside it. Each entry is Serializable so a detail screen can receive it
 * whole in an Intent.
 */
package com.elberel.sjdl.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the earning roll-back list with its totals.
 */
public class RollBackBean {

    /**
     * Totals for the whole result, read straight off this class rather than from data.
     */
    private int orderTotal;
    private double returnMoney;
    private DataBean data;

    public int getOrderTotal() {
        return orderTotal;
    }

    public double getReturnMoney() {
        return returnMoney;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One roll-back. Handed to RollBackDetailsActivity in an Intent, hence Serializable.
         */
        public static class ListBean implements Serializable {

            /**
             * ListBean is a static nested class, so being Serializable needs neither DataBean nor
             * RollBackBean to be; with no serialVersionUID declared, changing its fields changes
             * the derived one.
             */
            private String orderNo;
            private String deviceSn;
            private String userName;
            private int optType;
            private double returnMoney;
            private double subBonus;
            private String remark;
            private String auditTime;

            public String getOrderNo() {
                return orderNo;
            }

            public String getDeviceSn() {
                return deviceSn;
            }

            public String getUserName() {
                return userName;
            }

            public int getOptType() {
                return optType;
            }

            public double getReturnMoney() {
                return returnMoney;
            }

            public double getSubBonus() {
                return subBonus;
            }

            public String getRemark() {
                return remark;
            }

            public String getAuditTime() {
                return auditTime;
            }
        }
    }
}
