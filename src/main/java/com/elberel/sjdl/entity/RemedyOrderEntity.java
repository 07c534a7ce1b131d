/*
 * Holds a page of replenishment orders plus a shared table of unit names. Each order carries an
 * int status, a quantity, an int cabinetType code, the receiver and the delivery details, all read
 * through getters only. cabinetType picks the order's unit label from BAO_TYPE.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the replenishment order list.
 */
public class RemedyOrderEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Unit names by cabinetType, as on the order form: 0 plain, 1 rainbow, 2 flat.
     */
    public static final String[] BAO_TYPE = {"普通款", "彩虹宝", "扁宝"};

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One order. status 0 applied, 1 approved, 2 shipped, 3 refused.
         */
        public static class ListBean {

            private long id;
            /**
             * Int code from 0 to 3; nothing here checks the range, so a label lookup must cope
             * with any other value.
             */
            private int status;
            private int num;
            /**
             * Used as an index into BAO_TYPE: only 0, 1 and 2 have names, and indexing the array
             * directly with any other value throws ArrayIndexOutOfBoundsException.
             */
            private int cabinetType;
            private String takeName;
            private String mobile;
            private String fullAddress;
            private String expressName;
            private String expressCode;
            private String createTime;

            public long getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getNum() {
                return num;
            }

            public int getCabinetType() {
                return cabinetType;
            }

            public String getTakeName() {
                return takeName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getExpressCode() {
                return expressCode;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
