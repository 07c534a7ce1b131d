/*
 * Shows an invitation image for either a service provider or a partner, and lets the user share
 * its address or save it to the gallery. initView reads the intent extra "type" to choose the
 * title and the type code, and initData sends that code to the server. onResponse parses the reply
 * and loads the returned image URL into the ImageView with Glide. Sharing posts the URL as a
 * WeChat text message. Saving needs permissions first; it then reads the bitmap off the ImageView
 * on a background thread, writes a JPEG under DCIM, registers it with MediaStore and toasts the
 * result on the main thread.
 */
package com.elberel.sjdl.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.InviteAgencyOrPartnerData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;

public class InviteAgencyOrPartnerActivity extends BaseActivity implements HttpRequestCallback {
    private int REQUEST_READ_WRITE=1;

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    ImageView ivInvite;
    TextView tvShare;
    TextView tvSave;
    /**
     * Empty until a successful response supplies the image address; sharing before then sends only
     * the prefix text.
     */
    private String imageUrl = "";
    /**
     * Server code for the invite kind, "1" for a service provider and "2" otherwise; initData
     * sends whatever value is here when it runs.
     */
    private String type = "";

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_invite_agency_or_partner;
    }

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.GONE);
        // Any other extra, including a missing one, falls to the partner branch.
        if ("服务商".equals(getIntent().getStringExtra("type"))) {
            textTitle.setText("邀请服务商");
            type = "1";
        } else {
            textTitle.setText("邀请合伙人");
            type = "2";
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                // isFastClick guards each action against quick repeat taps.
                if (MyUtils.isFastClick()) return;
                String str = "分享地址：" + imageUrl;
                shareImageUrl(str);
                break;
            case R.id.tv_save:
                if (MyUtils.isFastClick()) return;

                savePicture();
                break;
        }
    }

    @Override
    public void initData() {

        BigHttpUtils.getBigHttpUtils().inviteAgentOrPartner(this, "https://portal.example/mapi/agent/recommendedCode", type, this);
    }

    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // Responses with any other code are ignored without feedback.
        if ("200".equals(code)) {
            // Only a payload with a non-empty data string replaces imageUrl and starts the image
            // load.
            InviteAgencyOrPartnerData inviteData = gson.fromJson(response, InviteAgencyOrPartnerData.class);
            if (inviteData != null && !TextUtils.isEmpty(inviteData.getData())) {
                imageUrl = inviteData.getData();
                Glide.with(this).load(imageUrl).placeholder(null).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(ivInvite);
            }
        }

    }

    @Override
    public void onFailure(String message, String code, String url) {
        toast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 微信分享文字
     */
    public void shareImageUrl(String shareString) {
        // Builds a text-only message for a chat session; the transaction id joins "text" with the
        // current time in milliseconds so each request differs.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        WXTextObject textObj = new WXTextObject();
        textObj.text = shareString;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = shareString;
        msg.mediaTagName = "倍电分享";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * A null type gives just the timestamp; for example "text" at 1000 ms gives "text1000".
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * 保存二维码到相册
     */
    public void savePicture() {
       // The file work starts only when requestPermissions returns true; otherwise this tap saves
       // nothing.
       boolean isAllow= requestPermissions("需要打开相机和文件读取权限",new String[]{Manifest.permission.CAMERA,
               Manifest.permission.READ_EXTERNAL_STORAGE,
               Manifest.permission.WRITE_EXTERNAL_STORAGE});
        if(isAllow){
            // Compression and file writes run off the main thread, so saveBitmap posts its toasts
            // back to the main looper.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getBitmapFromView();
                }
            }).start();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void getBitmapFromView() {
        // When no drawable is set the method returns without saving; a drawable must be a
        // GlideBitmapDrawable for the cast to hold.
        GlideBitmapDrawable glideBitmapDrawable = (GlideBitmapDrawable) ivInvite.getDrawable();
        if (glideBitmapDrawable == null) {
            return;
        }
        Bitmap bitmap = glideBitmapDrawable.getBitmap();

        if (bitmap != null) {
            // The name is a 14-digit timestamp to the second plus ".JPEG", so two saves in the
            // same second share a name and the older file is deleted first.
            SimpleDateFormat smf = new SimpleDateFormat("yyyyMMddHHmmss");
            String str = smf.format(new Date());
            saveBitmap(bitmap, str + ".JPEG");
        }
    }

    /**
     * 保存二维码到本地
     */
    public void saveBitmap(Bitmap bitmap, String url) {
        String path;
        // One device brand gets the Camera subfolder; all others write straight into DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + url;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + url;
        }
        File saveFile = new File(path);
        // An existing file with the same name is replaced.
        if (saveFile.exists()) {
            saveFile.delete();
        }
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(saveFile);
            // Only a successful compression flushes, closes, registers the image with MediaStore
            // and marks the save; the finally block closes the stream again in every case.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        saveFile.getAbsolutePath(), url, null);
                saved = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Failure covers a failed compression and any caught exception; the toast is posted to the
        // main thread because this runs on the worker thread.
        if (!saved) {
            new Handler(Looper.getMainLooper()).post(() -> toast("保存失败"));
            return;
        }
        // 发送广播，通知刷新图库的显示
        this.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                .parse("file://" + path)));
        // Reached only after a successful save and the gallery scan broadcast.
        new Handler(Looper.getMainLooper()).post(() -> toast("保存成功"));

    }
}
