/*
 * Stand-in for ImagePicker's ImageItem (com.lzy.imagepicker.bean): one image of the device,
 * returned in the picker's result intent.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Full file path of the image. */
    public String path;
}
