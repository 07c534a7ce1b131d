/*
 * Shows a paged list of wallet flow records filtered by year, month and a record type. initData
 * seeds the current year and month and type "0", or type "11" when the launching intent passes
 * typeSet 11, then requests page 1. Every filter change, month pick or pull-to-refresh clears
 * listData, resets PAGE to 1 and calls getData; load-more only increments PAGE. onResponse appends
 * each reply to the shared listData that the adapter displays, and a failed or non-200 reply rolls
 * PAGE back. Tapping a row opens its detail screen.
 */
package com.elberel.sjdl.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.FlowRecordAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.UsageEarningBean;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.utils.DateUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * 详细流水记录
 */
public class FlowRecordActivity extends BaseActivity implements HttpRequestCallback,ItmeApadterCallback {


    TextView textTitle;
    TextView mTvRightDropdown;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView tvTime;
    /**
     * Page size sent with every request.
     */
    private int LIMIT=10;
    /**
     * One-based page number of the next request; rolled back by one when a later page fails, so
     * the next load-more asks for the same page again.
     */
    private int PAGE=1;
    private FlowRecordAdapter adapter;
    /**
     * Query values sent as strings; type "0" means all records, otherwise it is a picker position
     * or one of the fixed codes "9" and "11".
     */
    private String year="",month="",type="";
    /**
     * Shared with the adapter, so it is cleared and appended in place rather than replaced.
     */
    private List<UsageEarningBean.DataBean.ListBean> listData = new ArrayList<>();
    private TimePickerView pvTime;
    private int hide=0;//为1时显示藏单相关筛选项
    /**
     * Position last picked in the filter dialog, passed back so the dialog opens with it selected.
     */
    private int selectIndex;

    @Override
    public void initView() {
        textTitle.setText("流水记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new FlowRecordAdapter(listData,this));

        // Read here so that selectState can later decide from it whether the two hidden-order
        // options appear.
        hide=getIntent().getIntExtra("hide",0);

        mTvRightDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectState(v);
            }
        });

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime();
            }
        });
        // Pull-to-refresh disables load-more while it runs and restarts from page 1 with an
        // emptied list, so the reply replaces the rows instead of extending them.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(false);
            PAGE = 1;
            if (listData != null) {
                listData.clear();
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
            getData();
        });
        // Load-more disables refresh meanwhile and asks for the next page, whose rows onResponse
        // appends.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(false);
            PAGE++;
            getData();
        });
    }

    @Override
    public void initData() {
        year=DateUtil.getYearDate(new Date())+"";
        month=DateUtil.getMonthDate(new Date())+"";
        type="0";
        mTvRightDropdown.setText("全部");
        // An intent extra typeSet of 11 opens the screen already filtered to service earnings.
        if(getIntent().getIntExtra("typeSet",0)==11){
            type="11";
            mTvRightDropdown.setText("服务收益");
        }
        tvTime.setText(year+"-"+month);
        if(listData!=null){
            listData.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        PAGE=1;
        getData();
    }

    private void selectState(View v) {
        List<String> list=new ArrayList<>();
        list.add("全部");
        list.add("收益");
        list.add("遗失订单");
        list.add("回退");
        list.add("提现");
        list.add("其他");
        list.add("回退重新分配");
        list.add("线充藏单");
        list.add("藏单回退");
        list.add("服务收益");
        list.add("流量年费");

        // Removing index 7 twice drops both hidden-order entries, because the first removal shifts
        // the second into index 7; the list then has 9 entries, or 11 when hide is 1.
        if(hide!=1){
            list.remove(7);
            list.remove(7);
        }
        // When the config flag is 1, the last entry, the annual traffic fee, is dropped.
        if(AppConfig.CARSHOW==1){
            list.remove(list.size()-1);
        }
        FilterDialog filterDialog=new FilterDialog(this,v,list,selectIndex);
        filterDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int postion) {
                // The type sent is the selected position, except for the two labels matched below,
                // which map to fixed codes; for example, picking the fifth entry, withdrawals,
                // sends "4", while service earnings sends "11" wherever it sits in the list.
                type=postion+"";
                selectIndex=postion;
                mTvRightDropdown.setText(list.get(postion));
                if("流量年费".equals(list.get(postion))){
                    type="9";
                }else  if("服务收益".equals(list.get(postion))){
                    type="11";
                }
                // Cancels in-flight requests tagged with this activity, so a reply for the old
                // filter cannot land in the list that is cleared below.
                OkGo.getInstance().cancelTag(FlowRecordActivity.this);
                if(listData!=null){
                    listData.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                PAGE=1;
                getData();
            }
        });
        filterDialog.show();
    }
    //选择时间
    private void pickTime() {
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }

        // The picker's range ends one month before today and starts five months before that, so it
        // offers six months; with today in month M it runs from M-6 to M-1 and keeps the day of
        // the month.
        Date currentDate = new Date();
        Date monthDate = DateUtil.addDateMonth(currentDate, -1);//前一个月
        int currentYear = DateUtil.getYearDate(monthDate);
        int currentMonth = DateUtil.getMonthDate(monthDate);
        int currentDay = DateUtil.getDayDate(monthDate);

        // 再往前五个月
        Date monthDate2 = DateUtil.addDateMonth(monthDate, -5);
        int lastYear = DateUtil.getYearDate(monthDate2);
        int lastMonth = DateUtil.getMonthDate(monthDate2);
        int lastDay = DateUtil.getDayDate(monthDate2);

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus one.
        startDate.set(lastYear, lastMonth - 1,lastDay);

        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear, currentMonth - 1, currentDay);
        // 时间选择器
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            year=DateUtil.getYearDate(date)+"";
            month=DateUtil.getMonthDate(date)+"";
            tvTime.setText(year+"-"+month);
            OkGo.getInstance().cancelTag(FlowRecordActivity.this);
            if(listData!=null){
                listData.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            PAGE=1;
            getData();
        }).setRangDate(startDate, endDate).setLabel("年", "月", "", "", "", "").setType(new boolean[]{true, true, false, false, false, false}).setDate(endDate).build();

        pvTime.show();

    }

    private void getData() {
        BigHttpUtils.getBigHttpUtils().walletFlowRecord(this,
                "https://api.example/mapi/wallet/walletFlowRecord",
                "" + LIMIT,
                month,
                "" + PAGE,
                year,
                type,
                this);
    }

    @Override
    public void onResponse(String response, String statusCode, String tag) throws JSONException {
        // Ends the refresh or load-more animation first, whatever the status.
        finishRefreshAndLoadMore(refreshLayout);
        if ("200".equals(statusCode)) {
            if (null != response) {
                UsageEarningBean movieListBean = gson.fromJson(response, UsageEarningBean.class);
                if(listData==null){
                    listData=new ArrayList<>();
                }
                // A missing or empty list shows the empty layout on page 1; on a later page it
                // only marks that there is no more data.
                if (null == movieListBean ||
                        null == movieListBean.getData() ||
                        null == movieListBean.getData().getList() ||
                        0 == movieListBean.getData().getList().size()) {
                    if (PAGE == 1) {
                        emptyLayout(true);
                    } else {
                        refreshLayout.setNoMoreData(true);
                    }
                } else {
                    listData.addAll(movieListBean.getData().getList());
                    emptyLayout(false);
                }
                // The adapter is created on the first successful reply and is given the same list
                // again afterwards.
                if (adapter == null) {
                    adapter = new FlowRecordAdapter(listData, this);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData);
                }
            }
        } else if (PAGE > 1) {
            PAGE--;
        }
    }

    @Override
    public void onFailure(String statusMessage, String statusCode, String tag) {
        toast(statusMessage);
        if (PAGE > 1) {
            PAGE--;
        }
        finishRefreshAndLoadMore(refreshLayout);
    }

    @Override
    public void apadterCallback(int position) {
        if(listData!=null){
            // Sends the tapped record to the detail screen as the "dataBean" extra.
            change(new Intent(this,FlowDetailActivity.class).putExtra("dataBean",listData.get(position)),false);
        }
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_flow_record;
    }
}
