/*
 * Hosts three fragments in one container and switches between them when the radio selection
 * changes. addFragment takes each fragment restored under tags "1", "2" and "3", or a new one, and
 * stores them in fragmentList, so index = tag - 1. initView then adds only the device fragment and
 * checks its radio button. It registers the change listener last. onCheckedChanged maps each radio
 * id to its list index and tag for switchFragment.
 */
package com.elberel.sjdl.ui.ad;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.ui.ad.fragment.AdDeviceFragment;
import com.elberel.sjdl.ui.ad.fragment.AdInfoFragment;
import com.elberel.sjdl.ui.ad.fragment.AdPublishFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告机顶层管理界面
 */
public class AdManagerActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    RadioGroup rgOperation;
    FrameLayout flShow;

    RadioButton rb_device;
    RadioButton rb_ad;
    RadioButton rb_ad_publish;

    /**
     * Order is fixed by addFragment: 0 is the device fragment (tag "1"), 1 is ad info (tag "2"), 2
     * is publish (tag "3").
     */
    List<Fragment> fragmentList = new ArrayList<>();

    AdDeviceFragment adDeviceFragment;
    AdInfoFragment adInfoFragment;
    AdPublishFragment adPublishFragment;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_ad_manager;
    }

    @Override
    public void initView() {
        addFragment();
        mFm = getSupportFragmentManager();
        FragmentTransaction transaction = mFm.beginTransaction();
        mCurrentFragmen = fragmentList.get(0);
        // A fragment restored with the activity may already be attached, so it is added only when
        // it is not.
        if (!mCurrentFragmen.isAdded()) {
            transaction.add(R.id.fl_show, mCurrentFragmen, "1");
        }
        // This form of commit does not throw if the activity's state has already been saved.
        transaction.commitAllowingStateLoss();
        // Checking before the listener is registered means the first selection does not trigger a
        // second switch to the device fragment.
        rgOperation.check(R.id.rb_device);
        rgOperation.setOnCheckedChangeListener(this);
    }

    private void addFragment() {
        adDeviceFragment = restoredOr("1", new AdDeviceFragment());
        adInfoFragment = restoredOr("2", new AdInfoFragment());
        adPublishFragment = restoredOr("3", new AdPublishFragment());

        fragmentList.add(adDeviceFragment);
        fragmentList.add(adInfoFragment);
        fragmentList.add(adPublishFragment);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each index and tag pair matches the one used in addFragment and initView.
        switch (checkedId) {
            case R.id.rb_ad:
                //广告信息
                switchFragment(fragmentList.get(1), "2", R.id.fl_show);
                break;
            case R.id.rb_ad_publish:
                //广告发布
                switchFragment(fragmentList.get(2), "3", R.id.fl_show);
                break;
            case R.id.rb_device:
                //广告设备
                switchFragment(fragmentList.get(0), "1", R.id.fl_show);
                break;
            default:
                break;
        }
    }


}
