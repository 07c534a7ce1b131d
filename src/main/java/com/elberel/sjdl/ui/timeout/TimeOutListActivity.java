/*
 * Shows the timeout order list with pending and processed tabs, a sort dropdown and a
 * merchant-name search. The list itself lives in one FragmentTimeout, which also serves as the
 * ActivityCallback. Each tab switch, sort change or search passes the current dealTyp, sortType
 * and trimmed search text to its getActivityState. onResume requests the two counts every time the
 * screen comes back, and onResponse writes them above the tab labels.
 */
package com.elberel.sjdl.ui.timeout;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.ActivityCallback;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.TimeOutCountBean;
import com.elberel.sjdl.fragment.timeout.FragmentTimeout;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Description 超时列表
 */

public class TimeOutListActivity extends BaseActivity implements HttpRequestCallback {

    TextView textTitle;
    TextView mTvScanType;//隐藏
    MyEditText filterEdit;
    Button btnScak;
    LinearLayout mLLTimeoutLeft;//待处理
    TextView mTvLeftAbove;//待处理数量
    TextView mTvLeftBelow;
    LinearLayout mLLTimeoutRight;//已处理
    TextView mTvRightAbove;//已处理数量
    TextView mTvRightBelow;
    TextView mTvRightDropdown;
    FrameLayout flShow;
    /**
     * mFragmentList and mFragmentTagList line up by index: entry 0 is the timeout fragment and its
     * transaction tag.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFm;
    private String[] mFragmentTagList = {"FragmentTimeout"};
    private List<String> stringOrderList = new ArrayList<>();//订单类型
    /**
     * Index of the last chosen sort entry, passed to the next sort dialog as its current
     * selection.
     */
    private int FILTER_ORDER_INDEX = 0;
    /**
     * "1" means pending and "2" means processed. The value is sent unchanged to the fragment.
     */
    private String dealTyp = "1";//默认待处理
    /**
     * The first two sort entries map to "1" and the third maps to "2".
     */
    private String sortType = "1";//默认正排序 1和 2
    private Fragment mCurrentFragmen = null;//当前的Fragment
    /**
     * The current fragment viewed as ActivityCallback. initFragment sets it, and each use checks
     * it for null.
     */
    private ActivityCallback callback;

    @Override
    public void initView() {
        setStatusBarTextColor(true);
        textTitle.setText(getResources().getString(R.string.more_than_forty_egiht));
        mTvScanType.setVisibility(View.GONE);
        filterEdit.setHint(getResources().getString(R.string.please_input_merchant_name));
        // The order of these labels must match the index mapping in showOrderPop, because
        // reordering them changes which sortType each entry sends.
        stringOrderList.add("默认排序");
        stringOrderList.add("超时时间由多到少");
        stringOrderList.add("超时时间由少到多");
        initFragment();
    }

    private void initFragment() {
        mFm = getSupportFragmentManager();
        // restoredOr is given the tag and a new fragment. Its result must be a FragmentTimeout, or
        // the cast below fails.
        mFragmentList.add(0, restoredOr(mFragmentTagList[0], new FragmentTimeout()));
        mCurrentFragmen = mFragmentList.get(0);
        callback = (FragmentTimeout) mCurrentFragmen;
        // A fragment that is already attached is not added again, so no second copy appears under
        // the same tag.
        if (mCurrentFragmen.isAdded()) {
            return;
        }
        FragmentTransaction transaction = mFm.beginTransaction();
        //切换页面
        transaction.add(R.id.fl_show, mCurrentFragmen, mFragmentTagList[0]);
        // commitAllowingStateLoss commits even after the state has been saved, though the add can
        // then be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initData() {
    }

    /**
     * 刷新页面显示待处理,已处理数量
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Counts are fetched on every resume, including the first one, so they refresh whenever
        // the user returns here.
        getCount();//refresh
    }

    public void getCount() {
        BigHttpUtils.getBigHttpUtils().getTimeoutOrderCount(TimeOutListActivity.this, "https://agent.example/mapi/order/timeoutOrderCount", this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_time_out_list;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // Repeated fast taps are ignored. cancelAll then drops any OkGo requests still
                // pending before the fragment reloads with the search text.
                if (MyUtils.isFastClick()) return;
                OkGo.getInstance().cancelAll();
                if (callback != null) {
                    callback.getActivityState(TimeOutListActivity.this, dealTyp, sortType, filterEdit.getText().toString().trim());
                }
                break;
            case R.id.ll_timeout_left://待处理
                // The first drawable and text color go to the pending tab, and the second pair
                // goes to the processed tab.
                setBackgroundResource(R.drawable.radiobutton_shape_true, R.drawable.radiobutton_shape_false, getResources().getColor(R.color.white), getResources().getColor(R.color.colorPrimary));
                dealTyp = "1";
                if (callback != null) {
                    callback.getActivityState(TimeOutListActivity.this, dealTyp, sortType, filterEdit.getText().toString().trim());
                }
                break;
            case R.id.ll_timeout_right://已处理
                setBackgroundResource(R.drawable.radiobutton_shape_false, R.drawable.radiobutton_shape_true, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.white));
                dealTyp = "2";
                if (callback != null) {
                    callback.getActivityState(TimeOutListActivity.this, dealTyp, sortType, filterEdit.getText().toString().trim());
                }
                break;
            case R.id.tv_right_drop_down:
                showOrderPop(stringOrderList, (TextView) view);
                break;
            default:
                break;
        }
    }

    private void setBackgroundResource(int leftTrue, int rightFalse, int leftTextColor, int rightTextColor) {
        mLLTimeoutLeft.setBackgroundResource(leftTrue);
        mTvLeftAbove.setTextColor(leftTextColor);
        mTvLeftBelow.setTextColor(leftTextColor);
        mLLTimeoutRight.setBackgroundResource(rightFalse);
        mTvRightAbove.setTextColor(rightTextColor);
        mTvRightBelow.setTextColor(rightTextColor);
    }

    private void showOrderPop(List<String> dataList, TextView view) {
        FilterDialog filterDialog = new FilterDialog(this, view, dataList, FILTER_ORDER_INDEX);
        // Example: picking index 2 sets sortType to "2", while indexes 0 and 1 both set "1". Any
        // other index leaves sortType unchanged. The label then shows the chosen text, and the
        // fragment reloads.
        filterDialog.setOnFilterSelectedListener((index) -> {
            FILTER_ORDER_INDEX = index;
            String selectString = dataList.get(FILTER_ORDER_INDEX);
            view.setText(selectString);
            switch (index) {
                case 0:
                case 1:
                    sortType = "1";
                    break;
                case 2:
                    sortType = "2";
                    break;

            }
            //重新网络请求
            if (callback != null) {
                callback.getActivityState(TimeOutListActivity.this, dealTyp, sortType, filterEdit.getText().toString().trim());
            }
        });
        filterDialog.show();
    }

    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        // The tag is not checked here, and every reply is read as the count data. A non-200 code
        // or a null response leaves the counts as they were.
        if ("200".equals(code) && response != null) {
            TimeOutCountBean timeOutCountBean = gson.fromJson(response, TimeOutCountBean.class);
            if (timeOutCountBean != null) {
                // Each count is turned into text by concatenation, so a count of 5 shows as "5".
                mTvLeftAbove.setText("" + timeOutCountBean.getData().getTimeoutNotDealCount());//待处理
                mTvRightAbove.setText("" + timeOutCountBean.getData().getTimeoutDealCount());//已处理数量
            }
        }
    }

    @Override
    public void onFailure(String error, String code, String url) {
        // Only error is shown; code is not used.
        toast(error);
    }
}
