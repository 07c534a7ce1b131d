/*
 * Holds a merchant's transfer record: data wraps the records list, and each record gives a time,
 * the merchant's name, contact and phone, and three agent names, all as text with getters only.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of a merchant's transfer record.
 */
public class StoreRecordDetails {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Named records, not list as in the other responses here.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One transfer: the merchant (m*) and the providers involved (a, b, u).
         */
        public static class RecordsBean {

            private String createTime;
            private String mName;
            private String mContactor;
            private String mPhone;
            private String aAgentName;
            private String bAgentName;
            private String uAgentName;

            public String getCreateTime() {
                return createTime;
            }

            /**
             * These getter names keep the field's lower-case first letter after get, as in
             * getmName, so call them by that exact spelling.
             */
            public String getmName() {
                return mName;
            }

            public String getmContactor() {
                return mContactor;
            }

            public String getmPhone() {
                return mPhone;
            }

            public String getaAgentName() {
                return aAgentName;
            }

            public String getbAgentName() {
                return bAgentName;
            }

            public String getuAgentName() {
                return uAgentName;
            }
        }
    }
}
