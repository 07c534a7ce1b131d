package com.elberel.sjdl.entity;

/**
 * Response of the material count: how many materials may be uploaded and how many are.
 */
public class AdNumberData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int matterTotalNumber;
        private int matterUploadNumber;

        public int getMatterTotalNumber() {
            return matterTotalNumber;
        }

        public int getMatterUploadNumber() {
            return matterUploadNumber;
        }
    }
}
