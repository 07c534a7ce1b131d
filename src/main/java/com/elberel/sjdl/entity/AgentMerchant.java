/*
 * Carries the merchant summary for the operation tab. DataBean holds two merchant counts and a
 * ListDataBean, whose ListBean rows give each merchant's name, contact, consumption, income and
 * button flag. Every member is a getter, so nothing can be changed once the object is filled.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the service-provider merchant summary on the operation tab.
 */
public class AgentMerchant {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int directMerchantCount;
        private int fushuMerchantCount;
        private ListDataBean listData;

        public int getDirectMerchantCount() {
            return directMerchantCount;
        }

        public int getFushuMerchantCount() {
            return fushuMerchantCount;
        }

        public ListDataBean getListData() {
            return listData;
        }

        public static class ListDataBean {

            /**
             * Held separately from list, so it need not equal list.size(); any code that shows a
             * total should read this value.
             */
            private int totalCount;
            private List<ListBean> list;

            public int getTotalCount() {
                return totalCount;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One merchant. The contact comes in aesContactor; it is copied as it is into
             * MyOrPartnerMerchant.DataBean.ListBean, whose getContactor decrypts it.
             */
            public static class ListBean {

                private long id;
                private String name;
                private String contactor;
                /**
                 * getAesContactor returns this text still encrypted; nothing in this class
                 * decrypts it.
                 */
                private String aesContactor;
                /**
                 * These are doubles and may carry binary rounding, so format them before display
                 * rather than printing them raw.
                 */
                private double totalConsume;
                private double totalIncome;
                /**
                 * Defaults to false, so a reply without this field gives a row whose isShowButton
                 * is false.
                 */
                private boolean showButton;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getContactor() {
                    return contactor;
                }

                public String getAesContactor() {
                    return aesContactor;
                }

                public double getTotalConsume() {
                    return totalConsume;
                }

                public double getTotalIncome() {
                    return totalIncome;
                }

                public boolean isShowButton() {
                    return showButton;
                }
            }
        }
    }
}
