package com.elberel.sjdl.fragment.timeout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.TimeOutListAdapter;
import com.elberel.sjdl.base.ActivityCallback;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.TimeOutListApadterCallback;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.entity.MyOrderListData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.timeout.TimeOutDetailsActivity;
import com.elberel.sjdl.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 超时订单列表
 * Paged list of orders overdue by more than 48 hours, filtered by deal type (1 pending, 2
 * handled), sort type and merchant name. TimeOutListActivity pushes new filters through
 * getActivityState, which restarts the list at page 1. A row opens TimeOutDetailsActivity for its
 * order number.
 */
public class FragmentTimeout extends BaseFragment implements ActivityCallback, HttpRequestCallback, TimeOutListApadterCallback {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private int LIMIT = 10;
    /**
     * PAGE is 1-based. Refresh and filter changes reset it to 1, and load-more advances it before
     * the request.
     */
    private int PAGE = 1;
    private String dealType = "1";//默认待处理
    private String sortType = "1";
    private String merchantName = "";

    private TimeOutListAdapter adapter;
    /**
     * Orders as received and the rows shown for them, kept at the same positions.
     */
    private List<MyOrderListData.DataBean.ListBean> listData = new ArrayList<>();
    private List<ItmeData> itemList = new ArrayList<>();
    /**
     * Skips the first onResume because initData already loads page 1.
     */
    private boolean isInit = false;

    @Override
    protected int getLayoutId() {
        // A refreshLayout around a recyclerView, the same block as the withdrawal record list.
        return R.layout.fragment_carry_record;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TimeOutListAdapter(mContext, itemList, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(false);
            reload();
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(false);
            PAGE += 1;
            getData();
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Returning from the details screen reloads, since the order may have been settled there.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            reload();
        } else {
            isInit = true;
        }
    }

    private void reload() {
        PAGE = 1;
        listData.clear();
        itemList.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getData();
    }

    private void getData() {
        BigHttpUtils.getBigHttpUtils().getTimeoutOrder(mContext, "https://agent.example/mapi/order/timeoutOrder", dealType, LIMIT + "", merchantName, PAGE + "", sortType, this);
    }

    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        finishRefreshAndLoadMore(refreshLayout);
        if ("200".equals(code) && response != null) {
            MyOrderListData data = gson.fromJson(response, MyOrderListData.class);
            // An empty page 1 shows the empty layout; an empty later page stops load-more.
            if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                if (PAGE == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                for (MyOrderListData.DataBean.ListBean bean : data.getData().getList()) {
                    listData.add(bean);
                    ItmeData itmeData = new ItmeData();
                    itmeData.order = "订单号：" + MyUtils.notNull(bean.getOrderNo()) + "\n商户：" + MyUtils.notNull(bean.getMerchantName());
                    itemList.add(itmeData);
                }
                emptyLayout(false);
            }
            adapter.setDataList(itemList);
        }
    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        toast(msg);
        if (PAGE > 1) {
            PAGE -= 1;
        }
        finishRefreshAndLoadMore(refreshLayout);
    }

    @Override
    public void apadterCallback(int position) {
        // position indexes listData, which keeps the same order as the rows.
        if (position >= 0 && position < listData.size()) {
            change(new Intent(getActivity(), TimeOutDetailsActivity.class).putExtra("orderNum", listData.get(position).getOrderNo()), false);
        }
    }

    @Override
    public void getActivityState(Context context, String... param) {
        // Expects deal type, sort type and merchant name in that order. Fewer than three values
        // are ignored and nothing reloads.
        if (param != null && param.length >= 3) {
            dealType = param[0];
            sortType = param[1];
            merchantName = param[2];
            reload();
        }
    }
}
