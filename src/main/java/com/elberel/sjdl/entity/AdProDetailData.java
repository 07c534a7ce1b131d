package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of one ad programme with its materials.
 */
public class AdProDetailData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * eqType is text here ("1" is the all-in-one cabinet); sound is the volume in percent.
     */
    public static class DataBean {

        private String id;
        private String programName;
        private String eqType;
        private String days;
        private String intervalTime;
        private int sound;
        private List<AdMatterData.DataBean> adProgramMatterList;

        public String getId() {
            return id;
        }

        public String getProgramName() {
            return programName;
        }

        public String getEqType() {
            return eqType;
        }

        public String getDays() {
            return days;
        }

        public String getIntervalTime() {
            return intervalTime;
        }

        public int getSound() {
            return sound;
        }

        public List<AdMatterData.DataBean> getAdProgramMatterList() {
            return adProgramMatterList;
        }
    }
}
