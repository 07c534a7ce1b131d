/*
 * Lists equipment recycle records page by page, using the same fetch, append and reset flow as the
 * reception list. Here the request uses type "2" and a search key the user picks from a filter
 * dialog. getData sends the page, the page size, searchKey and the trimmed search text; onResponse
 * appends records to listData and feeds one IssueReListAdapter, and onFailure steps page back.
 * Picking a filter changes only searchKey and the label; it takes effect on the next search,
 * refresh or return to view. Tapping a row opens the detail screen for that record's id.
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

import butterknife.BindView;
import butterknife.OnClick;

//回收
public class FragmentRecycleList extends BaseFragment implements HttpRequestCallback, RecordListApadterCallback {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.filter_edit)
    MyEditText filterEdit;
    @BindView(R.id.btn_scak)
    Button btnScak;
    /**
     * Created on the first successful response and reused after that.
     */
    IssueReListAdapter mAdapter;
    /**
     * page is 1-based; a failed load rolls it back by one but never below 1.
     */
    int page = 1;
    int limit = 10;
    /**
     * Collects records across pages and stays null until the first response; resets clear it in
     * place.
     */
    List<EquipmentRecordData.DataBean.RecordsBean> listData;
    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * searchKey is "1" for FilterList3 position 0 and "2" for position 1, and it starts on the
     * first option.
     */
    private String searchKey="1";

    /**
     * These labels are shown in the filter dialog and copied into tvScanType; their order must
     * match the position-to-searchKey mapping in onViewClicked.
     */
    private List<String> FilterList3 = new ArrayList<String>() {
        {
            add("服务商名");
            add("合伙人名");
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipmen_transfer_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The label starts on the first option so that it matches the initial searchKey of "1".
        tvScanType.setText("服务商名");
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.setEnableRefresh(false);
                page += 1;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadMore(false);
                // Old rows are cleared before page resets, so the reloaded first page is not
                // appended to them.
                if (listData != null) {
                    listData.clear();
                    mAdapter.setDataList(listData);
                }
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Pending requests are cancelled when the fragment is shown again, so a stale response
            // is not appended to the cleared list.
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

    /**
     * searchKey and the search text are read when each request is sent, so switching the filter
     * also changes what later load-more pages ask for.
     */
    private void getData() {
        BigHttpUtils.getBigHttpUtils().equipmentMoveRecord(mContext
                , "https://agent.example/mapi/equipment/equipmentMoveRecord?", "" + limit, "2"
                , "" + page, searchKey, filterEdit.getText().toString().trim(), this);
    }

    @Override
    protected void initData() {
        getData();

    }

    @Override
    public void onResponse(String response, String code, String url) {
        // The refresh or load-more indicator is ended before parsing, whatever the result.
        finishRefreshAndLoadMore(refreshLayout);
        switch (url) {
            case "https://agent.example/mapi/equipment/equipmentMoveRecord?":
                EquipmentRecordData equipmentRecordData = new Gson().fromJson(response, EquipmentRecordData.class);
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // Records are appended only when the records list is non-empty. Otherwise page 1
                // shows the empty layout, and a later page, say page 4, marks no more data.
                if (equipmentRecordData != null && equipmentRecordData.getData() != null
                        && equipmentRecordData.getData().getRecords() != null && equipmentRecordData.getData().getRecords().size() != 0) {
                    listData.addAll(equipmentRecordData.getData().getRecords());
                    emptyLayout(false);
                } else {
                    if (page == 1) {
                        emptyLayout(true);

                    } else {

                        refreshLayout.setNoMoreData(true);
                    }

                }

                // The adapter is built once with listData and the row label; later responses just
                // pass the list back to it.
                if (mAdapter == null) {
                    mAdapter = new IssueReListAdapter(mContext, listData, FragmentRecycleList.this, "回收明细>>");
                    recyclerview.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(listData);
                }

                break;
        }

    }

    @Override
    public void onFailure(String errorMsg, String code, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        // For example, a failed page 2 returns page to 1, so the next load-more asks for page 2
        // again.
        if (page > 1) {
            page -= 1;
        }
        toast(errorMsg);

    }

    @Override
    public void apadterCallback(int position) {
        Intent intent = new Intent(getActivity(), EquimentDatilsActivity.class);
        // position indexes into listData, the list the adapter was given.
        intent.putExtra("id", "" + listData.get(position).getId());
        intent.putExtra("TITLE", "回收记录");
        change(intent, false);
    }

    @OnClick({R.id.btn_scak, R.id.ivScan, R.id.tvScanType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScanType:
                // A new dialog is built on each tap and anchored to the tvScanType label.
                FilterDialog dialog3 = new FilterDialog(getActivity(), tvScanType, FilterList3, 0);
                dialog3.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        // Choosing an option does not reload; the current rows stay until the next
                        // search, refresh or return to view.
                        switch (position) {
                            case 0:
                                searchKey="1";
                                break;
                            case 1:
                                searchKey="2";
                                break;
                            default:
                                break;
                        }
                        tvScanType.setText(FilterList3.get(position));
                    }
                });
                dialog3.show();
                break;
            case R.id.btn_scak:
                // Repeated taps on search are dropped while isFastClick returns true.
                if (MyUtils.isFastClick())
                    return;
                // Requests still in flight are cancelled before the clear, so none of them can
                // append to the new search's list.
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
            case R.id.ivScan:
                break;

        }
    }
}
