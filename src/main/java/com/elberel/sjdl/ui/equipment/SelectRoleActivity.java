/*
 * Searches roles of one kind, chosen by the caller through the int extra "ROLETYPE", and returns
 * the picked row. initView sets the title, hints and filter options for that kind, and getData
 * picks the request by roleType. onResponse appends each page to listData, the list the adapter
 * shows. Refresh and load-more page through results, the search button restarts at page 1, and the
 * filter dialog decides which request argument carries the typed text. A row reported by the
 * adapter, or the title confirm button once a row is picked, is returned as "RETYPEDATA" with
 * "RETYPE" under RESULT_OK.
 */
package com.elberel.sjdl.ui.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.SelectRoleListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.SelectRoloListApadterCallback;
import com.elberel.sjdl.entity.SelectRoleData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

public class SelectRoleActivity extends BaseActivity  implements HttpRequestCallback, SelectRoloListApadterCallback {

    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.filterEdit)
    MyEditText filterEdit;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.btn_scak)
    Button btnScak;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Replaced in initView by the ROLETYPE extra, which defaults to 0; values from 1 to 4 match
     * the role constants at the end of the class.
     */
    private  int roleType = 1;
    private  int page = 1;
    private  int limit = 20;

    private SelectRoleListAdapter mAdapter;
    private List<SelectRoleData.DataBean.ListBean> listData;
    /**
     * Index into FilterList3, set by the filter dialog; for shops it decides which request
     * argument gets the typed text, as getData shows.
     */
    private int filterIndex3 = 0;
    /**
     * Double-brace initialisation builds an anonymous ArrayList subclass holding two entries; the
     * agency role adds a third in initView.
     */
    private List<String> FilterList3 = new ArrayList<String>() {
        {
            add("店名");
            add("商家联系人");
        }
    };
    /**
     * The last row picked through the adapter; null until then, and not cleared by refresh or
     * search.
     */
    private SelectRoleData.DataBean.ListBean cheData;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_select_role;
    }

    @Override
    public void initView() {

        roleType = getIntent().getIntExtra("ROLETYPE", 0);

        // Only the agency role adds a third filter entry; its scan-type view stays hidden, as it
        // does for salesmen and partners.
        if (roleType == ROLEAGENCY) {
            tvScanType.setVisibility(View.GONE);
            FilterList3.add("服务商名称");
            textTitle.setText("服务商查询");
        } else if (roleType == ROLESHOP){
            tvScanType.setVisibility(View.VISIBLE);
            tvScanType.setText("店名");
            filterEdit.setHint("请输入店名");
            textTitle.setText("商户查询");
        }else if (roleType == SALER){
            tvScanType.setVisibility(View.GONE);
            tvScanType.setText("渠道");
            filterEdit.setHint("请输入渠道");
            textTitle.setText("渠道查询");
        } else {
            textTitle.setText("合伙人查询");
            tvScanType.setVisibility(View.GONE);
        }
        ivScan.setVisibility(View.GONE);
        titleBg("确定");

        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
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

    void getData(){
        // Agency and partner searches put the typed text in the last string argument. Shops put it
        // in one of two arguments chosen by filterIndex3: 0 uses the one after limit, any other
        // index the one before it. The salesman list takes no page or filter, and any other
        // roleType sends nothing.
        if (roleType == ROLEAGENCY || roleType == ROLEPARTNER) {
            BigHttpUtils.getBigHttpUtils().sendRole(this, "https://agent.example/mapi/equipment/sendRole?", "" , "" + limit, "", "" + page, "" + roleType, filterEdit.getText().toString(),this);
        } else if (roleType == ROLESHOP) {
            if (filterIndex3==0){
                BigHttpUtils.getBigHttpUtils().sendRole(this, "https://agent.example/mapi/equipment/sendRole?","", "" + limit, filterEdit.getText().toString(), "" + page, "" + roleType, "",this);
            }else {
                BigHttpUtils.getBigHttpUtils().sendRole(this, "https://agent.example/mapi/equipment/sendRole?",filterEdit.getText().toString(), "" + limit, "", "" + page, "" + roleType, "",this);
            }
        }else if (roleType == SALER){
            BigHttpUtils.getBigHttpUtils().saleMerList(this, "https://agent.example/mapi/aesmerchant/salemanList",this);
        }
    }

    @OnClick({R.id.btn_scak, R.id.btn_title_right,R.id.tvScanType})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_scak:
                if (MyUtils.isFastClick()) {
                    return;
                }
                // OkGo's cancelAll drops every pending request, so a slow page from the previous
                // search cannot be appended to the new one.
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
            case R.id.btn_title_right:
                //按选择按钮
                if (cheData==null){
                    toast("请选择您要操作的角色");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("RETYPEDATA", cheData);
                intent.putExtra("RETYPE",roleType);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tvScanType:
                //商家类型选择
                FilterDialog filterDialog = new FilterDialog(this,tvScanType,FilterList3,filterIndex3);
                filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex3 = position;
                        String filterString = FilterList3.get(filterIndex3);
                        if (filterString.equals("商家联系人")){
                            ivScan.setVisibility(View.GONE);
                            filterEdit.setHint("请输入商家联系人");

                        }else {
                            ivScan.setVisibility(View.GONE);
                            filterEdit.setHint("请输入店名");
                        }
                        tvScanType.setText(filterString);
                    }
                });
                filterDialog.show();
                break;
        }
    }


    @Override
    public void onResponse(String response, String responseCode, String iface) {
        finishRefreshAndLoadMore(refreshLayout);
        // Every request here is parsed as SelectRoleData, including the salesman list; other codes
        // only stop the refresh indicator.
        if ("200".equals(responseCode)) {
            SelectRoleData bean = gson.fromJson(response, SelectRoleData.class);
            if (listData == null) {
                listData = new ArrayList<>();
            }
            // An empty page 1 shows the empty layout; an empty later page marks load-more as done
            // without rolling page back.
            if (bean == null || bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().size() == 0) {
                if (page == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                // The salesman request carries no page number, so each response replaces the list
                // instead of appending a copy of it.
                if (roleType == SALER) {
                    listData.clear();
                }
                listData.addAll(bean.getData().getList());
                emptyLayout(false);

            }
            if (mAdapter == null) {
                mAdapter = new SelectRoleListAdapter(mContext, listData, roleType, this);
                recyclerview.setAdapter(mAdapter);
            } else {
                mAdapter.setDataList(listData);
            }
        }
    }

    @Override
    public void onFailure(String msg, String onFailureCode, String iface) {
        toast(msg);
        finishRefreshAndLoadMore(refreshLayout);
        // Undoes the load-more increment, so a failed page 2 is asked for again next time; page
        // never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void apadterCallback(int position, int type) {
        // Checks only the row at position and clears every other one: tapping row 2 of 5 leaves
        // rows 0, 1, 3 and 4 unchecked and points cheData at row 2.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setChebox(false);
            if (position == i) {
                listData.get(i).setChebox(true);
                cheData = listData.get(i);
            }
        }
        mAdapter.setDataList(listData);
        // cheData stays null only when position lies outside the list and nothing was picked
        // before.
        if (cheData==null){
            toast("请选择您要操作的角色");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("RETYPEDATA",cheData);
        intent.putExtra("RETYPE",roleType);
        setResult(RESULT_OK,intent);
        finish();
    }
    /**
     * Role codes compared with roleType and sent as the request's role argument; the caller's
     * ROLETYPE extra must use these values.
     */
    public final int ROLEAGENCY = 1;
    public final int ROLEPARTNER = 2;
    public final int ROLESHOP = 3;
    public static final int SALER = 4;//渠道

}
