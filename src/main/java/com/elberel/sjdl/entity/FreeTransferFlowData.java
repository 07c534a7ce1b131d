/*
 * Holds the free-hours transfer record: DataBean wraps the list, and each ListBean gives a
 * transfer's type, direction, hours, remark and creation time as text.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the free-hours transfer record.
 */
public class FreeTransferFlowData {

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
         * One transfer. inOutFlag -1 is out, otherwise in; time is the number of hours.
         */
        public static class ListBean {

            private int type;
            /**
             * Only -1 counts as out, so 0, 1 or any other value reads as in. For example,
             * inOutFlag -1 with time 3 is three hours out.
             */
            private int inOutFlag;
            private int time;
            private String remark;
            private String createTime;

            public int getType() {
                return type;
            }

            public int getInOutFlag() {
                return inOutFlag;
            }

            public int getTime() {
                return time;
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
