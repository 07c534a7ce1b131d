/*
 * Holds a record list reply: DataBean wraps records, and each RecordsBean gives an id, a user
 * name, the creation time as text, a number and a role code.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of a device record list (issue, receive, recycle, unbind).
 */
public class EquipmentRecordData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One record. roleType 1 is a provider, 2 a partner, 3 a merchant.
         */
        public static class RecordsBean {

            private long id;
            private String bUserName;
            /**
             * Kept as text, so any sorting or date arithmetic needs parsing first.
             */
            private String createTime;
            private int num;
            /**
             * A missing value reads as 0, which is none of the three roles.
             */
            private int roleType;

            public long getId() {
                return id;
            }

            public String getBUserName() {
                return bUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getNum() {
                return num;
            }

            public int getRoleType() {
                return roleType;
            }
        }
    }
}
