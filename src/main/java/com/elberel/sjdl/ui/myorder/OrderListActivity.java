/*
 * Hosts three order lists in one container and switches between them with a radio group. initView
 * copies the launch extras into fields, and addFragment builds the three fragments with a shared
 * argument bundle. One transaction then adds the fragment picked by roleType, and only after that
 * is the change listener attached. From then on, each radio change hands the matching fragment and
 * its tag to switchFragment, with index, tag and button kept aligned: 0 with "1" and rb_my, 1 with
 * "2" and rb_partner, 2 with "3" and rb_agency.
 */
package com.elberel.sjdl.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.fragment.myorder.FragmentAgencyOrder;
import com.elberel.sjdl.fragment.myorder.FragmentMyOrder;
import com.elberel.sjdl.fragment.myorder.FragmentPartnerOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * @see 订单列表主页面，通过RadioButton切换我的订单和合伙人订单和中介订单
 */
public class OrderListActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    RadioButton rbMy;
    RadioButton rbPartner;
    RadioButton rbAgency;
    RadioGroup rgOperation;
    FrameLayout flShow;

    /**
     * Filled once by addFragment. The fixed indices are read by both initView and
     * onCheckedChanged.
     */
    List<Fragment> fragmentList = new ArrayList<Fragment>();
    private String type;
    private String sn;
    private String roleType;
    private String phoneNum;
    private String merchantName;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView() {
        textTitle.setText("订单列表");

        btnTitleRight.setVisibility(View.GONE);

        // The extras must be read before addFragment, since the bundle copies these values when it
        // is built.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        sn = intent.getStringExtra("sn");
        roleType = intent.getStringExtra("roleType");
        phoneNum = intent.getStringExtra("phoneNum");
        merchantName = intent.getStringExtra("merchantName");

        // 添加碎片
        addFragment();
        mFm = getSupportFragmentManager();
        FragmentTransaction ft = mFm.beginTransaction();

        // A partner login hides only the switch bar. The starting fragment is still chosen from
        // roleType below.
        if (AppConfig.MANAGEMENT.equals(AppConfig.MANAGEMENT_PARTNER)) {
            // 当前登录的是合伙人用户，隐藏切换栏
            rgOperation.setVisibility(View.GONE);
        }

        // The substring checks run in order, so a roleType containing both words opens the partner
        // list. A null or empty roleType falls to the default list.
        if (!TextUtils.isEmpty(roleType) && roleType.contains("partner")) {
            // 角色为合伙人时，显示合伙人订单
            rgOperation.check(R.id.rb_partner);
            mCurrentFragmen = fragmentList.get(1);
            // The isAdded check keeps a fragment that is already attached from being added a
            // second time.
            if (!mCurrentFragmen.isAdded()) {
                ft.add(R.id.fl_show, mCurrentFragmen, "2");
            }
        } else if (!TextUtils.isEmpty(roleType) && roleType.contains("agency")) {
            // 角色为中介时，显示中介订单
            rgOperation.check(R.id.rb_agency);
            mCurrentFragmen = fragmentList.get(2);
            if (!mCurrentFragmen.isAdded()) {
                ft.add(R.id.fl_show, mCurrentFragmen, "3");
            }
        } else {
            // 默认显示自己的订单
            rgOperation.check(R.id.rb_my);
            mCurrentFragmen = fragmentList.get(0);
            if (!mCurrentFragmen.isAdded()) {
                ft.add(R.id.fl_show, mCurrentFragmen, "1");
            }
        }
        // Allows the commit even after the activity state is saved, at the cost that this change
        // can be lost if the activity is later restored.
        ft.commitAllowingStateLoss();

        // The listener is attached after the initial check, so setting the starting button does
        // not also trigger switchFragment.
        rgOperation.setOnCheckedChangeListener(this);
    }

    private void addFragment() {
        // One bundle instance is given to all three fragments as their arguments.
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("sn", sn);
        bundle.putString("roleType", roleType);
        bundle.putString("phoneNum", phoneNum);
        bundle.putString("merchantName", merchantName);
        FragmentMyOrder fragmentMyOrder = restoredOr("1", new FragmentMyOrder());
        fragmentMyOrder.setArguments(bundle);

        FragmentPartnerOrder fragmentPartnerOrder = restoredOr("2", new FragmentPartnerOrder());
        fragmentPartnerOrder.setArguments(bundle);

        FragmentAgencyOrder fragmentAgencyOrder = restoredOr("3", new FragmentAgencyOrder());
        fragmentAgencyOrder.setArguments(bundle);

        fragmentList.add(fragmentMyOrder);
        fragmentList.add(fragmentPartnerOrder);
        fragmentList.add(fragmentAgencyOrder);
    }

    @Override
    public void initData() {
    }

    /**
     * 切换fragment
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked ID is ignored.
        switch (checkedId) {
            case R.id.rb_my:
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
}
