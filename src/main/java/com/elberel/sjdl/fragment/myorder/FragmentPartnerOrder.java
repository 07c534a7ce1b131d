/*
 * Shows a paged, filterable list of partner orders. initView reads the fragment arguments to
 * preset the search type, search text, status or today's time range, and initData fetches the
 * first page. getData turns the current filter fields into one myPartnerOrder request, whose
 * result comes back to onResponse or onFailure. The status and equipment dialogs, the filter popup
 * (answering through PopWindowCallback) and the search button each cancel pending OkGo requests,
 * clear the list, reset page to 1 and fetch again. Pull-to-refresh restarts at page 1, load-more
 * advances page, and onResponse appends each page to listData, which the adapter shows.
 */
package com.elberel.sjdl.fragment.myorder;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.OrderListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.OrderListApadterCallback;
import com.elberel.sjdl.connector.OrderScreenPopWindowCallback;
import com.elberel.sjdl.entity.MyOrderListData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.popu.OrderScreenPopWindow;
import com.elberel.sjdl.ui.myorder.OrderDetailsActivity;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as the callback for three sources: the filter popup, HTTP results from BigHttpUtils, and
 * row taps from OrderListAdapter.
 */
public class FragmentPartnerOrder extends BaseFragment implements OrderScreenPopWindowCallback, HttpRequestCallback, OrderListApadterCallback {

    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.filter_edit)
    MyEditText filterEdit;
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.btn_scak)
    Button btnScak;
    @BindView(R.id.tvStartType)
    TextView tvStartType;
    @BindView(R.id.tvEquipmentType)
    TextView tvEquipmentType;
    @BindView(R.id.tvScreen)
    TextView tvScreen;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    /**
     * Filled from the arguments in initView. sn, roleType, phoneNum and merchantName preset the
     * search, while type picks the ongoing-status or today-only preset and is also handed to the
     * filter popup.
     */
    private String type, sn, roleType, phoneNum, merchantName;//传入参数
    private int limit = 10;
    /**
     * 1-based page number sent with each request. It is raised on load-more, reset to 1 by every
     * new search, and stepped back by onFailure so a failed load-more can ask for the same page
     * again.
     */
    int page = 1;
    final int REQUEST_CAMERA_PERM = 101;
    private int REQUEST_CODE_START = 2;
    List<MyOrderListData.DataBean.ListBean> listData;
    OrderListAdapter adapter;


    /**
     * Sent unchanged with every request; nothing in this class assigns it.
     */
    String orderType = "2";
    //设备类型
    String orderEquipmentType = "";
    //状态
    String orderStatus = "";
    //查询类型  1 店名  2 订单编号 3 设备的sn
    String searchKey = "";
    //查询类型对应值
    String searchValue = "";
    //交易时间类型
    String searchDateType = "1";
    /**
     * Both stay empty unless initView builds a whole-day range for today's orders or
     * PopWindowCallback sets them.
     */
    String startTime = "";
    String endTime = "";
    //金额范围
    String minPrice = "";
    String maxPrice = "";
    //返佣商家
    String returnMerchantType = "";
    //交易类型
    String paymentFlag = "";

    /**
     * Runs before initData's first fetch, so any preset search text, status or time range made
     * here is already in the fields when getData builds the first request.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            sn = bundle.getString("sn");
            roleType = bundle.getString("roleType");
            phoneNum = bundle.getString("phoneNum");
            merchantName = bundle.getString("merchantName");
        }
        // Each role presets the search type and text only when its matching argument is non-empty.
        // For example, roleType "partner" with a phone number selects position 4, which getData
        // sends as search key "6".
        if ("partner".equals(roleType)) {
            if (!TextUtils.isEmpty(phoneNum)) {
                tvScanType.setText(FilterList.get(4));
                filterIndex = 4;
                filterEdit.setText(phoneNum);
            }
        }
        if ("equipment_partner".equals(roleType)) {
            if (!TextUtils.isEmpty(sn)) {
                tvScanType.setText(FilterList.get(2));
                filterIndex = 2;
                filterEdit.setText(sn);
            }
        }

        if ("merchant_partner".equals(roleType)) {
            if (!TextUtils.isEmpty(merchantName)) {
                tvScanType.setText(FilterList.get(0));
                filterIndex = 0;
                filterEdit.setText(merchantName);
            }
        }
        // Runs after the role checks, so a non-empty sn always ends with the SN search selected,
        // whatever roleType was.
        if (!TextUtils.isEmpty(sn)) {
            tvScanType.setText(FilterList.get(2));
            filterIndex = 2;
            filterEdit.setText(sn);
        }
        // Only the label and orderStatus are set here; filterIndex2 stays 0.
        if (getResources().getString(R.string.home_title_lease).equals(type)) {
            tvStartType.setText("状态(进行中)");
            orderStatus = "1";
        }


        if (getResources().getString(R.string.home_title_today_order).equals(type)) {
            startTime = MyUtils.getOutTradeNo2(System.currentTimeMillis()) + " 00:00:00";
            endTime = MyUtils.getOutTradeNo2(System.currentTimeMillis()) + " 23:59:59";
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        // Load-more turns off pull-to-refresh so a refresh cannot reset page while the next page
        // is loading. Raising page before getData makes the request ask for the following page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        // Refresh empties the shown list first, so the page-1 response replaces the rows instead
        // of adding to them. It also turns off load-more while the refresh runs.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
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


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agency_order;
    }

    /**
     * Builds and sends one request from the current filter fields. The switch maps the dialog
     * position to the server search key; for example, position 4 gives "6" and position 5 gives
     * "7". A position outside 0 to 5 leaves the previous key in place.
     */
    void getData() {
        //查询类型  1 店名  2 订单编号 3 设备的sn 4 合伙人名称 6 手机号 7 商家ID
        switch (filterIndex) {
            case 0:
                searchKey = "1";
                break;
            case 1:
                searchKey = "2";
                break;
            case 2:
                searchKey = "3";
                break;
            case 3:
                searchKey = "4";
                break;
            case 4:
                searchKey = "6";
                break;
            case 5:
                searchKey = "7";
                break;
        }
        // The search text is read only when starting over at page 1. Later pages therefore keep
        // the text used for page 1, even if the box was edited since.
        if (page == 1) {
            searchValue = filterEdit.getText().toString().trim();
        }
        BigHttpUtils.getBigHttpUtils().myPartnerOrder(getActivity(), "https://agent.example/mapi/order/myPartnerOrder", "10", page + "", endTime,
                orderEquipmentType, orderStatus, orderType, paymentFlag, returnMerchantType,
                searchDateType, searchKey,
                searchValue, startTime, maxPrice, minPrice,
                this);
    }


    //按钮监听
    @OnClick({R.id.btn_scak, R.id.ivScan, R.id.tvScanType, R.id.tvScreen, R.id.tvStartType, R.id.tvEquipmentType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Repeated taps in quick succession are ignored. cancelAll drops any in-flight OkGo
            // request so that an older page cannot be appended after the list is cleared.
            case R.id.btn_scak:
                if (MyUtils.isFastClick()) return;
                OkGo.getInstance().cancelAll();
                if (listData != null) {
                    listData.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                getData();
                break;
            case R.id.ivScan://打开相机，并跳转到扫码界面
                // The scanner opens only when requestPermissions returns true for the camera and
                // storage permissions. Its result arrives in onActivityResult.
                if (requestPermissions("需要打开相机和文件读取权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    cameraTask(REQUEST_CODE_START);
                }
                break;
            case R.id.tvEquipmentType://设备类型
                FilterDialog dialogSta = new FilterDialog(getActivity(), tvEquipmentType, FilterList3, filterIndex3);
                dialogSta.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex3 = position;
                        String name = FilterList3.get(filterIndex3);
                        tvEquipmentType.setText(name);
                        // Maps by display text, not by position, so the order of FilterList3 does
                        // not affect the code sent. A name missing from these cases keeps the
                        // previous orderEquipmentType.
                        switch (name) {
                            //设备类型
                            case "类型(全部)":
                                orderEquipmentType = "";
                                break;
                            case "七口机":
                                orderEquipmentType = "7";
                                break;
                            case "三口机":
                                orderEquipmentType = "3";
                                break;
                            case "彩虹机":
                                orderEquipmentType = "88";
                                break;
                            case "新彩虹机":
                                orderEquipmentType = "66";
                                break;
                            case "线充":
                                orderEquipmentType = "0";
                                break;
                            case "其他":
                                orderEquipmentType = "99";
                                break;
                        }

                        OkGo.getInstance().cancelAll();
                        if (listData != null) {
                            listData.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        page = 1;
                        getData();
                    }
                });
                dialogSta.show();
                break;
            case R.id.tvScanType://搜索类型
                FilterDialog dialog = new FilterDialog(getActivity(), tvScanType, FilterList, filterIndex);
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex = position;
                        String aa = FilterList.get(filterIndex);
                        // Choosing a search type only updates the label, the hint and whether the
                        // scan icon shows (SN only). No request is sent until the search button is
                        // pressed.
                        if (aa.equals("设备SN")) {
                            ivScan.setVisibility(View.VISIBLE);
                        } else {
                            ivScan.setVisibility(View.GONE);
                        }
                        filterEdit.setHint("请输入" + aa);
                        tvScanType.setText(aa);
                    }
                });
                dialog.show();
                break;
            case R.id.tvScreen://筛选
                // The popup receives the current date, price, merchant and payment filters plus
                // type. The user's choice comes back through PopWindowCallback on this fragment.
                OrderScreenPopWindow orderScreenPopWindow = new OrderScreenPopWindow(mContext, searchDateType, startTime, endTime, minPrice, maxPrice, returnMerchantType, paymentFlag,
                        type, this);
                break;
            case R.id.tvStartType:
                FilterDialog dialog2 = new FilterDialog(getActivity(), tvStartType, FilterList2, filterIndex2);
                dialog2.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex2 = position;
                        String aa = FilterList2.get(filterIndex2);
                        tvStartType.setText("状态(" + aa + ")");
                        // Status text maps to the server code; for example, "进行中" gives "1" and
                        // "全部" clears the filter with an empty string.
                        switch (aa) {
                            case "全部":
                                orderStatus = "";
                                break;
                            case "进行中":
                                orderStatus = "1";
                                break;
                            case "已归还":
                                orderStatus = "2";
                                break;
                            case "电宝遗失":
                                orderStatus = "4";
                                break;

                        }

                        OkGo.getInstance().cancelAll();
                        if (listData != null) {
                            listData.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        page = 1;
                        getData();
                    }
                });
                dialog2.show();
                break;
        }
    }

    /**
     * 筛选回调
     */
    @Override
    public void PopWindowCallback(String searchDateType, String startTime, String endTime, String minPrice, String maxPrice, String returnMerchantType, String paymentFlag) {
        // Replaces every stored filter with the popup's values, then restarts at page 1 the same
        // way the other filters do.
        this.searchDateType = searchDateType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.minPrice = minPrice;
        this.returnMerchantType = returnMerchantType;
        this.maxPrice = maxPrice;
        this.paymentFlag = paymentFlag;
        OkGo.getInstance().cancelAll();
        if (listData != null) {
            listData.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        page = 1;
        getData();
    }

    /**
     * Stops the refresh and load-more indicators first, whatever the status. Only status "200"
     * goes further: it parses the JSON into MyOrderListData and appends that page's rows to
     * listData.
     */
    @Override
    public void onResponse(String result, String status, String tag) throws JSONException {
        finishRefreshAndLoadMore(refreshLayout);
        if ("200".equals(status)) {
            MyOrderListData data = gson.fromJson(result, MyOrderListData.class);
            if (listData == null) {
                listData = new ArrayList<>();
            }

            // The count shown comes from the server's total, not from listData's size, so it
            // reflects all orders even while only some pages are loaded.
            if (data != null && data.getData() != null) {
                tvOrderCount.setText("订单数量：" + data.getData().getTotalCount());
            }

            // An empty page on page 1 means there are no orders, so the empty view is shown. On a
            // later page it only marks the end of the list.
            if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                if (page == 1) {
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                listData.addAll(data.getData().getList());
                emptyLayout(false);
            }
            // The adapter is created on the first successful response and handed listData again
            // after that.
            if (adapter == null) {
                adapter = new OrderListAdapter(mContext, listData, this);
                recyclerview.setAdapter(adapter);
            } else {
                adapter.setDataList(listData);
            }
        }
    }


    /**
     * Shows the error and steps page back after a failed load-more. For example, a failed request
     * for page 3 leaves page at 2, so the next load-more asks for page 3 again.
     */
    @Override
    public void onFailure(String errstr, String status, String tag) {
        toast(errstr);
        if (page > 1) {
            page--;
        }
        finishRefreshAndLoadMore(refreshLayout);
    }


    //跳转到扫码界面，具体执行扫码的界面
    public void cameraTask(int code) {
        // Starts SecondActivity for a result, with code as the request code.
        startActivityForResult(new Intent(mContext, SecondActivity.class), code);
    }

    /**
     * 处理扫码结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Accepts any requestCode; only the result extras decide what happens.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle res = data.getExtras();
            if (res == null) {
                return;
            }

            // result_type 1 carries the scanned text, which only fills the search box; a search
            // still needs the button. result_type 2 reports a failed scan.
            if (res.getInt("result_type") == 1) {
                String aa = res.getString("result_string");
                filterEdit.setText(aa);

            } else if (res.getInt("result_type") == 2) {
                toast("扫描二维码失败");
            }
        }
    }

    /**
     * i is the tapped row's position in listData. That row's order number is passed to
     * OrderDetailsActivity as "orderNum".
     */
    @Override
    public void apadterCallback(int i) {
        if (listData != null && listData.size() > 0) {
            startActivity(new Intent(getActivity(), OrderDetailsActivity.class).putExtra("orderNum", listData.get(i).getOrderNo()));
        }
    }


    //筛选相关
    private List<String> FilterList = new ArrayList<String>() {{
        add("店名");
        add("订单号");
        add("设备SN");
        add("合伙人名称");
        add("手机号");
        add("商家ID");
    }};
    /**
     * Position in FilterList of the chosen search type, which getData turns into the server search
     * key. These lists and indices are declared last, but as field initializers they are set at
     * construction, before initView reads FilterList.
     */
    private int filterIndex = 0;

    private List<String> FilterList2 = new ArrayList<String>() {{
        add("全部");
        add("进行中");
        add("已归还");
        add("电宝遗失");
    }};
    /**
     * Position in FilterList2 of the chosen status, handed to the dialog when it opens.
     */
    private int filterIndex2 = 0;

    //设备类型
    private List<String> FilterList3 = new ArrayList<String>() {{
        add("类型(全部)");
        add("三口机");
        add("七口机");
        add("线充");
        add("彩虹机");
        add("新彩虹机");
        add("其他");
    }};
    /**
     * Position in FilterList3 of the chosen equipment type. The code sent to the server comes from
     * the name switch in onViewClicked, not from this index.
     */
    private int filterIndex3 = 0;


}
