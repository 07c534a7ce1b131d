/*
 * Holds a page of sales channels: data wraps a total count and the entries. Each entry keeps its
 * id and merchant count as text, so they pass as string extras without conversion. An int
 * profitType decides whether the power and line ratios are shown.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the sales channel list.
 */
public class SaleData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A separate field from the response, not derived from list.size().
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
         * One channel. id and merchantCount are text (they travel as string extras); profitType 2
         * shows the ratios.
         */
        public static class ListBean {

            private String id;
            private String configRemark;
            private String cellphone;
            private String merchantCount;
            /**
             * Only the value 2 shows the ratios; with any other value powerRatio and lineRatio may
             * still hold text but are not shown.
             */
            private int profitType;
            private String powerRatio;
            private String lineRatio;

            public String getId() {
                return id;
            }

            public String getConfigRemark() {
                return configRemark;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getMerchantCount() {
                return merchantCount;
            }

            public int getProfitType() {
                return profitType;
            }

            public String getPowerRatio() {
                return powerRatio;
            }

            public String getLineRatio() {
                return lineRatio;
            }
        }
    }
}
