/*
 * Two-tab screen whose radio group and ViewPager are kept in step. Tapping a radio button moves
 * the pager to its page. Selecting a page, by swipe or by that move, tells the page's fragment to
 * refresh with selectTime and checks the matching radio button. Both fragments are built with the
 * same time string and a tab label in their arguments.
 */
package com.elberel.sjdl.ui.equipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.ViewPagerAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.fragment.equipment.FragmentErreList;
import com.elberel.sjdl.fragment.equipment.FragmentOffLinList;

import java.util.ArrayList;

public class EquipmentErreActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    TextView textTitle;
    RadioGroup rgOrder;
    ViewPager viewpager;
    ViewPagerAdapter viewPagerAdapter;
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFm;
    /**
     * Time filter string given to both fragments as the "FRAGMENT_KEY" argument and passed to
     * upData on page selection; nothing in this class reassigns it.
     */
    String selectTime = "超过24小时";

    @Override
    public void initView() {
        textTitle.setText(getIntent().getStringExtra("TITLE"));
        rgOrder.setOnCheckedChangeListener(this);
        mFm = getSupportFragmentManager();
        // The fragment list must be filled before the adapter is built from it below.
        initFragment();

        viewPagerAdapter = new ViewPagerAdapter(mFm, mFragmentList);
        viewpager.setAdapter(viewPagerAdapter);
        // setOnPageChangeListener keeps only one listener, replacing any set before.
        viewpager.setOnPageChangeListener(this);
    }

    private void initFragment() {
        mFragmentList.add(putData(new FragmentOffLinList(), "设备离线"));
        mFragmentList.add(putData(new FragmentErreList(), "设备异常"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Radio ids map to pager indexes 0 and 1; other ids are ignored.
        switch (checkedId) {
            case R.id.rb_my_order:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rb_agency_order:
                viewpager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Attaches a Bundle with the tab label under "FRAGMENT_KEY_TYPE" and the current selectTime
     * under "FRAGMENT_KEY", and returns the same fragment so it can be added to the list in one
     * call.
     */
    public Fragment putData(Fragment fragment, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_KEY_TYPE", title);
        bundle.putString("FRAGMENT_KEY", selectTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_equipment_erre;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The casts depend on the order set in initFragment: index 0 is FragmentOffLinList and
        // index 1 is FragmentErreList.
        switch (position) {
            case 0:
                ((FragmentOffLinList) mFragmentList.get(0)).upData(selectTime);
                // If this changes the checked button, onCheckedChanged runs and sets the pager to
                // the page it is already on.
                rgOrder.check(R.id.rb_my_order);
                break;
            case 1:
                ((FragmentErreList) mFragmentList.get(1)).upData(selectTime);
                rgOrder.check(R.id.rb_agency_order);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
