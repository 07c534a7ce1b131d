/*
 * Holds the industry list as id and name pairs directly under data, with no page wrapper; a
 * missing list reads as null.
 */
package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the merchant industry types.
 */
public class Industry {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
