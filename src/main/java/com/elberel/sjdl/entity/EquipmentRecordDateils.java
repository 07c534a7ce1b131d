/*
 * Holds the devices of one record as a list of RecordsBean entries that carry only an SN, reached
 * through data and then records; a missing list reads as null.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the devices in one record.
 */
public class EquipmentRecordDateils {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String sn;

            public String getSn() {
                return sn;
            }
        }
    }
}
