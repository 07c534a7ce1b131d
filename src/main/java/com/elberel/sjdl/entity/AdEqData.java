package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the ad device list: data holds one page of devices that can play a programme.
 */
public class AdEqData {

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
         * One ad device. flag is the local selection state and is not sent by the server.
         */
        public static class ListBean {

            private String id;
            private String adSn;
            private String bigChildSns;
            private int eqType;
            private String merchantName;
            private String programId;
            private String programName;
            private boolean flag;

            public String getId() {
                return id;
            }

            public String getAdSn() {
                return adSn;
            }

            public String getBigChildSns() {
                return bigChildSns;
            }

            public int getEqType() {
                return eqType;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getProgramId() {
                return programId;
            }

            public String getProgramName() {
                return programName;
            }

            public boolean getFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }
        }
    }
}
