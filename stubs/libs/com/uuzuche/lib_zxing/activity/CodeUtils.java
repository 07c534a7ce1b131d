/*
 * Stand-in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing.activity): the result keys and codes
 * of a scan, the callback of CaptureFragment and its layout argument.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;
    /** Argument of CaptureFragment: the layout it shows. */
    public static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {

        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /**
     * Lets CaptureFragment show layoutId instead of its own view.
     */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /**
     * Torch on or off. The stand-in reads a picture file instead of the camera, so there is no
     * light to switch.
     */
    public static void isLightEnable(boolean isEnable) {
    }
}
