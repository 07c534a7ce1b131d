/*
 * Address list response shaped data.list. Each ListBean carries ids and names for province, city
 * and area, the consignee, and both a detail and a full address string.
 */
package com.elberel.sjdl.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the receiving address list.
 */
public class AddressListEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null unless assigned; nothing here replaces it with an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One address. Handed back to the order form in a Bundle, hence Serializable.
         * defaultAddress 1 marks the default.
         */
        public static class ListBean implements Serializable {

            /**
             * Every field is a primitive or a String, so Java serialization needs nothing more.
             * ListBean is static, so it carries no hidden reference to DataBean or the outer
             * entity.
             */
            private long id;
            private long agentId;
            /**
             * Each region level is kept as both an id and a display name.
             */
            private long provinceId;
            private String provinceName;
            private long cityId;
            private String cityName;
            private long areaId;
            private String areaName;
            private String consignee;
            private String consigneeMobile;
            /**
             * An int rather than a boolean: 1 marks the default.
             */
            private int defaultAddress;
            private String detailAddress;
            /**
             * Separate from detailAddress; nothing in this class builds one from the other or from
             * the region names.
             */
            private String fullAddress;

            public long getId() {
                return id;
            }

            public long getAgentId() {
                return agentId;
            }

            public long getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public long getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public long getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getConsigneeMobile() {
                return consigneeMobile;
            }

            public int getDefaultAddress() {
                return defaultAddress;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getFullAddress() {
                return fullAddress;
            }
        }
    }
}
