package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the merchant report charts: one entry per merchant type.
 */
public class MerchantCartData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Turnover and use time come as text and are parsed for the charts.
     */
    public static class DataBean {

        private String type_name;
        private String total_turnover;
        private String use_time;

        public String getType_name() {
            return type_name;
        }

        public String getTotal_turnover() {
            return total_turnover;
        }

        public String getUse_time() {
            return use_time;
        }
    }
}
