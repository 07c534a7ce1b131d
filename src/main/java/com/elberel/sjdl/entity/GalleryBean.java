package com.elberel.sjdl.entity;

/**
 * One entry of a popup list: only a title.
 */
public class GalleryBean {

    private String title;

    public GalleryBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
