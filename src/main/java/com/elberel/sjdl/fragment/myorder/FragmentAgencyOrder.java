/*
 * Shows a paged, filterable list of orders fetched from the server and opens an order's details on
 * tap. initView reads the fragment arguments to pre-fill the search box and the status or date
 * filters, then wires pull-to-refresh and load-more, and initData makes the first request. Every
 * request goes through getData, which turns the shared filter fields and the page counter into one
 * call to BigHttpUtils.myAllOrder, with this fragment as the callback. onResponse and onFailure
 * then append rows or roll the page back, and each filter change clears the list, resets page to 1
 * and fetches again. The view fields are filled by FragmentAgencyOrder_ViewBinding, so they must
 * be bound before initView runs.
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

import com.google.gson.Gson;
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

public class FragmentAgencyOrder extends BaseFragment implements OrderScreenPopWindowCallback, HttpRequestCallback, OrderListApadterCallback {


    /**
     * Package-private so FragmentAgencyOrder_ViewBinding, in the same package, can assign these
     * views and later set them to null; they are null before binding and after unbind.
     */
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

    /**
     * Created by the first "200" response around listData; later responses pass listData again
     * through setDataList.
     */
    OrderListAdapter adapter;
    /**
     * Rows gathered across pages; null until the first "200" response, and cleared rather than
     * replaced whenever the search restarts from page 1.
     */
    List<MyOrderListData.DataBean.ListBean> listData;
    /**
     * This and the next four fields are read from the fragment arguments in initView and stay null
     * when no arguments are given; type is compared with string resources to preset the status or
     * a one-day range.
     */
    private String type;
    private String sn;
    private String roleType;
    private String phoneNum;
    private String mYear;
    private String mMonth;
    private String merchantName;
    private int limit = 10;        //每页显示的数量
    /**
     * The 1-based page to request. Load-more increments it before the call and failures step it
     * back, so after a failed load-more it again names the last page that loaded.
     */
    int page = 1;
    final int REQUEST_CAMERA_PERM = 101;
    private int REQUEST_CODE_START = 2;
    /**
     * Index into FilterList; getData maps it to the server's searchKey, so the order of the
     * FilterList entries must match that switch.
     */
    private int filterIndex = 0;
    /**
     * Search-field labels; the entry at index 2 is also matched by its text in the tvScanType
     * handler to show the scan button.
     */
    private List<String> FilterList = new ArrayList<String>() {
        {
            add("店名");
            add("订单号");
            add("设备SN");
            add("服务商名称");
            add("手机号");
            add("商家ID");
            add("渠道手机");
        }
    };
    /**
     * Index into FilterList3; the tvEquipmentType handler maps the chosen label by its text to
     * orderEquipmentType, so a label without a matching case keeps the previous value.
     */
    private int filterIndex3 = 0;
    private List<String> FilterList3 = new ArrayList<String>() {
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
    /**
     * Index into FilterList2; the tvStartType handler maps the label by its text to orderStatus,
     * so the labels and the case strings must stay identical.
     */
    private int filterIndex2 = 0;
    private List<String> FilterList2 = new ArrayList<String>() {
        {
            add("全部");
            add("进行中");
            add("已归还");
            add("电宝遗失");
        }
    };


    /**
     * Request parameters sent by getData, with empty strings passed as they are. orderType is
     * never reassigned here; the others change through initView, the filter dialogs or
     * PopWindowCallback.
     */
    String orderType = "3";
    String orderEquipmentType = "";
    String orderStatus = "";
    String searchKey = "";
    String searchValue = "";
    String searchDateType = "1";
    String startTime = "";
    String endTime = "";
    String minPrice = "";
    String maxPrice = "";
    String returnMerchantType = "";
    String paymentFlag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agency_order;
    }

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

        //按角色预先填入搜索条件
        if ("agency".equals(roleType) && !TextUtils.isEmpty(phoneNum)) {
            tvScanType.setText(FilterList.get(4));
            filterIndex = 4;
            filterEdit.setText(phoneNum);

        }if ("equipment_agency".equals(roleType) && !TextUtils.isEmpty(sn)) {
            tvScanType.setText(FilterList.get(2));
            filterIndex = 2;
            filterEdit.setText(sn);
        }if ("merchant_agency".equals(roleType) && !TextUtils.isEmpty(merchantName)) {
            tvScanType.setText(FilterList.get(0));
            filterIndex = 0;
            filterEdit.setText(merchantName);
        }if(!TextUtils.isEmpty(sn)){
            tvScanType.setText(FilterList.get(2));
            filterIndex = 2;
            filterEdit.setText(sn);
        }

        //如果是租电中
        if (getResources().getString(R.string.home_title_lease).equals(type)) {
            tvStartType.setText("状态" + "(进行中)");
            orderStatus = "1";
        }
        //今日订单
        if (getResources().getString(R.string.home_title_today_order).equals(type)) {
            // Both ends use the same day string from MyUtils.getOutTradeNo2, with the first and
            // the last second appended, so the range spans that single day.
            startTime = MyUtils.getOutTradeNo2(System.currentTimeMillis()) + " 00:00:00";
            endTime = MyUtils.getOutTradeNo2(System.currentTimeMillis()) + " 23:59:59";
        }


        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() { // 加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before fetching; onResponse or onFailure steps it back if this
                // page fails.
                page++;
                getData();
            }

        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() { // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows are cleared and the adapter is notified before the refetch, so page
                // 1 does not append to rows already shown.
                if (listData != null) {
                    listData.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses whatever initView preset.
        getData();
    }

    /**
     * Builds the request from the current field values. searchValue is read from the edit box when
     * a list starts at page 1, so load-more keeps the text of the list already shown.
     */
    void getData() {
        //筛选下标转换为接口的 searchKey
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
                searchKey = "5";
                break;
            case 4:
                searchKey = "6";
                break;
            case 5:
                searchKey = "7";
                break;
            case 6:
                searchKey = "8";
                break;
        }
        if (page == 1) {
            searchValue = filterEdit.getText().toString().trim();
        }
        // limit and page are sent as strings. The argument order must match myAllOrder's parameter
        // list, because most parameters are Strings and a swap would still compile.
        BigHttpUtils.getBigHttpUtils().myAllOrder(getActivity(), "https://agent.example/mapi/order/myOrder", limit + "", page + "",
                endTime, orderEquipmentType, orderStatus, orderType, paymentFlag, returnMerchantType, searchDateType,
                searchKey, searchValue, startTime, maxPrice, minPrice, FragmentAgencyOrder.this);
    }

    /**
     * Handles the clicks wired by FragmentAgencyOrder_ViewBinding. Choosing a search field only
     * updates filterIndex and the labels, and nothing is fetched until btn_scak is pressed, while
     * the status and equipment dialogs fetch right away.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScanType:
                FilterDialog dialog2 = new FilterDialog(getActivity(), tvScanType,FilterList,filterIndex);
                //设置点击事件
                dialog2.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected( int position) {
                        filterIndex = position;
                        String filterItem = FilterList.get(filterIndex);
                        //如果点中的是设备SN，显示扫描二维码按钮
                        if (filterItem.equals("设备SN")) {
                            ivScan.setVisibility(View.VISIBLE);
                        } else {
                            ivScan.setVisibility(View.GONE);
                        }
                        filterEdit.setHint("请输入" + filterItem);
                        tvScanType.setText(filterItem);
                    }
                });
                dialog2.show();
                break;
            case R.id.ivScan:
                // The scanner starts only when requestPermissions returns true.
                if (requestPermissions("需要打开相机和文件读取权限", new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    cameraTask(REQUEST_CODE_START);
                }
                break;
            case R.id.btn_scak:
                // isFastClick drops rapid repeats, and cancelAll drops in-flight requests so an
                // older response is not appended after the list is cleared.
                if (MyUtils.isFastClick()) return;
                OkGo.getInstance().cancelAll();
                if (listData != null) {
                    listData.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                page = 1;
                getData();
                break;
            case R.id.tvEquipmentType:
                FilterDialog dialog3 = new FilterDialog(getActivity(), tvEquipmentType,FilterList3,filterIndex3);
                //设置点击事件
                dialog3.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected( int position) {
                        filterIndex3 = position;
                        String filterItem = FilterList3.get(filterIndex3);
                        tvEquipmentType.setText(filterItem);
//                            	机型（3：三口机 7：七口机   66：新彩虹机 88：彩虹机 0:线充 其他：99）
                        switch (filterItem){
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
                        // Same reset as btn_scak (cancel, clear, page 1, fetch again), now with
                        // the new orderEquipmentType.
                        OkGo.getInstance().cancelAll();
                        if (listData != null) {
                            listData.clear();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                        page = 1;
                        getData();
                    }
                });
                dialog3.show();
                break;
            case R.id.tvStartType:
                FilterDialog dialog = new FilterDialog(getActivity(), tvStartType,FilterList2,filterIndex2);
                //设置点击事件
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected( int position) {
                        filterIndex2 = position;
                        String filterItem = FilterList2.get(filterIndex2);
                        tvStartType.setText("状态" + "(" + filterItem + ")");
                        switch (filterItem) {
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
                        // Same reset as btn_scak, now with the new orderStatus.
                        OkGo.getInstance().cancelAll();
                        if (listData != null) {
                            listData.clear();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }
                        page = 1;
                        getData();
                    }
                });
                dialog.show();
                break;
            case R.id.tvScreen:
                // Passes the current values so the window starts from them, and this fragment as
                // the callback; the chosen values come back through PopWindowCallback. The
                // instance is not kept.
                OrderScreenPopWindow orderScreenPopWindow = new OrderScreenPopWindow(mContext, searchDateType, startTime, endTime, minPrice, maxPrice, returnMerchantType,paymentFlag, type, FragmentAgencyOrder.this);
                break;
        }
    }

    //筛选的窗口信息
    @Override
    public void PopWindowCallback(String searchDateType, String startTime, String endTime, String minPrice, String maxPrice,
                                  String returnMerchantType,String paymentFlag) {
        // Overwrites all seven filter fields from the window, then restarts from page 1 like the
        // other filters.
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
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        page = 1;
        getData();
    }

    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        // Stops the refresh or load-more indicator first, whatever the result.
        finishRefreshAndLoadMore(refreshLayout);
        // Rows are handled only when code is "200". Any other value leaves the list as it was.
        if ("200".equals(code)) {
            MyOrderListData data = new Gson().fromJson(response, MyOrderListData.class);
            if (listData == null) {
                listData = new ArrayList<>();
            }
            if (data != null && data.getData() != null) {
                // The count label shows the server's total, not listData.size().
                tvOrderCount.setText("订单数量：" + data.getData().getTotalCount());
            }
            // An empty result on page 1 shows the empty layout, and on a later page it marks the
            // end so load-more stops. Example: with limit 10 and pages of 10, 10 and 5 rows, if
            // page 4 comes back empty, no more data is set.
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
            // The adapter is built once around listData; later pages hand it the grown list.
            if (adapter == null) {
                adapter = new OrderListAdapter(mContext, listData, this);
                recyclerview.setAdapter(adapter);
            } else {
                adapter.setDataList(listData);
            }
        } else if (page > 1) {
            // A non-"200" reply on a later page rolls page back so the next load-more asks for the
            // same page again; page 1 is left as it is.
            page--;
        }
    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        toast(msg);
        // Same rollback as a non-"200" reply: a failed page 3 returns page to 2, so the next
        // load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        finishRefreshAndLoadMore(refreshLayout);
    }

    public void cameraTask(int REQUEST_CODE) {
        Intent intent = new Intent(mContext, SecondActivity.class);
        // Started with REQUEST_CODE_START from the ivScan click; the scan result arrives in
        // onActivityResult.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is not checked, so any OK result with result_type 1 fills the box. The
        // scanned text only fills filterEdit; the search runs when btn_scak is pressed.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                //返回二维码
                String result = bundle.getString("result_string");
                filterEdit.setText(result);
            } else if (bundle.getInt("result_type") == 2) {
                toast("扫描二维码失败");
            }
        }
    }

    @Override
    public void apadterCallback(int position) {
        // position indexes listData directly, so it must come from the adapter built on this list;
        // the guard covers only a null or empty list.
        if (listData == null || listData.size() <= 0) return;
        startActivity(new Intent(getActivity(), OrderDetailsActivity.class).putExtra("orderNum", listData.get(position).getOrderNo()));
    }
}
