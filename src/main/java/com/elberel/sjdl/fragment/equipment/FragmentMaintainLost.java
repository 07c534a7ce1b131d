/*
 * Shows a paged list of devices that have gone offline and lets the user act on a row. The list
 * can be filtered by whose devices they are, by device type and by how many days offline. A filter
 * change, a pull-to-refresh or a successful unbind resets page to 1, clears listData and calls
 * getData, while load-more increments page. onResponse appends the returned rows and builds or
 * refreshes the adapter. Tapping a row opens a popup menu whose entries depend on filterIndex.
 * Unbinding asks for a payment password through PwdFragment, and its onInputFinish sends the
 * unbind request with the id saved from the menu.
 */
package com.elberel.sjdl.fragment.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.elberel.sjdl.adapter.MaintainLostListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.entity.MaintainLostListData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.popu.PwdFragment;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.PayPwdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Serves as its own HTTP callback for both endpoints, as the adapter's row callback and as the
 * password dialog's input callback.
 */
public class FragmentMaintainLost extends BaseFragment implements HttpRequestCallback, EquimentListApadterCallback, PayPwdView.InputCallBack {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvEquipmentType)
    TextView tvEquipmentType;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvEquipmentNumber)
    TextView tvEquipmentNumber;

    /**
     * Rows gathered across pages; it stays null until the first list response, which is why every
     * clearing path checks for null first.
     */
    List<MaintainLostListData.DataBean.ListBean> listData;
    MaintainLostListAdapter mAdapter;
    /**
     * page is 1-based and is sent with limit as the page size, so each request asks for 10 rows.
     */
    int page = 1, limit = 10;
    /**
     * One password dialog is reused for every unbind; its arguments and callback are set again
     * each time before it is shown.
     */
    PwdFragment fragment = new PwdFragment();
    /**
     * Holds the ownership filter index; requests send it plus one, so the first entry goes out as
     * 1.
     */
    int roleType = 0;
    /**
     * id carries the row being unbound from the menu tap to the password entry; an empty
     * equipmentType means all types; offDay keeps the chosen duration label's text and is reduced
     * to a number only in getData.
     */
    String id, equipmentType = "", offDay = "7+";

    private int filterIndex = 0;  // 当前选中的状态过滤项索引
    /**
     * Its order must match roleType and the cases in apadterCallback, which switch on the same
     * index to pick the menu entries.
     */
    private List<String> FilterList = new ArrayList<String>() {{
        add("我的设备");
        add("合伙人设备");
        add("直属服务商设备");
    }};

    private int filterIndex2 = 0;  // 当前选中的设备类型过滤项索引
    /**
     * The type handler matches these labels by their text, so a label changed here also has to
     * change in that switch or its code is never set.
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

    private int filterIndex3 = 0;  // 当前选中的掉线时长过滤项索引
    /**
     * The first label is the starting offDay value; getData strips its suffix to get the day
     * count.
     */
    private List<String> FilterList3 = new ArrayList<String>() {{
        add("7天+");
        add("1天");
        add("2天");
        add("3天");
        add("5天");
    }};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain_lost;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        // Refresh is disabled while the next page loads, so a refresh can't reset page and clear
        // listData in the middle of that request.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.setEnableRefresh(false);
                page++;
                getData(equipmentType, offDay, roleType + 1 + "");
            }
        });

        // Load-more is disabled and the rows are cleared before page 1 is requested again with the
        // current filters.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) mAdapter.setDataList(listData);
                }
                page = 1;
                getData(equipmentType, offDay, roleType + 1 + "");
            }
        });
    }

    /**
     * Guards the first fetch so that initData and onResume between them start it only once.
     */
    private boolean isInit = false;

    @Override
    protected void initData() {
        tvTime.setText("连续掉线" + FilterList3.get(0));
        if (!isInit) {
            getData(equipmentType, offDay, roleType + 1 + "");
            isInit = true;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only if initData has not already done so; both paths set isInit, so later
        // resumes do not reload the list.
        if (!isInit) {
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) mAdapter.setDataList(listData);
            }
            page = 1;
            getData(equipmentType, offDay, roleType + 1 + "");
            isInit = true;
        }
    }

    void getData(String equipmentType, String offDay, String role) {
        // Drops the plus sign and the day character from the label, so the default offDay becomes
        // 7 and the one-day label becomes 1.
        String offDayNo = offDay.replace("+", "").replace("天", "");
        // All values are sent as strings; the result comes back through onResponse or onFailure
        // with this same URL, which those methods switch on.
        BigHttpUtils.getBigHttpUtils().equipmentOffline(mContext, "https://portal.example/mapi/equipment/equipmentOffline?", equipmentType, limit + "", offDayNo + "", page + "", role + "", this);

    }

    @OnClick({R.id.tvState, R.id.tvEquipmentType, R.id.tvTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvState:
                // Choosing an ownership entry makes its index the new roleType, so the request
                // role and the popup menu entries change together.
                FilterDialog stateFilter = new FilterDialog(getActivity(), tvState, FilterList, filterIndex);
                stateFilter.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex = position;
                        String selectedStatus = FilterList.get(filterIndex);
                        tvState.setText(selectedStatus);
                        roleType = filterIndex;
                        // Cancelling all pending OkGo requests stops a response for the old
                        // filters from being appended after the list is cleared.
                        OkGo.getInstance().cancelAll();
                        if (listData != null) {
                            listData.clear();
                            if (mAdapter != null) mAdapter.notifyDataSetChanged();
                        }
                        page = 1;
                        getData(equipmentType, offDay, roleType + 1 + "");
                    }
                });
                stateFilter.show();
                break;
            case R.id.tvEquipmentType:
                FilterDialog typeFilter = new FilterDialog(getActivity(), tvEquipmentType, FilterList2, filterIndex2);
                typeFilter.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex2 = position;
                        String type = FilterList2.get(filterIndex2);
                        // The switch that follows turns the label into the code string the request
                        // sends; the first label sends an empty value for all types, and a label
                        // with no case leaves equipmentType unchanged.
                        tvEquipmentType.setText(type);
                        // 根据设备类型过滤数据
                        switch (type) {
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
                        OkGo.getInstance().cancelAll();
                        if (listData != null) {
                            listData.clear();
                            if (mAdapter != null) mAdapter.notifyDataSetChanged();
                        }
                        page = 1;
                        getData(equipmentType, offDay, roleType + 1 + "");
                    }
                });
                typeFilter.show();
                break;
            case R.id.tvTime:
                FilterDialog timeFilter = new FilterDialog(getActivity(), tvTime, FilterList3, filterIndex3);
                timeFilter.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        filterIndex3 = position;
                        String time = FilterList3.get(filterIndex3);
                        tvTime.setText("连续掉线：" + time);
                        // offDay keeps the label text; getData converts it to the day count when
                        // the request is built.
                        offDay = time;
                        OkGo.getInstance().cancelAll();
                        if (listData != null) {
                            listData.clear();
                            if (mAdapter != null) mAdapter.notifyDataSetChanged();
                        }
                        page = 1;
                        getData(equipmentType, offDay, roleType + 1 + "");
                    }
                });
                timeFilter.show();
                break;
        }
    }

    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // Stops the refresh or load-more spinner first, whichever URL the response belongs to.
        finishRefreshAndLoadMore(refreshLayout);
        switch (url) {
            case "https://portal.example/mapi/equipment/equipmentOffline?":
                MaintainLostListData data = new Gson().fromJson(response, MaintainLostListData.class);
                if (listData == null)
                    listData = new ArrayList<>();
                // A missing level or an empty list counts as no data. On page 1 the empty view
                // shows; on later pages the earlier rows stay and load-more is marked exhausted.
                // An empty page 1 shows a device count of 0.
                if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() != 0) {
                    listData.addAll(data.getData().getList());
                    emptyLayout(false);
                    tvEquipmentNumber.setText("设备数量：" + data.getData().getTotalCount());
                } else if (page == 1) {
                    //空数据
                    tvEquipmentNumber.setText("设备数量：0");
                    emptyLayout(true);
                } else {
                    refreshLayout.setNoMoreData(true);
                }

                // The adapter is built on the first list response, using the role at that moment;
                // later responses only hand it the updated list.
                if (mAdapter == null) {
                    mAdapter = new MaintainLostListAdapter(mContext, listData, roleType + 1, this);
                    recyclerview.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(listData);
                }
                break;
            // After an unbind succeeds the list reloads from page 1, so the removed device leaves
            // the list.
            case "https://portal.example/mapi/equipment/unBind?":
                toast("解绑成功");
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) mAdapter.notifyDataSetChanged();
                }
                page = 1;
                getData(equipmentType, offDay, roleType + 1 + "");
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, String url) {
        toast(message);
        // Only a failed list request with page above 1 steps page back: if page 3 fails it returns
        // to 2, and the next load-more asks for 3 again.
        if ("https://portal.example/mapi/equipment/equipmentOffline?".equals(url) && page > 1) {
            page--;
        }
        finishRefreshAndLoadMore(refreshLayout);
    }

    /**
     * Builds the popup menu for the tapped row, placed at x and y. The first ownership filter gets
     * order, operation data, unbind and call-merchant entries. The other two get order, operation
     * data and a call entry for the partner or the agency.
     */
    @Override
    public void apadterCallback(final int position, int x, int y) {
        List<ItmeData> list = new ArrayList<>();
        //设备
        switch (filterIndex) {
            case 0:
                ItmeData orderItme = new ItmeData();
                orderItme.tiem = R.string.commercial_order;
                orderItme.icon = R.mipmap.chakandingdan;
                list.add(orderItme);

                ItmeData optItme = new ItmeData();
                optItme.tiem = R.string.commercial_operation;
                optItme.icon = R.mipmap.yunyingshuju;
                list.add(optItme);

                ItmeData unbundleItme = new ItmeData();
                unbundleItme.tiem = R.string.commercial_unbundle;
                unbundleItme.icon = R.mipmap.jiebanshebei;
                list.add(unbundleItme);

                ItmeData phoneItme = new ItmeData();
                phoneItme.tiem = R.string.commercial_call_phone;
                phoneItme.icon = R.mipmap.lianxishanghu;
                list.add(phoneItme);

                break;
            case 1:
                ItmeData order1Itme = new ItmeData();
                order1Itme.tiem = R.string.commercial_order;
                order1Itme.icon = R.mipmap.chakandingdan;
                list.add(order1Itme);

                ItmeData opt1Itme = new ItmeData();
                opt1Itme.tiem = R.string.commercial_operation;
                opt1Itme.icon = R.mipmap.yunyingshuju;
                list.add(opt1Itme);

                ItmeData phone1Itme = new ItmeData();
                phone1Itme.tiem = R.string.commercial_call_partner;
                phone1Itme.icon = R.mipmap.lianxishanghu;
                list.add(phone1Itme);

                break;
            case 2:
                ItmeData order2Itme = new ItmeData();
                order2Itme.tiem = R.string.commercial_order;
                order2Itme.icon = R.mipmap.chakandingdan;
                list.add(order2Itme);

                ItmeData opt2Itme = new ItmeData();
                opt2Itme.tiem = R.string.commercial_operation;
                opt2Itme.icon = R.mipmap.yunyingshuju;
                list.add(opt2Itme);

                ItmeData phone2Itme = new ItmeData();
                phone2Itme.tiem = R.string.commercial_call_agency;
                phone2Itme.icon = R.mipmap.lianxishanghu;
                list.add(phone2Itme);
                break;
        }

        EquimentPopWindow mEquimentPopWindow = new EquimentPopWindow();
        // The popup reports the chosen entry by its string resource id, and tPosition indexes
        // listData, so the list must not change between opening the menu and choosing an entry.
        mEquimentPopWindow.initPopWindow(position, list, x, y, recyclerview, getActivity(), new EquimentPopwCallback() {
            @Override
            public void EmptyResponse(final int tPosition, int id) {
                switch (id) {
                    case R.string.commercial_order:
                        // The row's sn tells the order list which device to show.
                        change(new Intent(mContext, OrderListActivity.class).putExtra("roleType", "equipment_my").putExtra("sn", listData.get(tPosition).getSn()), false);
                        break;
                    case R.string.commercial_operation:
                        startActivity(new Intent(mContext, OperationDataActivity.class).putExtra("roleType", "equipment").putExtra("sn", listData.get(tPosition).getSn()));
                        break;
                    case R.string.commercial_unbundle:
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_content", "请输入支付密码解绑设备");
                        // The device id is saved in a field because the password arrives later, in
                        // onInputFinish, which reads it from there.
                        FragmentMaintainLost.this.id = listData.get(tPosition).getId() + "";
                        fragment.setArguments(bundle);
                        fragment.setPaySuccessCallBack(FragmentMaintainLost.this);
                        fragment.show(getChildFragmentManager(), "pwd");
                        break;
                    case R.string.commercial_call_phone:
                        // The number is dialled only when requestPermissions returns true for the
                        // call permission.
                        if (requestPermissions("需要打开拨号权限", new String[]{"android.permission.CALL_PHONE"})) {
                            MyUtils.callPhone(mContext, listData.get(tPosition).getMerchantPhone());
                        }
                        break;
                    case R.string.commercial_call_agency:
                    // Partner and agency entries both dial the row's agent phone.
                    case R.string.commercial_call_partner:
                        if (requestPermissions("需要打开拨号权限", new String[]{"android.permission.CALL_PHONE"})) {
                            MyUtils.callPhone(mContext, listData.get(tPosition).getAgentPhone());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onInputFinish(String pwd) {
        // Closes the dialog, then sends the unbind with the id saved from the menu; onResponse
        // reloads the list on success and onFailure shows the message.
        fragment.dismiss();
        BigHttpUtils.getBigHttpUtils().unBind(mContext, "https://portal.example/mapi/equipment/unBind?", id, pwd, FragmentMaintainLost.this);
    }
}
