/*
 * Builds a new program, or edits an existing one, from a list of picked media items shown in a
 * three-column grid. initView prepares the grid over adList. If the launching intent carries an
 * "id", it requests that program's details, and onResponse fills the form and adList from them.
 * selectAd opens a picker, and onActivityResult merges the returned items into adList by id.
 * saveAd checks the form and posts the comma-joined item ids; a successful save closes the screen.
 * adList is shared by the adapter, the merge, the edit response and the delete listener, so every
 * change to it is followed by notifyDataSetChanged.
 */
package com.elberel.sjdl.ui.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AdMatterData;
import com.elberel.sjdl.entity.AdProDetailData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AddAdActivity extends BaseActivity implements HttpRequestCallback {
    /**
     * These view fields are assigned by AddAdActivity_ViewBinding from the layout ids of the same
     * names, and set back to null by its unbind.
     */
    RecyclerView selected_ad;
    EditText ad_name;
    EditText ad_time;
    EditText ad_validity_time;
    Spinner ad_eq_type;
    TextView text_title;

    /**
     * The same list object backs MatterAdapter, so it is only ever changed in place, never
     * replaced.
     */
    List<AdMatterData.DataBean> adList;
    MatterAdapter matterAdapter;
    /**
     * Stays empty for a new program; the edit response stores the program id here, and saveAd
     * sends it unchanged.
     */
    private String adId = "";//编辑使用

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_ad_new;
    }

    @Override
    public void initView() {
        adList = new ArrayList<>();
        matterAdapter = new MatterAdapter(adList, this);
        // Caps typed length: 16 characters for the name and 4 for each number field, so an
        // all-digit entry parses to at most 9999.
        ad_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        ad_time.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        ad_validity_time.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        selected_ad.setLayoutManager(gridLayoutManager);
        selected_ad.setHasFixedSize(true);
        selected_ad.setAdapter(matterAdapter);
        // A non-empty "id" extra selects edit mode: the title changes and the details are
        // requested. Without it the form starts blank.
        Intent intent = getIntent();
        String pId = intent.getStringExtra("id");
        if (!TextUtils.isEmpty(pId)) {//编辑节目的
            text_title.setText("节目编辑");
            BigHttpUtils.getBigHttpUtils().gotoEditProInfo(this, "https://agent.example/mapi/program/program/edit", pId, this);
        }
    }

    /**
     * Checks run in this order, and the first failure shows a toast and stops: 1 to 10 items, a
     * non-blank trimmed name, then the validity and the interval. The numbers are parsed without
     * trimming, so blank or non-numeric text throws and is caught as invalid.
     */
    void saveAd() {
        if (adList.size() == 0) {
            toast("请选择素材");
            return;
        }
        if (adList.size() > 10) {
            toast("单个节目图片素材不能超过10张");
            return;
        }
        String proName = ad_name.getText().toString().trim();
        if (TextUtils.isEmpty(proName)) {
            toast("请输入节目名称");
            return;
        }
        int validity = 0;
        try {
            validity = Integer.parseInt(ad_validity_time.getText().toString());
        } catch (Exception e) {
            toast("请输入有效时间");
            return;
        }
        int playTime = 0;
        try {
            playTime = Integer.parseInt(ad_time.getText().toString());
        } catch (Exception e) {
            toast("请输入图片间隔");
            return;
        }
        // Spinner position 0 is sent as 1 and position 1 as 2, the reverse of the mapping the edit
        // response uses to set the selection.
        int eqType = ad_eq_type.getSelectedItemPosition() + 1;

        // Joins ids with commas and then drops the last one. For example, ids 7 and 9 give "7,9,"
        // and then "7,9".
        String imgidlist = "";
        for (AdMatterData.DataBean dataBean : adList) {
            imgidlist += dataBean.getId() + ",";
        }
        if (imgidlist.length() > 0) {
            imgidlist = imgidlist.substring(0, imgidlist.length() - 1);
        }
        // The reply comes back through onResponse, keyed by this same URL string.
        BigHttpUtils.getBigHttpUtils().saveProInfo(this, "https://agent.example/mapi/program/program/save", validity,
                eqType, playTime, adId, imgidlist, proName, 0, this);
    }

    void selectAd() {
        Intent intent = new Intent(this, AdResourceSelectActivity.class);
        // onActivityResult checks for this request code 123.
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 || resultCode == Activity.RESULT_OK) {
            // A null result intent leaves adList unchanged.
            if (data == null)
                return;
            ArrayList<AdMatterData.DataBean> list = data.getParcelableArrayListExtra("list");
            // Adds only items whose id is not already in adList. Accepted items are appended
            // inside the loop, so an id repeated within the returned list is also skipped.
            // Example: adList {3}, returned {3,5,5} gives {3,5}.
            for (AdMatterData.DataBean dataBean : list) {
                boolean isthis = false;
                for (AdMatterData.DataBean mdataBean : adList) {
                    if (mdataBean.getId().equals(dataBean.getId()))
                        isthis = true;
                }
                if (!isthis)
                    adList.add(dataBean);
            }
            matterAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResponse(String response, String code, String httpUrl) throws JSONException {
        // Both requests share this callback, so the request URL decides which branch handles the
        // reply. A failure only shows its message.
        switch (httpUrl) {
            case "https://agent.example/mapi/program/program/save"://  保存节目接口
                toast("保存成功");
                AddAdActivity.this.finish();
                break;
            case "https://agent.example/mapi/program/program/edit":
                AdProDetailData adProdetailData = gson.fromJson(response, AdProDetailData.class);
                AdProDetailData.DataBean proDetail = adProdetailData.getData();
                // The id is kept for saveAd, so saving after an edit sends the existing program's
                // id.
                adId = proDetail.getId();
                ad_name.setText(proDetail.getProgramName());
                ad_time.setText(proDetail.getIntervalTime());
                ad_validity_time.setText(proDetail.getDays());
                ad_eq_type.setSelection("1".equals(proDetail.getEqType()) ? 0 : 1);
                // Items in the edit payload carry their id in matterId. Copying it into id lets
                // the picker merge compare them and lets saveAd serialize them.
                for (AdMatterData.DataBean dataBean : proDetail.getAdProgramMatterList()) {
                    dataBean.setId(dataBean.getMatterId());
                }
                // Appended to whatever adList already holds rather than replacing it.
                adList.addAll(proDetail.getAdProgramMatterList());
                matterAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String httpUrl) {
        toast(msg);
    }

    /**
     * Binds each item of adList into a grid cell with a preview and a delete button.
     */
    private class MatterAdapter extends BaseAdapter<AdMatterData.DataBean> {

        public MatterAdapter(List<AdMatterData.DataBean> mData, Context mContext) {
            super(R.layout.item_ad_resource, mData, mContext);
        }

        @Override
        public void bindViewHolder(BaseViewHolder holder, AdMatterData.DataBean data, int position) {
            ImageView imageView = (ImageView) holder.getView(R.id.imgPreView);
            ImageView imageVideo = (ImageView) holder.getView(R.id.isVideo);
            String url = data.getMatterUrl();
            // Visibility is reset on every bind because holders are reused. Type "1" shows the
            // cover image with a video badge; any other type shows the media URL itself.
            imageVideo.setVisibility(View.GONE);
            if ("1".equals(data.getMatterType())) {
                url = data.getMatterCoverUrl();
                imageVideo.setVisibility(View.VISIBLE);
            }

            // Glide caches the image on disk and in memory, center-crops it, rounds it, and shows
            // the app icon while it loads.
            Glide.with(AddAdActivity.this).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .bitmapTransform(new CenterCrop(AddAdActivity.this), new GlideRoundTransform(AddAdActivity.this))
                    .placeholder(R.mipmap.app_icon)
                    .into(imageView);
            View view = holder.getView(R.id.del);
            // The tag carries the item so the single shared delete listener knows which entry to
            // remove.
            view.setTag(data);
            view.setOnClickListener(delAdListener);
        }

    }

    /**
     * List.remove(Object) removes the first element equal to the tagged item. The grid is then
     * redrawn from the shrunken adList.
     */
    private View.OnClickListener delAdListener = view -> {
        AdMatterData.DataBean dataBean = (AdMatterData.DataBean) view.getTag();
        adList.remove(dataBean);
        matterAdapter.notifyDataSetChanged();
    };

    @Override
    public void initData() {

    }
}
