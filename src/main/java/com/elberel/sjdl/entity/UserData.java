/*
 * Parsed body of the login and user refresh responses: a result code plus one DataBean with the
 * session token, profile text, image addresses, status flags and two ratios. Objects are read-only
 * through getters. There are no setters, so the JSON parser fills the private fields, and any
 * field the response lacks keeps its Java default: 0 for numbers, null for strings.
 */
package com.elberel.sjdl.entity;

/**
 * Response of login and of the user refresh. The aes* fields stay encrypted here;
 * SPUtils.setUserDataFromNetwork decrypts them.
 */
public class UserData {

    /**
     * The response's own status number, separate from the HTTP status; HttpUtils treats only
     * values from 200 to 299 as success.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * management 1 is a service provider, 2 a partner; isIdAuth and payPwdFlag 0 mean not done yet.
     */
    public static class DataBean {

        private long id;
        private String loginToken;
        private String cellphone;
        private String aesCellphone;
        private String aesName;
        private String aesCardNum;
        private String password;
        private String nickname;
        private String headImage;
        private String agentImage;
        private String partnerImage;
        /**
         * Kept as the server's text; nothing here parses it into a date.
         */
        private String createTime;
        private int isIdAuth;
        private int payPwdFlag;
        private int management;
        private int pushButton;
        private int simCardFeeSwitch;
        /**
         * Both ratios stay strings exactly as sent, so parse them before any arithmetic and expect
         * null when the response omits them.
         */
        private String powerRatio;
        private String lineRatio;

        public long getId() {
            return id;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getAesCellphone() {
            return aesCellphone;
        }

        public String getAesName() {
            return aesName;
        }

        public String getAesCardNum() {
            return aesCardNum;
        }

        public String getPassword() {
            return password;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getAgentImage() {
            return agentImage;
        }

        public String getPartnerImage() {
            return partnerImage;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsIdAuth() {
            return isIdAuth;
        }

        public int getPayPwdFlag() {
            return payPwdFlag;
        }

        public int getManagement() {
            return management;
        }

        public int getPushButton() {
            return pushButton;
        }

        public int getSimCardFeeSwitch() {
            return simCardFeeSwitch;
        }

        public String getPowerRatio() {
            return powerRatio;
        }

        public String getLineRatio() {
            return lineRatio;
        }
    }
}
