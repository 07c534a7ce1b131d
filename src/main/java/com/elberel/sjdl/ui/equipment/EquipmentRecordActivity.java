/*
 * Five-tab equipment transfer record screen. The "RecordType" intent extra, 1 to 5, picks which
 * fragment is added first and which radio button starts checked. After that the radio listener
 * swaps the fragment in fl_show using the inherited switchFragment. framgnetList order ties record
 * types, radio buttons and switch tags together.
 */
package com.elberel.sjdl.ui.equipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.fragment.equipment.FragmentIssueList;
import com.elberel.sjdl.fragment.equipment.FragmentReceptionList;
import com.elberel.sjdl.fragment.equipment.FragmentRecycleList;
import com.elberel.sjdl.fragment.equipment.FragmentToRecycleList;
import com.elberel.sjdl.fragment.equipment.FragmentUnbundleList;

import java.util.ArrayList;
import java.util.List;

public class EquipmentRecordActivity extends BaseActivity {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    RadioButton rbReception;
    RadioButton rvIssue;
    RadioButton rbUnbundle;
    RadioButton rbRecycle;
    RadioButton rbToRecycle;
    RadioGroup rg;
    FrameLayout flShow;
    /**
     * Initial tab from the intent; values 1 to 5 map to list index RecordType minus 1, and it is 0
     * when the extra is missing.
     */
    int RecordType;
    List<Fragment> framgnetList = new ArrayList<>();

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_equipent_record;
    }

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.GONE);
        textTitle.setText("设备转移记录");
        RecordType = getIntent().getIntExtra("RecordType", 0);
        // The list must be filled before the switch below reads from it.
        addFragment();
        mFm = getSupportFragmentManager();
        FragmentTransaction transaction = mFm.beginTransaction();
        // Only values 1 to 5 choose a fragment and a radio button; for example, RecordType 3 shows
        // index 2 and checks rbUnbundle.
        switch (RecordType) {
            case 1:
                mCurrentFragmen = framgnetList.get(0);
                rg.check(R.id.rbReception);
                break;
            case 2:
                mCurrentFragmen = framgnetList.get(1);
                rg.check(R.id.rvIssue);
                break;
            case 3:
                mCurrentFragmen = framgnetList.get(2);
                rg.check(R.id.rbUnbundle);
                break;
            case 4:
                mCurrentFragmen = framgnetList.get(3);
                rg.check(R.id.rbRecycle);
                break;
            case 5:
                mCurrentFragmen = framgnetList.get(4);
                rg.check(R.id.rbToRecycle);
                break;
        }
        transaction.add(R.id.fl_show, mCurrentFragmen, "1");
        // commitAllowingStateLoss lets the commit go through even if the activity state has been
        // saved, at the cost of that change being lost if the state is restored.
        transaction.commitAllowingStateLoss();

        // The listener is set after the initial check, so the check in the switch above does not
        // call switchFragment.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each radio id maps to the list index and tag for its record type, for example
                // rbRecycle to index 3 and tag "4".
                switch (i) {
                    case R.id.rbReception:
                        switchFragment(framgnetList.get(0), "1", R.id.fl_show);
                        break;
                    case R.id.rvIssue:
                        switchFragment(framgnetList.get(1), "2", R.id.fl_show);
                        break;
                    case R.id.rbUnbundle:
                        switchFragment(framgnetList.get(2), "3", R.id.fl_show);
                        break;
                    case R.id.rbRecycle:
                        switchFragment(framgnetList.get(3), "4", R.id.fl_show);
                        break;
                    case R.id.rbToRecycle:
                        switchFragment(framgnetList.get(4), "5", R.id.fl_show);
                        break;
                }
            }
        });
    }

    /**
     * Creates new instances on every call; the order added defines the indexes used by RecordType
     * and the radio handler.
     */
    void addFragment() {
        FragmentReceptionList fragmentReceptionList = new FragmentReceptionList();
        FragmentIssueList fragmentIssueList = new FragmentIssueList();
        FragmentUnbundleList fragmentUnbundleList = new FragmentUnbundleList();
        FragmentRecycleList fragmentRecycleList = new FragmentRecycleList();
        FragmentToRecycleList fragmentToRecycleList = new FragmentToRecycleList();
        framgnetList.add(fragmentReceptionList);
        framgnetList.add(fragmentIssueList);
        framgnetList.add(fragmentUnbundleList);
        framgnetList.add(fragmentRecycleList);
        framgnetList.add(fragmentToRecycleList);
    }

    @Override
    public void initData() {

    }
}
