/*
 * Lists the history of free-use transfers page by page in a pull-to-refresh list. initData
 * requests page 1; refresh clears listData and restarts at page 1, load-more increments page, and
 * both go through getData. onResponse appends each returned page to listData, which the adapter
 * shares, and a failed or non-200 reply undoes the page increment.
 */
package com.elberel.sjdl.ui.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.FreeTimeRecordAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.FreeTransferFlowData;
import com.elberel.sjdl.net.BigHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class FreeTimesTransferRecordActivity extends BaseActivity implements HttpRequestCallback, EquimentListApadterCallback {


    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    /**
     * Page size and the one-based page of the next request.
     */
    private int limit=10,page=1;
    private FreeTimeRecordAdapter adapter;
    /**
     * Created up front and kept, since the adapter is given this same list and it is only cleared
     * or appended to.
     */
    private List<FreeTransferFlowData.DataBean.ListBean> listData = new ArrayList<>();

    @Override
    public void initView() {
        textTitle.setText("历史记录");
        btnTitleRight.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Refresh is disabled while the next page loads.
                refreshLayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is disabled during refresh, and the list is emptied before the request
                // so the reply rebuilds it from page 1.
                refreshLayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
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

    private void getData() {
        BigHttpUtils.getBigHttpUtils().giveFreeTimesList(this, "https://api.example/mapi/wallet/giveFreeTimesList", "" + limit, "" + page, this);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_free_times_transfer_record;
    }

    @Override
    public void onResponse(String response, String statusCode, String tag) throws JSONException {
        // Stops either animation before the status is checked.
        finishRefreshAndLoadMore(refreshLayout);
        if ("200".equals(statusCode)) {
            FreeTransferFlowData data = gson.fromJson(response, FreeTransferFlowData.class);
            // No rows on page 1 shows the empty layout; no rows on a later page marks the end of
            // the data instead.
            if (null == data ||
                    null == data.getData() ||
                    null == data.getData().getList() ||
                    0 == data.getData().getList().size()) {
                if (page == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }


            } else {
                listData.addAll(data.getData().getList());
                //数据显示
                emptyLayout(false);
            }

            // The adapter is made on the first 200 reply and is later handed the updated list.
            if (adapter == null) {
                adapter = new FreeTimeRecordAdapter(mContext, listData, FreeTimesTransferRecordActivity.this);
                recyclerview.setAdapter(adapter);
            } else {
                adapter.setDataList(listData);
            }

        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onFailure(String statusMessage, String statusCode, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        toast(statusMessage);
        // Same rollback on a transport failure, after the error message is shown.
        if (page > 1) {
            page--;
        }
        // 数据获取失败
    }

    @Override
    public void apadterCallback(int type, int position, int orderType) {

    }
}
