package com.elberel.sjdl.entity;

/**
 * Plain response with only a code and a message.
 */
public class BaseEntity {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
