/*
 * Reads a QR code either live through a camera fragment or from one image picked in the gallery,
 * and cleans the text with MyUtils.scanContent. It sends the cleaned text to one of two server
 * endpoints, chosen by the isEquipmentRecycle extra read in initData. When the server answers with
 * status "200", the activity finishes and returns the cleaned text under CodeUtils.RESULT_STRING.
 * On any other status it shows the message and resumes the camera preview so the user can scan
 * again. A title-bar button opens the picker, and the light icon toggles the torch through
 * CodeUtils, tracked in the static isOpen flag.
 */
package com.elberel.sjdl.ui.scan;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.BaseEntity;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.BitmapUtil;
import com.elberel.sjdl.utils.MyUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.decoding.RGBLuminanceSource;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;

public class SecondActivity extends BaseActivity implements HttpRequestCallback {
    /**
     * The fields up to activitySecond are filled by SecondActivity_ViewBinding; initView uses
     * textTitle and btnTitleRight, so they must be bound before it runs.
     */
    LinearLayout scan_layout;
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    FrameLayout flMyContainer;
    ImageView imageLight;
    LinearLayout linear1;
    FrameLayout activitySecond;
    private CaptureFragment captureFragment;
    /**
     * Request code passed to Matisse.forResult and matched in onActivityResult to recognise the
     * image-picker result.
     */
    private int REQUEST_CODE_CHOOSE = 1;
    /**
     * These start as empty strings, but initData overwrites them with getStringExtra, which yields
     * null when the extra is absent.
     */
    private String recycleUserId = "";
    private String recycleUserType = "";
    /**
     * Cleaned code text shared by the scan callbacks, the network request and the success result
     * built in onResponse.
     */
    private String scanResult = "";
    private boolean isEquipmentRecycle = false;
    /**
     * Static, so the torch flag is shared by all instances. initView sets it back to false, since
     * a newly opened scanner starts with the light off.
     */
    public static boolean isOpen = false;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_second;
    }

    @Override
    public void initView() {
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        isOpen = false;
        textTitle.setText("扫一扫");

        Drawable imgDrawable = getResources().getDrawable(R.mipmap.img_icon);
        titleDrawable(null, imgDrawable, null, null, "相册");
        btnTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a picker for a single JPEG, PNG or GIF, with camera capture offered
                // through the app's file provider; the chosen URI comes back in onActivityResult
                // under REQUEST_CODE_CHOOSE.
                Matisse.from(SecondActivity.this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.elberel.sjdl.fileprovider"))
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        });
        setStatusBarTextColor(true);
        // 替换扫面框和扫面布局
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);

        // Codes decoded by the fragment are delivered to analyzeCallback, defined below.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        // Looks up the same light icon that the binding stores in imageLight; the click listener
        // below captures this local reference.
        ImageView image_lightt = (ImageView) findViewById(R.id.image_light);
        Glide.with(this)
                .load(R.mipmap.lightnormal_one)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(image_lightt);
        image_lightt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // If enabling or disabling the light throws, isOpen keeps its old value
                    // because the assignment comes after the call, and a camera hint is shown
                    // instead.
                    if (!isOpen) {
                        CodeUtils.isLightEnable(true);
                        isOpen = true;
                        Glide.with(SecondActivity.this)
                                .load(R.mipmap.lightselect_one)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .into(image_lightt);
                    } else {
                        CodeUtils.isLightEnable(false);
                        isOpen = false;
                        Glide.with(SecondActivity.this)
                                .load(R.mipmap.lightnormal_one)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .into(image_lightt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast("请检查相机是否开启！");
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        //获取intent数据，是否是设备回收--用户按钮
        Intent intent = getIntent();
        // isEquipmentRecycle defaults to false, so without the extra every scan goes to the
        // ordinary scan endpoint.
        if (null != intent) {
            isEquipmentRecycle = intent.getBooleanExtra("isEquipmentRecycle", false);
            recycleUserId = intent.getStringExtra("recycleUserId");
            recycleUserType = intent.getStringExtra("recycleUserType");
        }
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Both the raw text and its cleaned form must be non-empty; otherwise the preview is
            // restarted so scanning resumes.
            if (TextUtils.isEmpty(result) || TextUtils.isEmpty(MyUtils.scanContent(result))) {
                toast("无效设备二维码");
                captureFragment.continuePreview();
                return;
            }
            scanResult = MyUtils.scanContent(result);
            // The preview is not resumed here; onResponse or onFailure decides whether to close
            // the screen or call continuePreview.
            isCodeMine();
        }

        @Override
        public void onAnalyzeFailed() {
            // A decode failure ends the activity with RESULT_OK but with RESULT_TYPE set to
            // RESULT_FAILED and an empty string, so callers must check the type, not just the
            // result code.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            toast("二维码解析失败");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; only the first selected URI is
        // decoded.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (null != mSelected && mSelected.size() > 0) {
                Uri uri = mSelected.get(0);
                Result result = scanningImage(uri);

                // For example, a null Result, empty text, or text that scanContent reduces to
                // empty all fall through to the invalid-code toast below.
                if (result != null && !TextUtils.isEmpty(result.getText())) {
                    scanResult = MyUtils.scanContent(result.getText());
                    if (!TextUtils.isEmpty(scanResult)) {
                        isCodeMine();
                        return;
                    }
                }
                toast("无效设备二维码");
            }
        }
    }

    /**
     * 从图片中解析二维码
     */
    public Result scanningImage(Uri uri) {
        if (uri == null) {
            return null;
        }
        // This hint tells the ZXing reader to read the QR payload as UTF-8.
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); //设置二维码内容的编码

        // The picked image is loaded through BitmapUtil with 500 and 500 as its size arguments,
        // then turned into a luminance source and binarised for QRCodeReader.
        Bitmap scanBitmap = BitmapUtil.decodeUri(this, uri, 500, 500);
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(bitmap1, hints);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
        // Each of the caught decode errors ends here, so callers get null for an image without a
        // readable QR code.
        return null;
    }


    private void isCodeMine() {
        // Recycle mode sends the user id and type along with the code, while the other branch
        // sends only the code; both pass this as the callback, so the reply lands in onResponse or
        // onFailure.
        if (isEquipmentRecycle) {
            //具体设备回收 调用网络请求
            BigHttpUtils.getBigHttpUtils().recycleScan(this,
                    "https://agent.payservice.example/mapi/agent/recycleScan",
                    recycleUserId, recycleUserType, scanResult, this);

        } else {
            BigHttpUtils.getBigHttpUtils().isScanCodeMine(this, "https://agent.payservice.example/mapi/agent/scan", scanResult, this);
        }
    }

    @Override
    public void onResponse(String response, String status, String url) throws JSONException {
        BaseEntity baseEntity = gson.fromJson(response, BaseEntity.class);
        // When parsing yields null, the method returns without closing the screen or resuming the
        // preview.
        if (baseEntity == null) {
            return;
        }
        switch (url) {
            // Both endpoints share one handler, because the caller only needs the accepted code
            // back; each case label must match the exact url string that isCodeMine sent.
            case "https://agent.payservice.example/mapi/agent/recycleScan"://设备回收
            case "https://agent.payservice.example/mapi/agent/scan": {
                if ("200".equals(status)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
                    bundle.putString(CodeUtils.RESULT_STRING, scanResult);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Any status other than "200" shows the server's message and resumes scanning
                    // so another code can be tried.
                    toast(baseEntity.getMsg());
                    captureFragment.continuePreview();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String status, String url) {
        // A network failure is handled like a rejected code: the message is shown and the preview
        // resumes.
        toast(msg);
        captureFragment.continuePreview();
    }

}
