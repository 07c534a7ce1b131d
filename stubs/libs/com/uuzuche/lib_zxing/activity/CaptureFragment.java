/*
 * Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity). The camera is a
 * device, so instead of camera frames the fragment reads the picture file named by the system
 * property "sjdl.scan.image" and decodes it with ZXing when it resumes, reporting through
 * CodeUtils.AnalyzeCallback. Meanwhile it shows the layout given by CodeUtils.setFragmentArgs
 * (or a plain view).
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.decoding.RGBLuminanceSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CaptureFragment extends Fragment {
    /** The setting naming the picture that stands in front of the camera. */
    public static final String SCAN_IMAGE_PROPERTY = "sjdl.scan.image";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scan = this::scanPicture;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    /** Path and modification time of the picture last reported, so it is reported once. */
    private String lastReported;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        FrameLayout view = new FrameLayout(getActivity());
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(scan);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(scan);
    }

    /**
     * Scans again: a picture that was already reported is not reported twice, so the named
     * picture has to change (another path or a newer file) for a new result.
     */
    public void continuePreview() {
        handler.post(scan);
    }

    private void scanPicture() {
        String path = System.getProperty(SCAN_IMAGE_PROPERTY);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String picture = path + ":" + new File(path).lastModified();
        if (picture.equals(lastReported)) {
            return;
        }
        lastReported = picture;
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            bitmap = null;
        }
        if (bitmap == null) {
            analyzeCallback.onAnalyzeFailed();
            return;
        }
        Result result;
        try {
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap))));
        } catch (NotFoundException e) {
            analyzeCallback.onAnalyzeFailed();
            return;
        }
        analyzeCallback.onAnalyzeSuccess(bitmap, result.getText());
    }
}
