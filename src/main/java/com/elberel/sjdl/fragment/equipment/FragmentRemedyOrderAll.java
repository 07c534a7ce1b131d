/*
 * Shows a paged list of remedy orders with an empty status value, using pull-to-refresh and
 * load-more. PAGE and listData are shared state: a refresh, a resume after the first one, or the
 * fragment becoming visible each clear the list and restart at page 1, while load-more increments
 * PAGE. Every successful reply appends its page to listData before handing the list to the
 * adapter, and a failed later page steps PAGE back so the next load-more retries it.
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

import butterknife.BindView;

public class FragmentRemedyOrderAll extends BaseFragment implements HttpRequestCallback, ItmeApadterCallback {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RemedyOrderAdapter mAdapter;
    /**
     * Page number sent with each request, starting at 1; LIMIT is the page size.
     */
    private int PAGE = 1;
    private int LIMIT = 20;
    /**
     * Status value sent with every list request; it is empty in this list.
     */
    private String status = "";
    /**
     * The first onResume only sets this flag; every later resume clears the list and reloads it.
     */
    private boolean isInit = false;


    private List<RemedyOrderEntity.DataBean.ListBean> listData = new ArrayList<>();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Refresh is turned off while the next page loads so the two cannot run together.
                refreshlayout.setEnableRefresh(false);
                PAGE++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clears the shown list at once and restarts from page 1.
                refreshlayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) mAdapter.setDataList(listData);
                }
                PAGE = 1;
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) mAdapter.setDataList(listData);
            }
            PAGE = 1;
            getData();
        } else {
            isInit = true;
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remedy_send;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Pending OkGo requests are cancelled before reloading, so an older reply is not
            // appended to the fresh list.
            OkGo.getInstance().cancelAll();
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) mAdapter.setDataList(listData);
            }
            PAGE = 1;
            getData();
        }
        super.onHiddenChanged(hidden);
    }

    private void getData() {
        BigHttpUtils.getBigHttpUtils().powerOrderList(getActivity(), "https://agent.example/mapi/equipment/powerOrderList", LIMIT + "", PAGE + "", status, this);
    }


    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // Ends both the refresh and load-more indicators, whatever the outcome.
        finishRefreshAndLoadMore(refreshLayout);
        if ("200".equals(code)) {
            RemedyOrderEntity remedyOrderEntity = gson.fromJson(response, RemedyOrderEntity.class);
            if (listData == null) listData = new ArrayList<>();
            if (remedyOrderEntity == null || remedyOrderEntity.getData() == null || remedyOrderEntity.getData().getList() == null || remedyOrderEntity.getData().getList().size() == 0) {
                // An empty page 1 shows the empty layout, and an empty later page marks the end of
                // the data: 40 orders at LIMIT 20 give two full pages, and page 3 comes back
                // empty.
                if (PAGE == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                // Pages are appended, so listData holds every page loaded since the last reset.
                listData.addAll(remedyOrderEntity.getData().getList());
                emptyLayout(false);
            }
            // The adapter is built on the first successful reply and reused after that.
            if (mAdapter == null) {
                mAdapter = new RemedyOrderAdapter(listData, getActivity(), this);
                recyclerView.setAdapter(mAdapter);
            } else mAdapter.setDataList(listData);
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        // Example: a failed page 3 sets PAGE back to 2, so the next load-more asks for page 3
        // again.
        if (PAGE > 1) PAGE--;
        toast(msg);
    }

    @Override
    public void apadterCallback(int position) {

    }
}
