/*
 * Holds the update offered by the version check: version number, description and download address.
 * The class has no code field, so the 204 or 205 decision comes from the code HttpUtils passes to
 * onResponse beside the body.
 */
package com.elberel.sjdl.entity;

/**
 * Response of the version check (code 204 optional update, 205 forced).
 */
public class VersionData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String versionNumber;
        private String description;
        private String downloadUrl;

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getDescription() {
            return description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
