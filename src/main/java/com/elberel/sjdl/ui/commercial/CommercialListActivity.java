/*
 * Shows a merchant list split into three tabs ("my", partner and agency merchants), each backed by
 * a fragment shown in the fl_show container. The radio group picks the tab, and onCheckedChanged
 * hands the matching fragment and tag to switchFragment. On every resume the activity requests
 * merchant counts from the backend, and onResponse writes those counts into the tab labels. Intent
 * extras can choose the starting tab and pass a filter index and keywords on to that tab's
 * fragment.
 */
package com.elberel.sjdl.ui.commercial;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.Count;
import com.elberel.sjdl.fragment.commercial.FragmentCommAgency;
import com.elberel.sjdl.fragment.commercial.FragmentCommMy;
import com.elberel.sjdl.fragment.commercial.FragmentCommPartner;
import com.elberel.sjdl.net.BigHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CommercialListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        HttpRequestCallback {
    FragmentCommMy fragmentCommMy;
    FragmentCommPartner fragmentCommPartner;
    FragmentCommAgency fragmentCommAgency;
    /**
     * Index order matters: 0 is my, 1 is partner and 2 is agency, and onCheckedChanged picks
     * fragments by these positions.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    RadioButton rbMy;
    RadioButton rbPartner;
    RadioButton rbAgency;
    RadioGroup rg_operation;
    FrameLayout flShow;

    private int filterIndex = 0;

    private List<String> FilterList = new ArrayList<String>() {
        {
            add("创建时间由近到远");
            add("创建时间由远到近");
            add("设备数量高到低");
            add("设备数量低到高");
        }
    };

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_commercial_list;
    }


    @Override
    public void initView() {
        textTitle.setText("商户列表");
        btnTitleRight.setVisibility(View.VISIBLE);
        btnTitleRight.setText("商户转移记录>>");
        //初始化显示Fragment
        addFragment();
        mFm = getSupportFragmentManager();
        //添加事务
        FragmentTransaction transaction = mFm.beginTransaction();
        // For the partner management type the tab bar is hidden, so only the default "my" fragment
        // can be shown.
        if (AppConfig.MANAGEMENT_PARTNER.equals(AppConfig.MANAGEMENT)) {
            rg_operation.setVisibility(View.GONE);
        }
        //默认显示我的商户
        mCurrentFragmen = fragmentList.get(0);
        if (!mCurrentFragmen.isAdded()) {
            transaction.add(R.id.fl_show, mCurrentFragmen, "1");
        }
        // commitAllowingStateLoss lets this commit go through even if the activity's state has
        // already been saved, instead of throwing.
        transaction.commitAllowingStateLoss();
        //默认选中第一个
        rg_operation.check(R.id.rb_my);
        //设置监听事件
        rg_operation.setOnCheckedChangeListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Tab 1 opens the partner tab and tab 0 opens the "my" tab. Any other value, or a
            // missing key (which reads as 0, so it is treated like the "my" tab), gets no special
            // filter handling beyond what those two branches do.
            int tab = bundle.getInt("tab", 0);
            if (tab == 1) {
                rbMy.setChecked(false);
                rbAgency.setChecked(false);
                rbPartner.setChecked(true);
                onCheckedChanged(null, R.id.rb_partner);
                // The filter is applied 300 ms after the switch rather than right away.
                // filterIndex here defaults to 0 and shadows the field, and keyWords may be null.
                new Handler().postDelayed(() -> {
                    int filterIndex = bundle.getInt("filterIndex", 0);
                    String keyWords = bundle.getString("keyWords");
                    fragmentCommPartner.setFilterInfo(filterIndex, keyWords);
                }, 300);
            } else if (tab == 0) {
                rbMy.setChecked(true);
                rbAgency.setChecked(false);
                rbPartner.setChecked(false);
                onCheckedChanged(null, R.id.rb_my);
                new Handler().postDelayed(() -> {
                    int filterIndex = bundle.getInt("filterIndex", 0);
                    String keyWords = bundle.getString("keyWords");
                    fragmentCommMy.setFilterInfo(filterIndex, keyWords);
                }, 300);
            }
        }

    }

    /**
     * 添加fragment
     */
    private void addFragment() {
        // Tags "1", "2" and "3" must match the tags used in initView and onCheckedChanged.
        fragmentCommMy = restoredOr("1", new FragmentCommMy());
        fragmentCommPartner = restoredOr("2", new FragmentCommPartner());
        fragmentCommAgency = restoredOr("3", new FragmentCommAgency());
        fragmentList.add(fragmentCommMy);
        fragmentList.add(fragmentCommPartner);
        fragmentList.add(fragmentCommAgency);

    }

    @Override
    public void initData() {
        // These are placeholder counts of 0, shown until the count request returns.
        rbMy.setText("0" + "\n我的商户");
        rbPartner.setText("0" + "\n合伙人商户");
        rbAgency.setText("0" + "\n服务商商户");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The counts are fetched again on every resume, so they refresh when the user returns from
        // another screen.
        getCount();
    }

    /**
     * 获取商户数量
     */
    public void getCount() {
        // The activity is both the context and the callback, so the result arrives in onResponse
        // or onFailure.
        BigHttpUtils.getBigHttpUtils().count(this,
                "https://agent.backend.example/mapi/aesmerchant/count?",
                this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the three tab buttons is ignored.
        switch (checkedId) {
            case R.id.rb_my:
                //切换fragment显示
                switchFragment(fragmentList.get(0), "1", R.id.fl_show);
                break;
            case R.id.rb_partner:
                switchFragment(fragmentList.get(1), "2", R.id.fl_show);
                break;
            case R.id.rb_agency:
                switchFragment(fragmentList.get(2), "3", R.id.fl_show);
                break;
        }
    }

    public void onViewClicked() {
        startActivity(new Intent(this, CommercialRecordActivity.class));
    }

    @Override
    public void onResponse(String response, String code, String requestUrl) {
        // If parsing yields no object or no data, the labels keep their earlier text. A
        // my-merchant count of 5 gives the label "5", a line break, then 我的商户.
        Count count = new Gson().fromJson(response, Count.class);
        if (count != null && count.getData() != null) {
            rbMy.setText(count.getData().getMyMerchantCount() + "\n我的商户");
            rbPartner.setText(count.getData().getMyPartnerMerchantCount() + "\n合伙人商户");
            rbAgency.setText(count.getData().getMyAgentAllMerchantCount() + "\n服务商商户");
        }

    }

    @Override
    public void onFailure(String message, String code, String requestUrl) {
        // A failure only shows the message; the tab labels keep whatever counts they had before.
        toast(message);
    }

}
