/*
 * Shows a paged, searchable and sortable list of agents fetched from the server, with a menu of
 * actions for each row. getData() sends a list request through BigHttpUtils with this fragment as
 * the callback, and onResponse picks its branch by matching the request URL string, either
 * appending a page or reloading after an edit or delete. The fields page, sortNum, searchText,
 * agentScanType and listData are shared by every path. Every reload follows the same order: clear
 * listData in place, push it to the adapter, set page to 1, then call getData(). Row taps go from
 * apadterCallback to EquimentPopWindow and back into EmptyResponse, and deletion continues through
 * PwdFragment into onInputFinish.
 */
package com.elberel.sjdl.fragment.role;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.AgencyListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.AgencyListApadterCallback;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AgencyListData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.CustomizeDialog;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.popu.PwdFragment;
import com.elberel.sjdl.ui.commercial.MemberListActivity;
import com.elberel.sjdl.ui.equipment.RecycleActivity;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.ui.role.AgencyActivity;
import com.elberel.sjdl.ui.role.AgencySttingActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditText;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;
import com.elberel.sjdl.view.PayPwdView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * One object serves as the adapter, popup, HTTP and password-input callback, so every flow writes
 * back into the same list state held here.
 */
public class FragmentAgency extends BaseFragment implements AgencyListApadterCallback, EquimentPopwCallback, HttpRequestCallback,PayPwdView.InputCallBack {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.device_filter)
    FilterView device_filter;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.filterEdit)
    MyEditText filterEdit;
    @BindView(R.id.btn_scak)
    Button btnScak;
    @BindView(R.id.zonghe)
    TextView zonghe;
    /**
     * Starts at 1, goes up by one on each load-more, returns to 1 on every reload, and goes back
     * down by one when a later page fails.
     */
    int page = 1;
    String searchText = "";
    int limit = 10;
    /**
     * getData() switches on this exact string, so it must equal one of the FilterList entries; any
     * other value sends no request at all.
     */
    String agentScanType = "服务商名称";
    /**
     * Sort code sent to the server: 5 is what the zonghe button sets, while 1 to 4 come from the
     * two filter views.
     */
    int sortNum = 5;

    AgencyListAdapter mAdapter;
    List<AgencyListData.DataBean.ListBean> listData;


    @Override
    protected void initView(View view, Bundle savedInstanceState
    ) {
        setFreshLayout(refreshLayout, true);
        filter_layout.setVisibility(View.VISIBLE);
        tvScanType.setVisibility(View.GONE);
        tvScanType.setText("服务商名称");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more turns off pull-to-refresh, moves to the next page and fetches it; the result
        // is appended in onResponse.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(false);
            page++;
            getData();
        });
        // Clears the same list object the adapter holds, so the rows disappear at once, then
        // restarts at page 1; when hosted by AgencyActivity it also asks the activity to refresh
        // its count.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(false);
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.setDataList(listData);
                }
            }
            page = 1;
            getData();
            if (getActivity() != null) {
                if (getActivity() instanceof AgencyActivity) {
                    ((AgencyActivity) getActivity()).getCount();
                }
            }
        });
        // Shared by both filter views: the view id picks the pair of codes and the checked state
        // picks one of them, so the device filter gives 4 or 3 and the time filter 2 or 1. For
        // example, checking the time filter focuses it, unfocuses the device filter and calls
        // setOrder(2).
        FilterView.OnFilterChangedListener listener = (isChecked, id) -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_uncheck);
            int order;
            switch (id) {

                case R.id.device_filter:
                    order = isChecked ? 4 : 3;
                    time_filter.setFocus(false);
                    device_filter.setFocus(true);
                    break;
                case R.id.time_filter:
                    order = isChecked ? 2 : 1;
                    time_filter.setFocus(true);
                    device_filter.setFocus(false);
                    break;
                default:
                    order = 1;
            }
            setOrder(order);
        };
        time_filter.setFilterChangedListener(listener);
        device_filter.setFilterChangedListener(listener);
        // The combined button gets highlighted, both filters lose focus, and the sort returns to
        // code 5.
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

    @BindView(R.id.time_filter)
    FilterView time_filter;
    @BindView(R.id.filter_layout)
    View filter_layout;

    /**
     * 搜索筛选类型
     */
    private List<String> FilterList = new ArrayList<String>() {{
        // Index 0 is the default selection because filterIndex starts at 0, and it matches the
        // initial agentScanType, so name search is active until the user picks another type.
        add("服务商名称");
        add("服务商手机");
    }};

    /**
     * Sends the fixed "1", limit, page and sortNum as strings. onResponse recognises the reply
     * only by this exact URL, trailing "?" included, so both strings must stay identical.
     */
    void getData(String merchName, String userName) {
        BigHttpUtils.getBigHttpUtils().agentList(mContext, "https://agent.service-platform.example/mapi/myAesAgent/agentList?", merchName, userName, "1", limit + "", page + "", sortNum + "", this);
    }


    /**
     * When role_title is the operation label, builds a seven-entry menu whose order is the popup
     * order; each entry's string id comes back as roleTitle in EmptyResponse. Any other title
     * opens the agent settings screen for row pos instead.
     */
    @Override
    public void apadterCallback(int pos, int windowWigth, int windowHeight, String role_title) {
        List<ItmeData> list = new ArrayList<>();
        if (role_title.equals("操作")) {
            ItmeData data100 = new ItmeData();
            data100.tiem = R.string.commercial__edit;
            data100.icon = R.mipmap.xiugaishanghu;
            list.add(data100);
            ItmeData data1 = new ItmeData();
            data1.tiem = R.string.commercial_order;
            data1.icon = R.mipmap.chakandingdan;
            list.add(data1);
            ItmeData data4 = new ItmeData();
            data4.tiem = R.string.commercial_operation;
            data4.icon = R.mipmap.yunyingshuju;
            list.add(data4);
            ItmeData data2 = new ItmeData();
            data2.tiem = R.string.commercial_eqiument;
            data2.icon = R.mipmap.chakanshebei;
            list.add(data2);
            ItmeData data3 = new ItmeData();
            data3.tiem = R.string.commercial__call_phone;
            data3.icon = R.mipmap.lianxishanghu;
            list.add(data3);
            ItmeData data5 = new ItmeData();
            data5.tiem = R.string.comment_edit;
            data5.icon = R.mipmap.edit_comment_icon;
            list.add(data5);
            ItmeData data6 = new ItmeData();
            data6.tiem = R.string.delete_agent;
            data6.icon = R.mipmap.delete_partner;
            list.add(data6);
            // The popup is anchored to the recycler view and passes pos back with the chosen
            // entry.
            new EquimentPopWindow().initPopWindow(pos, list, windowWigth, windowHeight, recyclerview, getActivity(), this);

        } else {
            //agentId  ：当前点击item下标对应的服务商ID
            //agentPhone ：当前点击item下标对应的手机号
            //agentType ：1修改，0新增
            Intent intent = new Intent(getActivity(), AgencySttingActivity.class);
            // pos must be a valid index into the current listData, since it is read directly from
            // the list.
            intent.putExtra("agentId", listData.get(pos).getId() + "");
            intent.putExtra("agentPhone", listData.get(pos).getCellphone() + "");
            //agentType由列表数据决定
            if (!TextUtils.isEmpty(listData.get(pos).getPowerRatio()) && !TextUtils.isEmpty(listData.get(pos).getLineRatio())) {
                intent.putExtra("agentType", "1");
            } else {
                intent.putExtra("agentType", "0");
            }
            // Opened for a result with request code 200; onActivityResult reloads on RESULT_OK
            // without checking the code.
            changeResult(intent, 200, false);

        }
    }

    /**
     * Dispatches on the string resource id of the chosen menu entry, with pos identifying the row
     * in listData.
     */
    @Override
    public void EmptyResponse(int pos, int roleTitle) {
        switch (roleTitle) {

            case R.string.commercial__call_phone://联系服务商
                // The call is placed only when requestPermissions reports that the dial permission
                // is available.
                if (requestPermissions("需要打开拨号权限", new String[]{Manifest.permission.CALL_PHONE})) {
                    MyUtils.callPhone(getActivity(), listData.get(pos).getCellphone());
                }
                break;
            case R.string.commercial_order://订单管理
                change(new Intent(mContext, OrderListActivity.class).putExtra("roleType", "agency").putExtra("phoneNum", listData.get(pos).getCellphone()), false);
                break;
            case R.string.commercial__edit:
                Intent intent = new Intent(getActivity(), AgencySttingActivity.class);
                intent.putExtra("agentId", listData.get(pos).getId() + "");
                intent.putExtra("agentPhone", listData.get(pos).getCellphone() + "");
                intent.putExtra("agentType", "1");
                changeResult(intent, 200, false);
                break;
            case R.string.commercial_operation://运营数据
                Intent intent3 = new Intent(getActivity(), OperationDataActivity.class);
                intent3.putExtra("roleType", "agency");
                intent3.putExtra("id", listData.get(pos).getId());
                startActivity(intent3);
                break;
            case R.string.commercial_eqiument://设备监管
                change(new Intent(mContext, RegulateActivity.class).putExtra("roleType", "agency").putExtra("phoneNum", listData.get(pos).getCellphone()), false);
                break;
            case R.string.comment_edit:
                CustomizeDialog dialog = new CustomizeDialog(mContext, R.style.DialogUtilStyle);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
                        ClearEditText ceContent = (ClearEditText) dialog.findViewById(R.id.ceContent);
                        title.setText("修改备注");
                        // The alias is capped at 16 characters while it is being typed.
                        ceContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        dialog.findViewById(R.id.btnClean).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Only a completely empty field is rejected; text made only of
                                // spaces is sent unchanged.
                                if (TextUtils.isEmpty(ceContent.getText().toString())) {
                                    toast("请输入备注");
                                } else {
                                    // The dialog closes right away without waiting for the server;
                                    // the result arrives in onResponse under the modifyAlias URL,
                                    // which reloads the list.
                                    BigHttpUtils.getBigHttpUtils().editComment(mContext, "https://agent.service-platform.example/mapi/myAesAgent/modifyAlias", listData.get(pos).getId() + "", ceContent.getText().toString(), FragmentAgency.this);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
                dialog.showDialog(R.layout.pop_input_show);
                break;
            case R.string.delete_agent:
                // Kept in a field because the password arrives later in onInputFinish, which sends
                // this id with it.
                deleteId = listData.get(pos).getId() + "";
                Bundle bundle = new Bundle();
                bundle.putString("extra_content", "请输入支付密码删除服务商");
                // The same PwdFragment instance is reused on every delete, with its arguments and
                // callback set again each time.
                fragment.setArguments(bundle);
                fragment.setPaySuccessCallBack(this);
                fragment.show(getActivity().getSupportFragmentManager(), "pwd");
                break;

            case R.string.commercial_recycle://回收
                change(new Intent(mContext, RecycleActivity.class), false);
                break;
            case R.string.commercial_user_list://用户列表
                Intent intent2 = new Intent(getActivity(), MemberListActivity.class);
                intent2.putExtra("merchantId", listData.get(pos).getId() + "");
                change(intent2, false);
                break;
            default:
                break;
        }
    }

    Gson gson = new Gson();

    @Override
    public void onResponse(String response, String code, String url) {
        // Refresh and load-more indicators stop for every response, whichever request it answers.
        finishRefreshAndLoadMore(refreshLayout);
        switch (url) {
            case "https://agent.service-platform.example/mapi/myAesAgent/agentList?":
                AgencyListData data = gson.fromJson(response, AgencyListData.class);

                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // An empty or missing page means either no data at all (page 1, so the empty
                // layout is shown) or the end of the list (a later page, so load-more is switched
                // off).
                if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                    if (page == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    // New rows are appended, so listData holds every page loaded since the last
                    // reset.
                    listData.addAll(data.getData().getList());
                    emptyLayout(false);
                }
                // The adapter is created on the first response and reused afterwards with the same
                // list object.
                if (mAdapter == null) {
                    mAdapter = new AgencyListAdapter(mContext, listData, this);
                    recyclerview.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(listData);
                }


                break;
            case "https://agent.service-platform.example/mapi/myAesAgent/modifyAlias":
                // The list is reloaded only when code is "200". Any other code leaves the list
                // unchanged and shows nothing.
                if ("200".equals(code)) {
                    if (listData != null) {
                        listData.clear();
                        if (mAdapter != null) {
                            mAdapter.setDataList(listData);
                        }
                    }
                    page = 1;
                    getData();
                    toast("修改成功");
                }
                break;
            case "https://agent.service-platform.example/mapi/myAesAgent/delPartnerOrAgent":
                // A confirmed delete reloads from page 1 so the removed agent drops out; any other
                // code leaves the list unchanged.
                if ("200".equals(code)) {
                    if (listData != null) {
                        listData.clear();
                        if (mAdapter != null) {
                            mAdapter.setDataList(listData);
                        }
                    }
                    page = 1;
                    getData();
                    toast("删除成功");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        // Only a failed list request on a later page rolls page back, so the next load-more
        // retries the same page; for example, a failure on page 3 sets page to 2 and the next
        // load-more asks for 3 again.
        if ("https://agent.service-platform.example/mapi/myAesAgent/agentList?".equals(tag) && page > 1) {
            page--;
        }
        toast(msg);
    }


    /**
     * Ignored when the fragment is not attached. Otherwise it cancels every pending OkGo request,
     * not only list requests, so a page for the old order cannot be appended to the new one, and
     * then reloads from page 1.
     */
    public void setOrder(int sortNum) {
        this.sortNum = sortNum;
        if (isAdded()) {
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
    }

    /**
     * The scan type decides which parameter carries searchText: name search sends it as merchName,
     * phone search as userName, and the other one is left empty.
     */
    void getData() {
        // The search text is read when a list starts at page 1, so load-more keeps the text of
        // the list already shown.
        if (page == 1) {
            searchText = filterEdit.getText().toString().trim();
        }
        //    	merchName		服务商名称
        //    	userName		服务商手机

        switch (agentScanType) {
            case "服务商名称":
                getData(searchText, "");
                break;
            case "服务商手机":
                getData("", searchText);

                break;

            default:
                break;
        }
    }

    private int filterIndex = 0;

    @OnClick({R.id.btn_scak, R.id.tvScanType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // Repeated taps within MyUtils' fast-click window are ignored, so one search does
                // not fire several requests.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // Pending requests are cancelled first so an older reply cannot append to the new
                // search; the list then scrolls to the top and is cleared before page 1 is
                // fetched.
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
            case R.id.tvScanType:
                // The dialog opens on the current filterIndex. Picking an entry only changes the
                // search type and label; nothing reloads until the next search or reload.
                final FilterDialog dialog = new FilterDialog(getActivity(), tvScanType, FilterList, filterIndex);
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int pos) {
                        filterIndex = pos;
                        String s = FilterList.get(filterIndex);
                        tvScanType.setText(s);
                        agentScanType = s;
                    }
                });
                dialog.show();
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen that returns RESULT_OK triggers a full reload from page 1.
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

    private PwdFragment fragment = new PwdFragment();
    private String payPwd = "";
    private String deleteId = "";

    @Override
    public void onInputFinish(String pwd) {
        // The password dialog closes before the request is sent; an empty password sends nothing,
        // and the server's reply is handled by the delete case in onResponse.
        fragment.dismiss();
        if (!TextUtils.isEmpty(pwd)) {
            BigHttpUtils.getBigHttpUtils().delPartnerOrAgent(getActivity(), "https://agent.service-platform.example/mapi/myAesAgent/delPartnerOrAgent", deleteId, pwd, this);
        }
    }
}
