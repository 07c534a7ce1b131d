/*
 * Holds the offline device list reply. DataBean gives the total count and a list of ListBean
 * devices, each with id, SN, types, days offline, position, bound names and phones. Values can
 * only be read.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the offline (lost) device list.
 */
public class MaintainLostListData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Taken from the reply separately from list, so it need not equal list.size().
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
         * One device; offDay is the number of days it has been offline.
         */
        public static class ListBean {

            private long id;
            private String sn;
            private int slotType;
            private int cabinetType;
            /**
             * Whole days as an int. A missing value also reads as 0, so the two cases cannot be
             * told apart here.
             */
            private int offDay;
            private String position;
            private String bindingAgentName;
            private String bindingMerchantName;
            /**
             * Text as given, with no decryption step, and null when the reply lacks it.
             */
            private String agentPhone;
            private String merchantPhone;

            public long getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public int getSlotType() {
                return slotType;
            }

            public int getCabinetType() {
                return cabinetType;
            }

            public int getOffDay() {
                return offDay;
            }

            public String getPosition() {
                return position;
            }

            public String getBindingAgentName() {
                return bindingAgentName;
            }

            public String getBindingMerchantName() {
                return bindingMerchantName;
            }

            public String getAgentPhone() {
                return agentPhone;
            }

            public String getMerchantPhone() {
                return merchantPhone;
            }
        }
    }
}
