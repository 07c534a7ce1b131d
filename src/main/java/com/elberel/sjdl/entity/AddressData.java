/*
 * Single-address response; the one address sits in data.
 */
package com.elberel.sjdl.entity;

/**
 * Response of one receiving address (looked up by id).
 */
public class AddressData {

    /**
     * Null unless assigned.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * id 0 means no address.
     */
    public static class DataBean {

        /**
         * A long defaults to 0 when never assigned, which here reads as no address; real ids must
         * therefore be non-zero.
         */
        private long id;
        private String consignee;
        private String consigneeMobile;
        private String fullAddress;

        public long getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getFullAddress() {
            return fullAddress;
        }
    }
}
