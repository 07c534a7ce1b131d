/*
 * Manages the user's ad materials (images and videos). The screen loads the upload quota and the
 * material list, lets the user pick a local file to upload and register, deletes the checked
 * items, and returns the checked items to the caller. Every reply comes back through onResponse,
 * which switches on the tag given with each request. That tag is the request URL, or "mediaUpload"
 * for video uploads. An upload runs from the add click to onActivityResult, then image compression
 * or video cover extraction, then the upload, then saveMat, and ends with initData refreshing both
 * quota and list. Each DataBean's checked flag holds the selection, and the rows, the item
 * listener, select-all and reselect all share it.
 */
package com.elberel.sjdl.ui.ad;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.dialog.LoadingDialog;
import com.elberel.sjdl.entity.AdMatterData;
import com.elberel.sjdl.entity.AdNumberData;
import com.elberel.sjdl.entity.UploadFileImg;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.DialogUtils;
import com.elberel.sjdl.utils.GetImagePath;
import com.elberel.sjdl.utils.GlideRoundTransform;
import com.elberel.sjdl.utils.ImgReduceUtil;
import com.elberel.sjdl.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AdResourceSelectActivity extends BaseActivity implements HttpRequestCallback {
    /**
     * Request code that onActivityResult matches to recognise the file picker's result.
     */
    private static final int REQUESTCODE_PICK = 211;
    MatterAdapter matterAdapter;
    LoadingDialog loadingDialog;
    RecyclerView recyclerview;
    CheckBox select_all;
    /**
     * Remaining uploads, set from the number reply as total minus uploaded, for example 10 minus 7
     * gives 3. It stays 0 until that reply arrives, so picking is blocked until then.
     */
    private int leftCount = 0;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_ad_resource_select;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        // A single dialog is reused for every upload; onResponse and onFailure move it to its
        // success or failure state and close it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setFailedText("上传失败，请重试");
        loadingDialog.setSuccessText("上传成功，请继续");
    }

    @Override
    public void initData() {
        // Both requests report to this activity, and their replies reach onResponse under their
        // own tags in whatever order they finish. initData runs again after a save or a delete,
        // which refreshes both quota and list.
        BigHttpUtils.getBigHttpUtils().getAdMatNumber(this, "https://agent.sample.example/mapi/program/program/matter/number", this);
        BigHttpUtils.getBigHttpUtils().adMatList(this, "https://agent.sample.example/mapi/program/program/matter/list", this);
    }

    /**
     * Shared click handler for the bound views; it tells them apart by view id.
     */
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.add_new_resource://跳转上传文件

                // Picking is refused while the quota is used up or not yet loaded.
                if (leftCount <= 0) return;
                // Without mounted external storage the click does nothing at all.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");//设置类型，这里设置所有的文件类型
                    startActivityForResult(intent, REQUESTCODE_PICK);
                }

                break;
            case R.id.select_all:
                // The CheckBox has already toggled when this click arrives, so its new state is
                // copied to every item.
                boolean isChecked = select_all.isChecked();
                if (matterAdapter == null) return;
                for (AdMatterData.DataBean dataBean : matterAdapter.getDataList()) {
                    dataBean.setChecked(isChecked);
                }
                matterAdapter.notifyDataSetChanged();
                break;
            case R.id.re_select:
                if (matterAdapter == null) return;
                for (AdMatterData.DataBean dataBean : matterAdapter.getDataList()) {
                    // Each check is inverted, then select_all is set only if all items are now
                    // checked. For example, 2 of 3 checked becomes 1 of 3, so select_all is
                    // cleared.
                    dataBean.setChecked(!dataBean.isChecked());
                }
                select_all.setChecked(checkListState());
                matterAdapter.notifyDataSetChanged();
                break;
            case R.id.del_resource:
                //删除素材
                DialogUtils.INSTANCE.showNiceDialog(this, "删除素材", "确定删除所选素材？", "确定", "取消", (d, which) -> {
                    if (matterAdapter == null) return;
                    String ids = "";
                    for (AdMatterData.DataBean dataBean : matterAdapter.getDataList()) {
                        if (dataBean.isChecked()) {
                            ids += dataBean.getId() + ",";
                        }
                    }
                    if (ids.length() > 0) {
                        ids = ids.substring(0, ids.length() - 1);
                    }
                    LogUtils.loge("ids：" + ids);
                    if (ids.length() > 0) {
                        BigHttpUtils.getBigHttpUtils().delAdMat(this, "https://agent.sample.example/mapi/program/program/matter/delete", ids, this);
                    }
                }, null, true);
                break;
            case R.id.use_resource:
                //返回数据关闭页面
                if (matterAdapter == null) return;
                // The checked items go back under the key "list" as an ArrayList, which is
                // Serializable. The screen only finishes when at least one item is checked;
                // otherwise a toast asks for a selection.
                List<AdMatterData.DataBean> dataList = matterAdapter.getDataList();
                ArrayList<AdMatterData.DataBean> list = new ArrayList<>();
                for (AdMatterData.DataBean dataBean : dataList) {
                    if (dataBean.isChecked()) {
                        list.add(dataBean);
                    }
                }
                if (list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("list", list);
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    toast("请选择素材");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUESTCODE_PICK && resultCode == RESULT_OK && data != null) {
            // 20971520 is 20 × 1024 × 1024 bytes, the upper limit for videos.
            int maxSize = 20971520;//20M
            try {
                String filePath = "";


                //拿到选中的文件的统一资源定位符
                Uri uri = data.getData();
                if (uri != null) {
                    // The picked Uri is turned into a file path; a null or empty path ends
                    // handling with no message.
                    filePath = GetImagePath.getPath(this, uri);
                }

                if (filePath == null || filePath.length() <= 0) return;
                long length = ImgReduceUtil.getSize(filePath);
                File file = new File(filePath);
                // Only the part before the first dot is kept, so "clip.final.mp4" gives "clip" and
                // a cache file "clip.jpg". A name without dots is used whole.
                String[] split = file.getName().split("\\.");
                String fileName = file.getName();
                if (split.length > 1) {
                    fileName = file.getName().split("\\.")[0];
                }
                // This cache path holds either the compressed image or the cover frame taken from
                // a video.
                String dirFilePath = getExternalCacheDir() + "/" + fileName + ".jpg";
                LogUtils.loge("filePath：" + filePath);
                LogUtils.loge("dirFilePath：" + dirFilePath);
                if (ImgReduceUtil.isPicture(filePath)) {
                    // Images over 512000 bytes (500 × 1024) are compressed into the cache path
                    // first; smaller ones are uploaded as they are. If compression returns null,
                    // the upload is dropped before the dialog is shown.
                    if (length > 512000) {
                        file = ImgReduceUtil.bitmapCompress(new File(filePath), dirFilePath, 1800, 2000);
                        LogUtils.loge("压缩后的文件大小为：" + ImgReduceUtil.getSize(dirFilePath));
                        if (file == null) {
                            toast("上传失败，请重试");
                            return;
                        }
                    }
                    loadingDialog.show();
                    BigHttpUtils.getBigHttpUtils().uploadingFile(this, file, "https://images.sample.example/resource/upload", this);
                } else if (ImgReduceUtil.isVideo(filePath)) {
                    // A video under the limit has one frame written to the cache path as a cover.
                    // The video and the cover are then uploaded together under the "mediaUpload"
                    // tag.
                    if (length < (maxSize)) {
                        loadingDialog.show();
                        File img = ImgReduceUtil.bitmapToFile(dirFilePath, ImgReduceUtil.getVideoPhoto(filePath));
                        BigHttpUtils.getBigHttpUtils().uploadingVideoFile(this, file, img, "mediaUpload", this);
                    } else {
                        toast("文件过大");
                    }
                } else {
                    toast("文件不符");
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(String data, String code, String tag) throws JSONException {
        switch (tag) {
            case "https://images.sample.example/resource/upload":
                // The first entry of the upload reply is registered, with its path passed both as
                // the matter path and as the cover path. Its type is 0 when the file type is
                // "image" and 1 otherwise.
                UploadFileImg uploadFileImg = gson.fromJson(data, UploadFileImg.class);

                if (uploadFileImg.getData() != null && uploadFileImg.getData().size() > 0) {
                    UploadFileImg.DataBean dataBean = uploadFileImg.getData().get(0);
                    BigHttpUtils.getBigHttpUtils().saveMat(this, "https://agent.sample.example/mapi/program/program/matter/save", dataBean.getPath(), dataBean.getOriginalFilename(), dataBean.getLength(), dataBean.getFileType().equals("image") ? 0 : 1, dataBean.getPath(), this);
                } else {
                    loadingDialog.loadFailed();

                    loadingDialog.close();
                }
                break;
            case "mediaUpload":
                UploadFileImg uploadFileImg1 = gson.fromJson(data, UploadFileImg.class);

                if (uploadFileImg1.getData() != null && uploadFileImg1.getData().size() > 0) {
                    // This step reads two entries: the second entry's path goes into the first
                    // path argument, and the first entry's name, length and path fill the rest.
                    // The type is fixed at 1.
                    UploadFileImg.DataBean dataBean = uploadFileImg1.getData().get(0);
                    UploadFileImg.DataBean dataBean1 = uploadFileImg1.getData().get(1);
                    BigHttpUtils.getBigHttpUtils().saveMat(this, "https://agent.sample.example/mapi/program/program/matter/save", dataBean1.getPath(), dataBean.getOriginalFilename(), dataBean.getLength(), 1, dataBean.getPath(), this);
                } else {
                    loadingDialog.loadFailed();

                    loadingDialog.close();
                }
                break;

            case "https://agent.sample.example/mapi/program/program/matter/save":
                // Once registration succeeds, the dialog shows success and initData reloads both
                // the quota and the list.
                loadingDialog.loadSuccess();
                initData();
                break;
            case "https://agent.sample.example/mapi/program/program/matter/list":
                AdMatterData adMatterData = gson.fromJson(data, AdMatterData.class);
                // The first list reply creates and attaches the adapter; later replies only
                // replace its data.
                if (matterAdapter == null) {
                    matterAdapter = new MatterAdapter(adMatterData.getData(), this);
                    recyclerview.setAdapter(matterAdapter);
                } else {
                    matterAdapter.setDataList(adMatterData.getData());

                }

                break;
            case "https://agent.sample.example/mapi/program/program/matter/delete":
                toast("删除成功");
                initData();
                break;
            case "https://agent.sample.example/mapi/program/program/matter/number":
                AdNumberData adNumberData = gson.fromJson(data, AdNumberData.class);
                // A result of 0 or below blocks further picking in viewClick.
                leftCount = adNumberData.getData().getMatterTotalNumber() - adNumberData.getData().getMatterUploadNumber();
                if (leftCount <= 0) {
                    toast("抱歉，您可上传的素材次数已用完，请删除素材再重新添加");
                } else {
                    toast("您总可上传素材数量为：" + adNumberData.getData().getMatterTotalNumber() + "\n您剩余可上传素材个数为：" + leftCount);
                }

                break;
        }

    }

    @Override
    public void onFailure(String msg, String errorCode, String tag) {
        toast(msg);

        loadingDialog.loadFailed();
        loadingDialog.close();
    }

    /**
     * Returns true only when every item is checked, so an empty list counts as all checked. It
     * returns false while no adapter exists yet.
     */
    private boolean checkListState() {
        if (matterAdapter == null) return false;
        boolean isAllChecked = true;
        for (AdMatterData.DataBean dataBean : matterAdapter.getDataList()) {
            if (!dataBean.isChecked()) {
                isAllChecked = false;
                break;
            }
        }
        return isAllChecked;
    }

    /**
     * Fills item_ad_res rows from each DataBean: a preview, a video badge, the name and a check
     * box.
     */
    private class MatterAdapter extends BaseAdapter<AdMatterData.DataBean> {
        public MatterAdapter(List<AdMatterData.DataBean> dataList, Context context) {
            super(R.layout.item_ad_res, dataList, context);
        }

        @Override
        public void bindViewHolder(BaseViewHolder holder, AdMatterData.DataBean data, int pos) {
            // A click anywhere on the row toggles its item through itemClickListener.
            holder.setOnClickListener(itemClickListener);
            ImageView iv_matter = (ImageView) holder.getView(R.id.matter_preview);
            ImageView isVideo = (ImageView) holder.getView(R.id.isVideo);
            String url = data.getMatterUrl();
            // The badge is hidden first because rows are recycled; otherwise a reused video row
            // would keep its badge. Type "1" shows the cover URL and the badge.
            isVideo.setVisibility(View.GONE);
            if ("1".equals(data.getMatterType())) {
                url = data.getMatterCoverUrl();
                isVideo.setVisibility(View.VISIBLE);
            }

            Glide.with(AdResourceSelectActivity.this).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .bitmapTransform(new CenterCrop(AdResourceSelectActivity.this), new GlideRoundTransform(AdResourceSelectActivity.this))
                    .placeholder(R.mipmap.app_icon).into(iv_matter);
            holder.setText(R.id.mat_name, data.getMatterName());
            CheckBox check = (CheckBox) holder.getViews(R.id.check);
            check.setChecked(data.isChecked());
            // The bean is stored on the check box so that the row listener can find it.
            check.setTag(data);
        }
    }

    private View.OnClickListener itemClickListener = view -> {
        CheckBox check = (CheckBox) view.findViewById(R.id.check);
        // The bean's flag is set to the opposite of what the box currently shows. Then the list
        // redraws and select_all is updated.
        AdMatterData.DataBean dataBean = (AdMatterData.DataBean) check.getTag();
        dataBean.setChecked(!check.isChecked());
        matterAdapter.notifyDataSetChanged();
        select_all.setChecked(checkListState());
    };
}
