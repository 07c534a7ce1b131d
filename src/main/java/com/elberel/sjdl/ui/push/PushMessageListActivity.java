/*
 * Shows a paged list of push messages fetched from the server, with pull-to-refresh and load-more,
 * and opens order details when an item is tapped. getData requests page PAGE with LIMIT items and
 * passes this activity as the callback. onResponse appends the parsed items to listData, which the
 * adapter shares, and then shows either the empty layout or the no-more-data state. Refresh and
 * every onResume after the first reset PAGE to 1 and clear listData. Load-more raises PAGE, and a
 * failed list request lowers it again.
 */
package com.elberel.sjdl.ui.push;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.PushMessageListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.PushMessageListData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.myorder.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 推送消息列表
 */
public class PushMessageListActivity extends BaseActivity implements HttpRequestCallback,ItmeApadterCallback {

    /**
     * Page size sent with every list request.
     */
    private int LIMIT = 20;
    /**
     * One-based number of the page requested next.
     */
    private int PAGE = 1;

    TextView mTvRightDropdown;
    /**
     * Lets the first onResume pass without reloading; each later resume starts again from page 1.
     */
    private boolean isInit = false;
    private PushMessageListAdapter adapter;

    /**
     * Backing list shared with the adapter. Responses append to it and resets clear it, and the
     * adapter is told afterwards through notifyDataSetChanged or setDataList.
     */
    private List<PushMessageListData.DataBean.ListBean> listData = new ArrayList<>();

    TextView textTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(1011);
        textTitle.setText("收益到账");
        mTvRightDropdown.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This adapter is not stored in the adapter field, so the first successful list response
        // installs a new adapter over the same listData.
        recyclerView.setAdapter(new PushMessageListAdapter(listData,PushMessageListActivity.this));

        // Load-more is disabled during a refresh, and refresh during a load-more, so the two can't
        // run at the same time.
        refreshLayout.setOnRefreshListener(R -> {
            R.setEnableLoadMore(false);
            PAGE = 1;
            if (listData != null) {
                listData.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            getData();
        });
        refreshLayout.setOnLoadMoreListener(R -> {
            R.setEnableRefresh(false);
            // Example: after page 1 has loaded, pulling up requests page 2; if that request fails,
            // onFailure sets PAGE back to 1.
            PAGE++;
            getData();
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isInit) {
            if (listData != null) {
                listData.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            PAGE = 1;
            getData();
        } else {
            isInit = true;
        }
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        // 设置布局ID
        return R.layout.activity_push_message_list;
    }


    private void getData(){
        // Page size and page number are sent as decimal strings, for example "20" and "1".
        BigHttpUtils.getBigHttpUtils().getPushList(this, "https://agent.example/mapi/push/list",""+LIMIT,""+PAGE,this);
    }

    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // The refresh or load-more indicator is finished before any checks, so it stops even for a
        // non-200 code or a null response.
        finishRefreshAndLoadMore(refreshLayout);
        if ("200".equals(code)) {
            if (response!=null){

                switch (url){
                    case "https://agent.example/mapi/push/list":
                        PushMessageListData data = gson.fromJson(response,PushMessageListData.class);
                        if (listData==null) listData = new ArrayList<>();
                        // An empty reply means there are no messages at all when PAGE is 1; on a
                        // later page it means the end of the list.
                        if (data==null || data.getData()==null || data.getData().getList()==null || data.getData().getList().size()==0) {
                            if (PAGE == 1) {
                                emptyLayout(true);
                            }else{
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            listData.addAll(data.getData().getList());
                            emptyLayout(false);
                        }
                        if (adapter==null){
                            adapter = new PushMessageListAdapter(listData,PushMessageListActivity.this);
                            recyclerView.setAdapter(adapter);
                        }else{
                            adapter.setDataList(listData);
                        }
                        break;
                    // A read-message response needs no handling here.
                    case "https://agent.example/mapi/push/readMessage":

                        break;

                }
            }
        }
    }


    @Override
    public void onFailure(String error, String code, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        // Only a failed list request rolls back the page. A failed read-message request leaves
        // paging as it is.
        if ("https://agent.example/mapi/push/list".equals(url) && PAGE > 1) PAGE--;
       toast(error);
    }

    @Override
    public void apadterCallback(int position) {
        // position indexes listData directly, so it must lie within the list the adapter displays.
        if (listData!=null&&listData.size()>0){
            String orderNum=listData.get(position).getOrderNo();
            // The read request is sent without waiting for its result, and navigation to order
            // details follows at once.
            BigHttpUtils.getBigHttpUtils().readMessage(this, "https://agent.example/mapi/push/readMessage",""+listData.get(position).getId(),this);
            change(new Intent(PushMessageListActivity.this, OrderDetailsActivity.class)
                    .putExtra("orderNum",orderNum),false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
