/*
 * Holds an agency's settings: a status code and a message alongside a nested DataBean of
 * configuration values, all reached through plain getters and setters. Almost every DataBean
 * string starts as an empty string, so an unset field reads as "" rather than null unless a setter
 * stores null. The phone number is the one derived value. Its getter decrypts the separately
 * stored encrypted copy on every call instead of returning a field as stored.
 */
package com.elberel.sjdl.entity;

import com.elberel.sjdl.utils.AES128Tool;

public class AgencySetting {

    private int code;
    private String msg;
    /**
     * Starts null, so getData returns null until setData is called.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Values are kept as strings even where they look numeric, such as the ratios, so any
     * arithmetic needs the caller to parse them first.
     */
    public static class DataBean {

        private String id = "";
        private long agentId;
        private String parentId = "";
        private String cellphone = "";
        /**
         * Encrypted form of the phone number and the only value getCellphone reads.
         */
        private String aesCellphone = "";
        private String configRemark = "";
        private String partnerFenrunAuth = "";
        private String powerRatio = "";
        private String lineRatio = "";
        private String partnerPowerMaxRatio = "";
        private String partnerLineMaxRatio = "";
        private String withdrawalStatus = "";
        private String cabinetTimeout = "";
        private String loginAuth = "";
        private String popUpAuth = "";
        private String virtualProfit = "";
        private String setType = "";
        private String distributionLimit = "";
        /**
         * A whole number, unlike the string ratio fields, and 0 until set; agentId likewise starts
         * at 0.
         */
        private int powerLossRatio;

        public int getPowerLossRatio() {
            return powerLossRatio;
        }

        public void setPowerLossRatio(int powerLossRatio) {
            this.powerLossRatio = powerLossRatio;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getAgentId() {
            return agentId;
        }

        public void setAgentId(long agentId) {
            this.agentId = agentId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        // The phone number is read from its encrypted form and decrypted on access
        public String getCellphone() {
            // The result is not cached, so each read repeats the decryption.
            return AES128Tool.decryptAES(aesCellphone);
        }

        /**
         * Writes cellphone only; getCellphone's result comes from aesCellphone, which is set
         * through setAesCellphone.
         */
        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public String getConfigRemark() {
            return configRemark;
        }

        public void setConfigRemark(String configRemark) {
            this.configRemark = configRemark;
        }

        public String getPartnerFenrunAuth() {
            return partnerFenrunAuth;
        }

        public void setPartnerFenrunAuth(String partnerFenrunAuth) {
            this.partnerFenrunAuth = partnerFenrunAuth;
        }

        public String getPowerRatio() {
            return powerRatio;
        }

        public void setPowerRatio(String powerRatio) {
            this.powerRatio = powerRatio;
        }

        public String getLineRatio() {
            return lineRatio;
        }

        public void setLineRatio(String lineRatio) {
            this.lineRatio = lineRatio;
        }

        public String getPartnerPowerMaxRatio() {
            return partnerPowerMaxRatio;
        }

        public void setPartnerPowerMaxRatio(String partnerPowerMaxRatio) {
            this.partnerPowerMaxRatio = partnerPowerMaxRatio;
        }

        public String getPartnerLineMaxRatio() {
            return partnerLineMaxRatio;
        }

        public void setPartnerLineMaxRatio(String partnerLineMaxRatio) {
            this.partnerLineMaxRatio = partnerLineMaxRatio;
        }

        public String getWithdrawalStatus() {
            return withdrawalStatus;
        }

        public void setWithdrawalStatus(String withdrawalStatus) {
            this.withdrawalStatus = withdrawalStatus;
        }

        public String getDistributionLimit() {
            return distributionLimit;
        }

        public void setDistributionLimit(String distributionLimit) {
            this.distributionLimit = distributionLimit;
        }

        public String getCabinetTimeout() {
            return cabinetTimeout;
        }

        public void setCabinetTimeout(String cabinetTimeout) {
            this.cabinetTimeout = cabinetTimeout;
        }

        public String getLoginAuth() {
            return loginAuth;
        }

        public void setLoginAuth(String loginAuth) {
            this.loginAuth = loginAuth;
        }

        public String getPopUpAuth() {
            return popUpAuth;
        }

        public void setPopUpAuth(String popUpAuth) {
            this.popUpAuth = popUpAuth;
        }

        public String getVirtualProfit() {
            return virtualProfit;
        }

        public void setVirtualProfit(String virtualProfit) {
            this.virtualProfit = virtualProfit;
        }

        public String getSetType() {
            return setType;
        }

        public void setSetType(String setType) {
            this.setType = setType;
        }

        /**
         * Sets the ciphertext that getCellphone decrypts; no getter returns it directly.
         */
        public void setAesCellphone(String aesCellphone) {
            this.aesCellphone = aesCellphone;
        }
    }
}
