package com.elberel.sjdl.entity;

/**
 * One tile or menu entry. tiem and icon are resource ids (R.string, R.mipmap), number is the badge
 * count (0 hides it) and order is a text line used by the record lists.
 */
public class ItmeData {

    public int icon;
    public int tiem;
    public int number;
    public String order;
}
