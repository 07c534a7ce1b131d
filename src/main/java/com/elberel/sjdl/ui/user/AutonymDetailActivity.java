/*
 * Shows the stored real-name record. initView sets the title, hides the right title button, shows
 * AppConfig.NAME, and shows AppConfig.CARDNUM after StringReplaceUtil.idCardReplaceWithStar has
 * rewritten it. The view fields are assigned by AutonymDetailActivity_ViewBinding.
 */
package com.elberel.sjdl.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.utils.StringReplaceUtil;

/**
 * 实名认证信息
 *
 */

public class AutonymDetailActivity extends BaseActivity {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvCreditCardName;
    TextView tvCreditCardAccount;


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_autonym_detail;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        textTitle.setText("实名认证");
        btnTitleRight.setVisibility(View.GONE);

        tvCreditCardName.setText(AppConfig.NAME);

        // Only the string returned by idCardReplaceWithStar reaches the screen, never
        // AppConfig.CARDNUM itself.
        String s = StringReplaceUtil.idCardReplaceWithStar(AppConfig.CARDNUM);
        tvCreditCardAccount.setText(s);

    }


}
