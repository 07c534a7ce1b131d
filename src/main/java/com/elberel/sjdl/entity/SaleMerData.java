package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the sales channels a new merchant can be assigned to.
 */
public class SaleMerData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String saleAgentId;
        private String configRemark;

        public String getSaleAgentId() {
            return saleAgentId;
        }

        public String getConfigRemark() {
            return configRemark;
        }
    }
}
