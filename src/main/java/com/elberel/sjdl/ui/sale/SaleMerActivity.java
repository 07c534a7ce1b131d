/*
 * Shows a paged, searchable, sortable list of merchants and opens a detail or operation screen for
 * a chosen row. Pull-to-refresh, a sort change, the search button and the first load all reset
 * page to 1 and call getData(); pull-to-refresh, sort change and search also clear listData first.
 * Load-more instead increments page. getData() throttles requests to one per 600 ms and maps the
 * chosen search type to a numeric code. onResponse appends rows to listData and creates the
 * adapter once, while onFailure rolls back the page number. A row's popup menu calls back into
 * EmptyResponse with the row position and the chosen item's string resource id.
 */
package com.elberel.sjdl.ui.sale;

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
import com.elberel.sjdl.adapter.SaleCommListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.CommListData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.commercial.CommercialDatilsActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SaleMerActivity extends BaseActivity implements HttpRequestCallback, EquimentListApadterCallback, EquimentPopwCallback {
    /**
     * page is 1-based and advanced by load-more; limit is the page size sent with each request.
     */
    int page = 1, limit = 10;
    /**
     * The selected search-type label; getData() sends a request only when it equals one of the
     * FilterList entries.
     */
    String agentScanType = "商家名称";
    List<ItmeData> popuTitle = new ArrayList<>();
    private boolean isInit = false;
    /**
     * Sort code sent with each request: 1 or 2 from time_filter, 3 or 4 from device_filter, 5 from
     * zonghe.
     */
    int sortNum = 1;
    Gson gson = new Gson();

    @Override
    public void initView() {
        textTitle.setText("渠道商户");
        zonghe.setVisibility(View.GONE);
        btn_title_right.setVisibility(View.GONE);
        setFreshLayout(refreshLayout,true);
        filter_layout.setVisibility(View.VISIBLE);
        agentScanType = "商家名称";
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //这里开始上拉加载，下拉刷新
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before getData() reads it; onFailure decrements it again if the
                // request fails.
                refreshlayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows are cleared before the request so the first page replaces the list
                // instead of being appended to it.
                refreshlayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                getData();
            }
        });
        // Maps a FilterView toggle to a sort code: time_filter gives 2 when check is true and 1
        // otherwise, device_filter gives 4 or 3, and an unexpected id keeps 1. The other filter
        // loses focus and zonghe is drawn unchecked. Example: checking device_filter ends in
        // setOrder(4).
        FilterView.OnFilterChangedListener filterChangedListener = (check, checkedId) -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_uncheck);
            int num = 1;
            switch (checkedId) {
                case R.id.time_filter:
                    num = check ? 2 : 1;
                    time_filter.setFocus(true);
                    device_filter.setFocus(false);
                    break;
                case R.id.device_filter:
                    num = check ? 4 : 3;
                    time_filter.setFocus(false);
                    device_filter.setFocus(true);
                    break;
            }
            setOrder(num);
        };
        time_filter.setFilterChangedListener(filterChangedListener);
        device_filter.setFilterChangedListener(filterChangedListener);

        // zonghe selects sort code 5 and removes focus from both filters.
        zonghe.setOnClickListener((v -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_checked);
            time_filter.setFocus(false);
            device_filter.setFocus(false);
            setOrder(5);
        }));
    }

    /**
     * Changes the sort and reloads from page 1. cancelAll stops OkGo requests still in flight, so
     * a response for the old order is not appended to the cleared list.
     */
    public void setOrder(int sortNum) {
        this.sortNum = sortNum;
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

    @Override
    public void initData() {
        page = 1;
        getData();
    }

    /**
     * Builds the request from the current search type and the trimmed filterEdit text. Every
     * reload path sets page before calling this, and pendingGetData calls it again for deferred
     * calls.
     */
    void getData() {
        // A call within 600 ms of the last accepted one is deferred until 600 ms have passed, and
        // page keeps whatever value the caller set.
        long elapsed = System.currentTimeMillis() - clickTime;
        // clickTime starts at 0, so the first call is accepted at once. Example: a call arriving
        // 250 ms after the last accepted one is reposted 350 ms later; by then elapsed is at least
        // 600, so it goes through.
        if (elapsed < 600) {
            // Removing the earlier pending run first keeps at most one deferred call queued, so a
            // burst of calls yields a single request.
            recyclerview.removeCallbacks(pendingGetData);
            recyclerview.postDelayed(pendingGetData, 600 - elapsed);
            return;
        }
        clickTime = System.currentTimeMillis();
        // The five FilterList labels map in order to scan types 1 to 5, so a label's FilterList
        // index plus one is the code sent; a label matching no case sends nothing.
        switch (agentScanType) {
            case "商家名称":
                getData(1, filterEdit.getText().toString().trim());
                break;
            case "商户联系人":
                getData(2, filterEdit.getText().toString().trim());
                break;
            case "商户手机号":
                getData(3, filterEdit.getText().toString().trim());
                break;
            case "商家id":
                getData(4, filterEdit.getText().toString().trim());
                break;
            case "(服务商|合伙人)手机":
                getData(5, filterEdit.getText().toString().trim());
                break;
        }
    }

    void getData(int scanType, String search) {
        // page and sortNum are sent as strings, and the URL is also the tag that onResponse
        // checks.
        BigHttpUtils.getBigHttpUtils().saleComList(mContext, "https://agent.payment.example/mapi/agent/saleman/salemanMerchantList", search, scanType, limit, page + "", sortNum + "", this);
    }

    /**
     * Created on the first response and null before it, which is why every clear is guarded.
     */
    List<CommListData.DataBean.ListBean> listData;
    SaleCommListAdapter mAdapter;

    @Override
    public void onResponse(String json, String code, String tag) throws JSONException {
        // The refresh and load-more indicators are stopped whatever the response holds.
        finishRefreshAndLoadMore(refreshLayout);
        if ("https://agent.payment.example/mapi/agent/saleman/salemanMerchantList".equals(tag)) {
            CommListData obj = gson.fromJson(json, CommListData.class);
            if (listData == null) listData = new ArrayList<>();
            // A missing or empty list on page 1 shows the empty layout; on a later page it marks
            // the end of the data instead.
            if (obj == null || obj.getData() == null || obj.getData().getList() == null || obj.getData().getList().size() == 0) {
                if (page == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                listData.addAll(obj.getData().getList());
                emptyLayout(false);
            }
            // The adapter is built once around listData; later responses hand the same list to
            // setDataList.
            if (mAdapter == null) {
                mAdapter = new SaleCommListAdapter(mContext, listData, this);
                recyclerview.setAdapter(mAdapter);
            } else
                mAdapter.setDataList(listData);
        }
    }

    @Override
    public void onFailure(String message, String code, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        // Undoes the increment made by load-more, so the next load asks for the same page again;
        // page is not lowered below 1 here.
        if (page > 1) {
            page--;
        }
        toast(message);
    }

    ImageView backward;
    TextView textTitle, btn_title_right, tvScanType;
    MyEditText filterEdit;
    Button btnScak;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    LinearLayout container;
    View rank_btn_layout;
    View filter_layout;
    TextView zonghe;
    FilterView time_filter, device_filter;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScanType:
                // The dialog opens with the current filterIndex selected. Choosing an entry
                // updates the label and agentScanType but does not reload; the search button does
                // that.
                FilterDialog dialog = new FilterDialog(this, tvScanType, FilterList, filterIndex);
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex = position;
                        String filterStr = FilterList.get(filterIndex);
                        tvScanType.setText(filterStr);
                        agentScanType = filterStr;
                    }
                });
                dialog.show();
                break;
            case R.id.btn_scak:
                // A click that MyUtils.isFastClick reports as too quick is ignored.
                if (MyUtils.isFastClick())
                    return;
                // Does the same reset as setOrder, plus a scroll back to the top, so a new search
                // starts from page 1 with the current filterEdit text.
                OkGo.getInstance().cancelAll();
                recyclerview.smoothScrollToPosition(0);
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

    private int filterIndex = 0;
    /**
     * The order matters: getData() maps these labels, in this order, to scan types 1 to 5, and
     * filterIndex indexes into this list.
     */
    private List<String> FilterList = new ArrayList<String>() {
        {
            add("商家名称");
            add("商户联系人");
            add("商户手机号");
            add("商家id");
            add("(服务商|合伙人)手机");
        }
    };

    @Override
    public void apadterCallback(int i, int x, int y) {
        CommListData.DataBean.ListBean itemData = listData.get(i);
        popuTitle.clear();
        ItmeData item = new ItmeData();
        item.tiem = R.string.commercial_examine;
        item.icon = R.mipmap.chakanshanghu;
        popuTitle.add(item);
        if (itemData.getDetailType() == 2) {
            item = new ItmeData();
            item.tiem = R.string.commercial_operation;
            item.icon = R.mipmap.yunyingshuju;
            popuTitle.add(item);
        }
        new EquimentPopWindow().initPopWindow(i, popuTitle, x, y, recyclerview, this, this);
    }

    @Override
    public void EmptyResponse(int p, int id) {
        // p is the row position and id the string resource of the chosen popup item. The detail
        // screen is started through changeResult with request code 100 and the whole row as the
        // "CommListData" extra. The operation screen gets roleType "saleMerchant" and the row's
        // merchant id.
        switch (id) {
            case R.string.commercial_examine:
                Intent intent = new Intent(this, CommercialDatilsActivity.class);
                intent.putExtra("CommListData", listData.get(p));
                changeResult(intent, 100, false);
                break;
            case R.string.commercial_operation:
                CommListData.DataBean.ListBean itemData = listData.get(p);
                startActivity(new Intent(this, OperationDataActivity.class).putExtra("roleType", "saleMerchant").putExtra("id", itemData.getMerchantId()));
                break;
        }
    }

    /**
     * Time of the last accepted getData() call in epoch milliseconds. pendingGetData re-enters
     * getData(), so a deferred call is checked against this value again.
     */
    private long clickTime = 0;
    private final Runnable pendingGetData = this::getData;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_saleman_commercial;
    }
}
