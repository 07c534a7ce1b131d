/*
 * Holds the merchant transfer form response: data carries the merchant count as text and the
 * channels that merchants can move to, each with a text id, remark and phone.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the merchant transfer form: merchant count and the channels to move to.
 */
public class SaleTranData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String merchantNum;
        /**
         * Named salemanList rather than list, unlike the other responses here.
         */
        private List<ListBean> salemanList;

        public String getMerchantNum() {
            return merchantNum;
        }

        public List<ListBean> getSalemanList() {
            return salemanList;
        }

        public static class ListBean {

            private String id;
            private String configRemark;
            private String cellphone;

            public String getId() {
                return id;
            }

            public String getConfigRemark() {
                return configRemark;
            }

            public String getCellphone() {
                return cellphone;
            }
        }
    }
}
