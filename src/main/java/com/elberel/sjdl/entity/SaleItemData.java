/*
 * Holds one sales channel for its edit form: data carries an agent nickname, phone, remark, the
 * two ratios as text and two int type codes. There are getters only, so edits happen in the form
 * and not on this object.
 */
package com.elberel.sjdl.entity;

/**
 * Response of one sales channel for the edit form.
 */
public class SaleItemData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String agentNickname;
        private String cellphone;
        private String configRemark;
        /**
         * Ratios are text; check for empty before parsing, since an empty string makes
         * Double.parseDouble throw.
         */
        private String powerRatio;
        private String lineRatio;
        private int detailType;
        private int profitType;

        public String getAgentNickname() {
            return agentNickname;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getConfigRemark() {
            return configRemark;
        }

        public String getPowerRatio() {
            return powerRatio;
        }

        public String getLineRatio() {
            return lineRatio;
        }

        public int getDetailType() {
            return detailType;
        }

        public int getProfitType() {
            return profitType;
        }
    }
}
