package com.elberel.sjdl.entity;

/**
 * Response of a verification step: token authorizes the next step.
 */
public class UserPhoneDate {

    private String token;

    public String getToken() {
        return token;
    }
}
