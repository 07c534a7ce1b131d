/*
 * Shows a paged, pull-to-refresh list of equipment move records for the operation id passed in the
 * intent. initView wires the refresh layout: load-more bumps page and calls getData, while refresh
 * clears the list and restarts at page 1. getData asks BigHttpUtils for one page and names this
 * activity as the callback, so results come back through onResponse or onFailure. These share
 * page, listData and mAdapter: responses append to listData and push it to the adapter, and
 * failures step page back.
 */
package com.elberel.sjdl.ui.equipment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.EquipmentRecordListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.EquipmentRecordDateils;
import com.elberel.sjdl.net.BigHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class EquimentDatilsActivity extends BaseActivity implements HttpRequestCallback {
    TextView textTitle;
    TextView btnTitleRight;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    ImageView backward;

    EquipmentRecordListAdapter mAdapter;
    /**
     * 1-based page index sent with each request; load-more raises it, refresh resets it to 1 and
     * onFailure lowers it again.
     */
    int page = 1;
    /**
     * Page size sent as the limit parameter on every request.
     */
    int limit = 20;
    List<EquipmentRecordDateils.DataBean.RecordsBean> listData;
    /**
     * Replaced in initView by the "id" extra, which is null if the intent carries none.
     */
    private String operationId = "";

    @Override
    public void initView() {
        operationId = getIntent().getStringExtra("id");
        textTitle.setText(getIntent().getStringExtra("TITLE"));
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        btnTitleRight.setVisibility(View.GONE);
        setStatusBarTextColor(true);
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-to-refresh is turned off while a load-more runs, so a refresh cannot reset
                // page and the list in the middle of that request.
                refreshLayout.setEnableRefresh(false);
                // The page is raised before the request, so getData asks for the next page: after
                // page 1, load-more asks for page 2.
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned off during a refresh, so no next-page request can overlap
                // the reload of page 1.
                refreshLayout.setEnableLoadMore(false);
                if (listData != null) {
                    // The list is emptied and the empty list pushed to the adapter before
                    // reloading, so the new page 1 replaces the old rows instead of being appended
                    // to them.
                    listData.clear();
                    if (mAdapter != null)
                        mAdapter.setDataList(listData);
                }
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    void getData() {
        // limit and page go out as strings, for example "20" and "1" on the first load, with this
        // activity receiving the result.
        BigHttpUtils.getBigHttpUtils().equipmentMoveRecordDetail(mContext,
                "https://api.example/mapi/equipment/equipmentMoveRecordDetail?", limit + "", operationId,
                page + "", this);
    }

    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        // The refresh and load-more indicators are stopped before the code check, so they stop
        // even when the code is not "200".
        finishRefreshAndLoadMore(refreshLayout);
        // Only a code argument equal to "200" is processed. Any other value leaves the list and
        // adapter untouched.
        if ("200".equals(code)) {
            EquipmentRecordDateils recordDateils = new Gson().fromJson(response, EquipmentRecordDateils.class);
            if (listData == null) {
                listData = new ArrayList<>();
            }
            // A missing body, data, record list or an empty list counts as no records: on page 1
            // this shows the empty layout, and on a later page it marks the list as having no more
            // data.
            if (recordDateils == null || recordDateils.getData() == null || recordDateils.getData().getRecords() == null || recordDateils.getData().getRecords().size() == 0) {
                if (page == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                // Records are appended, so pages build up in one list; only the refresh handler
                // empties it.
                listData.addAll(recordDateils.getData().getRecords());
                emptyLayout(false);
            }
            // The adapter is created on the first "200" response and only given the updated list
            // after that.
            if (mAdapter == null) {
                mAdapter = new EquipmentRecordListAdapter(mContext, listData);
                recyclerview.setAdapter(mAdapter);
            } else {
                mAdapter.setDataList(listData);
            }
        }
    }

    @Override
    public void onFailure(String errorInfo, String code, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        // Stepping back after a failed load-more means the next load-more asks for the same page
        // again, for example 3 then back to 2 then 3; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        toast(errorInfo);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_equiment_datils;
    }
}
