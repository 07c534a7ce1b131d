/*
 * Shows a paged, filterable list of equipment and lets the user act on each item. initView and the
 * filter dialogs set the shared query state (page, status code, type code, search field and text),
 * and each one calls getData to request one page. onResponse and onFailure receive the results,
 * append them to listData and update the adapter. A tap on an item opens a pop-up menu built in
 * apadterCallback, and the chosen entry arrives in EmptyResponse. That leads to other screens, or
 * to the unbind and move requests, which reload page 1 when they succeed.
 */
package com.elberel.sjdl.fragment.equipment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.EquipmentListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.EquipmentListApadterCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.EquipmentListData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.CustomizeDialog;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.popu.PwdFragment;
import com.elberel.sjdl.ui.equipment.CabinetActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditText;
import com.elberel.sjdl.view.MyEditText;
import com.elberel.sjdl.view.PayPwdView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FragmentMyRegulate extends BaseFragment implements HttpRequestCallback, EquipmentListApadterCallback, EquimentPopwCallback, PayPwdView.InputCallBack {

    @BindView(R.id.btn_scak)
    Button btnScak;
    @BindView(R.id.tvEquipmentNumber)
    TextView tvEquipmentNumber;
    @BindView(R.id.tvEquipmentState)
    TextView tvEquipmentState;
    @BindView(R.id.tvEquipmentType)
    TextView tvEquipmentType;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.filterEdit)
    MyEditText filterEdit;
    @BindView(R.id.tvScanType)
    TextView tvScanType;
    /**
     * One-based page number for the next list request, sent together with limit as the page size;
     * load-more increments it, and every fresh search resets it to 1.
     */
    int page = 1;
    int limit = 10;
    String equipmentType = "";
    /**
     * Status code sent to the server; "1" matches filterIndex 0, the all-states entry, so the
     * first load is unfiltered by state.
     */
    String equipmentStatus = "1";
    final int REQUEST_CAMERA_PERM = 101;
    /**
     * Backing list for the adapter; it stays null until the first list response arrives, which is
     * why each clear is null-guarded.
     */
    List<EquipmentListData.DataBean.ListBean> listData;
    Gson gson = new Gson();
    EquipmentListAdapter mAdapter;
    /**
     * A single password sheet reused for every unbind; its callback is onInputFinish.
     */
    PwdFragment fragment = new PwdFragment();
    /**
     * Equipment id chosen for an unbind or position change, kept here because the password or
     * dialog callback that sends the request runs later.
     */
    String id;
    /**
     * Selects the query slot that receives the search text: 0 sends it as the store-name argument,
     * 1 as the last (SN) argument of equipmentList.
     */
    private int filterIndex3 = 0;
    private List<String> FilterList3 = new ArrayList<String>() {
        {
            add("店名");
            add("设备SN");
        }
    };

    /**
     * The index and label order of FilterList must match the label-to-code switch in the state
     * filter listener.
     */
    private int filterIndex = 0;
    private List<String> FilterList = new ArrayList<String>() {
        {
            add("状态(全部)");
            add("已铺在线");
            add("已铺离线");
            add("待铺");
        }
    };
    /**
     * The position in FilterList2 is mapped to a type code by label in the type filter listener,
     * with an empty code for the first entry.
     */
    private int filterIndex2 = 0;
    private List<String> FilterList2 = new ArrayList<String>() {
        {
            add("类型(全部)");
            add("三口机");
            add("七口机");
            add("线充");
            add("彩虹机");
            add("新彩虹机");
            add("其他");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_regulate;
    }

    private String roleType;
    private String sn;
    private String merchantName;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments can preset the search: a merchant name for the merchant_my role, or an SN;
        // when both are present the SN block runs second and wins, leaving filterIndex3 at 1.
        Bundle arguments = getArguments();
        if (arguments != null) {
            roleType = arguments.getString("roleType");
            merchantName = arguments.getString("merchantName");
            sn = arguments.getString("sn");
        }
        if ("merchant_my".equals(roleType) && !TextUtils.isEmpty(merchantName)) {
            tvScanType.setText(FilterList3.get(0));
            filterIndex3 = 0;
            filterEdit.setText(merchantName);
        }
        if (!TextUtils.isEmpty(sn)) {
            tvScanType.setText(FilterList3.get(1));
            filterIndex3 = 1;
            filterEdit.setText(sn);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        // Load-more turns off pull-to-refresh while a page is loading, so a refresh cannot reset
        // page in the middle of an append.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh turns off load-more, empties the shown list and restarts at page 1; the
                // response then fills the same listData again.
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
    protected void initData() {
        getData();
    }

    void getData() {
        // Both calls are identical except where the trimmed search text goes: the 8th argument for
        // a store-name search, the last argument for an SN search. The other slot gets an empty
        // string.
        if (filterIndex3 == 0) {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://backend.example/mapi/equipment/equipmentList?", "", "", equipmentStatus, equipmentType, "" + limit, filterEdit.getText().toString().trim(), "" + page, "", "1", "", this);
        } else {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://backend.example/mapi/equipment/equipmentList?", "", "", equipmentStatus, equipmentType, "" + limit, "", "" + page, "", "1", filterEdit.getText().toString().trim(), this);

        }

    }

    @OnClick({R.id.btn_scak, R.id.ivScan, R.id.tvEquipmentState, R.id.tvEquipmentType, R.id.tvScanType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // Ignores rapid repeated taps so that the same search is not fired twice.
                if (MyUtils.isFastClick())
                    return;
                // Every reload cancels in-flight OkGo requests first, so a late response for the
                // old query cannot append its page to the list that was just cleared.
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
            case R.id.ivScan:
                // The scanner opens only when requestPermissions reports that camera and storage
                // access are already granted.
                if (requestPermissions("需要打开相机和文件读取权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    cameraTask();
                }

                break;
            case R.id.tvEquipmentState:
                FilterDialog dialog = new FilterDialog(getActivity(), tvEquipmentState, FilterList, filterIndex);
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex = position;
                        String selectedItem = FilterList.get(filterIndex);
                        tvEquipmentState.setText(selectedItem);
                        // The selected label is first turned back into its index, then into a
                        // status code one higher than that index; for example, the third label
                        // gives i = 2 and equipmentStatus "3".
                        int i = -1;
                        switch (selectedItem) {
                            case "状态(全部)":
                                i = 0;
                                break;
                            case "已铺在线":
                                i = 1;
                                break;
                            case "已铺离线":
                                i = 2;
                                break;
                            case "待铺":
                                i = 3;
                                break;
                        }
                        switch (i) {
                            case 0:
                                equipmentStatus = "1";
                                break;
                            case 1:
                                equipmentStatus = "2";
                                break;
                            case 2:
                                equipmentStatus = "3";
                                break;
                            case 3:
                                equipmentStatus = "4";
                                break;
                        }
                        // Same reset sequence as the search button: cancel, clear, page 1, fetch.
                        OkGo.getInstance().cancelAll();
                        if (listData != null) {
                            listData.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        page = 1;
                        getData();
                    }
                });
                dialog.show();
                break;
            case R.id.tvEquipmentType:
                FilterDialog dialog2 = new FilterDialog(getActivity(), tvEquipmentType, FilterList2, filterIndex2);
                dialog2.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex2 = position;
                        String selectedItem = FilterList2.get(filterIndex2);
                        tvEquipmentType.setText(selectedItem);
                        // Each label maps to the type code sent to the server, and the first "all"
                        // entry sends an empty code. A label that is not listed leaves
                        // equipmentType unchanged.
                        switch (selectedItem) {
                            case "类型(全部)":
                                equipmentType = "";
                                break;
                            case "三口机":
                                equipmentType = "3";
                                break;
                            case "七口机":
                                equipmentType = "7";
                                break;
                            case "线充":
                                equipmentType = "0";
                                break;
                            case "彩虹机":
                                equipmentType = "88";
                                break;
                            case "新彩虹机":
                                equipmentType = "66";
                                break;
                            case "其他":
                                equipmentType = "99";
                                break;
                        }
                        // A new type filter always restarts the listing from page 1 with the
                        // current search text.
                        OkGo.getInstance().cancelAll();
                        if (listData != null) {
                            listData.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        page = 1;
                        getData();
                    }
                });
                dialog2.show();
                break;
            case R.id.tvScanType:
                FilterDialog dialog3 = new FilterDialog(getActivity(), tvScanType, FilterList3, filterIndex3);
                dialog3.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        // Changing the search field only updates the hint, the scan icon and the
                        // label; no request is sent until the search button is pressed.
                        filterIndex3 = position;
                        String selectedItem = FilterList3.get(filterIndex3);
                        if (selectedItem.equals("设备SN")) {
                            ivScan.setVisibility(View.VISIBLE);
                            filterEdit.setHint("请扫描或输入SN号");
                        } else {
                            ivScan.setVisibility(View.GONE);
                            filterEdit.setHint("请输入店名");
                        }
                        tvScanType.setText(selectedItem);
                    }
                });
                dialog3.show();
                break;
        }
    }

    /**
     * Starts the scanner screen; its result comes back through onActivityResult under request code
     * 100.
     */
    public void cameraTask() {
        Intent intent = new Intent(mContext, SecondActivity.class);
        startActivityForResult(intent, 100);// 100 是自定义的请求码
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //当resultCode == RESULT_OK，说明扫描的接口返回的正确值
        if (resultCode == Activity.RESULT_OK && data != null) {
            // requestCode is not checked, so any RESULT_OK result that carries these extras is
            // treated as a scan.
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            //分两类结果：1成功，2失败
            if (bundle.getInt("result_type") == 1) {//成功
                // A successful scan only fills the search box; the user still has to press search
                // to query with it.
                String resultString = bundle.getString("result_string");
                filterEdit.setText(resultString);
            } else if (bundle.getInt("result_type") == 2) {
                toast("扫描二维码失败");
            }
        }
    }

    @Override
    public void onResponse(String result, String code, String requestUrl) {
        // Stops the refresh or load-more animation for every response, before the handler branches
        // on which endpoint answered.
        finishRefreshAndLoadMore(refreshLayout);
        // Responses are told apart by the exact request URL string, so these literals must match
        // the ones passed to BigHttpUtils.
        if (requestUrl.equals("https://backend.example/mapi/equipment/equipmentList?")) {
            EquipmentListData data = gson.fromJson(result, EquipmentListData.class);
            if (data != null && data.getData() != null) {
                // The total count from the server is shown even when the current page has no
                // items.
                tvEquipmentNumber.setText("设备数量：" + data.getData().getTotalCount());
            }
            if (listData == null) {
                listData = new ArrayList<>();
            }
            // An empty or missing page shows the empty layout when it is page 1, but on later
            // pages it only marks that no more data is left, keeping the rows already loaded.
            if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                if (page == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                // Pages are appended, so page 1 must start from an empty list; every caller that
                // resets page to 1 clears listData first.
                listData.addAll(data.getData().getList());
                emptyLayout(false);
            }
            // The adapter is created lazily on the first response and is updated in place
            // afterwards.
            if (mAdapter == null) {
                mAdapter = new EquipmentListAdapter(mContext, listData, this);
                recyclerview.setAdapter(mAdapter);
            } else {
                mAdapter.setDataList(listData);
            }
        } else if (requestUrl.equals("https://backend.example/mapi/equipment/modifyPosition?")) {
            toast("修改成功");
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            page = 1;
            getData();
        } else if (requestUrl.equals("https://backend.example/mapi/equipment/unBind?")) {
            toast("解绑成功");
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

    @Override
    public void onFailure(String msg, String code, String url) {
        toast(msg);
        // Reverses the increment from load-more when a later page fails, so the next attempt asks
        // for the same page; for example, page 3 fails, page goes back to 2, and the next
        // load-more requests 3 again. A failed page 1 is left alone.
        if ("https://backend.example/mapi/equipment/equipmentList?".equals(url) && page > 1) {
            page--;
        }
        finishRefreshAndLoadMore(refreshLayout);
    }


    @Override
    public void apadterCallback(int position, int left, int top, String merchantStatus) {
        List<ItmeData> data = new ArrayList<>();
        switch (merchantStatus) {
            case "机柜":
                ItmeData itmeData = new ItmeData();
                itmeData.tiem = R.string.eqiument_popw_cabinet;
                itmeData.icon = R.mipmap.jiguiguangli;
                data.add(itmeData);
                ItmeData itmeData2 = new ItmeData();
                itmeData2.tiem = R.string.commercial_order;
                itmeData2.icon = R.mipmap.chakandingdan;
                data.add(itmeData2);
                ItmeData itmeData3 = new ItmeData();
                itmeData3.tiem = R.string.commercial_operation;
                itmeData3.icon = R.mipmap.yunyingshuju;
                data.add(itmeData3);
                ItmeData itmeData4 = new ItmeData();
                itmeData4.tiem = R.string.commercial_unbundle;
                itmeData4.icon = R.mipmap.jiebanshebei;
                data.add(itmeData4);
                ItmeData itmeData5 = new ItmeData();
                itmeData5.tiem = R.string.commercial_pos;
                itmeData5.icon = R.mipmap.baifangweizhi;
                data.add(itmeData5);
                break;
            case "线充":
                ItmeData itmeData6 = new ItmeData();
                itmeData6.tiem = R.string.commercial_order;
                itmeData6.icon = R.mipmap.chakandingdan;
                data.add(itmeData6);
                ItmeData itmeData7 = new ItmeData();
                itmeData7.tiem = R.string.commercial_operation;
                itmeData7.icon = R.mipmap.yunyingshuju;
                data.add(itmeData7);
                ItmeData itmeData8 = new ItmeData();
                itmeData8.tiem = R.string.commercial_unbundle;
                itmeData8.icon = R.mipmap.jiebanshebei;
                data.add(itmeData8);
                break;
            case "待铺":
                ItmeData itmeData9 = new ItmeData();
                itmeData9.tiem = R.string.eqiument_popw_cabinet;
                itmeData9.icon = R.mipmap.jiguiguangli;
                data.add(itmeData9);
                ItmeData itmeData10 = new ItmeData();
                itmeData10.tiem = R.string.commercial_order;
                itmeData10.icon = R.mipmap.chakandingdan;
                data.add(itmeData10);
                ItmeData itmeData11 = new ItmeData();
                itmeData11.tiem = R.string.commercial_operation;
                itmeData11.icon = R.mipmap.yunyingshuju;
                data.add(itmeData11);
                break;
        }

        EquimentPopWindow popWindow = new EquimentPopWindow();
        // The row position passes through the pop-up and returns to EmptyResponse together with
        // the chosen item id.
        popWindow.initPopWindow(position, data, left, top, recyclerview, getActivity(), this);

    }

    @Override
    public void EmptyResponse(int position, int itemId) {
        // position indexes listData directly, which works only while the adapter shows this same
        // list in the same order.
        switch (itemId) {
            case R.string.eqiument_popw_cabinet:
                change(new Intent(mContext, CabinetActivity.class).putExtra("dataBean", listData.get(position)), false);
                break;
            case R.string.commercial_order:
                change(new Intent(mContext, OrderListActivity.class).putExtra("roleType", "equipment_my").putExtra("sn", listData.get(position).getSn()), false);
                break;
            case R.string.commercial_operation:
                change(new Intent(mContext, OperationDataActivity.class).putExtra("roleType", "equipment").putExtra("sn", listData.get(position).getSn()), false);
                break;
            case R.string.commercial_unbundle:
                // Unbinding needs the pay password: the id is stored, then the shared PwdFragment
                // is shown, and the request is sent from onInputFinish once the password is
                // entered.
                Bundle data = new Bundle();
                data.putString("extra_content", "请输入支付密码解绑设备");
                id = listData.get(position).getId() + "";
                fragment.setArguments(data);
                fragment.setPaySuccessCallBack(this);
                fragment.show(getChildFragmentManager(), "pwd");
                break;
            case R.string.commercial_pos:
                // The id is captured now because the confirm button sends the request later from
                // inside the dialog.
                id = listData.get(position).getId() + "";
                CustomizeDialog dialog2 = new CustomizeDialog(mContext, R.style.DialogUtilStyle);
                dialog2.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(final DialogInterface dialogInterface) {
                        // The title, input and buttons are looked up in onShow, after showDialog
                        // has set the layout.
                        TextView tvTitle = (TextView) dialog2.findViewById(R.id.tvTitle);
                        ClearEditText ceContent = (ClearEditText) dialog2.findViewById(R.id.ceContent);
                        tvTitle.setText("摆放位置");
                        // Limits the position text to 16 characters.
                        ceContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        dialog2.findViewById(R.id.btnClean).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog2.dismiss();
                            }
                        });
                        dialog2.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // An empty position is rejected with a toast and the dialog stays
                                // open; otherwise the request is sent and the dialog closes before
                                // the result arrives in onResponse.
                                if (TextUtils.isEmpty(ceContent.getText().toString())) {
                                    toast("请输入摆放位置");
                                    return;
                                }
                                BigHttpUtils.getBigHttpUtils().modifyPosition(mContext, "https://backend.example/mapi/equipment/modifyPosition?", id, ceContent.getText().toString(), FragmentMyRegulate.this);
                                dialog2.dismiss();
                            }
                        });
                    }
                });
                dialog2.showDialog(R.layout.pop_input_show);
                break;

        }

    }

    @Override
    public void onInputFinish(String result) {
        fragment.dismiss();
        BigHttpUtils.getBigHttpUtils().unBind(mContext, "https://backend.example/mapi/equipment/unBind?", id, result, this);
    }
}
