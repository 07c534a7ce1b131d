/*
 * Shows two lists of service providers in one frame, switched by a two-button radio group, with
 * the count of each kind shown on its button. initData shows zero counts. onResume then fetches
 * the real counts, and onResponse writes them into the button labels. The title-bar button opens a
 * sort dialog. The chosen sort code is handed to whichever fragment is current, found by its
 * fragment tag. The view fields are package-private and written by AgencyActivity_ViewBinding, so
 * they must be bound before initView uses them.
 */
package com.elberel.sjdl.ui.role;

import android.os.Bundle;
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
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AgencyCount;
import com.elberel.sjdl.fragment.role.FragmentAgency;
import com.elberel.sjdl.fragment.role.FragmentAgencyFS;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;

import java.util.ArrayList;
import java.util.List;

public class AgencyActivity extends BaseActivity implements HttpRequestCallback, RadioGroup.OnCheckedChangeListener {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    RadioButton rbMy;
    RadioButton rbAgency;
    RadioGroup rgOperation;
    /**
     * Index 0 holds fragmentAgency (tag "1", shown for rb_my) and index 1 holds fragmentAgencyFS
     * (tag "2", shown for rb_agency). initView and onCheckedChanged both read the list by these
     * indices.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    FrameLayout flShow;
    FragmentAgency fragmentAgency;
    FragmentAgencyFS fragmentAgencyFS;
    /**
     * Sort code sent to the fragments. It starts at 5, the code for FilterList entry 0, so the
     * default matches filterIndex 0.
     */
    int sortNum = 5;
    /**
     * Position in FilterList of the last chosen sort, passed to FilterDialog each time it opens.
     */
    private int filterIndex = 0;
    private List<String> FilterList = new ArrayList<String>() {
        {
            add("综合排序");
            add("创建时间由近到远");
            add("创建时间由远到近");
            add("设备数量高到低");
            add("设备数量低到高");
        }
    };

    @Override
    public void initView() {
        textTitle.setText("服务商列表");
        btnTitleRight.setVisibility(View.INVISIBLE);
        addFragment();
        mFm = getSupportFragmentManager();
        FragmentTransaction transaction = mFm.beginTransaction();
        // Tag "1" is what onFilterSelected matches to send the order to fragmentAgency.
        mCurrentFragmen = fragmentList.get(0);
        if (!mCurrentFragmen.isAdded()) {
            transaction.add(R.id.fl_show, mCurrentFragmen, "1");//Fragment的标签要唯一
        }
        transaction.commitAllowingStateLoss();
        // The button is checked before the listener is attached, so this does not call
        // switchFragment; fragment 0 was already added by the transaction above.
        rgOperation.check(R.id.rb_my);
        rgOperation.setOnCheckedChangeListener(this);
    }

    private void addFragment() {
        fragmentAgency = restoredOr("1", new FragmentAgency());
        fragmentAgencyFS = restoredOr("2", new FragmentAgencyFS());
        fragmentList.add(fragmentAgency);
        fragmentList.add(fragmentAgencyFS);
    }

    @Override
    public void initData() {
        rbMy.setText("0\n直属服务商");
        rbAgency.setText("0\n附属服务商");
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCount();
    }

    /**
     * The reply arrives in onResponse or onFailure on this activity. Calling this from onResume
     * refreshes the labels every time the screen comes back to the front.
     */
    public void getCount() {
        BigHttpUtils.getBigHttpUtils().agentCount(AgencyActivity.this,
                "https://agent.example/mapi/myAgent/agentCount?", this);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_my:
                switchFragment(fragmentList.get(0), "1", R.id.fl_show);
                break;
            case R.id.rb_agency:
                switchFragment(fragmentList.get(1), "2", R.id.fl_show);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_agency;
    }

    //    选择排序
    public void onViewClicked() {
        FilterDialog filterDialog = new FilterDialog(AgencyActivity.this, btnTitleRight, FilterList, filterIndex);
        filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int index) {
                filterIndex = index;
                String filterName = FilterList.get(filterIndex);
                btnTitleRight.setText(filterName);
                // Maps list position to sort code: 0 gives 5, and 1 to 4 give the same number. For
                // example, choosing "设备数量高到低" at index 3 sets sortNum to 3. An index past the list
                // fails at FilterList.get before reaching here.
                switch (filterIndex) {
                    case 0:
                        sortNum = 5;
                        break;
                    case 1:
                        sortNum = 1;
                        break;
                    case 2:
                        sortNum = 2;
                        break;
                    case 3:
                        sortNum = 3;
                        break;
                    case 4:
                        sortNum = 4;
                        break;
                }
                // Only the visible fragment gets the new order. The other fragment keeps its old
                // order until it is current and a sort is chosen again.
                switch (mCurrentFragmen.getTag()) {
                    case "1":
                        fragmentAgency.setOrder(sortNum);
                        break;
                    case "2":
                        fragmentAgencyFS.setOrder(sortNum);
                        break;
                }
            }
        });
        filterDialog.show();
    }

    @Override
    public void onResponse(String response, String code, String url) {
        // The direct count goes to rbMy and the all-agent count to rbAgency, keeping the
        // count-above-caption layout that initData set.
        AgencyCount bean = new Gson().fromJson(response, AgencyCount.class);
        rbMy.setText(bean.getData().getMyAgentCount() + "\n直属服务商");
        rbAgency.setText(bean.getData().getMyAllAgentCount() + "\n附属服务商");
    }

    @Override
    public void onFailure(String errorMsg, String code, String url) {
        toast(errorMsg);
    }

}
