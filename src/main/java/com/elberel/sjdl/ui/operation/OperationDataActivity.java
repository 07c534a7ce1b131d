/*
 * Shows operating statistics for one role type, chosen by the roleType extra, as two bar charts
 * and a paged list. requestData picks an endpoint from roleType and sends the selected year, month
 * and PAGE. onResponse routes each reply by its url into setMyData, which fills the totals,
 * rebuilds both chart lists through setChartDataOne/Two and showBarChart, and appends the page's
 * items to orderItemDataList, a list the adapter shares. Pull-to-refresh, load-more and the month
 * picker change PAGE or the month before calling requestData, and onFailure rolls PAGE back. The
 * tab boxes only redraw a chart from the cached lists, switching between consumption and income by
 * aboveState and belowState.
 */
package com.elberel.sjdl.ui.operation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azhon.appupdate.utils.LogUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.OperationAdataper;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.ChartDataBean;
import com.elberel.sjdl.entity.OrderItemData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.DateUtil;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.view.XYMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 运营数据 页面
 */
public class OperationDataActivity extends BaseActivity implements HttpRequestCallback, OnChartValueSelectedListener {

    @BindView(R.id.ll_above_left)
    LinearLayout llAboveLeft;
    @BindView(R.id.tv_above_title_left)
    TextView tvAboveTitleLeft;
    @BindView(R.id.tv_total_consume)
    TextView tvTotalConsume;
    @BindView(R.id.ll_above_right)
    LinearLayout llAboveRight;
    @BindView(R.id.tv_above_title_right)
    TextView tvAboveTitleRight;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.ll_below_left)
    LinearLayout llBelowLeft;
    @BindView(R.id.tv_below_title_left)
    TextView tvBelowTitleLeft;
    @BindView(R.id.tv_consume_all)
    TextView tvConsumeAll;
    @BindView(R.id.ll_below_right)
    LinearLayout llBelowRight;
    @BindView(R.id.tv_below_title_right)
    TextView tvBelowTitleRight;
    @BindView(R.id.tv_income_all)
    TextView tvIncomeAll;
    @BindView(R.id.tv_time_right)
    TextView tvTimeRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_income_num)
    TextView tvIncomeNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linearlayout)
    LinearLayout linearLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.above_bar_chart)
    BarChart barChartAbove;
    @BindView(R.id.below_bar_chart)
    BarChart barChartBelow;

    /**
     * roleType comes from the launching intent and selects both the endpoint in requestData and
     * the branch in onResponse; requestData resets an unrecognised value to empty and sends no
     * request.
     */
    private String roleType = "";
    /**
     * role is stamped onto every list item of a parsed page in setMyData, so it must already hold
     * the right label when the response arrives; requestData sets it, and onResponse sets it again
     * for the shared agent endpoint.
     */
    private String role = "";
    /**
     * PAGE is the 1-based page number sent as a string with every request; refresh and the month
     * picker reset it to 1, load-more adds one, and onFailure takes that increment back.
     */
    private int PAGE = 1;
    /**
     * Page size, sent as a string with each request.
     */
    private String LIMIT = "10";
    /**
     * mId comes from the id extra and defaults to 0; the agent, partner, merchant and sale
     * requests send it, while the equipment request sends mSn instead.
     */
    private long mId = 0;
    private String mSn = "";
    private OperationAdataper mOperationAdapter;
    /**
     * The same list object is handed to the adapter in initData and again through setDataList;
     * pages are appended to it, and only refresh or a new month empties it.
     */
    private List<OrderItemData.ListBean> orderItemDataList = new ArrayList<>();
    /**
     * mYear and mMonth hold the selected period as strings and start at the current year and month
     * in initView.
     */
    private String mYear = "";   //年
    private String mMonth = "";   //月

    private TimePickerView pvTime;

    private LimitLine limitLine;

    /**
     * Per-point data for the upper and lower charts, each bean holding a date key, the x position
     * and both totals. onResponse clears them, setChartDataOne/Two refill them, and the tab clicks
     * redraw from them without a new request.
     */
    private List<ChartDataBean> chartDataOneList = new ArrayList<>();
    private List<ChartDataBean> chartDataTwoList = new ArrayList<>();

    /**
     * 0 means the upper chart shows consumption in salmon, 1 means income in mediumslateblue;
     * setChartDataOne reads it too, so a new response keeps the tab the user picked.
     */
    private int aboveState = 0;       //上   收益or消费
    /**
     * Same meaning as aboveState, for the lower chart, read by onClick and setChartDataTwo.
     */
    private int belowState = 0;       //下   收益or消费

    @Override
    public void initView() {

        // Shown until the first setData or clear call on each chart.
        barChartAbove.setNoDataText("数据还在加载中...");
        barChartBelow.setNoDataText("数据还在加载中...");

        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh disables load-more while it runs. The list is emptied and the adapter told
            // before the request, so page 1 replaces the old rows instead of extending them, and
            // setNoMoreData(false) reopens loading after an earlier last page.
            refreshLayout.setEnableLoadMore(false);
            PAGE = 1;
            refreshLayout.setNoMoreData(false);
            if (orderItemDataList != null) {
                orderItemDataList.clear();
                if (mOperationAdapter != null) {
                    mOperationAdapter.notifyDataSetChanged();
                }
            }
            requestData();
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more disables refresh while it runs and asks for the next page; if that request
            // fails, onFailure lowers PAGE again so the same page is requested next time.
            refreshLayout.setEnableRefresh(false);
            PAGE = PAGE + 1;
            requestData();
        });

        // The default period is the current month, and the label shows it as year-month.
        mYear = "" + DateUtil.getYearDate(new Date());
        mMonth = "" + DateUtil.getMonthDate(new Date());
        tvTimeRight.setText(mYear + "-" + mMonth);
    }

    /**
     * Each box pair highlights the tapped box and dims its partner; the chart is redrawn only when
     * the state flips, so tapping the box that is already selected changes nothing else. For
     * example, with aboveState 0, tapping the upper right box plots the totalIncome values of
     * chartDataOneList and sets aboveState to 1.
     */
    @OnClick({R.id.ll_above_left, R.id.ll_above_right, R.id.ll_below_left, R.id.ll_below_right, R.id.tv_time_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_above_left:
                setSelect(llAboveLeft, tvAboveTitleLeft, tvTotalConsume);
                setUnSelect(llAboveRight, tvAboveTitleRight, tvTotalIncome);
                if (aboveState == 1) {
                    showBarChart(barChartAbove, chartDataOneList, "铺货消费", getResources().getColor(R.color.salmon));
                    aboveState = 0;
                }
                break;
            case R.id.ll_above_right:
                setSelect(llAboveRight, tvAboveTitleRight, tvTotalIncome);
                setUnSelect(llAboveLeft, tvAboveTitleLeft, tvTotalConsume);
                if (aboveState == 0) {
                    showBarChart(barChartAbove, chartDataOneList, "铺货收益", getResources().getColor(R.color.mediumslateblue));
                    aboveState = 1;
                }

                break;
            case R.id.ll_below_left:
                setSelect(llBelowLeft, tvBelowTitleLeft, tvConsumeAll);
                setUnSelect(llBelowRight, tvBelowTitleRight, tvIncomeAll);
                if (belowState == 1) {
                    showBarChart(barChartBelow, chartDataTwoList, "总消费", getResources().getColor(R.color.salmon));
                    belowState = 0;
                }
                break;
            case R.id.ll_below_right:
                setSelect(llBelowRight, tvBelowTitleRight, tvIncomeAll);
                setUnSelect(llBelowLeft, tvBelowTitleLeft, tvConsumeAll);
                if (belowState == 0) {
                    showBarChart(barChartBelow, chartDataTwoList, "总收益", getResources().getColor(R.color.mediumslateblue));
                    belowState = 1;
                }

                break;
            // The month label opens the picker; the new request is sent from the picker's
            // callback, not here.
            case R.id.tv_time_right:
                pickTime();
                break;
        }
    }

    /**
     * onClick calls setSelect and setUnSelect together in every case, so one box of each pair
     * looks selected and the other does not.
     */
    private void setSelect(LinearLayout ll, TextView tvTitle, TextView tvNum) {
        ll.setBackgroundResource(R.drawable.radiobutton_shape_true);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvNum.setTextColor(getResources().getColor(R.color.white));

    }

    private void setUnSelect(LinearLayout ll, TextView tvTitle, TextView tvNum) {
        ll.setBackgroundResource(R.drawable.radiobutton_shape_false);
        tvTitle.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvNum.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Reapplies the whole chart setup on every showBarChart call, because the x range, the x label
     * formatter and the y maximum depend on the entries and chart data of that call. The
     * value-selection listener is this activity, whose callbacks are empty.
     */
    private void initBarChart(BarChart mBarChart, List<BarEntry> entries, List<ChartDataBean> chartDataBeans) {
        mBarChart.setOnChartValueSelectedListener(this);
        mBarChart.setDrawBarShadow(false);
        //多条柱状图，是否在上显示数字
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);

        // MPAndroidChart draws the value labels only while the entry count stays under this limit
        // times the current x zoom.
        mBarChart.setMaxVisibleValueCount(31);

        mBarChart.setPinchZoom(false);

        mBarChart.setDrawGridBackground(false);

        //设置是否能触碰
        mBarChart.setTouchEnabled(true);

        //设置是否能拖动
        mBarChart.setDragEnabled(true);

        //x 轴和 Y 轴设置缩放
        mBarChart.setScaleEnabled(true);

        //单独设置x轴或y轴的缩放
        mBarChart.setScaleYEnabled(false);

        // Resets any zoom and pan left from the previous data before the new ranges are applied.
        mBarChart.fitScreen();
        mBarChart.animateXY(1000, 1000);

        /******************** 设置X轴********************/
        YAxis leftAxis = mBarChart.getAxisLeft();
        //是否画出网格线
        leftAxis.setDrawGridLines(false);

        XAxis xAxis = mBarChart.getXAxis();
        //把X轴放置在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // 设置标签的个数
        xAxis.setLabelCount(7);
        xAxis.setTextSize(8);
        // Maps the numeric x value back to a date: the value is truncated to an int, compared as a
        // string with each bean's statDate, and the matching bean's specificDate, split on dashes,
        // is shown as its second and third parts, so a key a-b-c becomes b-c. A value with no
        // matching statDate shows as the bare integer. A matched specificDate needs at least three
        // dash-separated parts, or the split indexing throws.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float f) {
                String newValue = (int) f + "";
                for (ChartDataBean chartDataBean : chartDataBeans) {
                    if (newValue.equals(chartDataBean.getStatDate())) {
                        String[] value = chartDataBean.getSpecificDate().split("-");
                        newValue = value[1] + "-" + value[2];
                        return newValue;
                    }
                }
                return newValue;
            }
        });

        // The x range runs from 0.5 to entries.size() + 0.5, so with 5 entries it spans 0.5 to
        // 5.5, leaving half a bar of margin around x positions 1 to 5.
        xAxis.setAxisMaximum(entries.size() + 0.5f);
        //设置X 轴的最小值
        xAxis.setAxisMinimum(0.5f);

        // The marker is bound to this chart so it can keep itself inside the chart bounds.
        XYMarkerView mv = new XYMarkerView(this, mBarChart);
        mv.setChartView(mBarChart); // For bounds control
        mBarChart.setMarker(mv); // Set the marker to the chart

        /********************** 设置y轴 **************************/
        YAxis yAxis = mBarChart.getAxisLeft();
        // Y labels step by at least 0.01 and print with two decimals, like the bar values.
        yAxis.setGranularity(0.01f);
        yAxis.setLabelCount(10, false);
        // The y minimum is pinned at 0.01 and the maximum is 1.2 times the largest y from
        // getMaxValue: a largest bar of 7.5 gives a top of 9.0, and all-zero data gives 2.01 ×
        // 1.2, about 2.41.
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 设置最小值
        yAxis.setAxisMinimum(0.01f);
        // 最大值为数据最大值的1.2倍
        yAxis.setAxisMaximum((float) getMaxValue(entries) * 1.2f);
        mBarChart.getAxisRight().setEnabled(false);
        yAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat df = new DecimalFormat("#0.00");
                return df.format(value);
            }

        });

        // The legend sits below the chart at the left, and the extra bottom offset leaves room for
        // it under the x labels.
        Legend l = mBarChart.getLegend();
        //设置图例距离底部的距离
        mBarChart.setExtraBottomOffset(20);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormToTextSpace(10f);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);

    }

    /**
     * Scans the entries for the largest y, starting from the first one. A null or empty list gives
     * 0; a maximum of exactly 0 is raised to 2.01, so the y axis in initBarChart still gets a
     * positive top.
     */
    private double getMaxValue(List<BarEntry> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return 0.00;
        } else {
            double maxValue = dataList.get(0).getY();
            for (int i = 0; i < dataList.size(); i++) {
                if (maxValue < dataList.get(i).getY()) {
                    maxValue = dataList.get(i).getY();
                }
            }
            if (maxValue == 0) {
                maxValue = maxValue + 2.01f;
            }
            return maxValue;
        }

    }

    /**
     * Builds bar entries from dataList, letting the label choose the field: a label containing 收益
     * plots totalIncome and any other plots totalConsume, with x parsed from statDate. It then
     * reconfigures the chart, updates the first existing data set or creates a new one, moves to
     * the last bar and limits the view to seven bars.
     */
    private void showBarChart(BarChart mBarChart, List<ChartDataBean> dataList, String style, int color) {
        // Clears any bars already shown, so the no-data text appears instead of an older
        // period's data.
        if (dataList == null || dataList.size() == 0) {
            mBarChart.setNoDataText("暂时没有数据");
            mBarChart.clear();
            return;
        }
        // Bars are 0.5 wide from 7 points up; fewer points get 0.07 per point, so 3 points give
        // 0.21 and 6 give 0.42.
        float width = 0.5f;
        if (dataList.size() < 7) {
            width = (float) dataList.size() * 0.07f;
        }

        List<BarEntry> barEntryList = new ArrayList<>();
        //初始化点集合
        if (style.contains("收益")) {
            for (int i = 0; i < dataList.size(); i++) {
                // A statDate that is not an integer stops the loop at that point and keeps the
                // entries already built, so the chart shows only the points before it.
                try {
                    int xValue = Integer.parseInt(dataList.get(i).getStatDate());
                    double barChartData = dataList.get(i).getTotalIncome();
                    BarEntry barEntry = new BarEntry(xValue, (float) barChartData);
                    barEntryList.add(barEntry);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    break;
                }
            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                // Same parsing as the income branch; the Integer from valueOf is unboxed, and a
                // bad statDate likewise ends the loop early.
                try {
                    int xValue = Integer.valueOf(dataList.get(i).getStatDate());
                    double barChartData = dataList.get(i).getTotalConsume();
                    BarEntry barEntry = new BarEntry(xValue, (float) barChartData);
                    barEntryList.add(barEntry);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

        // initBarChart runs before the data is set, so the axis range, y maximum and formatters
        // match these entries.
        initBarChart(mBarChart, barEntryList, dataList);
        // When the chart already holds data, its first data set is updated in place with the new
        // entries, colour and label; both the data and the chart are notified so the new values
        // are recalculated before drawing.
        if (mBarChart.getData() != null && mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet dataSetByIndex = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            dataSetByIndex.setValues(barEntryList);
            dataSetByIndex.setColor(color);
            dataSetByIndex.setValueTextColor(color);
            dataSetByIndex.setLabel(style);
            mBarChart.getData().setBarWidth(width);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
        } else {
            // First draw on this chart: a new data set with two-decimal value labels at text size
            // 9 and the computed bar width.
            BarDataSet barDataSet = new BarDataSet(barEntryList, style);
            barDataSet.setColor(color);
            barDataSet.setValueTextColor(color);
            BarData data = new BarData(barDataSet);
            mBarChart.setData(data);
            data.setValueTextSize(9f);
            data.setDrawValues(true);
            data.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    DecimalFormat df = new DecimalFormat("#0.00");
                    return df.format(value);
                }

            });
            data.setBarWidth(width);
            mBarChart.setData(data);
        }

        //将X轴移动到最后
        if (barEntryList.size() > 0) {
            // Moves the viewport to the x of the last entry so the newest point is in view.
            mBarChart.moveViewToX(barEntryList.get(barEntryList.size() - 1).getX());
        }

        mBarChart.invalidate();
        //一屏最多显示7个
        mBarChart.setVisibleXRangeMaximum(7);
    }

    /**
     * Creates the adapter over orderItemDataList, reads the id, sn and roleType extras, and sends
     * the first request only when roleType is non-empty; without it the charts keep their loading
     * text.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        mOperationAdapter = new OperationAdataper(orderItemDataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mOperationAdapter);
        mId = intent.getLongExtra("id", 0);
        mSn = intent.getStringExtra("sn");
        if (!TextUtils.isEmpty(intent.getStringExtra("roleType"))) {
            roleType = intent.getStringExtra("roleType");
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 我的(根据月份统计)
     */
    private void getMyData() {
        // Every request passes page size, month, page and year; onResponse matches the reply by
        // this exact url string, so a url changed here must also change in its case there.
        BigHttpUtils.getBigHttpUtils().myOperation(this, "https://agent.example/mapi/stat/statMyData?",
                LIMIT, mMonth, PAGE + "", mYear, this);
    }

    /**
     * 代理商
     */
    private void getAgentData() {
        // The agent and partner requests share one endpoint and differ only in the "1" or "2"
        // argument; onResponse tells their replies apart by roleType.
        BigHttpUtils.getBigHttpUtils().agentPartnerOperation(this, "https://agent.example/mapi/stat/statAgentData?",
                "1", mId + "", LIMIT, mMonth, PAGE + "", mYear, this);
    }

    /**
     * 合伙人
     */
    private void getPartnerData() {
        BigHttpUtils.getBigHttpUtils().agentPartnerOperation(this, "https://agent.example/mapi/stat/statAgentData?",
                "2", mId + "", LIMIT, mMonth, PAGE + "", mYear, this);
    }

    /**
     * 商户
     */
    private void getMerchantData() {
        BigHttpUtils.getBigHttpUtils().merchantOperation(this, "https://agent.example/mapi/stat/statMerchantData?",
                mId + "", LIMIT, mMonth, PAGE + "", mYear, this);
    }

    /**
     * 设备
     */
    private void getEquipmentData() {
        // The equipment request sends mSn instead of mId.
        BigHttpUtils.getBigHttpUtils().equipmentOperation(this, "https://agent.example/mapi/stat/statEquipmentData?",
                LIMIT, mMonth, PAGE + "", mSn, mYear, this);
    }

    /**
     * 代理运营
     */
    private void getSaleData() {
        // The sale and sale-merchant requests each have their own endpoint and their own case in
        // onResponse.
        BigHttpUtils.getBigHttpUtils().saleOperation(this, "https://agent.example/mapi/agent/saleman/salemanDataList",
                "2", mId + "", LIMIT, mMonth, PAGE + "", mYear, this);
    }

    /**
     * 代理运营
     */
    private void getSaleMerData() {
        BigHttpUtils.getBigHttpUtils().saleMerOperation(this, "https://agent.example/mapi/agent/saleman/salemanMerchantDataList",
                "2", mId + "", LIMIT, mMonth, PAGE + "", mYear, this);
    }

    /**
     * 请求数据回调处理
     *
     * @param data
     * @param code
     * @param url
     */
    @Override
    public void onResponse(String data, String code, String url) throws JSONException {
        // Stops the refresh or load-more spinner whatever the result. Only code "200" with
        // non-empty data is handled; other codes leave PAGE, the list and the charts unchanged.
        finishRefreshAndLoadMore(refreshLayout);
        if ("200".equals(code)) {
            if (TextUtils.isEmpty(data))
                return;
            // Both chart lists are rebuilt on every successful response.
            chartDataOneList.clear();
            chartDataTwoList.clear();
            // Every branch ends in setMyData, since all endpoints return the same structure. For
            // the shared agent endpoint, roleType chooses the role label before parsing.
            switch (url) {
                case "https://agent.example/mapi/stat/statAgentData?"://运营->代理商运营/合伙人运营
                    switch (roleType) {
                        case "agency":
                            role = "服务商";
                            setAgentData(data);
                            break;
                        case "partner":
                            role = "合伙人";
                            setPartnerData(data);
                            break;
                        case "sale":
                            role = "渠道";
                            setSaleData(data);
                            break;
                    }
                    break;
                case "https://agent.example/mapi/stat/statMyData?": //运营->我的运营
                    chartDataTwoList.clear();
                    setMyData(data);
                    break;
                case "https://agent.example/mapi/stat/statMerchantData?": //运营->商户运营
                    setMerchantData(data);
                    break;
                case "https://agent.example/mapi/stat/statEquipmentData?": //运营->设备运营
                    setEquipmentData(data);
                    break;
                case "https://agent.example/mapi/agent/saleman/salemanDataList": //运营->代理商运营
                    setSaleData(data);
                    break;
                case "https://agent.example/mapi/agent/saleman/salemanMerchantDataList": //运营->商户运营
                    setMerchantData(data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        // A failed page after the first lowers PAGE, so the next load-more asks for that page
        // again; page 1 stays at 1. The message is shown as a toast.
        finishRefreshAndLoadMore(refreshLayout);
        if (PAGE > 1) {
            PAGE--;
        }
        toast(msg);
    }


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_operation_data;
    }

    /**
     * 时间选择控件
     */
    private void pickTime() {
        // Opening the picker while one is showing dismisses the old one before a new one is built.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }

        // The range ends one month before today and starts five months before that, so with a
        // current month of 8 the selectable span runs from month 2 to month 7, and the picker
        // opens on the end month.
        Date currDate = DateUtil.addDateMonth(new Date(), -1);
        LogUtils.loge("currDate=" + currDate);
        int currYear = DateUtil.getYearDate(currDate);
        int currMonth = DateUtil.getMonthDate(currDate);
        int currDay = DateUtil.getDayDate(currDate);
        LogUtils.loge("currYear=" + currYear);
        LogUtils.loge("currMonth=" + currMonth);
        LogUtils.loge("currDay=" + currDay);

        Date oldDate = DateUtil.addDateMonth(currDate, -5);
        int oldYear = DateUtil.getYearDate(oldDate);
        int oldMonth = DateUtil.getMonthDate(oldDate);
        int oldDay = DateUtil.getDayDate(oldDate);

        // Calendar months count from zero, so one is subtracted from each month before the range
        // is set.
        Calendar startDate = Calendar.getInstance();
        startDate.set(oldYear, oldMonth - 1, oldDay);
        Calendar endDate = Calendar.getInstance();
        endDate.set(currYear, currMonth - 1, currDay);

        // Picking a month stores it, updates the label and then resets like a refresh: page 1,
        // load-more reopened, list emptied, new request. Only the year and month columns are
        // shown, with empty unit labels.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            mYear = "" + DateUtil.getYearDate(date);
            mMonth = "" + DateUtil.getMonthDate(date);
            tvTimeRight.setText(mYear + "-" + mMonth);

            PAGE = 1;
            refreshLayout.setNoMoreData(false);
            if (orderItemDataList != null) {
                orderItemDataList.clear();
                if (mOperationAdapter != null) {
                    mOperationAdapter.notifyDataSetChanged();
                }
            }
            requestData();

        })
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{true, true, false, false, false, false})
                .setDate(endDate)
                .build();

        pvTime.show();
    }

    /**
     * Sets role for the list items and calls the matching request method. An unknown roleType
     * clears both fields, so later refreshes and month changes send nothing.
     */
    private void requestData() {
        switch (roleType) {
            case "my":
                role = "我";
                getMyData();
                break;
            case "agency":
                role = "服务商";
                getAgentData();
                break;
            case "partner":
                role = "合伙人";
                getPartnerData();
                break;
            case "merchant":
                role = "商户";
                getMerchantData();
                break;
            case "equipment":
                role = "设备";
                getEquipmentData();
                break;
            case "sale":
                role = "渠道";
                getSaleData();
                break;
            case "saleMerchant":
                role = "渠道商户";
                getSaleMerData();
                break;
            default:
                roleType = "";
                role = "";
                break;

        }
    }

    /**
     * 我和代理商和合伙人  返回的数据结构一样
     *
     * @param data
     */
    private void setMyData(String data) {
        try {
            // Totals, charts and paging all come from the envelope's data object.
            JSONObject allData = new JSONObject(data);
            JSONObject dataObj = allData.optJSONObject("data");

            JSONObject totalOne = dataObj.optJSONObject("totalOne");
            JSONObject totalTwo = dataObj.optJSONObject("totalTwo");
            // A missing totalOne hides the upper chart; a missing totalTwo hides the lower chart
            // and linearLayout. Present totals are shown with two decimals.
            if (totalOne != null) {
                DecimalFormat df = new DecimalFormat("#0.00");
                tvTotalConsume.setText(df.format(totalOne.optDouble("totalConsume")));
                tvTotalIncome.setText(df.format(totalOne.optDouble("totalIncome")));
            } else {
                barChartAbove.setVisibility(View.GONE);
            }
            if (totalTwo != null) {
                DecimalFormat df = new DecimalFormat("#0.00");
                tvConsumeAll.setText(df.format(totalTwo.optDouble("totalConsume")));
                tvIncomeAll.setText(df.format(totalTwo.optDouble("totalIncome")));
            } else {
                barChartBelow.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            }

            // Both charts are redrawn from this response; onResponse already cleared their lists,
            // so each response replaces the chart points, even on load-more.
            setChartDataOne(dataObj);
            setChartDataTwo(dataObj);

            // The paging fields and the item list come from a nested pages object when present,
            // otherwise from data itself.
            JSONObject resultObject = dataObj.optJSONObject("pages");
            if (resultObject == null) {
                resultObject = dataObj;
            }
            LogUtil.e("respond", dataObj + "");
            int totalCount = resultObject.optInt("totalCount");
            int pageSize = resultObject.optInt("pageSize");
            int totalPage = resultObject.optInt("totalPage");
            int currPage = resultObject.optInt("currPage");
            tvIncomeNum.setText("收益笔数:" + totalCount);

            // The paging object is mapped with Gson to OrderItemData; each item gets the current
            // role before the page is appended.
            OrderItemData orderItemData = gson.fromJson(resultObject.toString(), OrderItemData.class);
            if (orderItemData != null) {
                if (orderItemData.getList() != null) {
                    if (orderItemData.getList().size() > 0) {
                        for (int i = 0; i < orderItemData.getList().size(); i++) {
                            orderItemData.getList().get(i).setRole(role);
                        }
                        orderItemDataList.addAll(orderItemData.getList());
                    }
                }
            }
            if (orderItemDataList != null && orderItemDataList.size() != 0) {
                // Load-more is closed once a page past the first reaches totalPage and leaves the
                // list non-empty.
                if (PAGE != 1 && PAGE >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                }
            }
            // The adapter always receives the same list object that initData gave it.
            if (orderItemDataList != null) {
                mOperationAdapter.setDataList(orderItemDataList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns chartDataOne, an object keyed by specific date whose values carry statDate,
     * totalConsume and totalIncome, into beans appended to chartDataOneList, then redraws the
     * upper chart in the current tab. Missing totals default to 0. A missing chartDataOne returns
     * early and leaves the upper chart as it was.
     */
    private void setChartDataOne(JSONObject dataJsonObject) {
        JSONObject chartJSONObject = dataJsonObject.optJSONObject("chartDataOne");
        if (chartJSONObject == null) {
            return;
        }
        try {
            // The object is reparsed from its string before its keys are walked.
            JSONObject sourceObject = new JSONObject(chartJSONObject.toString());
            Iterator keys = sourceObject.keys();
            while (keys.hasNext()) {
                String specificDate = (String) keys.next();          //具体日期
                JSONObject objVlues = sourceObject.optJSONObject(specificDate);
                String statDate = objVlues.optString("statDate");     //节点
                double totalConsume = objVlues.optDouble("totalConsume", 0);  //消费
                double totalIncome = objVlues.optDouble("totalIncome", 0);     //收益

                ChartDataBean chartDataBean = new ChartDataBean();
                chartDataBean.setSpecificDate(specificDate);
                chartDataBean.setStatDate(statDate);
                chartDataBean.setTotalConsume((float) totalConsume);
                chartDataBean.setTotalIncome((float) totalIncome);
                chartDataOneList.add(chartDataBean);
                LogUtils.loge("chartDataOneList", "statDate == " + statDate +
                        "   totalIncome = " + totalIncome + "       totalConsume = " + totalConsume);
            }

            // The label passed here decides in showBarChart which total is plotted.
            if (aboveState == 0) {
                showBarChart(barChartAbove, chartDataOneList, "铺货消费", getResources().getColor(R.color.salmon));
            } else {
                showBarChart(barChartAbove, chartDataOneList, "铺货收益", getResources().getColor(R.color.mediumslateblue));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion as setChartDataOne, for chartDataTwo, chartDataTwoList and the lower chart,
     * using belowState.
     */
    private void setChartDataTwo(JSONObject dataJsonObject) {
        JSONObject chartJSONObject = dataJsonObject.optJSONObject("chartDataTwo");
        if (chartJSONObject == null) {
            return;
        }
        try {
            JSONObject sourceObject = new JSONObject(chartJSONObject.toString());
            Iterator keys = sourceObject.keys();
            while (keys.hasNext()) {
                String specificDate = (String) keys.next();          //具体日期
                JSONObject objVlues = sourceObject.optJSONObject(specificDate);
                String statDate = objVlues.optString("statDate");     //节点
                double totalConsume = objVlues.optDouble("totalConsume", 0);  //消费
                double totalIncome = objVlues.optDouble("totalIncome", 0);     //收益

                ChartDataBean chartDataBean = new ChartDataBean();
                chartDataBean.setSpecificDate(specificDate);
                chartDataBean.setStatDate(statDate);
                chartDataBean.setTotalConsume((float) totalConsume);
                chartDataBean.setTotalIncome((float) totalIncome);
                chartDataTwoList.add(chartDataBean);
                LogUtils.loge("chartDataTwoList", "statDate == " + statDate +
                        "   totalIncome = " + totalIncome + "       totalConsume = " + totalConsume);
            }
            if (belowState == 0) {
                showBarChart(barChartBelow, chartDataTwoList, "总消费", getResources().getColor(R.color.salmon));
            } else {
                showBarChart(barChartBelow, chartDataTwoList, "总收益", getResources().getColor(R.color.mediumslateblue));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 代理商
     */
    private void setAgentData(String data) {
        // Each of the role-specific setters delegates to setMyData, because the replies share one
        // structure.
        setMyData(data);
    }

    /**
     * 合伙人
     */
    private void setPartnerData(String data) {
        setMyData(data);
    }

    /**
     * 商户
     */
    private void setMerchantData(String data) {
        setMyData(data);
    }

    /**
     * 设备
     */
    private void setEquipmentData(String data) {
        setMyData(data);
    }

    /**
     * 渠道
     */
    private void setSaleData(String data) {
        setMyData(data);
    }

    /**
     * Selections on either chart arrive here and are ignored.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
