/*
 * Shows the withdrawal flow records as a paged list with pull-to-refresh and load-more. getData
 * sends LIMIT, month, PAGE, year and type to BigHttpUtils, with this fragment as the callback.
 * onResponse parses the reply, appends its rows to listData and binds or updates the adapter. Year
 * and month start as the current date; getActivityState lets the host activity replace type, year
 * and month, which clears the list and reloads page 1. A row tap opens WithdrawDetailsActivity
 * with that record.
 */
package com.elberel.sjdl.fragment.carry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.WithdrawMoneyRecordAdapter;
import com.elberel.sjdl.base.ActivityCallback;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.config.BaseConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.WithDrawRecordData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.wallet.WithdrawDetailsActivity;
import com.elberel.sjdl.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class FragmentCarryRecord extends BaseFragment  implements BaseConfig, ItmeApadterCallback, HttpRequestCallback ,ActivityCallback {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * LIMIT is the page size for every request. PAGE is 1-based: load-more raises it, refresh or a
     * filter change resets it to 1, and a failed request steps it back by one.
     */
    private int LIMIT = 10;
    private int PAGE = 1;
    private String year = "";
    private String month = "";
    /**
     * These three values are request filters; initView fills year and month from the current date,
     * and type stays "9" until getActivityState replaces it.
     */
    private String type = "9";

    private WithdrawMoneyRecordAdapter adapter;
    private List<WithDrawRecordData.DataBean.ListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_carry_record;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        year = "" +  DateUtil.getYearDate(new Date());
        month = ""+ DateUtil.getMonthDate(new Date());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new WithdrawMoneyRecordAdapter(listData,getActivity(),this));
        // Refresh turns off load-more while it runs, goes back to page 1 and empties the list
        // first, so the reply replaces the rows instead of adding to them.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(false);
            PAGE = 1;
            if (listData != null) {
                listData.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            getData();
        });
        // Load-more turns off refresh so both can't run at once, then asks for the next page; its
        // reply is appended to listData.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(false);
            PAGE += 1;
            getData();
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        BigHttpUtils.getBigHttpUtils().withdrawFlowRecord(mContext, "https://portal.example/mapi/wallet/withdrawFlowRecord", LIMIT + "", month, PAGE + "", year, type, this);
    }

    @Override
    public void onResponse(String response, String code, String TAG) throws JSONException {
        finishRefreshAndLoadMore(refreshLayout);
        // The callback passes the status code in the code argument. Only "200" is parsed.
        if ("200".equals(code)) {
            if (response != null) {
                WithDrawRecordData withDrawRecordData = gson.fromJson(response, WithDrawRecordData.class);
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // A missing or empty list means there are no records when on page 1, but that the
                // end has been reached on any later page.
                if (withDrawRecordData == null || withDrawRecordData.getData() == null || withDrawRecordData.getData().getList() == null || withDrawRecordData.getData().getList().size() == 0) {
                    if (PAGE == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    listData.addAll(withDrawRecordData.getData().getList());
                    emptyLayout(false);
                }
                // The adapter field is set on the first successful reply; later replies hand the
                // same listData to setDataList.
                if (adapter == null) {
                    adapter = new WithdrawMoneyRecordAdapter(listData,getActivity() ,this);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData);
                }
            }
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, String tag) {
        toast(msg);
        finishRefreshAndLoadMore(refreshLayout);
        // Takes back the load-more increment so the next attempt asks for the same page, e.g. a
        // failed page 3 leaves PAGE at 2 and the next load-more asks for 3 again.
        if (PAGE > 1) {
            PAGE--;
        }
    }

    @Override
    public void apadterCallback(int position) {
        // position comes from the adapter's row click and indexes listData directly; the whole
        // record travels in the "item_bean" extra.
        if (listData != null) {
            change(new Intent(getActivity(), WithdrawDetailsActivity.class).putExtra("item_bean",listData.get(position)), false);
        }
    }

    @Override
    public void getActivityState(Context mContext, String... param) {
        // Expects type, year and month in that order; with fewer than three values nothing changes
        // and no reload happens.
        if (param != null && param.length >= 3) {
            type = param[0];
            year = param[1];
            month = param[2];
            if (listData != null) {
                listData.clear();
                if (adapter != null) adapter.setDataList(listData);
            }
            PAGE = 1;
            getData();
        }
    }
}
