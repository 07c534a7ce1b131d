/*
 * Provider summary response: two counts at the top of data, then a listData block holding a
 * totalCount and one list of providers. Each provider has plain nickname and alias fields next to
 * aes-prefixed ones, plus two double amounts.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the service-provider summary on the operation tab.
 */
public class AgencyCollect {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int directAgentCount;
        /**
         * Kept apart from directAgentCount; this class adds nothing up.
         */
        private int fushuAgentCount;
        private ListDataBean listData;

        public int getDirectAgentCount() {
            return directAgentCount;
        }

        public int getFushuAgentCount() {
            return fushuAgentCount;
        }

        public ListDataBean getListData() {
            return listData;
        }

        public static class ListDataBean {

            /**
             * Sent by the server alongside list, not computed from list.size().
             */
            private int totalCount;
            /**
             * Null unless assigned.
             */
            private List<ListBean> list;

            public int getTotalCount() {
                return totalCount;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One provider. The name and remark come in the aes* fields; they are copied as they
             * are into PartnerCollect.DataBean.ListBean, whose getters decrypt them.
             */
            public static class ListBean {

                /**
                 * agentId is a long, matching the long ids used elsewhere in these entities.
                 */
                private long agentId;
                private String nickname;
                private String alias;
                /**
                 * Not decrypted here; the getters return the stored text unchanged.
                 */
                private String aesNickName;
                private String aesAlias;
                /**
                 * These are double amounts, so values like 0.1 are binary approximations; format
                 * or round them before showing.
                 */
                private double phConsume;
                private double phIncome;

                public long getAgentId() {
                    return agentId;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAlias() {
                    return alias;
                }

                public String getAesNickName() {
                    return aesNickName;
                }

                public String getAesAlias() {
                    return aesAlias;
                }

                public double getPhConsume() {
                    return phConsume;
                }

                public double getPhIncome() {
                    return phIncome;
                }
            }
        }
    }
}
