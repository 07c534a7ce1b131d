package com.elberel.sjdl.entity;

/**
 * Response of the invitation link: data is the link text.
 */
public class InviteAgencyOrPartnerData {

    private String data;

    public String getData() {
        return data;
    }
}
