/*
 * Equipment maintenance screen with three tabs shown one at a time in the fl_show container.
 * addFragment fills framgnetList in a fixed order, and initView adds the first fragment under tag
 * "1" and checks its radio button. After that the radio listener calls the inherited
 * switchFragment with the fragment, tag and container for the chosen tab. Tags "1" to "3" are the
 * same ones passed to restoredOr in addFragment, so each tab keeps one tag.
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
import com.elberel.sjdl.fragment.equipment.FragmentMaintainLack;
import com.elberel.sjdl.fragment.equipment.FragmentMaintainLost;
import com.elberel.sjdl.fragment.equipment.FragmentRemedy;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：设备维护
 */
public class EquipmentMaintainActivity extends BaseActivity {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    RadioButton rbLost;
    RadioButton rbLack;
    RadioButton rbRemedy;
    RadioGroup rg;
    FrameLayout flShow;

    /**
     * Index order is what the radio handler relies on: 0 lost, 1 lack, 2 remedy.
     */
    List<Fragment> framgnetList = new ArrayList<>();

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_equipment_maintain;
    }

    @Override
    public void initView() {
        textTitle.setText("设备维护");
        btnTitleRight.setVisibility(View.GONE);
        // addFragment must run before the list is read just below.
        addFragment();
        mFm = getSupportFragmentManager();
        FragmentTransaction transaction = mFm.beginTransaction();
        // mCurrentFragmen and mFm are not declared here; mCurrentFragmen is set to the fragment
        // now being shown.
        mCurrentFragmen = framgnetList.get(0);
        // The isAdded check avoids adding the first fragment a second time when it is already
        // attached.
        if (!mCurrentFragmen.isAdded()) {
            transaction.add(R.id.fl_show, mCurrentFragmen, "1");
        }
        // commitAllowingStateLoss lets the commit go through even if the activity state has been
        // saved, at the cost of that change being lost if the state is restored.
        transaction.commitAllowingStateLoss();
        // The button is checked before the listener is set, so this does not call switchFragment;
        // the first fragment was already added above.
        rg.check(R.id.rbLost);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbLost:
                        switchFragment(framgnetList.get(0), "1", R.id.fl_show);
                        break;
                    case R.id.rbLack:
                        switchFragment(framgnetList.get(1), "2", R.id.fl_show);
                        break;
                    case R.id.rbRemedy:
                        switchFragment(framgnetList.get(2), "3", R.id.fl_show);
                        break;
                }
            }
        });
    }

    void addFragment() {
        // Each tag here matches the tag the radio handler passes to switchFragment for that index.
        FragmentMaintainLost fragmentMaintainLost = restoredOr("1", new FragmentMaintainLost());
        FragmentMaintainLack fragmentMaintainLack = restoredOr("2", new FragmentMaintainLack());
        FragmentRemedy fragmentRemedy = restoredOr("3", new FragmentRemedy());
        framgnetList.add(fragmentMaintainLost);
        framgnetList.add(fragmentMaintainLack);
        framgnetList.add(fragmentRemedy);
    }

    @Override
    public void initData() {

    }
}
