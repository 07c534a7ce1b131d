/*
 * Shows a paged list of usage-earning records for one month, with a year-month picker, pull to
 * refresh and load more. initData sets year and month to the current month and calls getData,
 * which posts limit, page, year and month to the totalFlowRecord endpoint. onResponse appends each
 * page to listData, and onFailure rolls back the page counter. A month change or a refresh resets
 * PAGE to 1 and clears listData before fetching, so listData, PAGE and the adapter are shared
 * state that every path keeps in step.
 */
package com.elberel.sjdl.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.UsageEarningAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.UsageEarningBean;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.myorder.OrderDetailsActivity;
import com.elberel.sjdl.utils.DateUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * 使用收益
 */
public class EarningActivity extends BaseActivity implements HttpRequestCallback, ItmeApadterCallback {

    /**
     * Page size sent with each request.
     */
    private int LIMIT = 20;

    /**
     * The page index starts at 1. A refresh or month change resets it to 1, load more raises it,
     * and a failed request lowers it again.
     */
    private int PAGE = 1;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_right_drop_down)
    TextView mTvRightDropdown;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private UsageEarningAdapter adapter;
    private TimePickerView pvTime;
    /**
     * Filter values for getData, held as unpadded numbers in text form, for example month "7".
     */
    private String year = "", month = "";
    /**
     * Rows accumulated across pages; the adapter reads this same list.
     */
    private List<UsageEarningBean.DataBean.ListBean> listData = new ArrayList<>();

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_earning;
    }

    @Override
    public void initData() {
        year = DateUtil.getYearDate(new Date()) + "";
        month = DateUtil.getMonthDate(new Date()) + "";
        getData();
    }

    @Override
    public void initView() {
        textTitle.setText("使用收益");
        mTvRightDropdown.setText(DateUtil.getYearDate(new Date()) + "-" + DateUtil.getMonthDate(new Date()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This adapter is not stored in the adapter field, so the first successful response
        // creates another one and installs it.
        recyclerView.setAdapter(new UsageEarningAdapter(listData, this));
        mTvRightDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickTime();
            }
        });
        refreshLayout.setOnRefreshListener(refresh -> {
            // Load more is switched off while a refresh runs. The refresh starts over at page 1
            // with an emptied list, so reloaded rows are not appended to the old ones.
            refresh.setEnableLoadMore(false);
            PAGE = 1;
            if (listData != null) {
                listData.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            getData();
        });
        refreshLayout.setOnLoadMoreListener(load -> {
            // Refresh is switched off during load more. PAGE is raised before the request, and
            // onFailure lowers it again.
            load.setEnableRefresh(false);
            PAGE++;
            getData();
        });
    }


    private void pickTime() {
        if (pvTime != null && pvTime.isShowing())
            pvTime.dismiss();
        //时间选择器
        Date cal = DateUtil.addDateMonth(new Date(), -1);
        int currentYear = DateUtil.getYearDate(cal);
        int currentMonth = DateUtil.getMonthDate(cal);
        int currentDay = DateUtil.getDayDate(cal);
        cal = DateUtil.addDateMonth(cal, -5);
        int firstYear = DateUtil.getYearDate(cal);
        int firstMonth = DateUtil.getMonthDate(cal);
        int firstDay = DateUtil.getDayDate(cal);
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based while the DateUtil values are used as 1-based, hence the
        // minus one: month 7 is set as 6.
        startDate.set(firstYear, firstMonth - 1, firstDay);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear, currentMonth - 1, currentDay);
        pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            year = DateUtil.getYearDate(date) + "";
            month = DateUtil.getMonthDate(date) + "";
            mTvRightDropdown.setText(year + "-" + month);
            PAGE = 1;
            // Cancelling the OkGo requests tagged with this activity keeps a late reply for the
            // previous month from being appended to the new month's list.
            OkGo.getInstance().cancelTag(EarningActivity.this);
            if (listData != null) {
                listData.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            getData();
        }).setRangDate(startDate, endDate)
                .setLabel("年", "月", "", "", "", "")
                .setType(new boolean[]{true, true, false, false, false, false}).setDate(endDate).build();
        pvTime.show();
    }


    /**
     * 获取本月/指定月份使用情况
     */
    private void getData() {
        // The numeric values go out as strings.
        BigHttpUtils.getBigHttpUtils().totalFlowRecord(this, "https://agent.example/mapi/wallet/totalFlowRecord", LIMIT + "", month, PAGE + "", year, this);
    }

    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        // The refresh and load indicators are stopped first, so they end even when the code is not
        // "200" or response is null.
        finishRefreshAndLoadMore(refreshLayout);
        if ("200".equals(code)) {
            if (response != null) {
                UsageEarningBean usageEarningBean = gson.fromJson(response, UsageEarningBean.class);
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // A non-empty page is appended. An empty page shows the empty layout on page 1 and
                // marks no more data on later pages.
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
                // In both branches the adapter receives listData, the same list used for paging.
                if (adapter == null) {
                    adapter = new UsageEarningAdapter(listData, this);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData);
                }
            }
        }
    }

    @Override
    public void onFailure(String message, String code, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        // Undoing the load-more increment means the next load more asks for the same page again;
        // PAGE never drops below 1 here.
        if (PAGE > 1) {
            PAGE--;
        }
        toast(message);
    }

    @Override
    public void apadterCallback(int position) {
        if (listData != null) {
            // position indexes listData directly, and the row's sourceUuid goes to
            // OrderDetailsActivity as the extra "orderNum".
            change(new Intent(this, OrderDetailsActivity.class).putExtra("orderNum", listData.get(position).getSourceUuid()), false);
        }
    }
}
