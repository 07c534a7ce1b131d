package com.elberel.sjdl.view;

import android.content.Context;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.entity.MerchantCartData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * 商户类型柱状图选中提示
 * Shows the merchant type of the selected bar and the value of its series (营业总额 or 订单总量).
 * Grouping moves the bars' x values, so the row is found by the bar's position in its series,
 * which follows the order of the list passed in.
 */
public class RankMarkerView extends MarkerView {

    private List<MerchantCartData.DataBean> data;
    private TextView tvContent;

    public RankMarkerView(Context context, List<MerchantCartData.DataBean> data) {
        // The one-TextView list row serves as the marker's box.
        super(context, R.layout.list_item);
        this.data = data;
        tvContent = (TextView) getChildAt(0);
        XYMarkerView.MarkerStyle.apply(tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String label = "";
        String typeName = "";
        if (getChartView() instanceof BarChart) {
            BarChart chart = (BarChart) getChartView();
            IBarDataSet set = chart.getBarData().getDataSetByIndex(highlight.getDataSetIndex());
            label = set.getLabel();
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i) == e && data != null && i < data.size()) {
                    typeName = "" + data.get(i).getType_name();
                    break;
                }
            }
        }
        tvContent.setText(typeName + "\n" + label + "：" + e.getY());
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
