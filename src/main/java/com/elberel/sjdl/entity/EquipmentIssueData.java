/*
 * Holds the device lookup reply: a message and a list of DataBean devices, each with SN, slot and
 * cabinet types, SIM days, fee mark and status, and a flag the screen can toggle. Here data is the
 * list itself, not a wrapper around it.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the device lookup by SN for issuing or recycling.
 */
public class EquipmentIssueData {

    private String msg;
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One device. flag is the local selection state.
     */
    public static class DataBean {

        private String sn;
        private int slotType;
        private int cabinetType;
        private int simAvailableDays;
        private int yearFeeMark;
        private int yearFeeStatus;
        private boolean flag;

        public String getSn() {
            return sn;
        }

        public int getSlotType() {
            return slotType;
        }

        public int getCabinetType() {
            return cabinetType;
        }

        public int getSimAvailableDays() {
            return simAvailableDays;
        }

        public int getYearFeeMark() {
            return yearFeeMark;
        }

        public int getYearFeeStatus() {
            return yearFeeStatus;
        }

        public boolean getFlag() {
            return flag;
        }

        /**
         * The only setter, so flag is the one value the screen may change; it starts as false for
         * each device.
         */
        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
