/*
 * Lists the SIM bill payments for one chosen year and month, ten per page. The month defaults to
 * the current one in initView and can be changed through a month-only picker limited to a
 * six-month span; choosing one cancels pending requests, clears the list and reloads from page
 * one. Pages from onResponse are appended to listData, which the single SimPayHistoryAdapter
 * shares, while onFailure only stops the indicators and undoes the page step.
 */
package com.elberel.sjdl.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.SimPayHistoryAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.SimPayHistoryData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.DateUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class SimPayHistoryActivity extends BaseActivity implements HttpRequestCallback {

    TextView text_title;

    TextView mTvRightDropdown;
    private TimePickerView pvTime;

    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    private SimPayHistoryAdapter adapter;
    private List<SimPayHistoryData.DataBean.ListBean> listData;

    /**
     * Kept as strings because getData sends them joined as year-month.
     */
    private String year = "";
    private String month = "";
    /**
     * One-based page number; refresh and month changes reset it to 1, and load-more advances it.
     */
    int page = 1;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_sim_pay;
    }

    @Override
    public void initView() {
        text_title.setText("缴费历史");
        mTvRightDropdown.setText(year + "- " + month);
        year = "" + DateUtil.getYearDate(new Date());//默认年月日期
        month = "" + DateUtil.getMonthDate(new Date());
        mTvRightDropdown.setText(year + "-" + month);

        mTvRightDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setEnableRefresh(true);
        // Refresh empties the shown list first, so the reply for page 1 replaces the list rather
        // than extending it.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (listData != null) {
                listData.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page += 1;
                getData();
            }
        });
        emptyLayout(true);
    }

    private void pickTime() {
        // A picker already on screen is dismissed before a new one is built and shown.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        // selectable range ends one month back and starts five months before that
        Date now = DateUtil.addDateMonth(new Date(), -1);
        int sYear = DateUtil.getYearDate(now);
        int sMonth = DateUtil.getMonthDate(now);
        int sDay = DateUtil.getDayDate(now);

        Date date2 = DateUtil.addDateMonth(now, -5);

        int eYear = DateUtil.getYearDate(date2);
        int eMonth = DateUtil.getMonthDate(date2);
        int eDay = DateUtil.getDayDate(date2);


        Calendar startDate = Calendar.getInstance();
        // Calendar.set takes a zero-based month, hence the minus one; startDate takes the older
        // date2 and endDate the newer date, so the range runs from the older month to the newer.
        startDate.set(eYear, eMonth - 1, eDay);
        Calendar endDate = Calendar.getInstance();
        endDate.set(sYear, sMonth - 1, sDay);


        pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            year = "" + DateUtil.getYearDate(date);
            month = "" + DateUtil.getMonthDate(date);
            mTvRightDropdown.setText(year + "-" + month);
            // Cancels any OkGo requests tagged with this activity before the list is cleared and
            // page 1 of the new month is requested.
            OkGo.getInstance().cancelTag(SimPayHistoryActivity.this);
            if (listData != null) {
                listData.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
            page = 1;
            getData();
        })
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "", "", "", "")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(endDate)
                .build();
        pvTime.show();
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Sends page size 10, the page number and the period as year and month joined by a hyphen,
        // with no zero padding added here.
        BigHttpUtils.getBigHttpUtils().simBillHistory(this, "https://agent.wallet.example/mapi/simbill/billHistory", "10", page + "", year + "-" + month, this);
    }

    void back() {
        finish();
    }

    @Override
    public void onResponse(String json, String code, String url) throws JSONException {
        finishRefreshAndLoadMore(refreshLayout);
        // Any other code leaves the list and paging unchanged apart from stopping the indicators.
        if ("200".equals(code)) {
            SimPayHistoryData data = gson.fromJson(json, SimPayHistoryData.class);
            if (listData == null)
                listData = new ArrayList<>();
            if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() != 0) {
                listData.addAll(data.getData().getList());
                emptyLayout(false);
            } else {
                // An empty first page shows the empty state; an empty later page marks the end so
                // load-more stops.
                if (page == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
            // The adapter is built once on the first 200 reply and later just handed the same
            // list.
            if (adapter == null) {
                adapter = new SimPayHistoryAdapter(mContext, listData);
                recyclerView.setAdapter(adapter);
            } else
                adapter.setDataList(listData);
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        // Failure stops the refresh indicators and rolls back a load-more page. No message is shown.
        finishRefreshAndLoadMore(refreshLayout);
        if (page > 1) {
            page -= 1;
        }
    }
}
