/*
 * Shows a paged list of equipment move records from the equipmentMoveRecord endpoint, 10 per page,
 * filtered by the text in filterEdit; the class comment calls these recycled-device records.
 * Refresh, becoming visible and the btn_scak search button clear listData, set page back to 1 and
 * call getData, while load-more raises page first. onResponse appends the records and passes them
 * to IssueReListAdapter, and onFailure moves page back. Tapping a row comes back through
 * apadterCallback, which opens EquimentDatilsActivity for that record's id.
 */
package com.elberel.sjdl.fragment.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.IssueReListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.OrderListApadterCallback;
import com.elberel.sjdl.connector.RecordListApadterCallback;
import com.elberel.sjdl.entity.EquipmentRecordData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.equipment.EquimentDatilsActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 被回收设备记录列表
 */

public class FragmentToRecycleList extends BaseFragment implements OrderListApadterCallback, HttpRequestCallback, RecordListApadterCallback {

    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    int page = 1;
    /**
     * Page size, sent as a string on each request.
     */
    int limit = 10;
    IssueReListAdapter mAdapter;
    /**
     * Stays null until the first handled response creates it, which is why every reset checks it
     * for null first.
     */
    List<EquipmentRecordData.DataBean.RecordsBean> listData;
    TextView tvScanType;
    MyEditText filterEdit;
    ImageView ivScan;
    Button btnScak;
    LinearLayout include_title;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipmen_transfer_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The included title bar in the shared layout is hidden for this list.
        include_title.setVisibility(View.GONE);
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Refresh is disabled while the next page loads, and page is raised before the
                // request, so the second block of 10 is asked for as page 2.
                refreshLayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.setDataList(listData);
                    }
                }
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        // The filter text is read and trimmed at each call, so load-more and reloads all use
        // whatever is in the box at that moment.
        BigHttpUtils.getBigHttpUtils().equipmentMoveRecord(mContext,
                "https://agent.example/mapi/equipment/equipmentMoveRecord?",
                "" + limit, "5", "" + page,"1",
                filterEdit.getText().toString().trim(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Pending requests are cancelled so an answer from before the fragment was hidden
            // cannot append to the cleared list.
            OkGo.getInstance().cancelAll();
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.setDataList(listData);
                }
            }
            page = 1;
            getData();
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onResponse(String response, String code, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        // Replies are matched by the exact request URL; a match maps to case 0, and any other URL
        // maps to -1, which no case handles.
        boolean compare = url.equals("https://agent.example/mapi/equipment/equipmentMoveRecord?");
        switch (compare == true ? 0 : -1) {
            case 0:
                EquipmentRecordData data = new Gson().fromJson(response, EquipmentRecordData.class);
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // On an empty page 1 the empty layout is shown; on a later empty page load-more is
                // marked as having no more data.
                if (data == null || data.getData() == null || data.getData().getRecords() == null
                        || data.getData().getRecords().size() == 0) {
                    if (page == 1) {
                        emptyLayout(true);
                    }else{
                        refreshLayout.setNoMoreData(true);
                    }

                } else {
                    listData.addAll(data.getData().getRecords());
                    emptyLayout(false);
                }
                if (mAdapter == null) {
                    // The adapter is built on the first handled response with a fixed row label;
                    // later responses only hand it the grown list.
                    mAdapter = new IssueReListAdapter(mContext, listData, this, "被回收明细>>");
                    recyclerview.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(listData);
                }
                break;
        }

    }

    @Override
    public void onFailure(String msg, String code, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        if (page > 1) {
            page--;
        }
        toast(msg);
    }

    @Override
    public void apadterCallback(int index) {
        Intent intent = new Intent(getActivity(), EquimentDatilsActivity.class);
        // index is a position in listData, whose row order matches the adapter; the record id is
        // passed on as a string.
        intent.putExtra("id", listData.get(index).getId() + "");
        intent.putExtra("TITLE", "被回收明细");
        change(intent, false);
    }


    /**
     * Only btn_scak is handled here; a click on ivScan, which the binder also routes here, does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // A repeated tap is ignored whenever MyUtils.isFastClick() returns true.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Cancelling first stops a reply for the old filter from landing in the list after
                // it has been cleared.
                OkGo.getInstance().cancelAll();
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.setDataList(listData);
                    }
                }
                page = 1;
                getData();
                break;
        }
    }
}
