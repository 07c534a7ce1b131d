/*
 * Shows a paged, searchable and sortable list of merchants in a pull-to-refresh RecyclerView, and
 * opens per-merchant actions from a popup menu. The reload paths (pull to refresh, the search
 * button, a sort change, setFilterInfo and a RESULT_OK from a started activity) each clear
 * listData, set page back to 1 and call getData(). getData() throttles requests to one per 600 ms,
 * turns the chosen search label into a query type, and sends the request through BigHttpUtils with
 * this fragment as the callback. onResponse appends parsed rows and feeds the adapter, and
 * onFailure rolls back the page counter. A row tap reaches apadterCallback, which opens the popup,
 * and the chosen menu entry comes back into EmptyResponse.
 */
package com.elberel.sjdl.fragment.commercial;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.CommPartnerListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.CommListData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.CustomizeDialog;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.commercial.AddCommercialActivityOne;
import com.elberel.sjdl.ui.commercial.CommercialDatilsActivity;
import com.elberel.sjdl.ui.commercial.CommercialListActivity;
import com.elberel.sjdl.ui.commercial.CommercialRecycleActivity;
import com.elberel.sjdl.ui.commercial.MemberListActivity;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditText;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own list-adapter, popup and HTTP callback, so both requests it sends come back
 * into onResponse or onFailure, where they are told apart by URL.
 */
public class FragmentCommPartner extends BaseFragment implements
        EquimentListApadterCallback, EquimentPopwCallback, HttpRequestCallback {

    /**
     * The view fields up to device_filter are assigned by FragmentCommPartner_ViewBinding and set
     * back to null by its unbind.
     */
    TextView tvScanType;
    MyEditText filterEdit;
    Button btnScak;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    LinearLayout container;
    View filter_layout;
    TextView zonghe;
    FilterView time_filter;
    FilterView device_filter;
    /**
     * One-based page number sent with each list request: load more raises it, a reload resets it
     * to 1, and a failed load of a later page lowers it again.
     */
    int page = 1;
    int limit = 10;
    /**
     * Must equal one of the FilterList labels, because getData() sends nothing for any other
     * value.
     */
    String agentScanType = "商家名称";
    /**
     * Stays null until the first list response creates it. The adapter is built on this same list,
     * which is why the clear paths check for null first.
     */
    List<CommListData.DataBean.ListBean> listData;
    CommPartnerListAdapter mAdapter;
    /**
     * Popup menu entries, filled once in initView. Each entry's string id is handed back to
     * EmptyResponse as the action key.
     */
    List<ItmeData> popuTitle = new ArrayList<>();

    private boolean isInit = false;
    /**
     * Index into FilterList of the current search label, also passed to FilterDialog as its
     * preselected item.
     */
    private int filterIndex = 0;
    /**
     * Sort code sent with each list request: 1 or 2 from the time filter, 3 or 4 from the device
     * filter, and 5 from the zonghe button.
     */
    int sortNum = 1;
    /**
     * The order here sets the query type: getData() sends "1" for the first label, up through "5"
     * for the fifth.
     */
    private List<String> FilterList = new ArrayList<String>() {
        {
            add("商家名称");
            add("商户联系人");
            add("商户手机号");
            add("商家id");
            add("合伙人手机号");
        }
    };

    Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equiment_list;
    }

    /**
     * Any RESULT_OK reloads from page 1, whatever the request code (100, 200 or 300 from
     * EmptyResponse). clickTime is not reset here, so the 600 ms throttle in getData() still
     * applies.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The old rows are cleared before the request goes out, because onResponse appends to
            // listData instead of replacing it.
            if (listData != null) {
                listData.clear();
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            page = 1;
            getData();
        }
    }

    @Override
    protected void initView(View v, Bundle s) {
        setFreshLayout(refreshLayout, true);
        filter_layout.setVisibility(View.VISIBLE);

        agentScanType = "商家名称";
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Load more turns off pull-to-refresh while a page loads and clears clickTime, so a page
        // request is never dropped by the throttle.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.setEnableRefresh(false);
                // Raised before the request is sent; onFailure lowers it again if this page fails.
                page++;
                clickTime = 0;
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh turns off load more while page 1 reloads.
                refreshlayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                // Cancels every pending OkGo request, so that a late page from before the refresh
                // cannot be appended to the list that was just cleared.
                OkGo.getInstance().cancelAll();
                clickTime = 0;
                getData();

                //设置页面的总数
                if (getActivity() != null &&
                        getActivity() instanceof CommercialListActivity) {
                    ((CommercialListActivity) getActivity()).getCount();
                }
            }
        });

        // Nine menu entries, shown in this order; each string id has a matching case in
        // EmptyResponse.
        ItmeData itmeData = new ItmeData();
        itmeData.tiem = R.string.commercial_examine;
        itmeData.icon = R.mipmap.chakanshanghu;
        popuTitle.add(itmeData);

        ItmeData itmeData2 = new ItmeData();
        itmeData2.tiem = R.string.commercial_edit;
        itmeData2.icon = R.mipmap.xiugaishanghu;
        popuTitle.add(itmeData2);

        ItmeData itmeData3 = new ItmeData();
        itmeData3.tiem = R.string.commercial_order;
        itmeData3.icon = R.mipmap.chakandingdan;
        popuTitle.add(itmeData3);

        ItmeData itmeData5 = new ItmeData();
        itmeData5.tiem = R.string.commercial_eqiument;
        itmeData5.icon = R.mipmap.chakanshebei;
        popuTitle.add(itmeData5);

        ItmeData itmeData6 = new ItmeData();
        itmeData6.tiem = R.string.commercial_operation;
        itmeData6.icon = R.mipmap.yunyingshuju;
        popuTitle.add(itmeData6);
        ItmeData itmeData7 = new ItmeData();
        itmeData7.tiem = R.string.commercial_user_list;
        itmeData7.icon = R.mipmap.huiyuanliebiao;
        popuTitle.add(itmeData7);
        ItmeData itmeData8 = new ItmeData();
        itmeData8.tiem = R.string.commercial_call_phone;
        itmeData8.icon = R.mipmap.lianxishanghu;
        popuTitle.add(itmeData8);
        ItmeData itmeData9 = new ItmeData();
        itmeData9.tiem = R.string.commercial_modify_phone;
        itmeData9.icon = R.mipmap.modify_phone;
        popuTitle.add(itmeData9);
        ItmeData itmeData10 = new ItmeData();
        itmeData10.tiem = R.string.commercial_store_recycle;
        itmeData10.icon = R.mipmap.zhebeihuishou;
        popuTitle.add(itmeData10);
        // Shared by both FilterViews and keyed by the view id. For example, the device filter
        // turning checked gives 4, and unchecked gives 3. The filter that fired takes focus and
        // the zonghe button is reset to unchecked.
        FilterView.OnFilterChangedListener listener = (checked, id) -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_uncheck);
            // A local value; the field of the same name is written only through setOrder.
            int sortNum = 1;
            switch (id) {
                case R.id.time_filter:
                    sortNum = checked ? 2 : 1;
                    time_filter.setFocus(true);
                    device_filter.setFocus(false);
                    break;
                case R.id.device_filter:
                    sortNum = checked ? 4 : 3;
                    time_filter.setFocus(false);
                    device_filter.setFocus(true);
                    break;
            }
            setOrder(sortNum);
        };
        time_filter.setFilterChangedListener(listener);
        device_filter.setFilterChangedListener(listener);
        // The zonghe button selects sort code 5 and takes focus from both filters.
        zonghe.setOnClickListener(v12 -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_checked);
            time_filter.setFocus(false);
            device_filter.setFocus(false);
            setOrder(5);
        });

    }

    @Override
    protected void initData() {

        // First load of page 1, sent with the default label and sort code 1.
        getData();
    }

    /**
     * An index past the end of FilterList falls back to 0, the first label. This reloads page 1
     * with the given text in place of the tab's first load, which it cancels.
     */
    public void setFilterInfo(int filterIndex, String info) {
        // Out-of-range check: with five labels, an index of 5 or more becomes 0.
        this.filterIndex = filterIndex;
        if (this.filterIndex >= FilterList.size()) {
            this.filterIndex = 0;
        }
        // Filled before getData(), which reads the keyword from filterEdit.
        filterEdit.setText(info);
        String filter = FilterList.get(this.filterIndex);
        tvScanType.setText(filter);
        agentScanType = filter;
        OkGo.getInstance().cancelAll();
        if (listData != null) {
            listData.clear();
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
        page = 1;
        clickTime = 0;   // the first load went out moments ago; this one must not be throttled
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the login id, page size, query type, keyword, a fixed "2", the page and the sort code,
     * all as strings. For example, on page 3 with sort 4 it sends "3" and "4". The reply arrives
     * in onResponse or onFailure.
     */
    void getData(String queryType, String keyWord) {
        BigHttpUtils.getBigHttpUtils().merchantList2(mContext, "https://agent.example/mapi/aesmerchant/list2", AppConfig.LOGIN_ID,
                limit + "", queryType, keyWord, "2", page + "", "" + sortNum, this);
    }

    /**
     * postion is the row index from the adapter. The popup is anchored on the RecyclerView at the
     * tapped point and reports the chosen entry back through this fragment's EmptyResponse.
     */
    @Override
    public void apadterCallback(int postion, int centerX, int centerY) {
        new EquimentPopWindow().initPopWindow(postion, popuTitle, centerX, centerY,
                recyclerview, getActivity(), this);
    }

    /**
     * Here id is the row index into listData and postion is the string id of the chosen menu
     * entry. listData.get(id) expects that row to still be in the list.
     */
    @Override
    public void EmptyResponse(int id, int postion) {
        switch (postion) {
            case R.string.commercial_examine:
                Intent intentCommercialDatils = new Intent(getActivity(), CommercialDatilsActivity.class);
                intentCommercialDatils.putExtra("CommListData", listData.get(id));
                // Request codes 100, 200 and 300 start activities whose RESULT_OK reloads the list
                // in onActivityResult; the change(...) calls expect no result.
                changeResult(intentCommercialDatils, 100, false);
                break;
            case R.string.commercial_edit://修改商家
                Intent intentEdit = new Intent(getActivity(), AddCommercialActivityOne.class);
                intentEdit.putExtra("ids", listData.get(id).getId() + "");
                intentEdit.putExtra("isEidt", "1");
                changeResult(intentEdit, 200, false);
                break;
            case R.string.commercial_order://商家订单
                change(new Intent(mContext, OrderListActivity.class)
                        .putExtra("roleType", "merchant_partner")
                        .putExtra("merchantName", listData.get(id).getName()), false);
                break;
            case R.string.commercial_eqiument://商家设备
                change(new Intent(mContext, RegulateActivity.class)
                        .putExtra("TITLE", getResources(R.string.home_title_device))
                        .putExtra("roleType", "merchant_partner")
                        .putExtra("merchantName", listData.get(id).getName()), false);
                break;
            case R.string.commercial_operation://运营数据
                startActivity(new Intent(getActivity(), OperationDataActivity.class)
                        .putExtra("roleType", "merchant")
                        .putExtra("id", listData.get(id).getId()));
                break;
            case R.string.commercial_call_phone://联系商家
                // Dials only when requestPermissions returns true; otherwise nothing is called
                // from here.
                if (requestPermissions("需要打开拨号权限", new String[]{Manifest.permission.CALL_PHONE}))
                    MyUtils.callPhone(mContext, listData.get(id).getMerchantPhone());
                break;
            case R.string.commercial_modify_phone://修改手机号
                // The dialog's views are looked up in onShow, once the dialog is showing with the
                // layout passed to showDialog below.
                CustomizeDialog dialog = new CustomizeDialog(mContext, R.style.DialogUtilStyle);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
                        ClearEditText ceContent = dialog.findViewById(R.id.ceContent);
                        TextView originPhone = dialog.findViewById(R.id.tv_origin_phone);
                        originPhone.setVisibility(View.VISIBLE);
                        originPhone.setText("原手机：" + listData.get(id).getMerchantPhone());
                        TextView tvInput = dialog.findViewById(R.id.tv_input);
                        tvInput.setText("新手机：");
                        tvInput.setVisibility(View.VISIBLE);
                        tvTitle.setText("修改商户手机号");
                        ceContent.setInputType(InputType.TYPE_CLASS_PHONE);
                        // Input is limited to phone characters and at most 11 of them.
                        ceContent.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(11)
                        });
                        dialog.findViewById(R.id.btnClean).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty input shows a toast and leaves the dialog open.
                                if (TextUtils.isEmpty(ceContent.getText().toString())) {
                                    toast("请输入手机号");
                                } else {
                                    BigHttpUtils.getBigHttpUtils().modifyMerchantPhone(mContext, "https://agent.example/mapi/aesmerchant/updateMerchantPhone",
                                            listData.get(id).getId() + "",
                                            ceContent.getText().toString().trim(),
                                            FragmentCommPartner.this);
                                    // Closes as soon as the request is sent. Success shows only a
                                    // toast in onResponse and does not reload the list.
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
                dialog.showDialog(R.layout.pop_input_show);
                break;
            case R.string.commercial_user_list://成员列表
                Intent intentUserList = new Intent(getActivity(), MemberListActivity.class);
                intentUserList.putExtra("merchantId", listData.get(id).getId() + "");
                change(intentUserList, false);
                break;
            case R.string.commercial_store_recycle://门店回收
                changeResult(new Intent(mContext, CommercialRecycleActivity.class)
                        .putExtra("logo", listData.get(id).getLogoImage())
                        .putExtra("merchantId", listData.get(id).getId())
                        .putExtra("contact", listData.get(id).getContactor())
                        .putExtra("merchantName", listData.get(id).getName()), 300, false);
                break;
        }
    }

    @Override
    public void onResponse(String result, String code, String url) {
        // Ends the refresh or load-more animation before any parsing, whichever request answered.
        finishRefreshAndLoadMore(refreshLayout);
        switch (url) {
            case "https://agent.example/mapi/aesmerchant/list2":
                // A null parse result or a missing or empty list counts as no rows.
                CommListData listData1 = gson.fromJson(result, CommListData.class);
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                if (listData1 != null && listData1.getData() != null && listData1.getData().getList() != null
                        && listData1.getData().getList().size() != 0) {
                    listData.addAll(listData1.getData().getList());
                    emptyLayout(false);
                } else {
                    // An empty page 1 shows the empty layout. An empty later page, such as page 3
                    // returning 0 rows, marks the list as having no more data.
                    if (page == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // The adapter is created on the first list response and shares listData; after
                // that, the same list is passed back through setDataList.
                if (mAdapter == null) {
                    mAdapter = new CommPartnerListAdapter(mContext, listData, this);
                    recyclerview.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(listData);
                }

                break;
            case "https://agent.example/mapi/aesmerchant/updateMerchantPhone":
                toast("修改成功");
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        // Only a failed list request beyond page 1 steps back. For example, if page 3 fails, page
        // becomes 2 and the next load more asks for page 3 again.
        if ("https://agent.example/mapi/aesmerchant/list2".equals(url) && page > 1) {
            page -= 1;
        }
        toast(msg);
    }


    /**
     * Click target for tvScanType and btn_scak, as wired by the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScanType:
                // Choosing a label only updates the label and agentScanType; nothing reloads until
                // the search button is pressed.
                FilterDialog dialog = new FilterDialog(getActivity(), tvScanType, FilterList, filterIndex);
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex = position;
                        String filter = FilterList.get(filterIndex);
                        tvScanType.setText(filter);
                        agentScanType = filter;
                    }
                });
                dialog.show();
                break;
            case R.id.btn_scak:
                // Repeated fast taps are dropped before any request is cancelled.
                if (MyUtils.isFastClick()) return;
                OkGo.getInstance().cancelAll();
                // Scrolls back to the top, because the results start again from page 1.
                recyclerview.smoothScrollToPosition(0);
                if (listData != null) {
                    listData.clear();
                    if (null != mAdapter) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                page = 1;
                clickTime = 0;
                getData();
                break;
        }
    }

    /**
     * Stores the sort code even when the fragment is not attached. In that case no reload happens,
     * and the stored code is used by the next getData().
     */
    public void setOrder(int i) {
        sortNum = i;
        if (isAdded()) {
            OkGo.getInstance().cancelAll();
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            page = 1;
            clickTime = 0;
            getData();
        }
    }

    /**
     * Time of the last list request sent; 0 turns the throttle off for the next call.
     */
    private long clickTime = 0;

    void getData() {
        // ignore requests fired within 600 ms of the previous one
        if (System.currentTimeMillis() - clickTime < 600) {
            return;
        }
        // Stamped before the label check, so a call with an unmatched label still starts the 600
        // ms wait.
        clickTime = System.currentTimeMillis();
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
            case "合伙人手机号":
                getData("5", filterEdit.getText().toString().trim());
                break;
        }
    }
}
