/*
 * Loads a program by the "id" extra and shows its details. Its first matter either plays as a
 * video, or all matters are shown as an image slider. The user can then pick devices and publish.
 * initView sends the edit request, and its reply in onResponse fills adInfo and adId. selectEq and
 * saveAd need both of these. selectEq opens the device-select screen with request code 555, and
 * onActivityResult writes the returned serials into snsTxt, which saveAd reads. With the viewMode
 * extra, the device area and save button are hidden and the volume bar is disabled.
 */
package com.elberel.sjdl.ui.ad;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AdMatterData;
import com.elberel.sjdl.entity.AdProDetailData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.DialogUtils;
import com.elberel.sjdl.utils.LogUtils;

import org.json.JSONException;

/**
 * 发布界面
 */
public class AdPublishActivity extends BaseActivity implements HttpRequestCallback {

    TextView text_title;
    VideoView videoView;
    TextView progress;


    SeekBar volume;
    View sound_layout;

    View eqLayout;

    TextView ad_name;
    TextView ad_time;
    TextView ad_validity_time;
    TextView ad_eq_type;
    TextView snsTxt;


    PagerIndicator ad_indicator;

    View save_ad;

    private AdProDetailData.DataBean adInfo;
    SliderLayout mSlider;
    View pic_time;
    View picLayout;

    private String adId = "";
    /**
     * Set by the edit reply; onResume and onStop use it to restart or pause the video.
     */
    private boolean isVideo = false;

    private String vUrl = "";

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_ad_publish;
    }

    @Override
    public void initView() {

        String id = getIntent().getStringExtra("id");
        if (getIntent().getBooleanExtra("viewMode", false)) {
            text_title.setText("节目信息");
            eqLayout.setVisibility(View.GONE);
            save_ad.setVisibility(View.GONE);
            volume.setEnabled(false);
        }
        // Without an id nothing can be loaded, so the screen closes at once.
        if (!TextUtils.isEmpty(id)) {
            BigHttpUtils.getBigHttpUtils().gotoEditProInfo(this, "https://portal.example/mapi/program/program/edit", id, this);
        } else {
            toast("节目信息异常");
            finish();
        }

        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressVale, boolean fromUser) {
                // The label follows every progress change, including the one made by setProgress
                // when the program loads.
                progress.setText(progressVale + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mSlider.setCustomIndicator(ad_indicator);

        // The notice is shown on every open, including in viewMode.
        DialogUtils.INSTANCE.showNiceDialog2(this,"节目发布说明",
                "节目发布后，您可断电重启设备来更新节目。" +
                        "设备也会在每天的凌晨3点自动重启更新节目。");

    }


    //选择设备
    void selectEq() {

        // adInfo stays null until the edit reply arrives, so taps before then do nothing.
        if (this.adInfo == null) {
            return;
        }

        Intent intent = new Intent(this, AdDeviceSelectActivity.class);
        // The eqType string is passed on unchanged; the select screen treats "1" as type 1 and
        // anything else as 2.
        intent.putExtra("eqType", adInfo.getEqType());
        startActivityForResult(intent, 555);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data intent is read only on RESULT_OK, which the select screen sets only together
        // with the "sns" extra.
        if (555 == requestCode && resultCode == RESULT_OK) {
            String sns = data.getStringExtra("sns");
            snsTxt.setText(sns);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isVideo) {
            // Setting the path again makes the video start from the beginning each time the screen
            // resumes.
            videoView.setVideoPath(vUrl);
            videoView.requestFocus();
            videoView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isVideo) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The slider's auto cycle is stopped before the activity is torn down, so it does not keep
        // switching slides.
        mSlider.stopAutoCycle();
        super.onDestroy();
    }

    void saveAd() {
        // The comma-joined serials come from the device-select result; empty text means no device
        // has been chosen yet.
        String SNS = this.snsTxt.getText().toString().trim();
        if (TextUtils.isEmpty(SNS)) {
            toast("请选择设备");
            return;
        }

        int sound = volume.getProgress();

        // eqType comes from the server as a string and is parsed to an int for the save request.
        BigHttpUtils.getBigHttpUtils().adRelSave(this, "https://portal.example/mapi/program/program/release/save",
                Integer.parseInt(adInfo.getEqType())
                , SNS
                , adId
                , sound
                , this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResponse(String json, String code, String url) throws JSONException {


        // Replies are handled by request url alone; the code argument is not checked here.
        switch (url) {
            case "https://portal.example/mapi/program/program/release/save":
                toast("发布成功");
                finish();
                break;
            case "https://portal.example/mapi/program/program/edit":
                AdProDetailData adProDetailData = gson.fromJson(json, AdProDetailData.class);
                AdProDetailData.DataBean data = adProDetailData.getData();
                adInfo = data;
                adId = data.getId();
                ad_name.setText(data.getProgramName());
                ad_time.setText(data.getIntervalTime());
                ad_validity_time.setText(data.getDays());
                // "1" is shown as 一体机; every other value is shown as 大码机.
                ad_eq_type.setText("1".equals(data.getEqType()) ? "一体机" : "大码机");
                volume.setProgress(data.getSound());
                progress.setText(data.getSound() + "%");

                // With no matter, neither the video area nor the picture area is changed from the
                // layout's defaults.
                if (data.getAdProgramMatterList().size() == 0) return;
                AdMatterData.DataBean dataBean = data.getAdProgramMatterList().get(0);

                // The type of the first matter decides the mode, and in video mode only the first
                // matter's url is played.
                if ("1".equals(dataBean.getMatterType())) {
                    LogUtils.loge("播放视频");
                    vUrl = dataBean.getMatterUrl();
                    videoView.setVisibility(View.VISIBLE);
                    sound_layout.setVisibility(View.VISIBLE);
                    videoView.setVideoPath(vUrl);
                    videoView.requestFocus();
                    videoView.start();
                    isVideo = true;
                    pic_time.setVisibility(View.GONE);
                    picLayout.setVisibility(View.GONE);
                } else {
                    videoView.setVisibility(View.GONE);
                    sound_layout.setVisibility(View.GONE);
                    pic_time.setVisibility(View.VISIBLE);
                    picLayout.setVisibility(View.VISIBLE);
                    isVideo = false;
                    // 添加图片
                    for (AdMatterData.DataBean adMatterData : data.getAdProgramMatterList()) {
                        // 每页的样式
                        DefaultSliderView view = new DefaultSliderView(this);
                        // Each matter becomes one centre-cropped slide; the click listener does
                        // nothing.
                        view.image(adMatterData.getMatterUrl()).setScaleType(BaseSliderView.ScaleType.CenterCrop).setOnSliderClickListener(baseSliderView -> {

                        });
                        mSlider.addSlider(view);
                        // These settings and startAutoCycle are applied again for each slide, so
                        // the last call decides them: each slide advances after 3000 ms.
                        mSlider.setCustomAnimation(new DescriptionAnimation());
                        mSlider.setPresetTransformer(SliderLayout.Transformer.Default);
                        mSlider.setDuration(3000);
                        mSlider.startAutoCycle();

                    }

                }

                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        // Failures only show the message, so a failed load leaves the detail fields empty and
        // adInfo null.
        toast(msg);
    }
}
