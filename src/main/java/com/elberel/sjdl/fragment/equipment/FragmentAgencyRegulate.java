/*
 * Shows a paged, filterable list of equipment fetched from the equipmentList endpoint. A search
 * field's meaning is chosen from a search-type dialog, and two further dialogs set the status and
 * type codes. Every query goes through getData, which reads page, limit, both codes and the
 * trimmed search text. onResponse appends each returned page to listData and feeds the single
 * adapter, while onFailure rolls page back. Filter changes and the search button cancel pending
 * OkGo requests, clear the list and restart at page 1. A row tap opens a popup whose choice
 * returns through EmptyResponse to open order or operation screens for that row's SN.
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
import com.elberel.sjdl.adapter.EquipmentAgencyListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.EquipmentListApadterCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.EquipmentListData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class FragmentAgencyRegulate extends BaseFragment implements HttpRequestCallback, EquipmentListApadterCallback, EquimentPopwCallback {
    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.filterEdit)
    MyEditText filterEdit;
    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.tvEquipmentState)
    TextView tvEquipmentState;
    @BindView(R.id.tvEquipmentType)
    TextView tvEquipmentType;
    @BindView(R.id.tvEquipmentNumber)
    TextView tvEquipmentNumber;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.btn_scak)
    Button btnScak;
    /**
     * Null until the first response creates it. Later pages are appended to it, and EmptyResponse
     * indexes it by row position.
     */
    List<EquipmentListData.DataBean.ListBean> listData;
    /**
     * 1-based page sent with each request. Load-more raises it, refresh, search and filter changes
     * reset it to 1, and onFailure lowers it again.
     */
    int page = 1;
    int limit = 10;
    EquipmentAgencyListAdapter mAdapter;
    /**
     * The empty string matches what the first type dialog entry maps to, so the default query has
     * no type filter.
     */
    String equipmentType = "";//设备型
    /**
     * "1" is the code the first status dialog entry maps to, matching that dialog's initial index
     * 0.
     */
    String equipmentStatus = "1";//设备状态
    final int REQUEST_CAMERA_PERM = 101;
    Gson gson = new Gson();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_regulate;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Arguments are optional. Without them all four fields stay null and the search type keeps
        // index 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            roleType = arguments.getString("roleType");
            phoneNum = arguments.getString("phoneNum");
            merchantName = arguments.getString("merchantName");
            sn = arguments.getString("sn");
        }
        // The three checks run in order, so a non-empty sn overrides the agency and
        // merchant_agency presets. For the agency role the label is list entry 3 but filterIndex3
        // becomes 5, and getData routes 5 to the same final else branch as 3.
        if ("agency".equals(roleType) && !TextUtils.isEmpty(phoneNum)) {
            // FilterList3 is declared further down, but as a field initializer it is already
            // filled before initView runs.
            tvScanType.setText(FilterList3.get(3));
            filterIndex3 = 5;
            filterEdit.setText(phoneNum);
        }
        if ("merchant_agency".equals(roleType) && !TextUtils.isEmpty(merchantName)) {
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
                // Each gesture disables the other before changing page, so a load-more and a
                // refresh are not both adjusting page at once.
                refreshLayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setEnableLoadMore(false);
                // The same list object is cleared and handed back to the adapter, so the next
                // response's addAll lands in the list the adapter already holds.
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null)
                        mAdapter.setDataList(listData);
                }
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // First load, with page still at its initial 1.
        getData();
    }

    /**
     * All four branches send the same URL, status, type, limit and page. filterIndex3 only decides
     * which parameter slot carries the trimmed search text, and the other slots get empty strings.
     * Index 0 puts it right after limit, 1 in the second slot after the URL, and 2 in the slot
     * after the constant "3". Any other value, 3 or the 5 set in initView, puts it in the first
     * slot after the URL. The URL doubles as the tag onResponse switches on.
     */
    void getData() {
        if (filterIndex3 == 0) {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://service.example/mapi/equipment/equipmentList?",
                    "", "", equipmentStatus, equipmentType, "" + limit, filterEdit.getText().toString().trim(), "" + page,
                    "", "3", "", this);
        } else if (filterIndex3 == 1) {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://service.example/mapi/equipment/equipmentList?",
                    "", filterEdit.getText().toString().trim(), equipmentStatus, equipmentType, "" + limit, "", "" + page, "", "3", "", this);

        } else if (filterIndex3 == 2) {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://service.example/mapi/equipment/equipmentList?",
                    "", "", equipmentStatus, equipmentType, "" + limit, "", "" + page, "", "3", filterEdit.getText().toString().trim(), this);
        } else {
            BigHttpUtils.getBigHttpUtils().equipmentList(mContext, "https://service.example/mapi/equipment/equipmentList?",
                    filterEdit.getText().toString().trim(), "", equipmentStatus, equipmentType, "" + limit, "", "" + page, "", "3", "", this);
        }
    }

    @OnClick({R.id.tvScanType, R.id.tvEquipmentState, R.id.tvEquipmentType, R.id.btn_scak, R.id.ivScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // Returns early when isFastClick reports true, so rapid repeated taps start only
                // one reload.
                if (MyUtils.isFastClick())
                    return;
                // Cancelling pending requests first keeps a response to an earlier query from
                // being appended to the list that restarts at page 1.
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
                // cameraTask runs only when requestPermissions returns true for the camera and
                // storage permissions.
                if (requestPermissions("需要打开相机和文件读取权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    cameraTask();
                }
                break;
            case R.id.tvEquipmentState:
                // The dialog receives the current filterIndex so it opens on the last choice.
                FilterDialog filterDialog = new FilterDialog(getActivity(), tvEquipmentState, FilterList, filterIndex);
                filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int index) {
                        filterIndex = index;
                        String grade = FilterList.get(filterIndex);
                        tvEquipmentState.setText(grade);
                        // Maps the chosen label to the status code sent to the server; for
                        // example, the third entry sets "3". A label matching no case leaves the
                        // previous code in place.
                        switch (grade) {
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
                        // Same reset as the search button: cancel pending requests, clear the
                        // rows, go back to page 1 and reload with the new code.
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
                filterDialog.show();
                break;

            case R.id.tvEquipmentType:
                FilterDialog FilterDialog2 = new FilterDialog(getActivity(), tvEquipmentType, FilterList2, filterIndex2);
                FilterDialog2.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int index) {
                        filterIndex2 = index;
                        String grade = FilterList2.get(filterIndex2);
                        tvEquipmentType.setText(grade);
                        // Maps the label to the type code; for example, the fifth entry sets "88"
                        // and the first clears the filter with an empty string.
                        switch (grade) {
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
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        page = 1;
                        getData();
                    }
                });
                FilterDialog2.show();
                break;
            case R.id.tvScanType:
                FilterDialog filterDialog3 = new FilterDialog(getActivity(), tvScanType, FilterList3, filterIndex3);
                filterDialog3.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int index) {
                        // Choosing a search type only updates filterIndex3, the hint and the
                        // label. No request is sent until the search button or a filter dialog
                        // calls getData.
                        filterIndex3 = index;
                        String grade = FilterList3.get(filterIndex3);
                        // The scan icon is visible only while the SN search type is selected.
                        if (grade.equals("设备SN")) {
                            ivScan.setVisibility(View.VISIBLE);
                        } else {
                            ivScan.setVisibility(View.GONE);
                        }
                        filterEdit.setHint("请输入" + grade);
                        tvScanType.setText(grade);
                    }
                });
                filterDialog3.show();
                break;
        }
    }

    public void cameraTask() {
        Intent intenttosecond = new Intent(mContext, SecondActivity.class);
        // onActivityResult does not check this request code 100; it handles any OK result whose
        // extras carry result_type.
        startActivityForResult(intenttosecond, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 = scan succeeded, 2 = scan failed
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    // The scanned text only fills the search field, and the search button still
                    // has to be pressed to query it.
                    filterEdit.setText(result);
                } else if (bundle.getInt("result_type") == 2) {
                    toast("扫描二维码失败");
                }
            }
        }
    }

    /**
     * Positions here are the filterIndex3 values getData branches on: 0, 1 and 2 have their own
     * branches, and 3 falls into the final else.
     */
    private List<String> FilterList3 = new ArrayList<String>() {
        {
            add("店名");
            add("服务商");
            add("设备SN");
            add("手机号");
        }
    };
    private int filterIndex3 = 0;
    /**
     * Entries are in the order of the status codes "1" to "4" assigned in the state dialog
     * listener.
     */
    private List<String> FilterList = new ArrayList<String>() {
        {
            add("状态(全部)");
            add("已铺在线");
            add("已铺离线");
            add("待铺");
        }
    };
    private int filterIndex = 0;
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
    private int filterIndex2 = 0;
    private String roleType;
    private String phoneNum;
    private String merchantName;
    private String sn;

    @Override
    public void onResponse(String response, String code, String tag) {
        // The refresh or load-more animation is ended before parsing, whatever the tag.
        finishRefreshAndLoadMore(refreshLayout);
        switch (tag) {
            case "https://service.example/mapi/equipment/equipmentList?":
                EquipmentListData equipmentListData = gson.fromJson(response, EquipmentListData.class);
                if (equipmentListData != null && equipmentListData.getData() != null) {
                    // The count shown is the server's totalCount, not listData.size().
                    tvEquipmentNumber.setText("设备数量：" + equipmentListData.getData().getTotalCount());
                }
                if (listData == null) {
                    listData = new ArrayList<>();
                }
                // A missing or empty page shows the empty layout when it is page 1. On a later
                // page it marks the end of data instead; for example, page 4 returning no items
                // sets noMoreData while the rows of pages 1 to 3 stay visible. page itself is not
                // rolled back here.
                if (equipmentListData == null || equipmentListData.getData() == null || equipmentListData.getData().getList() == null || equipmentListData.getData().getList().size() == 0) {
                    if (page == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    listData.addAll(equipmentListData.getData().getList());
                    emptyLayout(false);
                }
                // The adapter is created once, on the first response, with listData. Later
                // responses pass the grown list through setDataList.
                if (mAdapter == null) {
                    mAdapter = new EquipmentAgencyListAdapter(mContext, listData, this);
                    recyclerview.setAdapter(mAdapter);
                } else {
                    mAdapter.setDataList(listData);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        toast(msg);
        // Rolling page back makes the next load-more ask for the same page again; for example, a
        // failed page 3 leaves page at 2 and the retry requests 3. Page 1 stays 1.
        if (page > 1)
            page--;
        finishRefreshAndLoadMore(refreshLayout);
    }

    @Override
    public void apadterCallback(int t, int xWinth, int yWinth, String data) {
        // Builds the two popup entries. Each tiem string resource id is also the value
        // EmptyResponse switches on.
        List<ItmeData> itmeData = new ArrayList<>();
        ItmeData i = new ItmeData();

        i.tiem = R.string.commercial_order;
        i.icon = R.mipmap.chakandingdan;
        itmeData.add(i);

        ItmeData i1 = new ItmeData();
        i1.tiem = R.string.commercial_operation;
        i1.icon = R.mipmap.yunyingshuju;
        itmeData.add(i1); //运营数据

        EquimentPopWindow equimentPopWindow = new EquimentPopWindow();
        // t is the tapped row position. It is passed to initPopWindow with the coordinates,
        // recyclerview and this fragment as the EquimentPopwCallback.
        equimentPopWindow.initPopWindow(t, itmeData, xWinth, yWinth, recyclerview, getActivity(), this);
    }

    @Override
    public void EmptyResponse(int t, int callback) {
        // t must be a valid index into listData. Both screens receive that row's SN, with roleType
        // equipment_agency for the order list and equipment for operation data.
        switch (callback) {
            case R.string.commercial_order:
                change(new Intent(mContext, OrderListActivity.class)
                        .putExtra("roleType", "equipment_agency")
                        .putExtra("sn", listData.get(t).getSn()), false);
                break;
            case R.string.commercial_operation:
                change(new Intent(mContext, OperationDataActivity.class)
                        .putExtra("roleType", "equipment")
                        .putExtra("sn", listData.get(t).getSn()), false
                );
                break;
        }
    }

}
