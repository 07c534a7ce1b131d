/*
 * Shows a paged, filterable list of equipment for one user and sends the ticked serial numbers to
 * the server, either to issue them (type 0) or to recycle them (any other type). Intent extras
 * read in initView pick the user and the mode. findEquipmentList and multipleAdd choose the issue
 * or recycle endpoint from type, and every response comes back through onResponse or onFailure,
 * which tell the calls apart by their tag. showData appends each list response to listData, which
 * the adapter, the select-all box and the confirm button all share; the row callback and the
 * select-all box toggle flags on those entries and refresh the ticked count.
 */
package com.elberel.sjdl.ui.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.EquipmentListNotIssueAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.EquipmentIssueListApadterCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.BaseEntity;
import com.elberel.sjdl.entity.EquipmentListData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 未分配设备
 */

public class NotDistributedActivity extends BaseActivity implements EquipmentIssueListApadterCallback, HttpRequestCallback {
    /**
     * Passed unchanged to the adapter on every create or refresh; nothing in this class changes
     * it.
     */
    private boolean cheBoxFlag=true;
    /**
     * Page size and 1-based page number are sent as strings with each list request; page is reset
     * to 1 on refresh or filter change, raised on load-more and stepped back by onFailure.
     */
    private  int limit=20;
    private  int page =1;
    /**
     * Set from the chosen filter label in onClick; the first filter entry maps it back to the
     * empty string.
     */
    private String equipmentType="";
    /**
     * userId
     */
    private String userId = "";
    /**
     * userType
     */
    private String userType = "";
    /**
     * sn 下发设备
     */
    private String sendSn = "";

    //0下发分润设备 1回收分润设备
    private int type = 0;
    ImageView backward;
    TextView textTitle;
    TextView tvRightDropDown;
    CheckBox checkBox;
    TextView tvCheckNumber;
    Button btConfirm;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Created once by showData on the first list response and only refreshed after that, so it
     * stays null until then, which is why callers check it for null.
     */
    EquipmentListNotIssueAdapter adapter;
    /**
     * Rows from all loaded pages in order; null until the first list response, then cleared in
     * place rather than replaced, so the adapter keeps holding the same list.
     */
    List<EquipmentListData.DataBean.ListBean> listData;
    /**
     * Handles the filter label and the confirm button, which the view binding wires to this
     * method.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_drop_down:
                //类型筛选
                FilterDialog filterDialog3 = new FilterDialog(NotDistributedActivity.this, tvRightDropDown, FilterList3, filterIndex3);
                // On a pick, the label is shown, mapped to a type code, loaded rows are dropped
                // and page 1 is asked for again, so rows of the old type never mix with the new
                // list.
                filterDialog3.setOnFilterSelectedListener(position -> {
                    filterIndex3 = position;
                    String filterName3 = FilterList3.get(filterIndex3);
                    tvRightDropDown.setText(filterName3);
                    // A label with no case leaves equipmentType unchanged, but every label in
                    // FilterList3 has one; picking index 2, for example, sets the code "7".
                    switch (filterName3) {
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
                    if (null != listData) {
                        listData.clear();
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    page =1;
                    findEquipmentList();
                });
                filterDialog3.show();
                break;
            case R.id.bt_confirm:
                // Joins the serial numbers of ticked rows, each followed by a comma.
                StringBuffer sb = new StringBuffer();
                if (null != listData && listData.size() > 0) {
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getFlag()) {
                            sb.append(listData.get(i).getSn() + ",");
                        }
                    }
                    // An empty buffer means no row was ticked; the message depends on whether this
                    // screen issues or recycles.
                    if (TextUtils.isEmpty(sb.toString())) {
                        if (type == 0) {
                            toast("请添加下发设备");

                        } else {
                            toast("请添加回收设备");
                        }
                        return;
                    }
                    // Drops the trailing comma: for ticked rows A and B the buffer is "A,B," and
                    // sendSn becomes "A,B".
                    String lastData = sb.toString().substring(0, sb.toString().length() - 1);
                    sendSn = lastData;
                    multipleAdd();
                } else {
                    toast("暂无设备");
                }
                break;
        }
    }

    /**
     * Index of the current filter entry, passed to FilterDialog and updated on each pick.
     */
    private int filterIndex3 = 0;
    /**
     * Labels in display order; the switch in onClick matches these exact strings, so renaming a
     * label here also means renaming its case there.
     */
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

    @Override
    public void initData() {
        findEquipmentList();
    }

    @Override
    public void initView() {
        // A missing string extra yields null for userId or userType, and a missing type falls back
        // to 0 (issue mode).
        Intent intent = getIntent();
        if (null != intent) {
            userId = intent.getStringExtra("userId");
            userType = intent.getStringExtra("userType");
            type = intent.getIntExtra("type", 0);
        }
        textTitle.setText("设备列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; showData appends it, and onFailure undoes this
                // increment if the request fails.
                page++;
                findEquipmentList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the rows first, so page 1 replaces them instead of being
                // appended to them.
                if (null != listData) {
                        listData.clear();
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                page=1;
                findEquipmentList();
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //全选
                if (null != listData) {
                    // Sets every loaded row's flag to the box state; only rows already in listData
                    // are affected.
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setFlag(isChecked);
                    }
                    if(null!= adapter){
                        adapter.setDataList(listData);
                    }
                    // The count is recomputed from the flags rather than tracked, so the label
                    // stays right however the flags changed.
                    int flagNumber=0;
                    for (int j=0;j<listData.size();j++){
                        if(listData.get(j).getFlag()){
                            flagNumber++;
                        }
                    }
                    tvCheckNumber.setText(flagNumber + "");
                }

            }
        });
    }

    /**
     * Both modes send the same arguments; only the helper and endpoint differ, and onResponse
     * matches its tag against these same endpoint strings.
     */
    private void findEquipmentList() {
        if (type == 0) {
            BigHttpUtils.getBigHttpUtils().equipmentMultipleFind(this, "https://agent.example/mapi/equipment/equipmentMultipleFind", limit + "", page + "", equipmentType, userId, userType, this);
        } else {
            BigHttpUtils.getBigHttpUtils().recycleEquipmentMultipleFind(this, "https://agent.example/mapi/equipment/recycleEquipmentMultipleFind", limit + "", page + "", equipmentType, userId, userType, this);
        }
    }

    /**
     * Sends sendSn, the comma-joined serials built in onClick, so it must run after that string is
     * set.
     */
    private void multipleAdd() {
        if (type == 0) {
            BigHttpUtils.getBigHttpUtils().equipmentMultipleAdd(this, "https://agent.example/mapi/equipment/equipmentMultipleAdd", userId, userType, sendSn, this);
        } else {
            BigHttpUtils.getBigHttpUtils().recycleEquipmentMultipleAdd(this, "https://agent.example/mapi/equipment/recycleEquipmentMultipleAdd", userId, userType, sendSn, this);
        }
    }

    void showData(String string) {
        // A missing body, data or list, or an empty list, all count as no rows.
        EquipmentListData equipmentListData = gson.fromJson(string, EquipmentListData.class);
        if (null == listData) {
            listData = new ArrayList<>();
        }
        if (null == equipmentListData || null == equipmentListData.getData() || null == equipmentListData.getData().getList() || equipmentListData.getData().getList().size() <= 0) {
            //暂无数据
            if (page == 1) {
                emptyLayout(true);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        } else {
            // Appends, so each page adds to the rows from earlier pages.
            listData.addAll(equipmentListData.getData().getList());
            emptyLayout(false);
        }
        // The adapter is built once around the shared list; later calls hand it the list again so
        // it redraws.
        if (null == adapter) {
            adapter=new EquipmentListNotIssueAdapter(mContext, listData,cheBoxFlag, this,type);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataList(listData, cheBoxFlag);
        }

    }

    @Override
    public void adapterCallback(int position, String status) {
        // Toggles the tapped row's flag, then recounts the ticked rows and redraws.
        listData.get(position).setFlag(!listData.get(position).getFlag());
        int flagNumber=0;
        for (int j=0;j<listData.size();j++){
            if(listData.get(j).getFlag()){
                flagNumber++;
            }
        }
        tvCheckNumber.setText(flagNumber + "");
        adapter.setDataList(listData, cheBoxFlag);
    }

    @Override
    public void onResponse(String result, String code, String tag) throws JSONException {
        // Ends any refresh or load-more animation before the result is handled, whatever the code.
        finishRefreshAndLoadMore(refreshLayout);
        LogUtils.loge("onResponse:" + result);
        // Only this envelope's message is used, for the toast after a successful submit.
        BaseEntity baseEntity = gson.fromJson(result, BaseEntity.class);
        if ("200".equals(code)) {
            // Maps the tag to a request kind: 0 and 1 are the issue and recycle submits, 2 and 3
            // the two list queries; an unknown tag stays -1 and is ignored.
            int rquestCode = -1;
            switch (tag) {
                case "https://agent.example/mapi/equipment/equipmentMultipleAdd"://下发分润设备成功
                    rquestCode = 0;
                    break;
                    case "https://agent.example/mapi/equipment/recycleEquipmentMultipleAdd"://回收分润设备成功
                        rquestCode = 1;
                    break;
                case "https://agent.example/mapi/equipment/equipmentMultipleFind"://下发设备列表
                    rquestCode = 2;
                    break;
                    case "https://agent.example/mapi/equipment/recycleEquipmentMultipleFind"://回收设备列表
                        rquestCode = 3;
                    break;
            }
            // A successful submit reports RESULT_OK to the caller and closes the screen; list
            // results go to showData instead.
            if (rquestCode == 0 || rquestCode == 1) {
                setResult(RESULT_OK);
                ToastUtil.INSTANCE.showToast(this, baseEntity.getMsg().trim());
                finish();
            } else if (rquestCode == 2 || rquestCode == 3) {
                showData(result);
            }

        }
    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        // A failed later list page is stepped back so the next pull-up asks for it again.
        if (tag.contains("MultipleFind") && page > 1) {
            page--;
        }
        toast(msg);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        // Layout whose ids the view binding looks up.
        return R.layout.activity_not_distrubuted;
    }
}
