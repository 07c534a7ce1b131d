/*
 * Stand-in for ImagePicker (com.lzy.imagepicker): the picker settings the app gives before it
 * starts ImageGridActivity, and the keys and codes of the result ImageGridActivity returns.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    /** Result extra: an ArrayList<ImageItem> of the chosen images. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Result code ImageGridActivity finishes with when images were chosen. */
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean multiMode;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The app only asks for single mode: the grid returns the one image tapped.
     */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    /**
     * Crop settings: the stand-in returns the picked file as it is, without a crop step.
     */
    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
