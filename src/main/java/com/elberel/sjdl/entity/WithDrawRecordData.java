/*
 * Parsed body of the withdrawal record list: data wraps a list of ListBean rows, one per
 * withdrawal. Each row has its number, target account, status, three amounts and tax rate.
 * Everything is read-only through getters.
 */
package com.elberel.sjdl.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the withdrawal record list.
 */
public class WithDrawRecordData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the response has no list field, so check it before iterating; an empty JSON
         * array gives an empty list instead.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One withdrawal. Handed to WithdrawDetailsActivity in an Intent, hence Serializable.
         */
        public static class ListBean implements Serializable {

            /**
             * No serialVersionUID is declared, so Java derives one from the class's shape. Adding,
             * removing or retyping a field changes that value, and a serialized copy written
             * before the change no longer reads back.
             */
            private long id;
            private String withdrawNo;
            private String accountName;
            private int accountType;
            private int status;
            private double money;
            private double serviceMoney;
            private double realMoney;
            private double taxRate;
            private String remark;
            private String createTime;

            public long getId() {
                return id;
            }

            public String getWithdrawNo() {
                return withdrawNo;
            }

            public String getAccountName() {
                return accountName;
            }

            public int getAccountType() {
                return accountType;
            }

            public int getStatus() {
                return status;
            }

            public double getMoney() {
                return money;
            }

            public double getServiceMoney() {
                return serviceMoney;
            }

            public double getRealMoney() {
                return realMoney;
            }

            public double getTaxRate() {
                return taxRate;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
