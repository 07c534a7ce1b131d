/*
 * Profile screen that shows the avatar, nickname, phone, creation time and real-name status taken
 * from static AppConfig values. These are read in onResume instead of initView, so a value changed
 * on an edit screen, such as the nickname UserEditNameActivity stores in AppConfig.NICKNAME, is
 * shown when the user returns. Each row except the creation-time row opens its edit or detail
 * screen.
 */
package com.elberel.sjdl.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;

import butterknife.BindView;
import butterknife.OnClick;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserDetailsActivity extends BaseActivity {
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvPhoen)
    TextView tvPhoen;
    @BindView(R.id.llPhoen)
    LinearLayout llPhoen;
    @BindView(R.id.llLoginPwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.llPayPwd)
    LinearLayout llPayPwd;
    @BindView(R.id.tvAutonym)
    TextView tvAutonym;
    @BindView(R.id.llAutonym)
    LinearLayout llAutonym;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Glide center-crops the image, crops it to a circle and caches it on disk, and shows the
        // agency header icon until the image loads.
        Glide.with(this)
                .load(AppConfig.HEADIMAGE)//加载图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存
                .skipMemoryCache(false)
                .bitmapTransform(new CenterCrop(this),new CropCircleTransformation(this))
                .placeholder(R.mipmap.icon_agency_header)
                .into(ivHeader);

        // These are plain reads of the AppConfig values at resume time, so a change made while
        // this screen is visible shows only after the next onResume.
        tvName.setText(AppConfig.NICKNAME);//设置用户名
        tvPhoen.setText(AppConfig.LOGINPHONE);//设置手机号
        tvTime.setText(AppConfig.CREATETIME);//设置创建时间
        tvAutonym.setText(AppConfig.NAME);//设置实名

    }



    /**
     * llTime is not in this list, so the creation time is shown but cannot be edited from here.
     */
    @OnClick({R.id.llName, R.id.llPhoen, R.id.llLoginPwd, R.id.llPayPwd, R.id.llAutonym})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llName:
                change(new Intent(this, UserEditNameActivity.class), false);
                break;
            case R.id.llPhoen:
                change(new Intent(this, UserEditPhoneActivity.class), false);
                break;
            case R.id.llLoginPwd:
                change(new Intent(this, UserEditPwdActivity.class), false);
                break;
            case R.id.llPayPwd:
                change(new Intent(this, UserEditPayOneActivity.class), false);
                break;
            case R.id.llAutonym:
                change(new Intent(this, AutonymDetailActivity.class), false);
                break;
        }
    }


}
