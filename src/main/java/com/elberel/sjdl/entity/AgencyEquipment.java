/*
 * Machine summary response with the same shape as the provider summary: direct and affiliated
 * counts, then listData with totalCount and a page of machines. Each machine has a long id, an sn,
 * an int slotType, a merchant name and two double totals.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the service-provider machine summary on the operation tab.
 */
public class AgencyEquipment {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Separate from fushuEquipmentCount; no total is computed here.
         */
        private int directEquipmentCount;
        private int fushuEquipmentCount;
        /**
         * Null unless assigned, so reading listData needs a check.
         */
        private ListDataBean listData;

        public int getDirectEquipmentCount() {
            return directEquipmentCount;
        }

        public int getFushuEquipmentCount() {
            return fushuEquipmentCount;
        }

        public ListDataBean getListData() {
            return listData;
        }

        public static class ListDataBean {

            /**
             * Given by the server next to list, not derived from its size.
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
             * One machine; copied into MyOrPartnerEquipment.DataBean.ListBean for display.
             */
            public static class ListBean {

                private long id;
                private String sn;
                /**
                 * Kept as the raw int; this class gives no meaning to its values.
                 */
                private int slotType;
                private String merchantName;
                /**
                 * The double totals carry binary rounding error; round them before display or
                 * comparison.
                 */
                private double totalConsume;
                private double totalIncome;

                public long getId() {
                    return id;
                }

                public String getSn() {
                    return sn;
                }

                public int getSlotType() {
                    return slotType;
                }

                public String getMerchantName() {
                    return merchantName;
                }

                public double getTotalConsume() {
                    return totalConsume;
                }

                public double getTotalIncome() {
                    return totalIncome;
                }
            }
        }
    }
}
