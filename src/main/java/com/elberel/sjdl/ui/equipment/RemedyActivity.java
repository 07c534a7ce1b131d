/*
 * Shows orders in three tabs, each backed by a fragment in fragmentList, with a segmented tab bar
 * switching between them. initView builds the list through addFragment and shows the first
 * fragment in one transaction. It then hands every tab selection to switchFragment with that
 * fragment's tag and the R.id.fl_show container. Tab labels, list order and the tags "", "1" and
 * "2" have to stay aligned by index. The listener picks fragments by position, and addFragment
 * looks restored ones up by the same tags.
 */
package com.elberel.sjdl.ui.equipment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.fragment.equipment.FragmentRemedyOrderAll;
import com.elberel.sjdl.fragment.equipment.FragmentRemedyOrderNotSend;
import com.elberel.sjdl.fragment.equipment.FragmentRemedyOrderSend;

import java.util.ArrayList;
import java.util.List;

public class RemedyActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.tablayout)
    SegmentTabLayout tabLayout;

    private  List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_remedy;
    }

    @Override
    public void initView() {
        textTitle.setText("补宝订单");
        btnTitleRight.setVisibility(View.GONE);
        // Label order must follow fragmentList: position 1 is FragmentRemedyOrderSend and position
        // 2 is FragmentRemedyOrderNotSend.
        tabLayout.setTabData(new String[]{"全部","已发货","未发货"});

        addFragment();

        mFm = getSupportFragmentManager();
        FragmentTransaction transaction = mFm.beginTransaction();
        mCurrentFragmen = fragmentList.get(0);
        // The tab bar starts on tab 0 again after a restore, so a restored fragment of another tab
        // is hidden and the first one shown.
        showOnly(transaction, fragmentList, mCurrentFragmen, "");
        // Unlike commit, this does not throw when the activity's state has already been saved, but
        // the transaction can then be lost on a later restore.
        transaction.commitAllowingStateLoss();

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position){
                    case 0:
                        // Each tag repeats the one addFragment used for that position; positions
                        // outside 0 to 2 fall through and change nothing.
                        switchFragment(fragmentList.get(0), "", R.id.fl_show);
                        break;
                    case 1:
                        switchFragment(fragmentList.get(1), "1", R.id.fl_show);
                        break;
                    case 2:
                        switchFragment(fragmentList.get(2), "2", R.id.fl_show);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    //添加fragment
    private void addFragment() {
        // The first tab's tag is "", which findFragmentByTag also matches.
        FragmentRemedyOrderAll fragmentRemedyOrderAll = restoredOr("", new FragmentRemedyOrderAll());
        FragmentRemedyOrderSend fragmentRemedyOrderSend = restoredOr("1", new FragmentRemedyOrderSend());
        FragmentRemedyOrderNotSend f = restoredOr("2", new FragmentRemedyOrderNotSend());

        // The add order defines the positions the tab listener in initView uses to pick fragments.
        fragmentList.add(fragmentRemedyOrderAll);
        fragmentList.add(fragmentRemedyOrderSend);
        fragmentList.add(f);
    }

    @Override
    public void initData() {

    }
}
