/*
 * Shows five transfer-record lists as swipeable pages, with a radio group acting as tabs. initView
 * runs after the view fields are filled. It sets the title from the launching intent, builds five
 * instances of one fragment class that differ only in a label argument, and hands them to the
 * pager. The page listener and the radio listener mirror each other: swiping checks the matching
 * button, and checking a button moves the pager. Page positions, fragment order and button ids
 * must therefore stay aligned.
 */
package com.elberel.sjdl.ui.equipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.ViewPagerAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.fragment.equipment.FragmenTransfeRecord;

import java.util.ArrayList;

/**
 * 调拨记录界面
 */
public class TransferRecordActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Filled by the view binding before initView runs.
     */
    TextView textTitle;
    Button btnTitleRight;
    RadioGroup rgOrder;
    ViewPager viewpager;

    /**
     * Insertion order defines the positions 0 to 4 that both listeners switch on.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    private FragmentManager mFm;
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // If the intent carries no TITLE extra, getStringExtra returns null.
        textTitle.setText(getIntent().getStringExtra("TITLE"));
        rgOrder.setOnCheckedChangeListener(this);
        mFm = getSupportFragmentManager();
        initFragment();
        viewPagerAdapter = new ViewPagerAdapter(mFm, mFragmentList);
        viewpager.setAdapter(viewPagerAdapter);
        // Registered after the adapter is set, so selections only start being mirrored once pages
        // exist.
        viewpager.setOnPageChangeListener(this);
    }

    // 初始化viewpager页面集合
    private void initFragment() {
        // The first fragment added becomes page 0, which onCheckedChanged reaches from
        // rb_tr_reception and onPageSelected maps back to that button.
        mFragmentList.add(
                putData(new FragmenTransfeRecord(), getResources(R.string.tr_fr_reception))
        );
        mFragmentList.add(
                putData(new FragmenTransfeRecord(), getResources(R.string.tr_fr_issue))
        );
        mFragmentList.add(
                putData(new FragmenTransfeRecord(), getResources(R.string.tr_fr_unbundle))
        );
        mFragmentList.add(
                putData(new FragmenTransfeRecord(), getResources(R.string.tr_fr_recycledn))
        );
        mFragmentList.add(
                putData(new FragmenTransfeRecord(), getResources(R.string.tr_fr_berecycledn))
        );
    }

    /**
     * Attaches a fresh Bundle carrying the label under FRAGMENT_KEY_TYPE, which replaces any
     * earlier arguments. It returns the same fragment so the call can be nested inside add.
     */
    public Fragment putData(Fragment fragment, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_KEY_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, swiping to position 3 checks rb_tr_recycledn. That triggers
        // onCheckedChanged, which asks the pager for item 3, the page already showing. A position
        // outside 0 to 4 checks nothing.
        switch (position) {
            case 0:
                rgOrder.check(R.id.rb_tr_reception);
                break;
            case 1:
                rgOrder.check(R.id.rb_tr_issue);
                break;
            case 2:
                rgOrder.check(R.id.rb_tr_unbundle);
                break;
            case 3:
                rgOrder.check(R.id.rb_tr_recycledn);
                break;
            case 4:
                rgOrder.check(R.id.rb_tr_berecycledn);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here leave the pager where it is.
        switch (checkedId) {
            case R.id.rb_tr_reception:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rb_tr_issue:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rb_tr_unbundle:
                viewpager.setCurrentItem(2);
                break;
            case R.id.rb_tr_recycledn:
                viewpager.setCurrentItem(3);
                break;
            case R.id.rb_tr_berecycledn:
                viewpager.setCurrentItem(4);
                break;
        }
    }


}
