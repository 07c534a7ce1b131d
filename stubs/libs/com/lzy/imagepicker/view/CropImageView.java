/*
 * Stand-in for ImagePicker's CropImageView (com.lzy.imagepicker.view): only the crop box shapes
 * the app names.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
