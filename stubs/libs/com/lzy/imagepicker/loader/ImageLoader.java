/*
 * Stand-in for ImagePicker's ImageLoader (com.lzy.imagepicker.loader): the app supplies the
 * implementation (GlideImageLoader) that draws the picker's thumbnails.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
