/*
 * Shows a paged list of orders fetched from the powerOrderList endpoint, always with status "2"
 * and 20 rows per page, and appends each page to one shared list. Pull-to-refresh, becoming
 * visible again and every resume after the first all clear that list, set PAGE back to 1 and call
 * getData. Load-more raises PAGE first. onResponse appends the parsed rows and pushes the list to
 * the adapter. onFailure moves PAGE back. PAGE, listData and mAdapter are the state these
 * callbacks share, and each reload depends on clearing listData before getData runs.
 */
package com.elberel.sjdl.fragment.equipment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.RemedyOrderAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.RemedyOrderEntity;
import com.elberel.sjdl.net.BigHttpUtils;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * FragmentRemedyOrderSend  补贴订单  已发放
 */

public class FragmentRemedyOrderSend extends BaseFragment implements HttpRequestCallback, ItmeApadterCallback {
    RecyclerView recyclerView;
    private RemedyOrderAdapter mAdapter;
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent with every request; load-more raises it before asking, reloads
     * reset it to 1, and a failure lowers it again.
     */
    private int PAGE = 1;
    private int LIMIT = 20;
    /**
     * Fixed filter sent on every request, so this list never shows orders of another status.
     */
    private String status = "2";
    /**
     * False until the first onResume, letting the first resume skip a reload that initData already
     * starts.
     */
    private boolean isInit = false;
    /**
     * Accumulates all pages loaded since the last reset; the adapter is handed this list each
     * time.
     */
    private List<RemedyOrderEntity.DataBean.ListBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remedy_send;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-to-refresh is switched off while a further page loads, so a refresh cannot
                // reset PAGE in the middle of the request.
                refreshLayout.setEnableRefresh(false);
                // For example, with page 1 shown PAGE becomes 2 and getData asks for the second
                // block of 20.
                PAGE++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(false);
                // The old rows are cleared and shown as gone before reloading, so the fresh page 1
                // is not appended after them.
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.setDataList(listData);
                    }
                }
                PAGE = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // OkGo's cancelAll drops every pending request, so a late reply from before hiding
            // cannot append rows to the cleared list.
            OkGo.getInstance().cancelAll();
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.setDataList(listData);
                }
            }
            PAGE = 1;
            getData();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // the first resume is covered by initData; later ones reload the list
        if (isInit) {
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.setDataList(listData);
                }
            }
            PAGE = 1;
            getData();
        } else {
            isInit = true;
        }

    }

    private void getData() {
        // Limit and page are sent as strings; the answer arrives in onResponse or onFailure on
        // this fragment.
        BigHttpUtils.getBigHttpUtils().powerOrderList(getActivity(), "https://agent.example/mapi/equipment/powerOrderList", LIMIT + "", PAGE + "", status, this);
    }

    @Override
    public void onResponse(String json, String code, String url) throws JSONException {
        // The refresh and load-more indicators are stopped whatever the result.
        finishRefreshAndLoadMore(refreshLayout);
        // Only code "200" is parsed; for any other code the list and PAGE stay as they are.
        if ("200".equals(code)) {
            RemedyOrderEntity data = gson.fromJson(json, RemedyOrderEntity.class);
            if (listData == null) {
                listData = new ArrayList<>();
            }
            // An empty page means different things: on page 1 the empty layout is shown, while on
            // a later page, say PAGE 3, load-more is marked as having no more data and PAGE stays
            // 3.
            if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                if (PAGE == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }

            } else {
                listData.addAll(data.getData().getList());
                emptyLayout(false);
            }
            // The adapter is created on the first code "200" response and reused afterwards.
            if (mAdapter == null) {
                mAdapter = new RemedyOrderAdapter(listData, getActivity(), this);
                recyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setDataList(listData);
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        // Moving back one page makes the next load-more ask for the same page again; for example,
        // if PAGE 3 fails it becomes 2 and the next load-more asks for 3. Page 1 is never lowered
        // below 1.
        if (PAGE > 1) {
            PAGE--;
        }
        toast(msg);
    }

    @Override
    public void apadterCallback(int index) {
    }
}
