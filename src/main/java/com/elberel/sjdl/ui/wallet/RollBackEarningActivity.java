/*
 * Lists the rollback earnings for one chosen year and month, page by page. getData requests a page
 * using the shared year, month and PAGE fields. onResponse updates the order count and total,
 * appends the page to listData and refreshes the adapter, and onFailure steps PAGE back.
 * Pull-to-refresh and the month picker both reset PAGE to 1 and clear the list before requesting,
 * while load-more only advances PAGE. Tapping a row hands its record to RollBackDetailsActivity.
 */
package com.elberel.sjdl.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.RollBackEarningAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.RollBackBean;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.DateUtil;
import com.lzy.okgo.OkGo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class RollBackEarningActivity extends BaseActivity implements HttpRequestCallback, ItmeApadterCallback {

    TextView textTitle;
    TextView tvOrderCount;
    TextView tvRollBackEarning;
    RecyclerView recyclerView;
    TextView mTvRightDropdown;
    SmartRefreshLayout refreshLayout;
    /**
     * Page size and 1-based page number sent with every request. PAGE is the page the current or
     * next request asks for.
     */
    private int LIMIT = 10;
    private int PAGE = 1;
    /**
     * Year and month filters, sent as strings. They start at the current month and change only
     * through the picker.
     */
    private String year = "";
    private String month = "";
    private TimePickerView pvTime;
    private RollBackEarningAdapter adapter;
    private List<RollBackBean.DataBean.ListBean> listData = new ArrayList<>();

    @Override
    public void initView() {
        textTitle.setText("回退收益");
        year = "" + DateUtil.getYearDate(new Date());
        month = "" + DateUtil.getMonthDate(new Date());
        mTvRightDropdown.setText(year + "-" + month);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new RollBackEarningAdapter(listData, this));
        mTvRightDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickTime(mTvRightDropdown);
            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more is turned off during a refresh, and refresh is turned off during load-more
            // below, so only one kind of paging request runs at a time.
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
            // PAGE advances before the request. onFailure undoes this, so the same page is asked
            // for again next time.
            PAGE++;
            getData();
        });
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        BigHttpUtils.getBigHttpUtils().refundFlowRecord(this, "https://api.example/mapi/wallet/refundFlowRecord", LIMIT + "", month, PAGE + "", year, this);
    }

    private void pickTime(final TextView view) {
        if (pvTime != null) {
            if (pvTime.isShowing()) {
                pvTime.dismiss();
            }
        }
        // The picker spans six months ending one month before today. If today is in month 8, the
        // newest choice is month 7 and the oldest month 2, with the newest preselected.
        Date date = DateUtil.addDateMonth(new Date(), -1);
        int maxYear = DateUtil.getYearDate(date);
        int maxMonth = DateUtil.getMonthDate(date);
        int maxDay = DateUtil.getDayDate(date);
        Date dateTo = DateUtil.addDateMonth(date, -5);
        int yearTo = DateUtil.getYearDate(dateTo);
        int monthTo = DateUtil.getMonthDate(dateTo);
        int dayTo = DateUtil.getDayDate(dateTo);
        Calendar calendarTo = Calendar.getInstance();
        // Calendar months start at 0, so the month from DateUtil is reduced by one.
        calendarTo.set(yearTo, monthTo - 1, dayTo);
        Calendar calendar = Calendar.getInstance();
        calendar.set(maxYear, maxMonth - 1, maxDay);
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                year = DateUtil.getYearDate(date) + "";
                month = DateUtil.getMonthDate(date) + "";
                view.setText(year + "-" + month);
                // Cancelling any request tagged with this activity keeps an answer for the
                // previous month from being appended after the list is cleared.
                OkGo.getInstance().cancelTag(RollBackEarningActivity.this);
                if (listData != null) {
                    listData.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                PAGE = 1;
                getData();
            }
        }).setRangDate(calendarTo, calendar).setLabel("年", "月", "", "", "", "").setType(new boolean[]{true, true, false, false, false, false}).setDate(calendar).build();
        pvTime.show();
    }

    @Override
    public void onResponse(String response, String errorCode, String requestUrl) throws JSONException {
        finishRefreshAndLoadMore(refreshLayout);
        // Only a 200 errorCode with a body is used. Anything else leaves the list and totals
        // unchanged, though the refresh indicators have already been stopped.
        if ("200".equals(errorCode) && null != response) {
            RollBackBean bean = gson.fromJson(response, RollBackBean.class);
            if (bean != null) {
                tvOrderCount.setText(bean.getOrderTotal() + "");
                tvRollBackEarning.setText(new DecimalFormat("#0.00").format(bean.getReturnMoney()));
            }
            if (listData == null) {
                listData = new ArrayList<>();
            }
            // An empty page is read two ways. On page 1 it means there are no records, so the
            // empty layout shows; on a later page it means the end, so further loading is marked
            // done.
            if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                if (PAGE == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                listData.addAll(bean.getData().getList());
                emptyLayout(false);
            }
            if (adapter == null) {
                adapter = new RollBackEarningAdapter(listData, this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setDataList(listData);
            }
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, String requestUrl) {
        finishRefreshAndLoadMore(refreshLayout);
        // Undoing the load-more increment keeps PAGE on the last page that loaded, and page 1 is
        // never reduced below 1.
        if (PAGE > 1) {
            PAGE--;
        }
        toast(msg);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_roll_back_earning;
    }

    @Override
    public void apadterCallback(int position) {
        // position indexes listData, the list the adapter was given. The record is sent as the
        // serializable "item_bean" extra that RollBackDetailsActivity reads.
        if (listData != null && listData.get(position) != null) {
            change(new Intent(this, RollBackDetailsActivity.class).putExtra("item_bean", listData.get(position)), false);
        }
    }
}
