/*
 * Holds the replenishment form response: data carries an order count, a free quantity as text, a
 * cabinet type code and the current receiving address. The address class is the only part with
 * setters and is Serializable, so the form can pass it to the address editor in an Intent and
 * write an edited address back field by field. Every getter returns its field as stored, with no
 * parsing or checks.
 */
package com.elberel.sjdl.entity;

import java.io.Serializable;

/**
 * Response of the replenishment form: units that may be ordered and the current address.
 */
public class PowerInitData {

    /**
     * Null until filled; read it through getData and check it before touching the nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * cabinetType "Y" allows the flat unit; freeNum is a number as text.
     */
    public static class DataBean {

        private int tonicNum;
        /**
         * Kept as text, so a caller must parse it; Integer.parseInt throws NumberFormatException
         * on empty or non-numeric text.
         */
        private String freeNum;
        /**
         * A String code here, while the replenishment order list keeps cabinetType as an int; mind
         * the type when comparing the two.
         */
        private String cabinetType;
        private DetailAddressBean detailAddress;

        public int getTonicNum() {
            return tonicNum;
        }

        public String getFreeNum() {
            return freeNum;
        }

        public String getCabinetType() {
            return cabinetType;
        }

        public DetailAddressBean getDetailAddress() {
            return detailAddress;
        }

        /**
         * A receiving address. Handed to the address editor in an Intent, hence Serializable.
         */
        public static class DetailAddressBean implements Serializable {

            /**
             * No serialVersionUID is declared, so Java derives one from the class shape; adding or
             * renaming fields changes it and an instance serialized with the earlier shape can no
             * longer be read back.
             */
            private long id;
            private long agentId;
            /**
             * Province, city and area each travel as an id plus a name; set both together when
             * editing, since nothing here keeps them in step.
             */
            private long provinceId;
            private String provinceName;
            private long cityId;
            private String cityName;
            private long areaId;
            private String areaName;
            private String consignee;
            private String consigneeMobile;
            private int defaultAddress;
            /**
             * Separate from fullAddress: no setter rebuilds fullAddress from detailAddress or the
             * region names, so a caller that edits the parts must set fullAddress as well.
             */
            private String detailAddress;
            private String fullAddress;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setAgentId(long agentId) {
                this.agentId = agentId;
            }

            public long getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(long provinceId) {
                this.provinceId = provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public long getCityId() {
                return cityId;
            }

            public void setCityId(long cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public long getAreaId() {
                return areaId;
            }

            public void setAreaId(long areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getConsigneeMobile() {
                return consigneeMobile;
            }

            public void setConsigneeMobile(String consigneeMobile) {
                this.consigneeMobile = consigneeMobile;
            }

            public int getDefaultAddress() {
                return defaultAddress;
            }

            public void setDefaultAddress(int defaultAddress) {
                this.defaultAddress = defaultAddress;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                this.detailAddress = detailAddress;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }
        }
    }
}
