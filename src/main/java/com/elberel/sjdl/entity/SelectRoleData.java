/*
 * Holds a list of choices for picking a provider, partner, merchant or channel. Each entry carries
 * the server fields plus the chebox flag, with setters for all of them, so a picker can mark
 * entries and also build or edit one locally. Entries are Serializable, so a chosen one returns to
 * the caller in an Intent with its selection state included.
 */
package com.elberel.sjdl.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the provider, partner, merchant or channel list to pick from.
 */
public class SelectRoleData {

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
         * One choice. Returned to the caller in an Intent, hence Serializable. chebox is the local
         * selection state.
         */
        public static class ListBean implements Serializable {

            private long id;
            private String nickname;
            private String alias;
            private String cellphone;
            private String configRemark;
            /**
             * A text id kept beside the long id; the two are separate fields and nothing here
             * links them.
             */
            private String saleAgentId;
            /**
             * Defaults to false; it is not transient, so a serialized entry carries its selection
             * with it.
             */
            private boolean chebox;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public String getCellphone() {
                return cellphone;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public String getConfigRemark() {
                return configRemark;
            }

            public void setConfigRemark(String configRemark) {
                this.configRemark = configRemark;
            }

            public String getSaleAgentId() {
                return saleAgentId;
            }

            public void setSaleAgentId(String saleAgentId) {
                this.saleAgentId = saleAgentId;
            }

            /**
             * Named get rather than is although it returns a boolean, so callers use getChebox.
             */
            public boolean getChebox() {
                return chebox;
            }

            public void setChebox(boolean chebox) {
                this.chebox = chebox;
            }
        }
    }
}
