/*
 * Parsed body of the territory map: data is a list of DataBean merchants, each with contact
 * details, a quality level, income text and a position. The shared level array turns merchantLevel
 * into display text.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the territory map: the merchants around a position.
 */
public class ZlldData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Level names by merchantLevel, in the order of the map's quality filter: 1 needs improvement,
     * 2 normal, 3 high quality.
     */
    public static final String[] level = {"", "待改善", "正常", "优质"};

    public static class DataBean {

        private String merchantId;
        private String merchantName;
        private String contactor;
        private String merchantPhone;
        private String merchantAddress;
        /**
         * Index into level: 1 to 3 pick a name and 0 gives the empty string. Any other value must
         * be rejected before it is used as an index.
         */
        private int merchantLevel;
        private String dayIncome;
        private String totalIncome;
        /**
         * Coordinates arrive as text; Double.parseDouble turns them into numbers but throws on
         * null or non-numeric values, so check them before use.
         */
        private String latitude;
        private String longitude;

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getContactor() {
            return contactor;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }

        public String getMerchantAddress() {
            return merchantAddress;
        }

        public int getMerchantLevel() {
            return merchantLevel;
        }

        public String getDayIncome() {
            return dayIncome;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
