/*
 * Lists the logged-in agent's merchants page by page in a pull-to-refresh list, searched by one of
 * five field labels and ordered by a sort code. Every reload path (pull to refresh, the search
 * button, setOrder and setFilterInfo) does the same steps before calling getData(): it cancels all
 * OkGo requests, empties listData, sets page to 1 and zeroes clickTime. getData() throttles calls
 * under 600 ms apart and turns agentScanType into a find type for the list2 request. Replies come
 * back through onResponse or onFailure, keyed by the request URL, which append rows or step page
 * back. A row's popup menu sends each picked item to EmptyResponse, which opens a detail, edit,
 * order, device, data or member screen, dials, or changes the merchant's phone number.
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
import com.elberel.sjdl.adapter.CommListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.CommHttpPutData;
import com.elberel.sjdl.entity.CommListData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.CustomizeDialog;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.commercial.AddCommercialActivityOne;
import com.elberel.sjdl.ui.commercial.CommercialDatilsActivity;
import com.elberel.sjdl.ui.commercial.CommercialListActivity;
import com.elberel.sjdl.ui.commercial.MemberListActivity;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.ui.rank.AllCommercialReportActivity;
import com.elberel.sjdl.ui.rank.MyCommercialReportActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditText;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own adapter callback (row taps open the popup), popup callback (menu picks) and HTTP
 * callback (list and phone update replies).
 */
public class FragmentCommMy extends BaseFragment implements EquimentListApadterCallback, EquimentPopwCallback, HttpRequestCallback {

    TextView tvScanType;
    MyEditText filterEdit;
    Button btnScak;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    LinearLayout container;
    View rank_btn_layout;
    View filter_layout;
    TextView zonghe;
    FilterView time_filter;
    FilterView device_filter;
    /**
     * 1-based page number sent with each list request. Load-more raises it before the call, and
     * the throttle or a failure lowers it again.
     */
    int page = 1;
    /**
     * Rows asked for per page, sent as a string.
     */
    int limit = 10;
    /**
     * Current search label. getData() matches it against the FilterList labels, so it must equal
     * one of them exactly or no request is sent.
     */
    String agentScanType = "商家名称";
    /**
     * Popup menu items, filled in initView. Their order is the menu order, and each item's tiem
     * string id is the key EmptyResponse switches on.
     */
    List<ItmeData> popuTitle = new ArrayList<>();
    /**
     * Stays null until the first list reply creates it, so the clears in the reload paths do
     * nothing before then. Popup positions index into it.
     */
    List<CommListData.DataBean.ListBean> listData;
    CommListAdapter mAdapter;
    private boolean isInit = false;

    /**
     * Sort code sent with each list request: 1 or 2 from the time filter, 3 or 4 from the device
     * filter, 5 from the zonghe button.
     */
    int sortNum = 1;

    /**
     * Index into FilterList of the selected label, handed to FilterDialog to mark the current
     * choice.
     */
    private int filterIndex = 0;

    /**
     * Needs the view bound, because filterEdit and tvScanType are written directly. Replaces
     * search field and text, then reloads from page 1 in place of the tab's first load, which it
     * cancels.
     */
    public void setFilterInfo(int filterIndex, String filterStr) {
        this.filterIndex = filterIndex;
        // An index past the end of FilterList falls back to 0, the first label.
        if (this.filterIndex >= FilterList.size()) {
            this.filterIndex = 0;
        }
        filterEdit.setText(filterStr);
        String agentScanType = FilterList.get(this.filterIndex);
        tvScanType.setText(agentScanType);
        this.agentScanType = agentScanType;
        OkGo.getInstance().cancelAll();
        if (listData != null) {
            listData.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        page = 1;
        clickTime = 0;   // the first load went out moments ago; this one must not be throttled
        getData();
    }

    /**
     * Order matters here. A FilterDialog position or setFilterInfo index picks a label from this
     * list, and getData() turns the labels at positions 0 to 4 into find types 1, 2, 3, 4 and 6.
     */
    private List<String> FilterList = new ArrayList<String>() {
        {
            this.add("商家名称");
            this.add("商户联系人");
            this.add("商户手机号");
            this.add("商家id");
            this.add("渠道手机");
        }
    };

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        setFreshLayout(refreshLayout, true);
        filter_layout.setVisibility(View.VISIBLE);
        agentScanType = "商家名称";
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more steps page forward and turns pull-to-refresh off while the next page loads.
        // The new page's rows are appended in onResponse.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                page += 1;
                getData();
            }
        });
        // Pull to refresh restarts from page 1 with load-more turned off. clickTime is zeroed so
        // the throttle in getData() can't swallow the reload, and a hosting CommercialListActivity
        // is also asked to reload its count.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                OkGo.getInstance().cancelAll();
                clickTime = 0;
                getData();
                if (getActivity() != null && getActivity() instanceof CommercialListActivity) {
                    CommercialListActivity activity = (CommercialListActivity) getActivity();
                    activity.getCount();
                }
            }
        });

        // Eight menu entries in display order; EmptyResponse has a case for each string id.
        ItmeData item = new ItmeData();
        item.tiem = R.string.commercial_examine;
        item.icon = R.mipmap.chakanshanghu;
        popuTitle.add(item);

        ItmeData item1 = new ItmeData();
        item1.tiem = R.string.commercial_edit;
        item1.icon = R.mipmap.xiugaishanghu;
        popuTitle.add(item1);

        ItmeData item2 = new ItmeData();
        item2.tiem = R.string.commercial_order;
        item2.icon = R.mipmap.chakandingdan;
        popuTitle.add(item2);

        ItmeData item3 = new ItmeData();
        item3.tiem = R.string.commercial_eqiument;
        item3.icon = R.mipmap.chakanshebei;
        popuTitle.add(item3);

        ItmeData item4 = new ItmeData();
        item4.tiem = R.string.commercial_operation;
        item4.icon = R.mipmap.yunyingshuju;

        popuTitle.add(item4);

        ItmeData item5 = new ItmeData();
        item5.tiem = R.string.commercial_user_list;
        item5.icon = R.mipmap.huiyuanliebiao;

        popuTitle.add(item5);

        ItmeData item6 = new ItmeData();
        item6.tiem = R.string.commercial_call_phone;
        item6.icon = R.mipmap.lianxishanghu;
        popuTitle.add(item6);

        ItmeData item7 = new ItmeData();
        item7.tiem = R.string.commercial_modify_phone;
        item7.icon = R.mipmap.modify_phone;
        popuTitle.add(item7);

        // Shared by both FilterViews. b picks the second code of the pair: the time filter with b
        // true gives 2, and the device filter with b false gives 3. The other view loses focus and
        // zonghe is shown unchecked. An unknown id keeps the local default of 1, which shadows the
        // field until setOrder writes it.
        FilterView.OnFilterChangedListener listener = (b, id) -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_uncheck);
            int sortNum = 1;
            switch (id) {
                case R.id.time_filter:
                    sortNum = b ? 2 : 1;
                    time_filter.setFocus(true);
                    device_filter.setFocus(false);
                    break;
                case R.id.device_filter:
                    sortNum = b ? 4 : 3;
                    time_filter.setFocus(false);
                    device_filter.setFocus(true);
                    break;
                default:
                    break;
            }
            setOrder(sortNum);
        };
        time_filter.setFilterChangedListener(listener);
        device_filter.setFilterChangedListener(listener);

        // zonghe shows itself checked, unfocuses both filters and reloads with sort code 5.
        zonghe.setOnClickListener(v1 -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_checked);
            time_filter.setFocus(false);
            device_filter.setFocus(false);
            setOrder(5);
        });
    }

    @Override
    protected void initData() {
        // First load for the tab; setFilterInfo may cancel it and reload with a search.
        page = 1;
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equiment_list;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Sends the list request with findType and findParams, plus the login id, page size, page,
     * sort code and a fixed "1" argument, all as strings. The reply arrives in onResponse or
     * onFailure under this same URL, which is how those methods tell it apart.
     */
    void getData(String findType, String findParams) {
        String url = "https://agent.payservice.example/mapi/aesmerchant/list2";
        BigHttpUtils.getBigHttpUtils().merchantList2(mContext, url,
                AppConfig.LOGIN_ID,
                limit + "",
                findType,
                findParams,
                "1",
                page + "",
                sortNum + "",
                this);
    }

    @Override
    public void apadterCallback(int position, int DMPoint, int MoveLeft) {
        // Builds a popup of the popuTitle items for the tapped row, anchored to recyclerview, with
        // DMPoint and MoveLeft passed through. The fragment goes in as the callback for the picked
        // item.
        EquimentPopWindow popWindow = new EquimentPopWindow();
        popWindow.initPopWindow(position, popuTitle, DMPoint, MoveLeft, recyclerview, getActivity(), this);
    }

    @Override
    public void EmptyResponse(int position, int type) {
        // type is the picked item's string id and position is the row in listData. Request codes
        // 100 and 200 go to changeResult, and only 200, from the edit screen, is handled in
        // onActivityResult.
        switch (type) {
            case R.string.commercial_examine:
                Intent exainme = new Intent(getActivity(), CommercialDatilsActivity.class);
                exainme.putExtra("CommListData", listData.get(position));
                changeResult(exainme, 100, false);
                break;
            case R.string.commercial_edit:
                Intent edit = new Intent(getActivity(), AddCommercialActivityOne.class);
                edit.putExtra("ids", listData.get(position).getId() + "");
                edit.putExtra("isEidt", "1");
                changeResult(edit, 200, false);
                break;
            case R.string.commercial_user_list:
                Intent intent = new Intent(getActivity(), MemberListActivity.class);
                intent.putExtra("merchantId", listData.get(position).getId() + "");
                change(intent, false);
                break;
            case R.string.commercial_eqiument:
                // The device and order screens get the role "merchant_my" and are filtered by the
                // merchant's name. The operation data screen gets "merchant" and the numeric id.
                change(new Intent(mContext, RegulateActivity.class).putExtra("TITLE", getResources(R.string.home_title_device)).putExtra("roleType", "merchant_my").putExtra("merchantName", listData.get(position).getName()), false);
                break;
            case R.string.commercial_order:
                change(new Intent(mContext, OrderListActivity.class).putExtra("roleType", "merchant_my").putExtra("merchantName", listData.get(position).getName()), false);
                break;
            case R.string.commercial_operation:
                startActivity(new Intent(getActivity(), OperationDataActivity.class).putExtra("roleType", "merchant").putExtra("id", listData.get(position).getId()));
                break;
            case R.string.commercial_call_phone:
                // Dials only when requestPermissions reports the call permission as granted.
                if (requestPermissions("需要打开拨号权限", new String[]{Manifest.permission.CALL_PHONE})) {
                    MyUtils.callPhone(mContext, listData.get(position).getMerchantPhone());
                }
                break;
            case R.string.commercial_modify_phone:
                CustomizeDialog dialog = new CustomizeDialog(mContext, R.style.DialogUtilStyle);
                // The dialog's child views are looked up and wired when it is shown. The new
                // number is typed as a phone number and capped at 11 characters.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
                        TextView tv_origin_phone = (TextView) dialog.findViewById(R.id.tv_origin_phone);
                        tv_origin_phone.setVisibility(View.VISIBLE);
                        tv_origin_phone.setText("原手机：" + listData.get(position).getMerchantPhone());
                        TextView tv_input = (TextView) dialog.findViewById(R.id.tv_input);
                        tv_input.setText("新手机：");
                        tv_input.setVisibility(View.VISIBLE);
                        ClearEditText ceContent = (ClearEditText) dialog.findViewById(R.id.ceContent);
                        title.setText("修改商户手机号");
                        ceContent.setInputType(InputType.TYPE_CLASS_PHONE);
                        ceContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        dialog.findViewById(R.id.btnClean).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only an empty entry is refused; the text is trimmed when sent.
                                if (TextUtils.isEmpty(ceContent.getText().toString())) {
                                    toast("请输入手机号");
                                    return;
                                }
                                BigHttpUtils.getBigHttpUtils().modifyMerchantPhone(
                                        mContext,
                                        "https://agent.payservice.example/mapi/aesmerchant/updateMerchantPhone",
                                        listData.get(position).getId() + "",
                                        ceContent.getText().toString().trim(),
                                        FragmentCommMy.this);
                                // The row takes the new number at once, before any reply; the
                                // updateMerchantPhone reply only shows a toast in onResponse.
                                dialog.dismiss();
                                listData.get(position).setMerchantPhone(ceContent.getText().toString().trim());
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
                dialog.showDialog(R.layout.pop_input_show);
        }
    }

    Gson gson = new Gson();

    @Override
    public void onResponse(String result, String code, String interfaceName) {
        // Stops any refresh or load-more spinner, whichever request replied.
        finishRefreshAndLoadMore(refreshLayout);
        switch (interfaceName) {
            case "https://agent.payservice.example/mapi/aesmerchant/list2":
                // A page with rows is appended to listData. An empty first page shows the empty
                // layout, and an empty later page marks no more data. Example: page 3 returns zero
                // rows, so setNoMoreData(true) runs and listData keeps pages 1 and 2.
                CommListData dataList = gson.fromJson(result, CommListData.class);
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                if (dataList != null && dataList.getData() != null && dataList.getData().getList() != null && dataList.getData().getList().size() != 0) {
                    listData.addAll(dataList.getData().getList());
                    emptyLayout(false);
                } else {
                    if (page == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // The adapter is made on the first reply and is later handed the same list again.
                if (mAdapter == null) {
                    mAdapter = new CommListAdapter(mContext, listData, this);
                    recyclerview.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(listData);
                }
                break;
            case "https://agent.payservice.example/mapi/aesmerchant/updateMerchantPhone":
                toast("修改成功");
        }
    }

    /**
     * On failure the list stays as it is, a failed later list page is stepped back so it is asked
     * for again, and the message is shown.
     */
    @Override
    public void onFailure(String msg, String code, String interfaceName) {
        finishRefreshAndLoadMore(refreshLayout);
        if ("https://agent.payservice.example/mapi/aesmerchant/list2".equals(interfaceName) && page > 1) {
            page -= 1;
        }
        toast(msg);
    }

    /**
     * Stores the sort code even when the fragment isn't attached, and the next load then uses it.
     * When attached, it reloads from page 1 like the other reset paths.
     */
    public void setOrder(int sortNum) {
        this.sortNum = sortNum;
        if (isAdded()) {
            OkGo.getInstance().cancelAll();
            clickTime = 0;
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            page = 1;
            getData();
        }
    }

    void getData() {
        // Calls less than 600 ms after the last sent request are dropped. A load-more that already
        // raised page is stepped back and the spinners are stopped. Example: a load at 1000 ms
        // sets clickTime, then a load-more at 1400 ms raises page from 2 to 3, is dropped, and
        // page returns to 2.
        if (System.currentTimeMillis() - clickTime < 600) {
            if (page > 1) {
                page -= 1;
            }
            finishRefreshAndLoadMore(refreshLayout);
            return;
        }
        clickTime = System.currentTimeMillis();
        // Labels map to find types by position, so the fifth label sends "6". A label outside
        // these cases sends nothing, though clickTime has already been set.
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
            case "渠道手机":
                getData("6", filterEdit.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * Time in ms the last list request was sent; 0 means the next getData() call is never
     * throttled.
     */
    private long clickTime = 0L;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScanType:
                // Choosing a label only updates filterIndex, the label text and agentScanType; the
                // list reloads on the next search press.
                FilterDialog filterDialog = new FilterDialog(getActivity(), tvScanType, FilterList, filterIndex);
                filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex = position;
                        String agentScanType = FilterList.get(filterIndex);
                        tvScanType.setText(agentScanType);
                        FragmentCommMy.this.agentScanType = agentScanType;
                    }
                });
                filterDialog.show();
                break;
            case R.id.btn_scak:
                // Search press. It is ignored if MyUtils.isFastClick() reports a rapid repeat.
                // Otherwise it scrolls to the top and reloads from page 1 with the current label
                // and search text.
                if (MyUtils.isFastClick()) {
                    return;
                }
                OkGo.getInstance().cancelAll();
                recyclerview.smoothScrollToPosition(0);
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                clickTime = 0;
                getData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's result updates a row in place. The row whose id matches as a
        // string gets the name, phone, contactor and both rates, with the rates parsed from
        // strings by Double.parseDouble. The loop stops at the first match.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            Serializable serializableExtra = data.getSerializableExtra("CommHttpPutData");
            if (serializableExtra != null) {
                CommHttpPutData commData = (CommHttpPutData) serializableExtra;
                for (CommListData.DataBean.ListBean dataBean : listData) {
                    if (commData.id.equals(dataBean.getId() + "")) {
                        dataBean.setName(commData.name);
                        dataBean.setMerchantPhone(commData.merchantPhone);
                        dataBean.setContactor(commData.contactor);
                        dataBean.setJgProfitRate(Double.parseDouble(commData.jgProfitRate));
                        dataBean.setXcProfitRate(Double.parseDouble(commData.xcProfitRate));
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Opens one of the two report screens; the ids come from the rank buttons bound in
     * FragmentCommMy_ViewBinding.
     */
    void showView(View view) {
        switch (view.getId()) {
            case R.id.my_commercial_data:
                startActivity(new Intent(getContext(), MyCommercialReportActivity.class));
                break;
            case R.id.all_commercial_rank:
                startActivity(new Intent(getContext(), AllCommercialReportActivity.class));
                break;
        }
    }
}
