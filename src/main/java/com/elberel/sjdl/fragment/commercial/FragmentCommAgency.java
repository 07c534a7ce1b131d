/*
 * Lists merchants page by page, with a search box, a picker for the search field, three sort
 * controls and a popup of actions for each row. Every load goes through getData(), which turns the
 * chosen search label into a code from "1" to "6" and sends it to BigHttpUtils with the trimmed
 * search text, page, limit and sortNum. onResponse appends the parsed rows to listData and creates
 * or updates CommAgencyListAdapter. Refresh, the search button and setOrder all clear listData and
 * start again at page 1; the search button and setOrder also cancel every pending OkGo request
 * first. A row tap reaches apadterCallback, which opens EquimentPopWindow, and the chosen entry
 * comes back through EmptyResponse.
 */
package com.elberel.sjdl.fragment.commercial;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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
import com.elberel.sjdl.adapter.CommAgencyListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.CommListData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.commercial.CommercialListActivity;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

public class FragmentCommAgency extends BaseFragment implements EquimentListApadterCallback, EquimentPopwCallback, HttpRequestCallback {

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
     * page is 1-based: load-more adds one, refresh, search and sorting reset it to 1, and
     * onFailure steps it back by one unless it is already 1.
     */
    int page = 1;
    int limit = 10;

    /**
     * getData() switches on this exact text, so it must equal one of the FilterList entries, or no
     * request is sent; it starts as the first entry.
     */
    String agentScanType = "商家名称";
    CommAgencyListAdapter mAdapter;
    /**
     * listData stays null until the first list reply creates it, which is why the refresh, search
     * and sort paths check for null before clearing.
     */
    List<CommListData.DataBean.ListBean>  listData;
    /**
     * Holds the four popup entries built in initView; each entry's tiem is a string resource id
     * that EmptyResponse switches on.
     */
    List<ItmeData> popuTitle = new ArrayList<>();
    private boolean isInit = false;
    /**
     * sortNum is sent with every list request; it starts at 1 and only setOrder changes it, to 1–4
     * from the two FilterViews or to 5 from zonghe.
     */
    int sortNum = 1;


    /**
     * Position last picked in FilterDialog; it is passed back in so the dialog opens on the
     * current choice.
     */
    private int filterIndex = 0;
    private List<String> FilterList = new ArrayList<String>() {{
        add("商家名称");
        add("商户联系人");
        add("商户手机号");
        add("商家id");
        add("服务商手机号");
        add("渠道手机");

    }};
    Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equiment_list;
    }


    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setFreshLayout(refreshLayout,true);
        filter_layout.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more turns off refresh while it runs and asks for page + 1; onFailure rolls the
        // page back if the request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                page += 1;
                getData();
            }
        });
        // Refresh empties the rows and starts again at page 1; when the host is
        // CommercialListActivity it also asks that activity to reload its count.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                }
                page  = 1;
                getData();
                if(getActivity() != null && getActivity() instanceof CommercialListActivity){
                    ((CommercialListActivity)getActivity()).getCount();
                }
            }
        });
        // The order of these four entries is the order shown in the popup; EmptyResponse reacts
        // only to their string resource ids.
        ItmeData itmeData  = new ItmeData();
        itmeData.tiem = R.string.commercial_order;
        itmeData.icon =  R.mipmap.chakandingdan;
        popuTitle.add(itmeData);
        ItmeData itmeData1  = new ItmeData();
        itmeData1.tiem = R.string.commercial_eqiument;
        itmeData1.icon = R.mipmap.chakanshebei;
        popuTitle.add(itmeData1);
        ItmeData itmeData2  = new ItmeData();
        itmeData2.tiem = R.string.commercial_operation;
        itmeData2.icon = R.mipmap.yunyingshuju;
        popuTitle.add(itmeData2);
        ItmeData itmeData3  = new ItmeData();
        itmeData3.tiem = R.string.commercial_call_phone;
        itmeData3.icon = R.mipmap.lianxishanghu;
        popuTitle.add(itmeData3);

        // Both FilterViews share this listener: the tapped one gets focus, the other loses it and
        // zonghe is unchecked. isFocus picks one of a pair of codes, e.g. the time filter gives 2
        // when focused and 1 when not, the device filter 4 or 3; an id matching neither case sorts
        // with 1.
        FilterView.OnFilterChangedListener listener = (isFocus, id) -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_uncheck);
            int _sortNum = 1;
            switch (id) {
                case R.id.time_filter:
                    _sortNum = isFocus ? 2 : 1;
                    time_filter.setFocus(true);
                    device_filter.setFocus(false);
                    break;
                case R.id.device_filter:
                    _sortNum = isFocus ? 4 : 3;
                    time_filter.setFocus(false);
                    device_filter.setFocus(true);
                    break;
            }

            setOrder(_sortNum);
        };
        time_filter.setFilterChangedListener(listener);
        device_filter.setFilterChangedListener(listener);

        // zonghe takes focus away from both FilterViews and sorts with code 5.
        zonghe.setOnClickListener(v -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_checked);
            time_filter.setFocus(false);
            device_filter.setFocus(false);
            setOrder(5);
        });

    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * selectType is the search-field code and selectData the search text; limit, page and sortNum
     * go out as strings, and "3" is sent as a fixed value.
     */
    void  getData(String selectType, String selectData){
        BigHttpUtils.getBigHttpUtils().merchantList2(mContext,"https://portal.example/mapi/aesmerchant/list2", AppConfig.LOGIN_ID,
                limit + "", selectType, selectData,"3",  page + "",  sortNum + "", this);
    }

    /**
     * popuW and popuH come from the adapter; the popup is anchored on recyclerview and reports the
     * chosen entry to EmptyResponse.
     */
    @Override
    public void apadterCallback(int position, int popuW, int popuH) {
        EquimentPopWindow popWindow = new EquimentPopWindow();
        popWindow.initPopWindow(position,popuTitle,popuW,popuH,recyclerview,getActivity(),this);
    }

    @Override
    public void EmptyResponse(int position,int value) {
        // value is the string resource id of the chosen entry and position indexes listData; the
        // call entry dials only when requestPermissions returns true.
        switch (value){
            case R.string.commercial_call_phone:
                if (requestPermissions("需要打开拨号权限", new String[]{
                        Manifest.permission.CALL_PHONE
                })){
                    MyUtils.callPhone(mContext, listData.get(position).getMerchantPhone());
                }
                break;
            case R.string.commercial_eqiument:
                change(new Intent(mContext, RegulateActivity.class)
                        .putExtra("TITLE", getResources(R.string.home_title_device)).putExtra("roleType","merchant_agency").putExtra("merchantName",listData.get(position).getName()), false);
                break;
            case R.string.commercial_operation:
                startActivity( new Intent(getActivity(), OperationDataActivity.class).putExtra("roleType" , "merchant").putExtra("id", listData.get(position).getId()));
                break;
            case R.string.commercial_order:
                change(new Intent(mContext, OrderListActivity.class)
                        .putExtra("roleType", "merchant_agency")
                        .putExtra("merchantName", listData.get(position).getName()), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String response, String code, String TAG) {
        finishRefreshAndLoadMore(refreshLayout);
        // Replies are routed by tag, and only the merchant list tag is handled; refresh and
        // load-more are finished before the switch for any tag.
        switch (TAG) {
            case "https://portal.example/mapi/aesmerchant/list2":
                CommListData commListData=   gson.fromJson(response, CommListData.class);
                if(listData ==null){
                    listData = new ArrayList<>();
                }
                // Same rule as the other lists: an empty reply on page 1 shows the empty layout,
                // and an empty reply on a later page marks that there is no more data.
                if(null==commListData||null==commListData.getData()||commListData.getData().getList() ==null|| commListData.getData().getList().size() ==0){
                    if (page ==1){
                        emptyLayout(true);
                    }else{
                        refreshLayout.setNoMoreData(true);
                    }
                }else{
                    listData.addAll(commListData.getData().getList());
                    emptyLayout(false);
                }
                if(mAdapter  ==null){
                    mAdapter  = new CommAgencyListAdapter(mContext, listData, this);
                    recyclerview.setAdapter(mAdapter);
                }else{
                    mAdapter.setDataList(listData);
                }
                break;
        }

    }

    @Override
    public void onFailure(String msg, String errorCode, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        if (page > 1) {
            page -= 1;
        }
        toast(msg);
    }

    /**
     * The new sort code is stored even when the fragment is not attached, so the first getData
     * from initData uses it. When attached, it cancels all OkGo requests, empties the rows and
     * reloads page 1.
     */
    public void setOrder(int sortNum) {
        this.sortNum = sortNum;
        if (!isAdded()) {
            return;
        }
        OkGo.getInstance().cancelAll();
        if (listData != null) {
            listData.clear();
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
        page = 1;
        getData();
    }

    private long clickTime = 0;

    @OnClick({R.id.tvScanType,  R.id.btn_scak})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // MyUtils.isFastClick drops rapid repeat taps. A search cancels pending requests,
                // scrolls to the top and reloads page 1 using the current filterEdit text.
                if (MyUtils.isFastClick()) {
                    return;
                }
                OkGo.getInstance().cancelAll();
                recyclerview.smoothScrollToPosition(0);
                if (listData != null) {
                    listData.clear();
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                getData();
                break;
            case R.id.tvScanType:
                // Picking an entry only changes the label and agentScanType; nothing is fetched
                // until the search button is tapped or the list reloads.
                FilterDialog filterDialog = new FilterDialog(getActivity(), tvScanType, FilterList, filterIndex);
                filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex = position;
                        String selectText = FilterList.get(filterIndex);
                        tvScanType.setText(selectText);
                        agentScanType = selectText;
                    }
                });
                filterDialog.show();
                break;
        }
    }

    /**
     * Refresh, load-more, sorting and search all pass through here and share one time window.
     * A page-1 call within that window first cancels the requests still in flight, then loads as usual.
     */
    void getData() {
        // within 600 ms of the previous request, a page-1 reload cancels it so a late page can't append
        if (System.currentTimeMillis() - clickTime < 600 && page == 1) {
            OkGo.getInstance().cancelAll();
        }
        // Load-more also sets clickTime, so a refresh within 600 ms of a load-more cancels it too,
        // e.g. a sort change 300 ms after a load-more drops that page's request.
        clickTime = System.currentTimeMillis();
        // Each label maps to its position in FilterList plus one, so "1" to "6" follow the list
        // order.
        switch (agentScanType) {
            case "商家名称":
                getData("1", filterEdit.getText().toString().trim());
                break;
            case "商户联系人":
                getData("2", filterEdit.getText().toString().trim());
                break;
            case "商户手机号":
                getData("3", filterEdit.getText().toString().trim());
                break;
            case "商家id":
                getData("4", filterEdit.getText().toString().trim());
                break;
            case "服务商手机号":
                getData("5", filterEdit.getText().toString().trim());
                break;
            case "渠道手机":
                getData("6", filterEdit.getText().toString().trim());
                break;
        }
    }
}
