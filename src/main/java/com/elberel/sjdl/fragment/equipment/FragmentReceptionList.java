/*
 * Shows a paged list of equipment move records fetched over HTTP, with pull-to-refresh, load-more
 * and a search box. Every load goes through getData, which sends the current page, the page size,
 * the fixed type "4" and the trimmed search text. onResponse appends the returned records to
 * listData and hands that list to a single IssueReListAdapter, while onFailure steps page back.
 * Refresh, the search button and becoming visible again all clear the list, reset page to 1 and
 * reload. Tapping a row opens the detail screen for that record's id.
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
import com.elberel.sjdl.ui.equipment.EquimentDatilsActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FragmentReceptionList extends BaseFragment implements HttpRequestCallback, RecordListApadterCallback {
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
    @BindView(R.id.include_title)
    LinearLayout include_title;
    /**
     * mAdapter is created on the first successful response and reused after that.
     */
    IssueReListAdapter mAdapter;
    /**
     * page is 1-based. Load-more raises it before the request and onFailure undoes the raise, so a
     * failed page 3 leaves page at 2 for the next try.
     */
    int page = 1;
    int limit = 10;
    /**
     * listData collects records across pages and stays null until the first response; every reset
     * clears this same list instead of replacing it.
     */
    List<EquipmentRecordData.DataBean.RecordsBean> listData;

    @OnClick({R.id.btn_scak, R.id.ivScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // Repeated taps on search are dropped while isFastClick returns true.
                if (MyUtils.isFastClick())
                    return;
                // Pending requests are cancelled first, so a late response for the old search
                // cannot be appended after the list is cleared.
                OkGo.getInstance().cancelAll();
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        // Passing the emptied list to the adapter removes the old rows before the
                        // new results arrive.
                        mAdapter.setDataList(listData);
                    }
                }
                page = 1;
                getData();
                break;
            case R.id.ivScan:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipmen_transfer_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The shared layout's title bar is hidden on this screen.
        include_title.setVisibility(View.GONE);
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

    /**
     * The search text is read when each request is sent, so load-more pages use whatever is in
     * filterEdit at that moment, even if it was edited after the last search.
     */
    private void getData() {
        BigHttpUtils.getBigHttpUtils().equipmentMoveRecord(mContext
                , "https://agent.example/mapi/equipment/equipmentMoveRecord?", "" + limit, "4"
                , "" + page, "1", filterEdit.getText().toString().trim(), this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, pending requests are dropped and the list reloads
        // from page 1, the same as the search button.
        if (!hidden) {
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
        // The refresh or load-more indicator is ended before parsing, whatever the result.
        finishRefreshAndLoadMore(refreshLayout);
        // The url also serves as the request tag; only the move-record url is handled and any
        // other url is ignored.
        switch (url) {
            case "https://agent.example/mapi/equipment/equipmentMoveRecord?":
                EquipmentRecordData equipmentRecordData = new Gson().fromJson(response, EquipmentRecordData.class);
                if (listData == null) {
                    listData = new ArrayList<>();
                }

                // Records are appended only when the response carries a non-empty records list. An
                // empty result on page 1 shows the empty layout, while on a later page it marks no
                // more data; for example, page 3 returning zero records ends load-more.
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
                    mAdapter = new IssueReListAdapter(mContext, listData, FragmentReceptionList.this, "下发明细>>");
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
        // page never drops below 1 on failure.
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
        intent.putExtra("TITLE", "下发记录");
        change(intent, false);
    }
}
