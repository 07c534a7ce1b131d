/*
 * Holds a page of push messages: data wraps the list, and each entry has an id, text, a time, a
 * read flag and an order number, all read-only here.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the push message list.
 */
public class PushMessageListData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null or empty when there are no messages; getList returns this list itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One message. isRead 1 is read.
         */
        public static class ListBean {

            private long id;
            private String content;
            private String createTime;
            /**
             * An int rather than a boolean, so compare it with 1; Java allows no boolean test on
             * it directly.
             */
            private int isRead;
            private String orderNo;

            public long getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getOrderNo() {
                return orderNo;
            }
        }
    }
}
