/*
 * Holds the merchant list for the operation tab: DataBean gives the total count and a list of
 * ListBean merchants with name, contact, consumption, income and button flag. The contact is
 * stored encrypted, and AES128Tool decrypts it on every getContactor call with no cached result.
 */
package com.elberel.sjdl.entity;

import com.elberel.sjdl.utils.AES128Tool;

import java.util.List;

/**
 * Response of my or my partners' merchants on the operation tab.
 */
public class MyOrPartnerMerchant {

    private DataBean data;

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

        /**
         * One merchant. getContactor returns the decrypted aesContactor; the contactor field is not
         * read.
         */
        public static class ListBean {

            private long id;
            private String name;
            private String contactor;
            /**
             * Has no getter; it can only be read through getContactor, which decrypts it each
             * time.
             */
            private String aesContactor;
            private double totalConsume;
            private double totalIncome;
            private boolean showButton;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getContactor() {
                // Decryption runs on every call, so a list that reads the contact for each row
                // pays that cost each time; keep the result if it is needed more than once.
                return AES128Tool.decryptAES(aesContactor);
            }

            public void setContactor(String contactor) {
                this.contactor = contactor;
            }

            /**
             * This setter, not setContactor, decides what getContactor returns, so pass the
             * encrypted text here.
             */
            public void setAesContactor(String aesContactor) {
                this.aesContactor = aesContactor;
            }

            public double getTotalConsume() {
                return totalConsume;
            }

            public void setTotalConsume(double totalConsume) {
                this.totalConsume = totalConsume;
            }

            public double getTotalIncome() {
                return totalIncome;
            }

            public void setTotalIncome(double totalIncome) {
                this.totalIncome = totalIncome;
            }

            public boolean isShowButton() {
                return showButton;
            }

            public void setShowButton(boolean showButton) {
                this.showButton = showButton;
            }
        }
    }
}
