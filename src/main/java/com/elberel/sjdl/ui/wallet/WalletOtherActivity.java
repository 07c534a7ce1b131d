/*
 * Shows a paged list of "other" wallet flow records for one chosen year and month, fetched ten at
 * a time. initView sets today's year and month and wires pull-to-refresh, load-more and the date
 * picker. Each of these, like initData, resets or moves PAGE and then calls getData, whose reply
 * arrives in onResponse or onFailure. onResponse appends records to the shared listData and, on
 * its first successful reply, swaps in a WalletOtherAdapter over the list. PAGE, year and month
 * are the state getData reads, so they must be set before each request.
 */
package com.elberel.sjdl.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.UsageEarningAdapter;
import com.elberel.sjdl.adapter.WalletOtherAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.UsageEarningBean;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.DateUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * @description 其他钱包流水
 */
public class WalletOtherActivity extends BaseActivity implements HttpRequestCallback , ItmeApadterCallback {
    ImageView backward;
    TextView textTitle;
    TextView tvRightDropDown;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;

    /**
     * LIMIT is the page size sent with every request; PAGE is the 1-based page number, raised on
     * load-more and lowered again if that request fails.
     */
    private int LIMIT = 10;
    private int PAGE = 1;
    /**
     * Filter values sent to the server as strings, first set to the current year and month, then
     * replaced by whatever the picker returns.
     */
    private String year = "";
    private String month = "";
    private TimePickerView pvTime;
    private WalletOtherAdapter adapter;
    /**
     * One list object shared with whichever adapter is attached: responses append to it, while
     * refresh and a new month clear it.
     */
    private List<UsageEarningBean.DataBean.ListBean> listData = new ArrayList<>();

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_wallet_other;
    }

    @Override
    public void initView() {
        textTitle.setText("其他");
        year = "" + DateUtil.getYearDate(new Date());
        month = "" + DateUtil.getMonthDate(new Date());
        tvRightDropDown.setText(DateUtil.getYearDate(new Date()) + "-" + DateUtil.getMonthDate(new Date()));
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Displays listData until the first successful response attaches a WalletOtherAdapter;
        // because this instance is not kept in the adapter field, the notifyDataSetChanged calls
        // in the listeners do not reach it.
        UsageEarningAdapter adapter1 = new UsageEarningAdapter(listData, this);
        recyclerview.setAdapter(adapter1);

        tvRightDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //日期选择
                pickTime();
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more is switched off while a refresh runs, and refresh is switched off while
            // loading more, so the two never change PAGE at the same time.
            refreshLayout.setEnableLoadMore(false);
            PAGE = 1;
            if (listData != null) {
                listData.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            getData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(false);
            // PAGE is advanced before the request; if it fails, onFailure steps it back, so a
            // failed load of page 3 leaves PAGE at 2 for the next try.
            PAGE++;
            getData();
        });
    }

    @Override
    public void initData() {
        getData();
    }

    //数据请求
    private void getData() {
        // All paging and filter values go over as strings, so LIMIT 10 and PAGE 2 become "10" and
        // "2".
        BigHttpUtils.getBigHttpUtils().otherFlowRecord(this, "https://api.example/mapi/wallet/otherFlowRecord", LIMIT + "", month, PAGE + "", year, this);
    }

/*==============http数据 回调=================*/

    @Override
    public void onResponse(String response, String status, String url) throws JSONException {
        // The refresh and load-more indicators are stopped before the status is checked, so they
        // stop on non-200 replies too.
        finishRefreshAndLoadMore(refreshLayout);

        if ("200".equals(status) && response != null) {
            UsageEarningBean usageEarningBean = gson.fromJson(response, UsageEarningBean.class);
            if (listData == null) {
                listData = new ArrayList<>();
            }
            // A non-empty page is appended; an empty first page shows the empty layout, while an
            // empty later page marks the end of the data so load-more stops.
            if (usageEarningBean != null && usageEarningBean.getData() != null && usageEarningBean.getData().getList() != null && usageEarningBean.getData().getList().size() != 0) {
                listData.addAll(usageEarningBean.getData().getList());
                emptyLayout(false);
            } else {
                if (PAGE == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            // The adapter is created once over listData; later replies hand the same list back
            // through setDataList.
            if (adapter == null) {
                adapter = new WalletOtherAdapter(listData, this);
                recyclerview.setAdapter(adapter);
            } else {
                adapter.setDataList(listData);

            }
        }

    }

    @Override
    public void onFailure(String message, String status, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        // Rolls back the increment made by load-more, but never below 1, since a failed first page
        // was never incremented.
        if (PAGE > 1) {
            PAGE--;
        }
        toast(message);
    }


    /**
     * ===================================
     * 时间选择器
     * ===================================
     */
    private void pickTime() {
        // Any picker still on screen is closed before a new one is built, so only one is shown.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        Date newDate = new Date();
        // The range ends one month before today and starts five months before that; if today is
        // day 15 of month 8, the range runs from month 2 day 15 to month 7 day 15.
        Date dateMonth1 = DateUtil.addDateMonth(newDate, -1);
        int year1 = DateUtil.getYearDate(dateMonth1);
        int endMonth = DateUtil.getMonthDate(dateMonth1);
        int day = DateUtil.getDayDate(dateMonth1);
        Date dateMonth2 = DateUtil.addDateMonth(dateMonth1, -5);
        int startYear = DateUtil.getYearDate(dateMonth2);
        int month1 = DateUtil.getMonthDate(dateMonth2);
        int day1 = DateUtil.getDayDate(dateMonth2);
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, hence the month minus one in both calls.
        selectedDate.set(startYear, month1 - 1, day1);//设置选择器中，相差5个月的 起始时间;
        Calendar endDate = Calendar.getInstance();
        endDate.set(year1, endMonth - 1, day);//设置选择器中，相差5个月的 终止时间;

        pvTime = new TimePickerBuilder(this, (date, v) -> {
            year = "" + DateUtil.getYearDate(date);
            month = "" + DateUtil.getMonthDate(date);
            tvRightDropDown.setText(year + "-" + month);
            // Pending OkGo requests tagged with this activity are cancelled before the list is
            // cleared and page 1 is requested for the new month.
            OkGo.getInstance().cancelTag(WalletOtherActivity.this);
            if (listData != null) {
                listData.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            PAGE = 1;
            getData();
        }).setRangDate(selectedDate, endDate).setLabel("年", "月", "", "", "", "")
                .setType(new boolean[]{true, true, false, false, false, false}).setDate(endDate).build();
        pvTime.show();
    }


    @Override
    public void apadterCallback(int position) {

    }


}
