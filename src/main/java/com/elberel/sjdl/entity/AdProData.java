/*
 * Programme list response shaped data.list, with read-only getters on every level.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the ad programme list.
 */
public class AdProData {

    /**
     * Null unless assigned, so getData().getList() can throw on a response without data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * list stays null if absent; nothing here makes it empty.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One programme. eqType 1 is the all-in-one cabinet, others the big cabinet.
         */
        public static class ListBean {

            private String id;
            /**
             * Compared as an int here, unlike the string eqType in the programme detail response.
             */
            private int eqType;
            private String matterCoverUrl;
            private int programEqNum;
            private String programName;

            public String getId() {
                return id;
            }

            public int getEqType() {
                return eqType;
            }

            public String getMatterCoverUrl() {
                return matterCoverUrl;
            }

            public int getProgramEqNum() {
                return programEqNum;
            }

            public String getProgramName() {
                return programName;
            }
        }
    }
}
