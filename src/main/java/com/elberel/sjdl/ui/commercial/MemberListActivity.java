/*
 * Shows a merchant's members in a paged, pull-to-refresh list and lets the user add or delete
 * members. initView reads merchantId from the launching intent and installs the refresh and
 * load-more listeners; initData requests one page of limit rows, and onResponse appends that page
 * to dataList and shows it through the adapter. A refresh, a successful delete, and a successful
 * return from the add screen all clear dataList, reset page to 1 and reload, so the list is
 * rebuilt from its first page. The adapter calls apadterCallback with a row index to ask for a
 * deletion.
 */
package com.elberel.sjdl.ui.commercial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.MemberListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.MemberListApadterCallback;
import com.elberel.sjdl.entity.MemberList;
import com.elberel.sjdl.net.BigHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberListActivity extends BaseActivity implements HttpRequestCallback, MemberListApadterCallback {
    ImageView backward;
    TextView textTitle;
    TextView tvSubtitle;
    TextView btnTitleRight;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    MemberListAdapter adapter;
    String merchantId;
    List<MemberList.DataBean.ListBean> dataList;
    /**
     * page is 1-based and load-more moves it up by one; a failed load-more moves it back, so with
     * page at 3 a failure returns it to 2 and the next load-more asks for page 3 again.
     */
    int page = 1;
    int limit = 15;

    @Override
    public void initView() {
        btnTitleRight.setText("添加会员");
        textTitle.setText("会员列表");
        merchantId = getIntent().getStringExtra("merchantId");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        btnTitleRight.setTextColor(getResources().getColor(R.color.colorPrimary));
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Each gesture disables the other while its request runs: load-more turns refresh
                // off here, and onRefresh turns load-more off.
                refreshlayout.setEnableRefresh(false);
                page++;
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadMore(false);
                // The shown rows are cleared and redrawn before the reload, so the first page
                // replaces them instead of being appended after them.
                if (null != dataList) {
                    dataList.clear();
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // The URL string is also the path that comes back in onResponse and onFailure, where it
        // selects which branch handles the reply.
        BigHttpUtils.getBigHttpUtils().memberList(this, "https://agent.example/mapi/merchant/memberList?", limit + "", merchantId, page + "", this);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_member_list;
    }

    @Override
    public void onResponse(String result, String code, String path) {
        // The loading indicators are stopped first, whatever the path and whatever the result.
        finishRefreshAndLoadMore(refreshLayout);
        switch (path) {
            case "https://agent.example/mapi/merchant/memberList?":
                MemberList memberList = new Gson().fromJson(result, MemberList.class);
                if(null == dataList){
                    dataList = new ArrayList<>();
                }
                // A reply with no data or no list leaves dataList unchanged, but the adapter is
                // still created below, so an empty list is shown.
                if (null != memberList && null != memberList.getData() && null != memberList.getData().getList()) {
                    dataList.addAll(memberList.getData().getList());
                }
                if(null != memberList && memberList.getData() != null) {
                    tvSubtitle.setVisibility(View.VISIBLE);
                    // The subtitle reads (totalCount/maxMember), for example "(12/50)" for a total
                    // count of 12 and a maximum of 50.
                    tvSubtitle.setText("("+memberList.getData().getTotalCount() + "/" + memberList.getMaxMember()+")");
                }
                if (null == adapter) {
                    adapter = new MemberListAdapter(this, dataList, this);
                    recyclerview.setAdapter(adapter);
                } else {
                    adapter.setDataList(dataList);
                }
                break;
            // A successful delete reloads from page 1 instead of removing one row, so the subtitle
            // count is requested again as well.
            case "https://agent.example/mapi/merchant/delMember?":
                if (null != dataList) {
                    dataList.clear();
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                initData();
                toast("删除成功");
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String path) {
        toast(msg);
        // Only a failed member-list load rolls page back; a failed delete leaves paging alone.
        if ("https://agent.example/mapi/merchant/memberList?".equals(path) && page > 1) {
            page--;
        }
        finishRefreshAndLoadMore(refreshLayout);
    }

    public void onViewClicked() {
        Intent intent = new Intent(this, AddMemberActivity.class);
        intent.putExtra("merchantId", merchantId);
        // merchantId is passed on so the add screen works on the same merchant, and 100 is handed
        // to changeResult.
        changeResult(intent, 100, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the list from page 1, whatever the request code.
        if(resultCode == RESULT_OK){
            if (null != dataList) {
                dataList.clear();
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
            page = 1;
            initData();
        }
    }

    @Override
    public void apadterCallback(int itme) {
        // The delete runs only from the dialog's confirm button, and the index is checked against
        // dataList again at that point, because a refresh can clear the list while the dialog is
        // open.
        alertMsg("确定要删除该会员吗?", "删除会员", "确定", "取消", (dialog, which) -> {
            if (dataList != null && dataList.size() > itme) {
                BigHttpUtils.getBigHttpUtils().delMember(this, "https://agent.example/mapi/merchant/delMember?",
                        dataList.get(itme).getId() + "", merchantId, this);
            }
        }, null, true);
    }
}
