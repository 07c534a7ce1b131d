/*
 * Holds the devices short of power banks as a list directly under data. Each DataBean gives SN,
 * types, status, slot counts, position, bound agent and merchant names and their phones. All
 * values are read-only once filled.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the devices that run short of power banks.
 */
public class MaintainLack {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One device. status 11 is online, 12 offline.
     */
    public static class DataBean {

        private String sn;
        private int slotType;
        private int cabinetType;
        /**
         * Only 11 and 12 are named; a missing status reads as 0, which matches neither.
         */
        private int status;
        private int validCount;
        private int nullCount;
        private String position;
        private String bindingAgentName;
        private String bindingMerchantName;
        /**
         * Phones come as text with no decryption step here, unlike the encrypted contact in the
         * merchant lists.
         */
        private String agentPhone;
        private String merchantPhone;

        public String getSn() {
            return sn;
        }

        public int getSlotType() {
            return slotType;
        }

        public int getCabinetType() {
            return cabinetType;
        }

        public int getStatus() {
            return status;
        }

        public int getValidCount() {
            return validCount;
        }

        public int getNullCount() {
            return nullCount;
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
