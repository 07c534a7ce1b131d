/*
 * Holds a page of wallet flow entries shared by the earnings, flow record and other income lists.
 * Each entry carries an id, an int business type, an income flag, two amounts, a source id, a
 * remark and a time. Entries are Serializable so a detail screen can receive one whole in an
 * Intent.
 */
package com.elberel.sjdl.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of a wallet flow list (earnings, flow record, other income).
 */
public class UsageEarningBean {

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
         * One flow entry. Handed to FlowDetailActivity in an Intent, hence Serializable. inOutFlag
         * 1 is income.
         */
        public static class ListBean implements Serializable {

            /**
             * No serialVersionUID is declared, so changing the fields changes the derived one.
             */
            private long id;
            private int businessType;
            /**
             * Compare with 1 for income; this class gives no meaning to other values.
             */
            private int inOutFlag;
            /**
             * amount and preAmount are doubles, so round them when formatting money.
             */
            private double amount;
            private double preAmount;
            private String sourceUuid;
            private String remark;
            private String createTime;

            public long getId() {
                return id;
            }

            public int getBusinessType() {
                return businessType;
            }

            public int getInOutFlag() {
                return inOutFlag;
            }

            public double getAmount() {
                return amount;
            }

            public double getPreAmount() {
                return preAmount;
            }

            public String getSourceUuid() {
                return sourceUuid;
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
