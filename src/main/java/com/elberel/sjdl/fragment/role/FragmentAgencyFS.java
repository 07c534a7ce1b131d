/*
 * Shows a paged list of entries loaded from a remote list endpoint, with pull-to-refresh,
 * load-more, a text search and a choice of sort order. Every path that starts a new list (refresh,
 * sort change, search tap, an OK activity result, the modify response) clears listData in place,
 * sets page to 1 and calls getData(). getData() turns page, limit, sortNum and the search text
 * into a request whose responses come back through onResponse or onFailure, tagged with the
 * request URL. Tapping a row opens a three-item popup whose choice, returned through
 * EmptyResponse, starts one of three activities for that row.
 */
package com.elberel.sjdl.fragment.role;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.AgencyListAdapter2;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.AgencyListApadterCallback;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AgencyListData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.ui.role.AgencyActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback for the adapter's row taps (apadterCallback), the popup's item choice
 * (EmptyResponse) and the HTTP layer (onResponse and onFailure).
 */
public class FragmentAgencyFS extends BaseFragment implements AgencyListApadterCallback,EquimentPopwCallback, HttpRequestCallback {

    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.filter_edit)
    MyEditText filterEdit;
    @BindView(R.id.btn_scak)
    Button btnScak;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.filter_layout)
    View filter_layout;
    @BindView(R.id.zonghe)
    TextView zonghe;
    @BindView(R.id.time_filter)
    FilterView time_filter;
    @BindView(R.id.device_filter)
    FilterView device_filter;
    /**
     * Stays null until the first list response creates it, and is then only cleared and refilled,
     * never replaced.
     */
    List<AgencyListData.DataBean.ListBean> listData;
    AgencyListAdapter2 mAdapter;
    /**
     * One-based page number: load-more raises it before the request, and a failed list request
     * lowers it again.
     */
    int page = 1;
    String searchText = "";
    /**
     * Page size, sent as the string "10".
     */
    int limit = 10;
    /**
     * Decides which of the two query parameters gets the search text; it must equal one of the
     * FilterList entries, or getData() sends no request.
     */
    String agentScanType = "服务商名称";
    /**
     * Position of the current search mode in FilterList, handed to FilterDialog as the preselected
     * item.
     */
    private int filterIndex = 0;
    private List<String> FilterList = new ArrayList<String>() {{
        add("服务商名称");
        add("服务商手机");
    }};
    Gson gson = new Gson();

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setFreshLayout(refreshLayout,true);//添加刷新
        filter_layout.setVisibility(View.VISIBLE);
        tvScanType.setText("服务商名称");
        // The mode picker is hidden, so its click case in onViewClicked cannot be reached and
        // agentScanType keeps its first value.
        tvScanType.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Refresh is switched off while the next page loads, so a pull cannot reset page
                // to 1 in the middle of that load.
                refreshLayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off during a refresh so that page cannot be raised while
                // it is being reset to 1.
                refreshLayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.setDataList(listData);
                    }
                }
                page = 1;
                getData();
                // After a refresh, the host activity is also asked to reload its count, but only
                // when it is an AgencyActivity.
                if (getActivity() != null && getActivity() instanceof AgencyActivity) {
                    ((AgencyActivity) getActivity()).getCount();
                }
            }
        });

        // Maps the changed filter and its direction to a sort code: time_filter gives 1, or 2 when
        // up is true, device_filter gives 3 or 4, and any other id gives 1. For example,
        // device_filter with up true leads to setOrder(4). The chosen filter gets focus and the
        // other loses it.
        FilterView.OnFilterChangedListener listener = (up, id) -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_uncheck);

            int index;
            switch (id){
                case R.id.time_filter:
                    index = 1;
                    if (up) {
                        index = 2;
                    }
                    time_filter.setFocus(true);
                    device_filter.setFocus(false);
                    break;
                case R.id.device_filter:
                    index = 3;
                    if (up) {
                        index = 4;
                    }
                    time_filter.setFocus(false);
                    device_filter.setFocus(true);
                    break;
                default:
                    index = 1;
            }

            setOrder(index);
        };

        time_filter.setFilterChangedListener(listener);
        device_filter.setFilterChangedListener(listener);

        // Picks sort code 5, the same as the starting value of sortNum, and removes focus from
        // both filters.
        zonghe.setOnClickListener(v -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_checked);
            time_filter.setFocus(false);
            device_filter.setFocus(false);
            setOrder(5);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agency_list;
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * The URL is passed both as the address and as the tag that onResponse and onFailure switch
     * on. The limit, page and sort values are sent as strings, so page 3 with the default order
     * sends "10", "3" and "5".
     */
    void getData(String aliasName,String operatorName){
        BigHttpUtils.getBigHttpUtils().agentList(
                mContext, "https://agent.example/mapi/myAesAgent/agentList?",  aliasName, operatorName,
                "2", limit+"", page+"",sortNum+"",this);
    }

    /**
     * Builds three popup items. The string resource id in each item's tiem comes back as itmeId in
     * EmptyResponse, together with the tapped row position.
     */
    @Override
    public void apadterCallback(int x, int y, int position, String id) {
        List<ItmeData> dataList = new ArrayList<>();
        ItmeData data = new ItmeData();
        data.tiem = R.string.commercial_order;
        data.icon = R.mipmap.chakandingdan;
        dataList.add(data);
        ItmeData data1 = new ItmeData();
        data1.tiem = R.string.commercial_operation;
        data1.icon = R.mipmap.yunyingshuju;
        dataList.add(data1);
        ItmeData data2 = new ItmeData();
        data2.tiem =  R.string.commercial_eqiument;
        data2.icon = R.mipmap.chakanshebei;
        dataList.add(data2);
        new EquimentPopWindow().initPopWindow(x,dataList, y, position, recyclerview,getActivity(),this);
    }

    /**
     * position indexes listData, so the row must still be present. Both the order and device items
     * pass the row's cellphone as "phoneNum", and the operation item passes its id as "id".
     */
    @Override
    public void EmptyResponse(int position, int itmeId) {
        switch (itmeId){
            case R.string.commercial_order:
                //订单
                change(new Intent(mContext, OrderListActivity.class).putExtra("roleType","agency").putExtra("phoneNum",listData.get(position).getCellphone()),false);
                break;
            case R.string.commercial_operation:
                //运维数据
                startActivity(new Intent(getActivity(), OperationDataActivity.class).putExtra("roleType","agency").putExtra("id",listData.get(position).getId()));
                break;
            case R.string.commercial_eqiument:
                //查看设备
                change(new Intent(mContext, RegulateActivity.class).putExtra("roleType","agency").putExtra("phoneNum",listData.get(position).getCellphone()),false);
                break;
        }
    }

    @Override
    public void onResponse(String jsonObject, String code, String tag) {
        // Stops the refresh and load-more indicators for every tag before the tag is examined.
        finishRefreshAndLoadMore(refreshLayout);
        switch (tag){
            case "https://agent.example/mapi/myAesAgent/agentList?":
                AgencyListData listBean = gson.fromJson(jsonObject,AgencyListData.class);
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // An empty result on page 1 shows the empty layout; on a later page it only marks
                // that there is no more data. Otherwise the new rows are appended to those already
                // shown.
                if (listBean == null || listBean.getData() == null || listBean.getData().getList() == null || listBean.getData().getList().size() == 0) {
                    if (page == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }else {
                    listData.addAll(listBean.getData().getList());
                    emptyLayout(false);
                }
                // The adapter is created on the first list response and is given the refilled list
                // after that.
                if (mAdapter == null) {
                    mAdapter = new AgencyListAdapter2(mContext, listData,this);
                    recyclerview.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(listData);
                }
                break;
            // A successful modify reloads the list from page 1 so that the changed row is shown.
            case "https://agent.example/mapi/myAesAgent/modifyAlias":
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.setDataList(listData);
                    }
                }
                page = 1;
                getData();
                toast("修改成功");
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        // Only list failures roll the page back, so the next load-more asks for the same page
        // again. For example, a failure on page 3 sets page to 2, and the next load-more asks for
        // 3 again.
        if ("https://agent.example/mapi/myAesAgent/agentList?".equals(tag) && page > 1) {
            page--;
        }
        toast(msg);
    }

    /**
     * Sort code sent with every list request; 5 matches the zonghe button.
     */
    int sortNum = 5;

    /**
     * The code is stored even when the fragment is not added, so the next getData() uses it.
     * Cancelling every pending OkGo request, not only this fragment's, keeps responses made under
     * the old order from being appended to the new list.
     */
    public void setOrder(int sortType) {
        sortNum = sortType;
        if (!isAdded()) {
            return;
        }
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

    void getData() {
        // The search text is read when a list starts at page 1, so load-more keeps the text of
        // the list already shown.
        if (page == 1) {
            searchText = filterEdit.getText().toString().trim();
        }
        // With the first mode, the text is sent as the first query value; with the second mode, it
        // is sent as the second.
        switch (agentScanType) {
            case "服务商名称":
                getData(searchText,"");
                break;
            case "服务商手机":
                getData("",searchText);
                break;
        }
    }

    /**
     * Handles the mode picker and the search button, both wired by the generated binding class.
     */
    @OnClick({R.id.tvScanType, R.id.btn_scak})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScanType:
                FilterDialog dialog = new FilterDialog(getActivity(), tvScanType, FilterList, filterIndex);
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int index) {
                        // Only the stored mode and label change here; the list is not reloaded
                        // until the next search or refresh.
                        filterIndex = index;
                        String string = FilterList.get(filterIndex);
                        tvScanType.setText(string);
                        agentScanType = string;
                    }
                });
                dialog.show();
                break;
            case R.id.btn_scak:
                // A repeated tap inside MyUtils' fast-click window is ignored.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Pending requests are cancelled and the list is emptied, so page 1 of the new
                // search is what gets shown. Because page becomes 1, getData() reads the current
                // text from filterEdit.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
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
}
