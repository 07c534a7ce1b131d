/*
 * Holds a device list reply. DataBean gives the total count and a list of ListBean devices, each
 * with SN, types, status, slot counts, SIM days, fee marks, position and bound names. Rows are
 * read-only apart from the selection flag, and since each row is Serializable it can be put whole
 * into an Intent.
 */
package com.elberel.sjdl.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the device list.
 */
public class EquipmentListData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Taken from the reply as given, so it need not match list.size().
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
         * One device. Handed to CabinetActivity in an Intent, hence Serializable. status 11 is
         * online; flag is the local selection state.
         */
        public static class ListBean implements Serializable {

            /**
             * Every field is a primitive or a String, so default Java serialization writes the
             * whole row with no custom code.
             */
            private long id;
            private String sn;
            private int slotType;
            private int cabinetType;
            private int status;
            private int validCount;
            private int nullCount;
            private int lockNum;
            private int simAvailableDays;
            private int yearFeeMark;
            private int yearFeeStatus;
            private String position;
            private String bindingAgentName;
            private String bindingMerchantName;
            /**
             * Not part of the reply and defaults to false. As a plain non-transient field it is
             * serialized with the row, so a row passed to CabinetActivity carries its selection.
             */
            private boolean flag;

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

            public int getStatus() {
                return status;
            }

            public int getValidCount() {
                return validCount;
            }

            public int getNullCount() {
                return nullCount;
            }

            public int getLockNum() {
                return lockNum;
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

            public String getPosition() {
                return position;
            }

            public String getBindingAgentName() {
                return bindingAgentName;
            }

            public String getBindingMerchantName() {
                return bindingMerchantName;
            }

            public boolean getFlag() {
                return flag;
            }

            /**
             * The only setter; every other value stays as the reply gave it.
             */
            public void setFlag(boolean flag) {
                this.flag = flag;
            }
        }
    }
}
