/*
 * Lists receive addresses in pages of 20 and returns a chosen one to the caller. Pull-to-refresh
 * resets to page 1 and load-more asks for the next page. Each response appends to listData, which
 * the adapter displays, and a failed load-more steps page back. Every resume after the first
 * reloads from page 1, and the add button opens EditReceiveAddressActivity. When the adapter
 * reports a row, it goes into the result under "itemData" with code 1012 and the screen finishes.
 */
package com.elberel.sjdl.ui.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.AddressListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.AddressListEntity;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SelectReceiveAddressActivity extends BaseActivity  implements HttpRequestCallback, ItmeApadterCallback {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page size sent with every request; page is 1-based and only the load-more, refresh, resume
     * and failure paths change it.
     */
    private  int limit =20 ;
    private int page = 1;
    private AddressListAdapter mAdapter;
    private List<AddressListEntity.DataBean.ListBean> listData;
    /**
     * False until the first onResume, which only flips it; each later resume clears the list and
     * reloads page 1.
     */
    private boolean isInit = false;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_select_receive_address;
    }

    @Override
    public void initView() {
        textTitle.setText("选择收货地址");
        btnTitleRight.setVisibility(View.GONE);

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Refresh is off while a next page loads, since both handlers rewrite page and
                // listData.
                refreshLayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(false);
                // The adapter is shown an empty list before page 1 is requested again.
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



    @Override
    public void initData() {
        getData();
    }

    @Override
    protected void onResume() {
        if (isInit){
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.setDataList(listData);
                }
            }
            page = 1;
            getData();
        }else {
            isInit = true;
        }
        super.onResume();
    }


    private void getData() {
        // The URL doubles as the iface key that onResponse switches on, so both strings must match
        // exactly.
        BigHttpUtils.getBigHttpUtils().powerAddressList(this, "https://agent.example/mapi/equipment/powerAddressList", ""+limit, ""+page,this);
    }

    @Override
    public void onResponse(String response, String responseCode, String iface) throws JSONException {
        finishRefreshAndLoadMore(refreshLayout);
        // Any other code only stops the refresh indicator.
        if ("200".equals(responseCode)){
            switch (iface) {
                case "https://agent.example/mapi/equipment/powerAddressList":
                    AddressListEntity bean = gson.fromJson(response, AddressListEntity.class);
                    if (listData == null) {
                        listData = new ArrayList<>();
                    }
                    // A missing or empty list means no data on page 1 and the end of the list on
                    // later pages. Page is not rolled back here: an empty page 3 leaves page at 3
                    // with load-more marked done.
                    if (bean == null || bean.getData()==null|| bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                        if (page == 1) {
                            emptyLayout(true);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                    } else {
                        listData.addAll(bean.getData().getList());
                        emptyLayout(false);
                    }

                    // The adapter is built on the first response and is later handed the same
                    // listData.
                    if (mAdapter == null) {
                        mAdapter = new AddressListAdapter(listData,this,this);
                        recyclerview.setAdapter(mAdapter);
                    } else {
                        mAdapter.setDataList(listData);
                    }

                    break;
                case "https://agent.example/mapi/equipment/updatePowerAddress":
                    finish();

                    break;
            }
        }
    }

    @Override
    public void onFailure(String msg, String onFailureCode, String iface) {
        finishRefreshAndLoadMore(refreshLayout);
        // Undoes the load-more increment: a failed request for page 3 sets page back to 2, so the
        // next load-more asks for 3 again; page 1 stays 1.
        if (page > 1) {
            page--;
        }
        toast(msg);
    }

    @OnClick(R.id.btn_add_address)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_address:
                // A repeated tap reported by MyUtils.isFastClick opens nothing.
                if (MyUtils.isFastClick()) {
                    return;
                }
                change(new Intent(this, EditReceiveAddressActivity.class), false);
                break;
            default:

                break;
        }
    }

    @Override
    public void apadterCallback(int position) {
        // position indexes listData, the list the adapter was given.
        AddressListEntity.DataBean.ListBean itemData = listData.get(position);
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        bundle.putSerializable("itemData", itemData);
        intent.putExtras(bundle);
        setResult(1012, intent);//实现传值,返回码用作判断数据来源
        finish();
    }
}
