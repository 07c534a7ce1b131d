/*
 * Shows a paged list of equipment records fetched with the fixed type "3", the current search key
 * and the trimmed filter text, and displays them through an IssueReListAdapter. Each successful
 * response lands in onResponse, which appends that page to listData and creates or refreshes the
 * adapter. Pull-to-refresh, the search button and showing the fragment again all clear the list,
 * return to page 1 and fetch, while load-more advances page first. A failed request rolls the page
 * counter back, and tapping a row opens the detail screen with that record's id.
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
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.equipment.EquimentDatilsActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FragmentUnbundleList extends BaseFragment implements OrderListApadterCallback, HttpRequestCallback, RecordListApadterCallback {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.filter_edit)
    MyEditText filterEdit;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.btn_scak)
    Button btnScak;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Key sent with every request; the filter dialog's only option sets it back to "3".
     */
    private String searchKey = "3";
    /**
     * Labels offered by the filter dialog; entry 0 is shown on start and maps to searchKey "3".
     */
    private List<String> FilterList3 = new ArrayList<String>() {{
        add("店名");
    }};
    /**
     * Created on the first response and reused after that, so the reset paths check it for null.
     */
    IssueReListAdapter mAdapter;
    /**
     * One-based page number sent to the server, paired with limit as the page size.
     */
    int page = 1;
    int limit = 10;
    /**
     * Records from every page loaded so far; it stays null until the first response arrives.
     */
    List<EquipmentRecordData.DataBean.RecordsBean> listData;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        tvScanType.setText(FilterList3.get(0));
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Keeps a pull-to-refresh from starting while the next page is still loading.
                refreshlayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadMore(false);
                // Emptying the shared list and handing it to the adapter clears the screen, so the
                // page-1 response is not appended after stale rows.
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null)
                        mAdapter.setDataList(listData);
                }
                page = 1;
                getData();
            }
        });
    }

    private void getData() {
        // Page, limit and type travel as strings; the reply comes back through onResponse or
        // onFailure carrying this same URL, which onResponse matches exactly, so the two strings
        // must stay identical.
        BigHttpUtils.getBigHttpUtils().equipmentMoveRecord(mContext, "https://agent.example/mapi/equipment/equipmentMoveRecord?", limit + "", "3", page + "", searchKey,filterEdit.getText().toString().trim(), this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Pending requests are cancelled first so a late reply cannot append old rows to the
            // freshly cleared list.
            OkGo.getInstance().cancelAll();
            if (listData != null) {
                listData.clear();
                if (mAdapter != null)
                    mAdapter.setDataList(listData);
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
    protected int getLayoutId() {
        return R.layout.fragment_equipmen_transfer_list;
    }

    @Override
    public void onResponse(String result, String code, String url) {
        // Refresh and load-more indicators are stopped whatever the response contains.
        finishRefreshAndLoadMore(refreshLayout);
        switch (url) {
            case "https://agent.example/mapi/equipment/equipmentMoveRecord?":
                EquipmentRecordData mBean = new Gson().fromJson(result, EquipmentRecordData.class);
                // Created here on the first reply so the adapter always receives a non-null list.
                if (listData == null) listData = new ArrayList<>();
                // A non-empty page is appended. An empty one means "no results" on page 1 but "end
                // of list" later: with limit 10, an empty page 3 sets no-more-data and keeps the
                // 20 rows already shown.
                if (mBean != null && mBean.getData() != null && mBean.getData().getRecords() != null && mBean.getData().getRecords().size() != 0) {
                    listData.addAll(mBean.getData().getRecords());
                    emptyLayout(false);
                } else {
                    if (page == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // The adapter is built once, around the same list instance; later pages only push
                // the grown list back to it.
                if (mAdapter == null) {
                    mAdapter = new IssueReListAdapter(mContext, listData, this, "解绑明细>>");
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
        // Undoes the increment made by load-more, so the next attempt asks for the same page
        // again: a failed page 3 leaves page at 2. Page 1 is never lowered.
        if (page > 1) page--;
        toast(msg);
    }

    @Override
    public void apadterCallback(int position) {
        Intent intent = new Intent(getActivity(), EquimentDatilsActivity.class);
        // The clicked position indexes listData directly, so it relies on the adapter showing this
        // list in the same order.
        intent.putExtra("id", listData.get(position).getId() + "");
        intent.putExtra("TITLE", "解绑记录");
        change(intent, false);
    }

    @OnClick({R.id.tvScanType, R.id.ivScan, R.id.btn_scak})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScanType:
                FilterDialog filterDialog = new FilterDialog(getActivity(), tvScanType, FilterList3, 0);
                filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        // The list has a single entry, so position 0 is the only choice that can
                        // arrive here.
                        if (position == 0) {
                            searchKey = "3";
                        }
                        tvScanType.setText(FilterList3.get(position));
                    }
                });
                filterDialog.show();
                break;

            case R.id.ivScan:
                break;
            case R.id.btn_scak:
                // Taps that MyUtils.isFastClick reports as rapid repeats are ignored, so they do
                // not trigger extra reloads.
                if (MyUtils.isFastClick())
                    return;
                // A new search drops any request still in flight before it resets to page 1.
                OkGo.getInstance().cancelAll();
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null)
                        mAdapter.setDataList(listData);
                }
                page = 1;
                getData();
                break;
        }
    }
}
