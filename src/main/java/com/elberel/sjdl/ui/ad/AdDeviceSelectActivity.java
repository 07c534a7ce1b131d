/*
 * Shows a paged, pull-to-refresh list of equipment from the server, lets the user tick items one
 * by one or all at once, and returns the ticked serial numbers to the caller as a comma-joined
 * "sns" extra with RESULT_OK. initData sends the first request, and the refresh and load-more
 * listeners change page before calling findEquipmentList. onResponse passes a successful reply to
 * showData, which appends the items to listData and gives the list to the adapter. listData, page
 * and adapter are shared by all these paths. On a failed or non-200 reply, page is stepped back so
 * that the next load-more asks for the same page again.
 */
package com.elberel.sjdl.ui.ad;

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
import com.elberel.sjdl.adapter.AdEqListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.EquipmentIssueListApadterCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AdEqData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 设备选择列表
 */
public class AdDeviceSelectActivity extends BaseActivity implements EquipmentIssueListApadterCallback, HttpRequestCallback {


    ImageView backward;
    TextView textTitle;
    TextView tvRightDropDown;
    CheckBox checkBox;
    TextView tvCheckNumber;
    Button btConfirm;
    View tvScanType;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    MyEditText filter_edit;
    AdEqListAdapter adapter;
    List<AdEqData.DataBean.ListBean> listData;
    /**
     * Passed to the adapter each time it is created or updated; nothing in this class changes it.
     */
    private boolean cheBoxFlag = true;
    /**
     * Page size sent with every request; page is 1-based and points at the last page requested.
     */
    private int limit = 20;
    private int page = 1;
    /**
     * Sent with every request; initView sets it to 1 only when the launching intent carries the
     * string "1", and to 2 for any other value, including a missing extra.
     */
    private int eqType = 2;


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_ad_eq_select;
    }

    @Override
    public void initView() {
        textTitle.setText("设备列表");
        tvScanType.setVisibility(View.GONE);
        tvRightDropDown.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        setFreshLayout(refreshLayout, true);

        if ("1".equals(getIntent().getStringExtra("eqType"))) {
            eqType = 1;
        } else {
            eqType = 2;
        }

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; onResponse and onFailure step it back
                // if the request does not succeed.
                page++;
                findEquipmentList();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // showData only appends, so the old items must be cleared first or the new first
                // page would be added after them.
                if (listData != null) {
                    listData.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                // If the box was checked, unchecking it fires the select-all listener on the now
                // empty list, so only the counter changes.
                checkBox.setChecked(false);
                tvCheckNumber.setText("0");
                page = 1;
                findEquipmentList();
            }
        });

        //全选按钮的事件监听
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //全选按钮的选中状态

                if (listData != null) {
                    // Only the items loaded so far are changed; pages loaded later are not ticked
                    // by this.
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setFlag(isChecked);
                    }

                    if (adapter != null) {
                        adapter.setDataList(listData);
                    }

                    // The count is the list size when checking and 0 when unchecking, but it is
                    // still counted from the flags.
                    int counter = 0;
                    for (int j = 0; j < listData.size(); j++) {
                        if (listData.get(j).getFlag()) {
                            counter++;
                        }
                    }
                    tvCheckNumber.setText(counter + "");

                }

            }

        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                //确定
                StringBuffer stringBuffer = new StringBuffer();
                // Builds "A1,B2," from the ticked items, then the substring below cuts the
                // trailing comma, giving "A1,B2".
                if (listData != null && listData.size() > 0) {
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getFlag()) {
                            stringBuffer.append(listData.get(i).getAdSn() + ",");
                        }
                    }

                    // An empty buffer means the list has items but none is ticked.
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        toast("请添选择设备");
                        return;
                    }
                    String sns = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                    Intent intent = new Intent();
                    intent.putExtra("sns", sns);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("暂无设备");
                }
                break;
        }
    }

    @Override
    public void initData() {
        findEquipmentList();
    }

    private void findEquipmentList() {

        // The filter text is read each time a request is sent, so refresh and load-more use
        // whatever text is in the box at that moment.
        String filterStr = filter_edit.getText().toString().trim();

        BigHttpUtils.getBigHttpUtils().adEqList(this, "https://portal.example/mapi/program/program/release/eq/list",
                eqType, limit, page, filterStr, this);
    }

    void showData(String json) {

        AdEqData adEqData = gson.fromJson(json, AdEqData.class);

        if (listData == null) {
            listData = new ArrayList<>();
        }

        // An empty page 1 shows the empty layout; an empty later page tells the refresh layout
        // there is no more data, which stops further load-more calls.
        if (adEqData != null && adEqData.getData() != null && adEqData.getData().getList() != null && adEqData.getData().getList().size() > 0) {
            listData.addAll(adEqData.getData().getList());
            emptyLayout(false);
        } else {
            if (page == 1) {
                emptyLayout(true);
            } else {
                refreshLayout.setNoMoreData(true);
            }
        }


        // The adapter is created on the first reply only; later replies pass the same growing list
        // back to it.
        if (adapter == null) {
            adapter = new AdEqListAdapter(mContext, listData, cheBoxFlag, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataList(listData, cheBoxFlag);
        }

    }


    @Override
    public void adapterCallback(int position, String s) {
        // Toggles the tapped item and then recounts every loaded item; the select-all box is left
        // as it is.
        listData.get(position).setFlag(!listData.get(position).getFlag());
        int counter = 0;
        for (int j = 0; j < listData.size(); j++) {
            if (listData.get(j).getFlag()) {
                counter++;
            }
        }
        tvCheckNumber.setText(counter + "");
        adapter.setDataList(listData, cheBoxFlag);
    }

    @Override
    public void onResponse(String json, String code, String url) throws JSONException {
        // The refresh or load spinner is stopped before any branch, so it also stops when the
        // reply is an error.
        finishRefreshAndLoadMore(refreshLayout);
        // Example: a load-more from page 2 to page 3 returns code 500, so page goes back to 2 and
        // the next load-more asks for page 3 again; page never drops below 1.
        if (!"200".equals(code)) {
            if (page > 1) {
                page--;
            }
            return;
        }
        switch (url) {
            // Must match the url literal used in findEquipmentList, or the reply is ignored.
            case "https://portal.example/mapi/program/program/release/eq/list":
                showData(json);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        if (page > 1) {
            page--;
        }
        toast(msg);
    }
}
