/*
 * Holds a merchant's members: maxMember sits beside data at the top level, and data gives the
 * total count and a list of members with id, name and phone.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of a merchant's member list; maxMember is the allowed number of members.
 */
public class MemberList {

    /**
     * Sits outside data, so read it from the outer object; a missing value reads as 0.
     */
    private int maxMember;
    private DataBean data;

    public int getMaxMember() {
        return maxMember;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalCount;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private long id;
            private String userName;
            private String userCellphone;

            public long getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserCellphone() {
                return userCellphone;
            }
        }
    }
}
