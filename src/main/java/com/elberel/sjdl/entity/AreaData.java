package com.elberel.sjdl.entity;

import java.util.List;

/**
 * Response of the province, city or district list.
 */
public class AreaData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One area. select is the local selection state.
     */
    public static class DataBean {

        private long id;
        private String areaname;
        private boolean select;

        public long getId() {
            return id;
        }

        public String getAreaname() {
            return areaname;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
