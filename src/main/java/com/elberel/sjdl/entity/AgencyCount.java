/*
 * Two provider counts in data, myAgentCount and myAllAgentCount, both ints that read 0 when unset.
 */
package com.elberel.sjdl.entity;

/**
 * Response of the service-provider counts (direct and affiliated).
 */
public class AgencyCount {

    /**
     * Null unless assigned.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int myAgentCount;
        private int myAllAgentCount;

        public int getMyAgentCount() {
            return myAgentCount;
        }

        public int getMyAllAgentCount() {
            return myAllAgentCount;
        }
    }
}
