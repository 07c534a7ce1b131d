/*
 * Holds an upload response whose data is a list with one entry per file, each giving its path,
 * type, size and original name as text.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of a file upload: one entry per uploaded file.
 */
public class UploadFileImg {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String path;
        private String fileType;
        /**
         * The size is kept as text; parse it before any arithmetic.
         */
        private String length;
        private String originalFilename;

        public String getPath() {
            return path;
        }

        public String getFileType() {
            return fileType;
        }

        public String getLength() {
            return length;
        }

        public String getOriginalFilename() {
            return originalFilename;
        }
    }
}
