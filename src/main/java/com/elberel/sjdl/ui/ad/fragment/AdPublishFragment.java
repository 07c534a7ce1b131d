/*
 * Shows an auto-cycling image slider built from three fixed banners, each with a name and an image
 * address. initView builds the BannerInfo list, adds one center-cropped slide per entry with an
 * empty click handler, attaches the custom indicator and description animation, sets a 3000 ms
 * duration and starts cycling. onStart and onStop restart and stop cycling as the fragment becomes
 * visible or hidden. The network callbacks and initData are empty, so nothing is loaded from a
 * server.
 */
package com.elberel.sjdl.ui.ad.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.HttpRequestCallback;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 广告发布
 */
public class AdPublishFragment extends BaseFragment implements HttpRequestCallback {

    @BindView(R.id.ad_slider)
    SliderLayout mSlider;
    @BindView(R.id.ad_indicator)
    PagerIndicator ad_indicator;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_publish;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ArrayList<BannerInfo> bannerInfos = new ArrayList<>();
        BannerInfo bannerInfo1 = new BannerInfo();
        bannerInfo1.setName("可口可乐");
        bannerInfo1.setImgUrl("https://img.zcool.cn/community/01a51b57de45500000018c1be4d3fa.jpg@1280w_1l_2o_100sh.jpg");
        BannerInfo bannerInfo2 = new BannerInfo();
        bannerInfo2.setName("奥迪汽车");
        bannerInfo2.setImgUrl("http://img.redocn.com/shejigao/20140504/20140504_928388ea7f2fcf325490DOg9ezzzccrJ.jpg");
        BannerInfo bannerInfo3 = new BannerInfo();
        bannerInfo3.setName("公益广告");
        bannerInfo3.setImgUrl("https://pic.ntimg.cn/file/20171210/23546931_205055815038_2.jpg");
        bannerInfos.add(bannerInfo1);
        bannerInfos.add(bannerInfo2);
        bannerInfos.add(bannerInfo3);
        // Only the image address of each banner reaches its slide; the name is set but never read
        // here.
        for (BannerInfo info : bannerInfos) {
            DefaultSliderView defaultSliderView = new DefaultSliderView(getActivity());
            defaultSliderView
                    .image(info.getImgUrl())
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(slider -> {
                    })
            ;
            mSlider.addSlider(defaultSliderView);
        }
        mSlider.setCustomIndicator(ad_indicator);
        mSlider.setCustomAnimation(new DescriptionAnimation());
        mSlider.setPresetTransformer(SliderLayout.Transformer.Default);
        // Each slide stays for 3000 ms before the next transition.
        mSlider.setDuration(3000);
        mSlider.startAutoCycle();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check skips cycling when the slider field has not been bound or has been
        // cleared.
        if (mSlider != null) {
            mSlider.startAutoCycle();
        }
    }

    @Override
    public void onStop() {
        if (mSlider != null) {
            // Cycling is stopped before super.onStop, so the slider does not keep advancing while
            // the fragment is not visible.
            mSlider.stopAutoCycle();
        }
        super.onStop();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResponse(String response, String code, String url) throws JSONException {

    }

    @Override
    public void onFailure(String errMsg, String code, String url) {

    }

    /**
     * Plain holder for one banner's display name and image address.
     */
    class BannerInfo {
        String name;
        String imgUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

}
