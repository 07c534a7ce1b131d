/*
 * A selectable item: a title plus a checked flag that starts false.
 */
package com.elberel.sjdl.entity;

public class CommGalleryBean {

    public boolean isChecked = false;

    public String mTitle;

}
