/*
 * Shows merchant statistics as a grouped bar chart and a pie chart. The bar chart pairs turnover
 * with use_time per type, and the pie chart gives each type's share of the use_time total. Two
 * segment tabs set the period code (type, 1 to 3) and the merchant-group code (manage, 0 to 2),
 * and every request sends both. initView sends the first pie request and initData sends the bar
 * request. Each tab change sends both requests with the new values. Replies come back through
 * onResponse, which passes each one to initBarChart or initPieChart according to its URL.
 */
package com.elberel.sjdl.ui.rank;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.MerchantCartData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.view.RankMarkerView;
import com.elberel.sjdl.view.RankTypeMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyCommercialReportActivity extends BaseActivity implements HttpRequestCallback {
    SegmentTabLayout tabLayout;
    SegmentTabLayout manageLayout;
    TextView textTitle;
    BarChart barChart;
    PieChart pie_view;
    TextView btnTitleRight;

    /**
     * Period code sent with both requests. Tab positions 0, 1 and 2 (yesterday, last 7 days, last
     * 30 days) map to 1, 2 and 3, and it starts at 1 to match the first tab.
     */
    private int type = 1;
    /**
     * Merchant-group code, equal to the selected manageLayout position (0 to 2). It starts at 0 to
     * match the first tab.
     */
    private int manage = 0;
    /**
     * Leading pie-slice colours; setPieData appends the library's pastel set after these seven.
     */
    int[] MATERIAL_COLORS = {
            ColorTemplate.rgb("#14d0e2"), ColorTemplate.rgb("#ff3c03"), ColorTemplate.rgb("#3196f5"),
            ColorTemplate.rgb("#ffb900"), ColorTemplate.rgb("#f317d5"), ColorTemplate.rgb("#ff7900"),
            ColorTemplate.rgb("#54df6f")
    };

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_report_my_commercial;
    }

    @Override
    public void initView() {
        textTitle.setText("我的商户统计");
        btnTitleRight.setText("");
        String[] tabTitle = {"昨日", "近7日", "近30日"};
        tabLayout.setTabData(tabTitle);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A position outside 0 to 2 leaves type unchanged.
                switch (position) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 2;
                        break;
                    case 2:
                        type = 3;
                        break;
                }
                // initData requests the bar data and the next line requests the pie data, both
                // with the updated type.
                initData();
                BigHttpUtils.getBigHttpUtils().getMerchantType(MyCommercialReportActivity.this, "https://agent.merchant.example/mapi/stat/manageTypeCharts", type, manage, MyCommercialReportActivity.this);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        String[] manageTitle = {"我的商户", "服务商商户", "合伙人商户"};
        manageLayout.setTabData(manageTitle);
        manageLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The position is sent unchanged as the group code, unlike the period tabs, which
                // shift it by one.
                manage = position;
                initData();
                BigHttpUtils.getBigHttpUtils().getMerchantType(MyCommercialReportActivity.this, "https://agent.merchant.example/mapi/stat/manageTypeCharts", type, manage, MyCommercialReportActivity.this);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The pie chart is first requested here, with the initial type = 1 and manage = 0. The tab
        // listeners call initData and request the pie again, so tab changes reload both charts.
        BigHttpUtils.getBigHttpUtils().getMerchantType(this, "https://agent.merchant.example/mapi/stat/manageTypeCharts", type, manage, this);
    }

    @Override
    public void initData() {
        // onResponse matches the reply by this exact URL string, so the two strings must stay
        // equal.
        BigHttpUtils.getBigHttpUtils().getMerchantBar(this, "https://agent.merchant.example/mapi/stat/manageTurnoverCharts", type, manage, this);
    }

    @Override
    public void onResponse(String response, String code, String address) throws JSONException {
        // Replies with any other code are ignored and both charts stay as they were; an address
        // matching neither URL is ignored too.
        if ("200".equals(code)) {
            switch (address) {
                case "https://agent.merchant.example/mapi/stat/manageTurnoverCharts":
                    // Both endpoints share the MerchantCartData shape, and only the chart that
                    // draws it differs.
                    MerchantCartData data = gson.fromJson(response, MerchantCartData.class);
                    initBarChart(data.getData());
                    break;
                case "https://agent.merchant.example/mapi/stat/manageTypeCharts":
                    MerchantCartData cartData = gson.fromJson(response, MerchantCartData.class);
                    initPieChart(cartData.getData());
                    break;
            }
        }
    }

    private void initBarChart(final List<MerchantCartData.DataBean> data) {
        // Clearing first means an empty reply leaves a blank chart rather than the previous
        // selection's bars.
        barChart.clear();
        if(data.size()==0){
            return;
        }

        List<BarEntry> entriesMoney = new ArrayList<>();
        List<BarEntry> entriesVolume = new ArrayList<>();
        final List<String> nameItems = new ArrayList<>();
        // A row whose turnover or use_time fails to parse is skipped with a stack trace, so the
        // three lists stay equal in length but can be shorter than data. x is the row index here,
        // and groupBars later moves the bars to their group positions.
        for (int i = 0; i < data.size(); i++) {
            MerchantCartData.DataBean item = data.get(i);
            try {
                float x = i;
                float yMoney = Float.parseFloat(item.getTotal_turnover());
                float yVolume = Float.parseFloat(item.getUse_time());
                entriesMoney.add(new BarEntry(x, yMoney));
                entriesVolume.add(new BarEntry(x, yVolume));
                nameItems.add(item.getType_name());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 不绘制柱形阴影
        barChart.setDrawBarShadow(false);
        // 数值显示在柱形顶端之上
        barChart.setDrawValueAboveBar(true);
        // 柱形图右下角的description部分
        barChart.getDescription().setEnabled(false);
        // 显示在比重图上的数值限制个数
        barChart.setMaxVisibleValueCount(31);
        // 是否可以同时缩放x和y轴
        barChart.setPinchZoom(false);
        // 是否显示表格颜色
        barChart.setDrawGridBackground(false);
        // 是否可以触摸
        barChart.setTouchEnabled(true);
        // 是否可以拖拽
        barChart.setDragEnabled(true);
        // 是否可以缩放
        barChart.setScaleEnabled(true);
        // 禁止在Y轴上缩放
        barChart.setScaleYEnabled(false);
        barChart.fitScreen();
        barChart.animateXY(1000, 1000);
        // The marker receives the raw rows, not the parsed lists.
        RankMarkerView markerView = new RankMarkerView(this,data);
        markerView.setChartView(barChart); // For bounds control
        barChart.setMarker(markerView); // Set the marker to the chart
        XAxis xAxis = barChart.getXAxis();
        // 设置在底部显示X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // 设置X轴值之间的最小间隔。防止当放大时，出现重复标签。
        xAxis.setGranularity(1f);
        //标签数
        xAxis.setLabelCount(7);
        xAxis.setCenterAxisLabels(true);
        xAxis.setTextSize(8);
        // 分组后柱形从x=1开始，标签按位置减1取名称
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Example with three names: values 1, 2 and 3 give names 0, 1 and 2, while 0 or
                // anything above 3 gives an empty label.
                if ((int) value <= 0) {
                    return "";
                } else if ((int) value > nameItems.size()) {
                    return "";
                }
                return nameItems.get((int) value - 1);
            }
        });
        // The range from 1 to size + 1.1 covers groups that start at x = 1 and are about one unit
        // wide each, e.g. 1 to 4.1 for three types.
        xAxis.setAxisMaximum(nameItems.size() + 1.1f);
        xAxis.setAxisMinimum(1f);

        float max = (float) getMaxValue(entriesMoney);
        float max1 = (float) getMaxValue(entriesVolume);
        // If either maximum is under 100, the label count is the smaller maximum truncated to an
        // int; otherwise it is 10, and in both cases it is capped at 13. Example: max 50 and max1
        // 8 give 8; max 40 and max1 20 give 20, capped to 13; max 500 and max1 300 give 10.
        int lineCount = max / 10 < 10 || max1 / 10 < 10 ? Math.min((int) max, (int) max1) : 10;
        lineCount = lineCount > 13 ? 13 : lineCount;
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisLineColor(getResources().getColor(R.color.gray_line));
        leftAxis.setDrawGridLines(true);//网格线
        leftAxis.setTextSize(7);//显示字体大小
        // 禁止重复的Y轴值显示，除非有一个非常小的值范围，可以通过设置一个非常小的间隔，如0.01
        leftAxis.setGranularity(0.01f);
        leftAxis.setLabelCount(lineCount, false);

        // 显示在柱形图外侧
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 设置左侧Y轴的取值范围
        leftAxis.setAxisMinimum(0.01f);
        // The top sits 20% above the larger truncated maximum, e.g. 50 and 8 give 60. An all-zero
        // series counts as 2.01 from getMaxValue, which is 2 after truncation.
        leftAxis.setAxisMaximum(Math.max((int) max, (int) max1) * 1.2f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return new DecimalFormat("#0.00").format(value);
            }
        });
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        //不显示Y轴值
        rightAxis.setEnabled(false);
        // 设置图形的关联说明
        Legend legend = barChart.getLegend();
        // 取消x轴的底部显示不全
        barChart.setExtraBottomOffset(20);
        barChart.setExtraTopOffset(-10);
        // 设置显示位置
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 是否绘制在图表里面
        legend.setDrawInside(false);
        // 图例与文字之间的距离
        legend.setFormToTextSpace(5f);
        // 图例形状
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(8f);
        // 说明label的文字大小
        legend.setTextSize(10f);
        legend.setXOffset(-5f);
        legend.setYOffset(25f);

        float groupSpace = 0.08f;
        float barSpace = 0.02f;
        float barWidth = 0.18f;
        // Fewer types get narrower bars: one row uses 0.10, two or three rows use 0.15, and four
        // or more use 0.18.
        if (data.size() < 4) {
            barWidth = 0.15f;
            if (data.size() == 1) {
                barWidth = 0.1f;
            }
        } else {
            barWidth = 0.18f;
        }
        // When the chart already holds two data sets, their values and bar width are replaced in
        // place and groupBars is not called again.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setValues(entriesMoney);
            set2.setValues(entriesVolume);
            barChart.getBarData().setBarWidth(barWidth);
            barChart.getBarData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // The money set is added first, so it is index 0 and its bar sits left of the volume
            // bar in each group.
            BarDataSet set1 = new BarDataSet(entriesMoney, "营业总额");
            set1.setColor(getResources().getColor(R.color.orange));
            set1.setValueTextColor(getResources().getColor(R.color.red));
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            BarDataSet set2 = new BarDataSet(entriesVolume, "订单总量");
            set2.setColor(getResources().getColor(R.color.dodgerblue));
            set2.setValueTextColor(getResources().getColor(R.color.colorPrimary));
            set2.setValues(entriesVolume);
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            BarData barData = new BarData(set1);
            barData.addDataSet(set2);
            // 显示数值的字体大小
            barData.setValueTextSize(7f);
            // 是否显示数值
            barData.setDrawValues(true);
            barData.setBarWidth(barWidth);
            if (data.size() < 4) {
                // groupBars must run after setBarWidth, because the group width depends on it.
                // Groups start at x = 1. Widths: 4 or more rows give 2 * 0.20 + 0.60 = 1.00; 2–3
                // rows give 2 * 0.17 + 0.68 = 1.02.
                barData.groupBars(1, groupSpace + 0.6f, barSpace);
                if (data.size() == 1) {
                    // With one row this second call replaces the first layout, giving a group
                    // width of 2 * (0.10 + 0.02) + 0.78 = 1.02.
                    barData.groupBars(1, groupSpace + 0.7f, barSpace);
                }
            } else {
                barData.groupBars(1, groupSpace + 0.52f, barSpace);
            }
            barChart.setData(barData);
        }
        // Called after setData so the limit applies to the loaded range. About seven groups of
        // roughly one unit show at once, and the rest are reached by dragging.
        barChart.setVisibleXRangeMaximum(7f);
        barChart.invalidate();
    }

    /**
     * Returns the largest Y in the list, or 0 for a null or empty list. A maximum of exactly 0
     * becomes 2.01, so an all-zero series still gives a positive value to the axis maths.
     */
    private double getMaxValue(List<BarEntry> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        double maxVlaue = list.get(0).getY();
        for (int i = 0; i < list.size(); i++) {
            if (maxVlaue < list.get(i).getY()) {
                maxVlaue = list.get(i).getY();
            }
        }
        if (maxVlaue == 0) maxVlaue += 2.01f;
        return maxVlaue;
    }

    /**
     * An empty list clears the pie, so no slices from another selection stay on screen.
     */
    private void initPieChart(final List<MerchantCartData.DataBean> list) {
        if (list.size() == 0) {
            pie_view.clear();
            return;
        }
        // In percent mode the chart draws each slice value as its share of the total, and
        // PercentFormatter then prints it with a percent sign.
        pie_view.setUsePercentValues(true);
        pie_view.getDescription().setEnabled(false);
        pie_view.setExtraOffsets(0f, 0f, 0f, 0f);
        pie_view.setDragDecelerationEnabled(true);
        // 设置画图区移动的减速度,减速度是拖拽沟通的一个特征
        pie_view.setDragDecelerationFrictionCoef(0.95f);
        // 是否显示中心空洞
        pie_view.setDrawHoleEnabled(true);
        // 中心空洞颜色
        pie_view.setHoleColor(Color.WHITE);
        // 半透明圈
        pie_view.setTransparentCircleColor(Color.WHITE);
        pie_view.setTransparentCircleAlpha(110);
        // 半透明圈的半径
        pie_view.setTransparentCircleRadius(41f);
        // 不绘制中心文字
        pie_view.setDrawCenterText(false);
        // 初始旋转角度
        pie_view.setRotationAngle(0);
        pie_view.setRotationEnabled(true);// 可以手动旋转
        pie_view.setHighlightPerTapEnabled(true);// 点击选中拓展项
        pie_view.setNoDataText("暂无数据");// 没有数据时显示的文字
        pie_view.animateY(1400, Easing.EaseInBack);//显示动画
        // 设置图形的关联说明
        Legend l = pie_view.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        // 是否绘制在图表里面
        l.setDrawInside(false);
        // 图例形状
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setYOffset(5f);
        pie_view.setEntryLabelColor(Color.BLACK);
        pie_view.setEntryLabelTextSize(10f);
        // define an array list object
        final List<PieEntry> entries = new ArrayList<>();
        // The total is summed once so each use_time can become a fraction. A total of 0 would
        // divide by zero, so the chart is cleared instead.
        float totalTimes = 0;
        for (MerchantCartData.DataBean item : list) {
            totalTimes += Float.parseFloat(item.getUse_time());
        }
        if (totalTimes == 0) {
            pie_view.clear();
            return;
        }
        for (MerchantCartData.DataBean item : list) {
            // Example: use_time values 3 and 1 give 0.75 and 0.25, shown as 75% and 25%. Each
            // entry also carries its source row as entry data.
            PieEntry pieEntry = new PieEntry(Float.parseFloat(item.getUse_time()) / totalTimes, item.getType_name());
            pieEntry.setData(item);
            entries.add(pieEntry);
        }
        RankTypeMarkerView typeMarkerView = new RankTypeMarkerView(this);
        typeMarkerView.setChartView(pie_view);
        pie_view.setMarker(typeMarkerView);
        setPieData(entries, pie_view);
    }

    /**
     * Builds a single data set from the entries, styles it and replaces the chart's data.
     */
    private void setPieData(List<PieEntry> entries, final PieChart pieChart) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        //设置每一块的距离
        dataSet.setSliceSpace(3f);
        //选中时扇区突出的距离
        dataSet.setSelectionShift(5f);
        List<Integer> colors = new ArrayList<>();
        // The seven custom colours come first, then the pastel template; the library reuses
        // colours in turn when there are more slices than colours.
        for (int c : MATERIAL_COLORS) colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
        dataSet.setColors(colors);
        //折线
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.9f);
        dataSet.setValueLineColor(getResources().getColor(R.color.midnightblue));
        // 设置显示类型
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        // The formatter reads the chart's percent mode, so values print as percentages.
        pieData.setValueFormatter(new PercentFormatter(pieChart));
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.BLACK);
        pieChart.setData(pieData);
        // Drops any slice that was highlighted under the previous data.
        pieChart.highlightValue(null);
        pieChart.invalidate();
    }

    /**
     * Failed requests are ignored, and both charts keep what they already show.
     */
    @Override
    public void onFailure(String error, String code, String address) {

    }

}
