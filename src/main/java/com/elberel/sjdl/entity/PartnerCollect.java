/*
 * Holds the partner summary response: data wraps a total count and a page of entries, each with an
 * agent id, two double amounts and a name and alias that arrive encrypted. The entry getters for
 * name and alias decrypt through AES128Tool on every call, so the encrypted fields must be set, by
 * setAesNickName and setAesAlias or by whatever fills the object, before a screen reads them.
 */
package com.elberel.sjdl.entity;

import com.elberel.sjdl.utils.AES128Tool;

import java.util.List;

/**
 * Response of the partner summary on the operation tab.
 */
public class PartnerCollect {

    /**
     * Null until filled, and getData returns it as is, so callers check it before reading
     * totalCount or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalCount;
        /**
         * May be null or empty when there are no entries; getList hands back this same list, not a
         * copy.
         */
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One partner or provider. getNickname and getAlias return the decrypted aesNickName and
         * aesAlias.
         */
        public static class ListBean {

            private long agentId;
            private String nickname;
            private String alias;
            private String aesNickName;
            private String aesAlias;
            private double phConsume;
            private double phIncome;

            public long getAgentId() {
                return agentId;
            }

            public void setAgentId(long agentId) {
                this.agentId = agentId;
            }

            /**
             * Decrypts aesNickName anew on each call and caches nothing, so every read in a list
             * repeats the decryption.
             */
            public String getNickname() {
                return AES128Tool.decryptAES(aesNickName);
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            /**
             * Works like getNickname, but on aesAlias.
             */
            public String getAlias() {
                return AES128Tool.decryptAES(aesAlias);
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public void setAesNickName(String aesNickName) {
                this.aesNickName = aesNickName;
            }

            public void setAesAlias(String aesAlias) {
                this.aesAlias = aesAlias;
            }

            public double getPhConsume() {
                return phConsume;
            }

            public void setPhConsume(double phConsume) {
                this.phConsume = phConsume;
            }

            public double getPhIncome() {
                return phIncome;
            }

            public void setPhIncome(double phIncome) {
                this.phIncome = phIncome;
            }
        }
    }
}
