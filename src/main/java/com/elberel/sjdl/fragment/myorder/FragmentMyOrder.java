/*
 * Shows the signed-in user's orders as a paged list that can be filtered, refreshed and scrolled
 * for more. Arguments read in initView preset the search field, the status filter or a one-day
 * time range. Every list load goes through getData, which sends the current filter fields together
 * with page and limit to BigHttpUtils.myOrder; the reply comes back to onResponse or onFailure.
 * Each filter change (search button, status dialog, type dialog, screen popup) follows the same
 * order: cancel all OkGo requests, clear listData, reset page to 1, then call getData, so pages
 * from an older query are not mixed into the new list. Picking a list row opens
 * OrderDetailsActivity for that order.
 */
package com.elberel.sjdl.fragment.myorder;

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
import android.widget.TextView;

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
 * 我的订单
 */
public class FragmentMyOrder extends BaseFragment implements OrderScreenPopWindowCallback, HttpRequestCallback,OrderListApadterCallback {

    TextView tvScanType;
    MyEditText filterEdit;
    ImageView ivScan;
    Button btnScak;
    TextView tvStartType;
    TextView tvEquipmentType;
    TextView tvScreen;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    TextView tvOrderCount;
    private String type;
    private String roleType;
    private String merchantName;
    public static final int REQUEST_CAMERA_PERM = 101;
    private String sn;
    /**
     * page is 1-based and rises by one on each load-more; limit is sent as the page size, so page
     * 3 asks for rows 21 to 30.
     */
    int page = 1, limit = 10;
    OrderListAdapter adapter;
    /**
     * Created on the first "200" reply and shared with the adapter, which receives this same list
     * each time, so clearing or appending here changes what is shown.
     */
    List<MyOrderListData.DataBean.ListBean> listData;
    //扫码页面的请求码
    private int REQUEST_CODE_START = 2;

    //筛选类型
    private int filterIndex = 0;
    /**
     * The list index is the filterIndex that getData turns into searchKey, so entries must stay in
     * this order; the trailing numbers are the codes sent for each entry.
     */
    private List<String> FilterList = new ArrayList<String>() {{
        add("店名"); //1
        add("订单号");//2
        add("设备SN");//3
        add("商家ID");//7
        add("渠道手机");//8
    }};
    //订单类型
    private int filterIndex3 = 0;
    /**
     * The trailing numbers are the orderEquipmentType values chosen in the tvEquipmentType dialog,
     * matched by label text, not by index.
     */
    private List<String> FilterList3 = new ArrayList<String>() {{
        add("类型(全部)"); //空
        add("三口机");//3
        add("七口机");//7
        add("线充");//0
        add("彩虹机");//88
        add("新彩虹机");//66
        add("其他");//99
    }};
    //筛选状态
    private int filterIndex2 = 0;
    private List<String> FilterList2 = new ArrayList<String>() {{
        add("全部");
        add("进行中");
        add("已归还");
        add("电宝遗失");
    }};
    /**
     * Each filter below is sent to myOrder exactly as stored; the empty string is the value the
     * dialogs use for "全部" or "类型(全部)".
     */
    String orderType = "1";    //订单类型
    String orderEquipmentType = "";    //订单设备类型
    String orderStatus = "";    //订单状态
    String searchKey = "";    //搜索条件（1店名 2订单号 3设备SN 7商家ID 8渠道手机）
    String searchValue = "";    //搜索值
    String searchDateType = "1";    //日期类型
    String startTime = "";    //开始时间
    String endTime = "";    //结束时间
    String minPrice = "";    //最小金额
    String maxPrice = "";    //最大金额
    String returnMerchantType = "";    //归还商家类型
    String paymentFlag = "";    //是否支付

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agency_order;
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // All four arguments are optional; if the Bundle is missing, the defaults declared above
        // are used.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            roleType = bundle.getString("roleType");
            merchantName = bundle.getString("merchantName");
            sn = bundle.getString("sn");
        }

        // Prefills a shop-name search only for the "merchant_my" role and only when a merchant
        // name was passed.
        if ("merchant_my".equals(roleType) && !TextUtils.isEmpty(merchantName)) {
            tvScanType.setText(FilterList.get(0));
            filterIndex = 0;
            filterEdit.setText(merchantName);
        }

        // Runs after the merchant check, so a passed SN replaces a prefilled shop name and
        // switches the search key to "设备SN" (index 2).
        if (!TextUtils.isEmpty(sn)) {
            tvScanType.setText(FilterList.get(2));
            filterIndex = 2;
            filterEdit.setText(sn);
        }

        // The type argument is compared with a string resource, so callers must pass that
        // resource's text; a match starts the list filtered to ongoing orders (orderStatus "1").
        if (getResources().getString(R.string.home_title_lease).equals(type)) {
            tvStartType.setText("状态(进行中)");
            orderStatus = "1";
        }

        if (getResources().getString(R.string.home_title_today_order).equals(type)) {
            // Both bounds use the date string MyUtils.getOutTradeNo2 returns for the current time,
            // so the range covers the whole current day from its first second to its last.
            startTime = MyUtils.getOutTradeNo2(System.currentTimeMillis()) + " 00:00:00";
            endTime = MyUtils.getOutTradeNo2(System.currentTimeMillis()) + " 23:59:59";
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        setFreshLayout(refreshLayout, true);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before loading; onResponse appends the new rows, and
                // onFailure steps the page back if the request fails.
                page = page + 1;
                getData();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pull-to-refresh clears the shown rows and restarts at page 1, while keeping
                // every filter value.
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

    void getData() {
        // Maps the selected search type to the code the server expects, for example filterIndex 2
        // ("设备SN") becomes searchKey "3"; an index outside 0 to 4 keeps the previous key.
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
                searchKey = "7";
                break;
            case 4:
                searchKey = "8";
                break;
        }
        // Read, trimmed, only when a list starts at page 1, so load-more keeps the text of the list
        // already shown.
        if (page == 1) {
            searchValue = filterEdit.getText().toString().trim();
        }

        // Every parameter is passed as a String, so limit and page are concatenated with ""; this
        // fragment is the callback that receives the reply.
        BigHttpUtils.getBigHttpUtils().myOrder(getActivity(),
                "https://agent.merchant.example/mapi/order/myOrder",
                limit + "",
                page + "",
                endTime,
                orderEquipmentType,
                orderStatus,
                orderType,
                paymentFlag,
                returnMerchantType,
                searchDateType,
                searchKey,
                searchValue,
                startTime,
                maxPrice,
                minPrice,
                this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // Ignores repeated taps that MyUtils.isFastClick reports as too quick, so one
                // press starts only one search.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Cancels every pending OkGo request, so a late page from the previous query
                // cannot be appended to the new list.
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
            case R.id.tvScanType:
                // Picking a search type here only changes the label, the hint and the scan icon;
                // no request is sent until the search button is pressed.
                FilterDialog dialog = new FilterDialog(getActivity(), tvScanType, FilterList, filterIndex);
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        // 处理选中项
                        filterIndex = position;
                        String result = FilterList.get(filterIndex);
                        // The scan icon is shown only for the SN search, since a scan fills the
                        // field with the scanned text.
                        if (result.equals("设备SN")) {
                            ivScan.setVisibility(View.VISIBLE);
                        } else {
                            ivScan.setVisibility(View.GONE);
                        }
                        filterEdit.setHint("请输入" + result);
                        tvScanType.setText(result);
                    }
                });
                dialog.show();
                break;
            case R.id.ivScan:
                String msg = "需要打开相机和文件读取权限";
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The camera screen opens only when requestPermissions returns true for all three
                // permissions.
                if (requestPermissions(msg, perms)) {
                    cameraTask(REQUEST_CODE_START);
                }
                break;
            case R.id.tvStartType:
                FilterDialog dialog2 = new FilterDialog(getActivity(), tvStartType, FilterList2, filterIndex2);
                dialog2.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex2 = position;
                        String result = FilterList2.get(filterIndex2);
                        tvStartType.setText("状态" + "(" + result + ")");
                        int value = -1;
                        // Turns the label into an index first and then into orderStatus; "电宝遗失"
                        // gives value 3 but sends orderStatus "4", and "全部" sends "".
                        switch (result) {
                            case "全部":
                                value = 0;
                                break;
                            case "进行中":
                                value = 1;
                                break;
                            case "已归还":
                                value = 2;
                                break;
                            case "电宝遗失":
                                value = 3;
                                break;
                        }

                        switch (value) {
                            case 0:
                                orderStatus = "";    //订单状态
                                break;
                            case 1:
                                orderStatus = "1";    //订单状态
                                break;
                            case 2:
                                orderStatus = "2";    //订单状态
                                break;
                            case 3:
                                orderStatus = "4";    //订单状态
                                break;
                        }
                        // Unlike the search-type dialog, choosing a status reloads at once, using
                        // the same cancel, clear, page 1 sequence.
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
            case R.id.tvEquipmentType:
                FilterDialog dialog3 = new FilterDialog(getActivity(), tvEquipmentType, FilterList3, filterIndex3);
                dialog3.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        // 处理选中项
                        filterIndex3 = position;
                        String result = FilterList3.get(filterIndex3);

                        tvEquipmentType.setText(result);
                        // Matched by label text, so renaming an entry in FilterList3 without
                        // updating this switch would leave orderEquipmentType unchanged.
                        switch (result) {
                            case "类型(全部)":
                                orderEquipmentType = "";
                                break;
                            case "三口机":
                                orderEquipmentType = "3";
                                break;
                            case "七口机":
                                orderEquipmentType = "7";
                                break;
                            case "线充":
                                orderEquipmentType = "0";
                                break;
                            case "彩虹机":
                                orderEquipmentType = "88";
                                break;
                            case "新彩虹机":
                                orderEquipmentType = "66";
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
                dialog3.show();
                break;
            case R.id.tvScreen:
                // Passes the current date, price, merchant and payment filters so the popup starts
                // from them; the chosen values come back through PopWindowCallback.
                OrderScreenPopWindow pop = new OrderScreenPopWindow(mContext, searchDateType, startTime, endTime, minPrice, maxPrice, returnMerchantType, paymentFlag, type, this);
                break;
        }
    }

    @Override
    public void PopWindowCallback(String searchDateType, String startTime, String endTime, String minPrice, String maxPrice, String returnMerchantType, String paymentFlag) {
        // Stores all seven values from the popup before reloading, so getData sends them together
        // on page 1.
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
     * Handles every server reply; only code "200" carries list data.
     */
    @Override
    public void onResponse(String result, String code, String tag) throws JSONException {
        //所有返回都需要进行刷新和加载完成的处理
        finishRefreshAndLoadMore(refreshLayout);

        if ("200".equals(code)) {
            // The reply is parsed only for code "200"; any other code has already stopped the
            // indicators and leaves the list as it is.
            MyOrderListData data = gson.fromJson(result, MyOrderListData.class);

            if (listData == null) {
                listData = new ArrayList<>();
            }

            //订单数量
            if (data != null && data.getData() != null) {
                // The count label uses the server's total, not the number of rows loaded, so it
                // stays the same across pages.
                tvOrderCount.setText("订单数量：" + data.getData().getTotalCount());
            }

            // A missing or empty list means no results on page 1 (empty layout) but only the end
            // of the list on later pages, where load-more is turned off.
            if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                if (page == 1) {
                    //空布局展示
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            } else {
                listData.addAll(data.getData().getList());
                emptyLayout(false);
            }

            // The adapter is created on the first successful reply and reused after that; a list
            // that is only cleared relies on notifyDataSetChanged until the next reply.
            if (adapter == null) {
                adapter = new OrderListAdapter(mContext, listData, this);
                recyclerview.setAdapter(adapter);
            } else {
                adapter.setDataList(listData);
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        // Stops the indicators so the user can retry by pulling again; a failed later page is
        // stepped back so the retry asks for the same page.
        if (page > 1) {
            page = page - 1;
        }
        toast(msg);
        finishRefreshAndLoadMore(refreshLayout);
    }

    /**
     * The type argument is used as the request code, and the result comes back to
     * onActivityResult.
     */
    public void cameraTask(int type) {
        Intent intent = new Intent(mContext, SecondActivity.class);
        startActivityForResult(intent, type);
    }

    /**
     * Acts only on resultCode and the result_type extra: type 1 puts the scanned text into the
     * search field without searching, type 2 shows a failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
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

    /**
     * position comes from the adapter, so it indexes the same listData the adapter displays; the
     * order number is passed as "orderNum".
     */
    @Override
    public void apadterCallback(int position) {
        //回调订单详情

        if (listData != null && listData.size() > 0)
            startActivity(new Intent(getActivity(), OrderDetailsActivity.class).putExtra("orderNum",listData.get(position).getOrderNo()));
    }



}
