package com.elberel.sjdl.entity;

/**
 * Response of the home counters: data is the unread message count, the others the order tiles.
 */
public class PushListCountBean {

    private int data;
    private int use;
    private int today;
    private int timeout;

    public int getData() {
        return data;
    }

    public int getUse() {
        return use;
    }

    public int getToday() {
        return today;
    }

    public int getTimeout() {
        return timeout;
    }
}
