/*
 * Shows a paged, filterable list of equipment for a partner and the actions available on each
 * item. initView reads optional arguments to preset the search field, and wires pull-to-refresh
 * and load-more; initData then makes the first getData call. getData sends the current page,
 * status, type and search text, and onResponse appends the results to the shared listData and
 * creates or updates the adapter. Tapping an item in the adapter calls apadterCallback, which
 * opens a popup; the chosen entry comes back through EmptyResponse. Every reset path clears
 * listData, sets page to 1 and calls getData, so stale rows are never mixed with a new query.
 */
package com.elberel.sjdl.fragment.equipment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.elberel.sjdl.adapter.EquipmentPartnerListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.EquipmentListApadterCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.BaseEntity;
import com.elberel.sjdl.entity.EquipmentListData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.CustomizeDialog;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.equipment.CabinetActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.elberel.sjdl.utils.InputUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;
import com.toxicant.hua.pswinputview.PswInputView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FragmentPartnerRegulate extends BaseFragment implements HttpRequestCallback, EquipmentListApadterCallback, EquimentPopwCallback {

    /**
     * Pages count from 1. Load-more adds one to page, each reset sets it back to 1, and onFailure
     * steps it back when a later page fails.
     */
    int page = 1;   //页数
    int limit = 10;   //每页
    /**
     * equipmentType "" and equipmentStatus "1" are the values the filter dialogs assign for the
     * index-0 "all" labels, so the first request matches choosing those labels.
     */
    String equipmentType = "";   //设备类型
    String equipmentStatus = "1";   //设备状态
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    final int REQUEST_CAMERA_PERM = 101;
    /**
     * Created on the first list response and handed to the adapter as the same instance, so
     * adapter positions passed to EmptyResponse index straight into it.
     */
    List<EquipmentListData.DataBean.ListBean> listData;
    EquipmentPartnerListAdapter mAdapter;
    Gson gson = new Gson();
    @BindView(R.id.filter_edit)
    MyEditText filterEdit;
    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.tvEquipmentState)
    TextView tvEquipmentState;
    @BindView(R.id.tvEquipmentType)
    TextView tvEquipmentType;
    @BindView(R.id.btn_scak)
    Button btnScak;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvEquipmentNumber)
    TextView tvEquipmentNumber;
    private String roleType;
    private String phoneNum;
    private String merchantName;
    private int filterIndex3 = 0;
    /**
     * The order of these labels matters: filterIndex3 picks the branch in getData, and initView
     * presets index 0, 2 or 3 by position.
     */
    private List<String> FilterList3 = new ArrayList<String>() {{
        add("店名");
        add("合伙人");
        add("设备SN");
        add("手机号");
    }};

    private int filterIndex = 0;
    /**
     * The selection switch matches these exact label strings. If a label is renamed without its
     * case, no case matches and equipmentStatus keeps its previous value.
     */
    private List<String> FilterList = new ArrayList<String>() {{
        add("状态(全部)");
        add("已铺在线");
        add("已铺离线");
        add("待铺");
    }};

    private int filterIndex2 = 0;
    /**
     * As with FilterList, the label text is mapped to a type code by a string switch, so list
     * order only affects dialog display and filterIndex2.
     */
    private List<String> FilterList2 = new ArrayList<String>() {{
        add("类型(全部)");
        add("三口机");
        add("七口机");
        add("线充");
        add("彩虹机");
        add("新彩虹机");
        add("其他");
    }};
    String sn;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_regulate;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Arguments are optional. Without them, filterIndex3 stays 0 and the search text stays
        // empty, so the first request has no text filter.
        Bundle arguments = getArguments();
        if (arguments != null) {
            roleType = arguments.getString("roleType");
            phoneNum = arguments.getString("phoneNum");
            merchantName = arguments.getString("merchantName");
            sn = arguments.getString("sn");
        }
        // The three presets run in order and the last one that applies wins. For example, roleType
        // "partner" with both phoneNum and sn set ends with index 2 and the sn in the edit field.
        if ("partner".equals(roleType) && !TextUtils.isEmpty(phoneNum)) {
            tvScanType.setText(FilterList3.get(3));
            filterIndex3 = 3;
            filterEdit.setText(phoneNum);
        }
        if ("merchant_partner".equals(roleType) && !TextUtils.isEmpty(merchantName)) {
            tvScanType.setText(FilterList3.get(0));
            filterIndex3 = 0;
            filterEdit.setText(merchantName);
        }
        if (!TextUtils.isEmpty(sn)) {
            tvScanType.setText(FilterList3.get(2));
            filterIndex3 = 2;
            filterEdit.setText(sn);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-to-refresh is turned off before page is increased, so a refresh cannot
                // reset page and clear the list while the next page is loading.
                refreshLayout.setEnableRefresh(false);
                page += 1;
                getData();
            }

        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and pushed to the adapter before page 1 is requested, so the
                // reloaded rows replace the old ones instead of being appended.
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

    /**
     * Holds the latest input from the recycle password dialog and is shared by its callbacks. It
     * is reset to empty each time that dialog is shown.
     */
    String password = "";

    /**
     * Reads the search text at call time. The four branches place the trimmed text in a different
     * argument slot according to filterIndex3 and leave the other text slots empty: 0 store name,
     * 1 partner, 2 SN, any other value phone. The result comes back to onResponse or onFailure
     * with the same url.
     */
    void getData() {

        if (filterIndex3 == 0) {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://api.example/mapi/equipment/equipmentList?", "", "",
                    equipmentStatus, equipmentType, limit + "", filterEdit.getText().toString().trim(), page + "", "", "2", "", this);
        } else if (filterIndex3 == 1) {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://api.example/mapi/equipment/equipmentList?", "", "",
                    equipmentStatus, equipmentType, limit + "", "", page + "", filterEdit.getText().toString().trim(), "2", "", this);
        } else if (filterIndex3 == 2) {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://api.example/mapi/equipment/equipmentList?", "", "",
                    equipmentStatus, equipmentType, limit + "", "", page + "", "", "2", filterEdit.getText().toString().trim(), this);
        } else {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://api.example/mapi/equipment/equipmentList?", filterEdit.getText().toString().trim(), "",
                    equipmentStatus, equipmentType, limit + "", "", page + "", "", "2", "", this);
        }
    }


    @OnClick({R.id.tvScanType, R.id.ivScan, R.id.tvEquipmentState, R.id.tvEquipmentType, R.id.btn_scak})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // Repeated quick taps are ignored, so one search does not fire several overlapping
                // page-1 requests.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Cancelling in-flight requests first keeps a late response from the previous
                // query from being appended to the list that is about to be cleared.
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
                // The scanner opens only when requestPermissions reports the camera and storage
                // permissions as granted. Its result only fills the search text and does not start
                // a search.
                if (requestPermissions("需要打开相机和文件读取权限",
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    cameraTask();
                }
                break;
            case R.id.tvEquipmentState:
                FilterDialog dialog1 = new FilterDialog(this.getActivity(), tvEquipmentState, FilterList, filterIndex);
                dialog1.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int selectedIndex) {
                        filterIndex = selectedIndex;
                        String state = FilterList.get(filterIndex);
                        tvEquipmentState.setText(state);
                        // A label that matches no case leaves equipmentStatus unchanged. The list
                        // is still cleared and page 1 reloaded with the old status.
                        switch (state) {
                            case "状态(全部)":
                                equipmentStatus = "1";
                                break;
                            case "已铺在线":
                                equipmentStatus = "2";
                                break;
                            case "已铺离线":
                                equipmentStatus = "3";
                                break;
                            case "待铺":
                                equipmentStatus = "4";
                                break;
                        }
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
                dialog1.show();
                break;
            case R.id.tvEquipmentType:
                FilterDialog dialog2 = new FilterDialog(this.getActivity(), tvEquipmentType, FilterList2, filterIndex2);
                dialog2.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int selectedIndex) {
                        filterIndex2 = selectedIndex;
                        String state = FilterList2.get(filterIndex2);
                        tvEquipmentType.setText(state);
                        // The seven labels map to the type codes "", "3", "7", "0", "88", "66" and
                        // "99". The reset-and-reload sequence below is the same as for the status
                        // filter.
                        switch (state) {
                            case "类型(全部)":
                                equipmentType = "";
                                break;
                            case "三口机":
                                equipmentType = "3";
                                break;
                            case "线充":
                                equipmentType = "0";
                                break;
                            case "七口机":
                                equipmentType = "7";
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
            // Choosing a search field only updates filterIndex3, the hint and the scan icon, which
            // is visible only for 设备SN. Nothing is requested until the search button is pressed.
            case R.id.tvScanType:
                FilterDialog dialog = new FilterDialog(this.getActivity(), tvScanType, FilterList3, filterIndex3);
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int selectedIndex) {
                        filterIndex3 = selectedIndex;

                        String selectedFilter = FilterList3.get(filterIndex3);
                        if (selectedFilter.equals("设备SN")) {
                            ivScan.setVisibility(View.VISIBLE);
                        } else {
                            ivScan.setVisibility(View.GONE);
                        }
                        filterEdit.setHint("请输入" + selectedFilter);
                        tvScanType.setText(selectedFilter);
                    }
                });
                dialog.show();
                break;
        }
    }


    /**
     * 相机扫一扫
     */
    public void cameraTask() {
        // The scanner's result is delivered to onActivityResult.
        Intent intent = new Intent(mContext, SecondActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // result_type 1 carries the scanned text, 2 means scanning failed, and any other value is
        // ignored, as is a cancelled or empty result.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                filterEdit.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                toast("扫描二维码失败");
            }
        }
    }

    @Override
    public void onResponse(String response, String code, String url) {
        // Called first for every response so the refresh or load-more spinner stops even when the
        // response is not for the list.
        finishRefreshAndLoadMore(refreshLayout);
        // Responses are routed by the exact url string given to the request, so these literals
        // must match the ones passed in getData and in the recycle call.
        switch (url) {
            case "https://api.example/mapi/equipment/equipmentList?":
                EquipmentListData data = gson.fromJson(response, EquipmentListData.class);
                if (data != null && data.getData() != null) {
                    tvEquipmentNumber.setText("设备数量：" + data.getData().getTotalCount());
                }
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // A non-empty page is appended. An empty first page shows the empty layout, and an
                // empty later page marks no more data to stop load-more. For example, with 23
                // items and a limit of 10, pages 1 to 3 return 10, 10 and 3 rows, and an empty
                // page 4 would set no-more-data.
                if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() != 0) {
                    listData.addAll(data.getData().getList());
                    emptyLayout(false);
                } else {
                    if (page == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // The adapter is built once, around listData itself, and later responses pass the
                // same list back through setDataList.
                if (mAdapter == null) {
                    mAdapter = new EquipmentPartnerListAdapter(mContext, listData, this);
                    recyclerview.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(listData);
                }
                break;
            case "https://api.example/mapi/equipment/equipmentRecycling":
                BaseEntity baseEntity = gson.fromJson(response, BaseEntity.class);
                // Only code 200 triggers the success toast and a reload from page 1, so the
                // recycled device disappears. Other codes produce no reaction here.
                if (baseEntity.getCode() == 200) {
                    toast("回收成功");
                    if (listData != null) {
                        listData.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    page = 1;
                    getData();
                }
                break;
        }

    }

    @Override
    public void onFailure(String msg, String code, String url) {
        toast(msg);
        finishRefreshAndLoadMore(refreshLayout);
        // Stepping back after a failed later page makes the next load-more ask for the same page
        // again. For example, if page 3 fails, page becomes 2, and the next load-more requests 3
        // again.
        if ("https://api.example/mapi/equipment/equipmentList?".equals(url) && page > 1) {
            page -= 1;
        }
    }

    @Override
    public void apadterCallback(int position, int right_margin, int bottom_margin, String state) {
        // The menu depends on the item's state label. "机柜" and "待铺" both get cabinet, orders,
        // operation data and recycle, while "线充" gets the last three. Any other label gives an
        // empty list, which is still passed to the popup.
        List<ItmeData> data = new ArrayList<>();
        switch (state) {
            case "机柜":
            case "待铺":
                ItmeData itmeData5 = new ItmeData();
                itmeData5.tiem = R.string.eqiument_popw_cabinet;
                itmeData5.icon = R.mipmap.jiguiguangli;
                data.add(itmeData5);

                ItmeData itmeData6 = new ItmeData();
                itmeData6.tiem = R.string.commercial_order;
                itmeData6.icon = R.mipmap.chakandingdan;
                data.add(itmeData6);

                ItmeData itmeData7 = new ItmeData();
                itmeData7.tiem = R.string.commercial_operation;
                itmeData7.icon = R.mipmap.yunyingshuju;
                data.add(itmeData7);

                ItmeData itmeData8 = new ItmeData();
                itmeData8.tiem = R.string.commercial_recycle;
                itmeData8.icon = R.mipmap.zhebeihuishou;
                data.add(itmeData8);
                break;
            case "线充":
                ItmeData itmeData12 = new ItmeData();
                itmeData12.tiem = R.string.commercial_order;
                itmeData12.icon = R.mipmap.chakandingdan;
                data.add(itmeData12);

                ItmeData itmeData13 = new ItmeData();
                itmeData13.tiem = R.string.commercial_operation;
                itmeData13.icon = R.mipmap.yunyingshuju;
                data.add(itmeData13);

                ItmeData itmeData14 = new ItmeData();
                itmeData14.tiem = R.string.commercial_recycle;
                itmeData14.icon = R.mipmap.zhebeihuishou;
                data.add(itmeData14);
                break;
        }

        // The popup reports the chosen entry through EmptyResponse, passing the row position and
        // the entry's string resource id.
        EquimentPopWindow popWindow = new EquimentPopWindow();
        popWindow.initPopWindow(position, data, right_margin, bottom_margin, recyclerview, getActivity(), this);
    }


    @Override
    public void EmptyResponse(int position, int tiem) {
        // tiem is the string resource id set in apadterCallback and serves as the action key.
        // position indexes listData, the list the adapter shows.
        switch (tiem) {
            case R.string.eqiument_popw_cabinet:
                // The cabinet screen receives the whole list bean as the "dataBean" extra, while
                // the order and operation screens get only the sn with different roleType values.
                change(new Intent(mContext, CabinetActivity.class).putExtra("dataBean", listData.get(position)), false);
                break;
            case R.string.commercial_order:
                change(new Intent(mContext, OrderListActivity.class).putExtra("roleType", "equipment_partner").putExtra("sn",listData.get(position).getSn()), false);
                break;
            case R.string.commercial_operation:
                change(new Intent(mContext, OperationDataActivity.class)
                        .putExtra("roleType", "equipment")
                        .putExtra("sn", listData.get(position).getSn()), false);
                break;
            case R.string.commercial_recycle:
                // Recycling asks for a password first, and the request is sent only from inside
                // this dialog.
                CustomizeDialog dialog = new CustomizeDialog(getActivity(), R.style.DialogUtilStyle);
                dialog.setOnShowListener(dialogInterface -> {
                    // Runs on every show, after the pop_password layout has been inflated by
                    // showDialog, so the findViewById lookups find its views. The input gets focus
                    // and the soft keyboard opens.
                    password = "";
                    PswInputView dialog_input = (PswInputView) dialog.findViewById(R.id.dialog_input);
                    Button button = (Button) dialog.findViewById(R.id.btnConfirm);
                    Button btnClean = (Button) dialog.findViewById(R.id.btnClean);
                    dialog_input.requestFocus();
                    InputUtils.showSoftInput(getActivity());
                    // Completing the password input sends the recycle request at once for the
                    // row's id. The reply arrives in onResponse under the recycling url.
                    dialog_input.setInputCallBack(pwdString -> {
                        password = pwdString;
                        BigHttpUtils.getBigHttpUtils().partnerEquipmentRecycle(getContext(), "https://api.example/mapi/equipment/equipmentRecycling", listData.get(position).getId() + "", password, this);
                        InputUtils.hideSoftInput(button, getActivity());
                        dialog.dismiss();
                    });
                    // The confirm button sends whatever password currently holds. That is the
                    // value from the most recent completed input in this dialog; it is cleared
                    // each time the dialog is shown.
                    button.setOnClickListener(v -> {
                        BigHttpUtils.getBigHttpUtils().partnerEquipmentRecycle(getContext(), "https://api.example/mapi/equipment/equipmentRecycling", listData.get(position).getId() + "", password, this);
                        InputUtils.hideSoftInput(button, getActivity());
                        dialog.dismiss();
                    });
                    // Closing with this button hides the keyboard and sends no request.
                    btnClean.setOnClickListener(v -> {
                        InputUtils.hideSoftInput(button, getActivity());
                        dialog.dismiss();
                    });
                });
                dialog.showDialog(R.layout.pop_password);
                break;
            // This entry is never added by apadterCallback, and choosing it does nothing.
            case R.string.commercial_unbundle:
                break;
        }
    }
}
