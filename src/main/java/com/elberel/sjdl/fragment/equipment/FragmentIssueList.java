/*
 * Shows a paged, searchable list of equipment move records fetched over HTTP. getData sends the
 * page size, page, search key and trimmed search text to BigHttpUtils, with this fragment as the
 * callback. onResponse parses the JSON, appends the records to listData and hands them to an
 * IssueReListAdapter that it creates on first use, while onFailure steps the page back.
 * Pull-to-refresh, the search button and the fragment becoming visible again each reset page to 1
 * before refetching, and load-more increments page. The search-type dialog picks which of three
 * keys the query uses.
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
import com.elberel.sjdl.connector.RecordListApadterCallback;
import com.elberel.sjdl.entity.EquipmentRecordData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.equipment.EquimentDatilsActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

public class FragmentIssueList extends BaseFragment implements HttpRequestCallback, RecordListApadterCallback {
    /**
     * These views are filled in by FragmentIssueList_ViewBinding.
     */
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    TextView tvScanType;
    MyEditText filterEdit;
    ImageView ivScan;
    Button btnScak;
    LinearLayout container;


    /**
     * Null until the first response arrives; it then collects records across pages until a reset
     * clears it.
     */
    List<EquipmentRecordData.DataBean.RecordsBean> listData;
    /**
     * Created in the same onResponse call that first creates listData, so whenever listData is
     * non-null this is non-null too.
     */
    IssueReListAdapter mAdapter;

    /**
     * One-based page index; limit is the page size sent with each request.
     */
    int page = 1;
    int limit = 10;
    /**
     * Labels for the search-type dialog. The index that is picked maps to searchKey in
     * onViewClicked: 0 to "3", 1 to "1", 2 to "2".
     */
    private List<String> FilterList3 = new ArrayList<String>() {
        {
            add("店名");
            add("服务商名");
            add("合伙人名");
        }
    };
    /**
     * Starts as "3", which matches index 0 and the default label set in initView.
     */
    private String searchKey = "3";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipmen_transfer_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        tvScanType.setText("店名");
        // Refresh is turned off while a page loads so that a pull cannot reset page in the middle
        // of a load-more; the refresh listener does the same to load-more.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(false);
                // listData is null before the first response. When it is non-null the adapter
                // already exists, so this adapter call is reached only when mAdapter is set.
                if (listData != null) {
                    listData.clear();
                    mAdapter.setDataList(listData);
                }
                page = 1;
                getData();
            }
        });
    }


    //获取数据
    private void getData() {
        // The URL string also serves as the key that onResponse switches on, so it must match that
        // case label exactly. For example, page 2 sends "10", "1", "2", searchKey and the trimmed
        // text.
        BigHttpUtils.getBigHttpUtils().equipmentMoveRecord(mContext,
                "https://agent.example/mapi/equipment/equipmentMoveRecord?",
                limit + "",
                "1",
                page + "",
                searchKey,
                filterEdit.getText().toString().trim(),
                FragmentIssueList.this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again the list starts over. Pending OkGo requests are
        // cancelled first, so a reply for an earlier page cannot be appended to the cleared list.
        if (!hidden) {
            OkGo.getInstance().cancelAll();
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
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
    public void onResponse(String result, String code, String url) {
        // Stops the refresh or load-more spinner before the result is examined, whether or not it
        // holds records.
        finishRefreshAndLoadMore(refreshLayout);
        switch (url) {
            case "https://agent.example/mapi/equipment/equipmentMoveRecord?":
                EquipmentRecordData mdata = new Gson().fromJson(result, EquipmentRecordData.class);
                if (listData == null) {
                    listData = new ArrayList<>();
                }

                // A missing or empty record list means there is nothing to show on page 1, but
                // only the end of the data on a later page. For example, if page 3 returns no
                // records, pages 1 and 2 stay on screen and no more loading is offered.
                if (mdata == null || mdata.getData() == null || mdata.getData().getRecords() == null || mdata.getData().getRecords().size() == 0) {
                    if (page == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    listData.addAll(mdata.getData().getRecords());
                    emptyLayout(false);
                }
                // The adapter is built on the first response, even an empty one; after that it is
                // just handed the list again.
                if (mAdapter == null) {
                    mAdapter = new IssueReListAdapter(mContext, listData, this, "下发明细>>");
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
        // A failed page is asked for again on the next load.
        if (page > 1) {
            page--;
        }
        toast(msg);
    }

    @Override
    public void apadterCallback(int position) {
        Intent intent = new Intent(getActivity(), EquimentDatilsActivity.class);
        // position is an index into listData, the list the adapter shows; the record id is sent as
        // a string.
        intent.putExtra("id", listData.get(position).getId() + "");
        intent.putExtra("TITLE", "下发记录");
        change(intent, false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScanType:
                // The dialog updates searchKey and the label but does not run the search again;
                // pressing the button does that.
                FilterDialog filterDialog3 = new FilterDialog(getActivity(), tvScanType, FilterList3, 0);
                filterDialog3.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int type) {
                        switch (type) {
                            case 0:
                                searchKey = "3";
                                break;
                            case 1:
                                searchKey = "1";
                                break;
                            case 2:
                                searchKey = "2";
                                break;
                        }
                        tvScanType.setText(FilterList3.get(type));
                    }
                });
                filterDialog3.show();
                break;
            case R.id.ivScan:
                break;
            case R.id.btn_scak:
                // Returns early when MyUtils.isFastClick reports a tap too soon after the last
                // one.
                if (MyUtils.isFastClick()) return;
                // Same reset as in onHiddenChanged: cancel pending requests, clear the list, go
                // back to page 1, then fetch with the current searchKey and text.
                OkGo.getInstance().cancelAll();
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                getData();
                break;
        }
    }
}
