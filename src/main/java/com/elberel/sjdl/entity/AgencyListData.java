/*
 * Holds the provider-list reply in three nested levels: the outer object wraps DataBean, DataBean
 * wraps the list, and each ListBean carries one provider's identity, contact, device counts and
 * share ratios. Only getters are offered, so values stay as the fields received them. A field
 * absent from the reply keeps its Java default: 0 for numbers, null for text or the list.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the service-provider list (direct or affiliated).
 */
public class AgencyListData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One provider. The share ratios are text; an empty ratio means none has been set yet.
         */
        public static class ListBean {

            private long id;
            private String nickname;
            private String alias;
            private String cellphone;
            private String headImage;
            private int equipmentPowerNum;
            private int equipmentLineNum;
            /**
             * Kept as text rather than a number, so an unset ratio can be told apart from a ratio
             * of "0".
             */
            private String powerRatio;
            private String lineRatio;

            public long getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAlias() {
                return alias;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getHeadImage() {
                return headImage;
            }

            public int getEquipmentPowerNum() {
                return equipmentPowerNum;
            }

            public int getEquipmentLineNum() {
                return equipmentLineNum;
            }

            public String getPowerRatio() {
                return powerRatio;
            }

            public String getLineRatio() {
                return lineRatio;
            }
        }
    }
}
