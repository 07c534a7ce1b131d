package com.elberel.sjdl.view;

import android.content.Context;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.entity.MerchantCartData;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * 商户类型饼图选中提示
 * Reads the row attached to the selected slice (PieEntry.setData) and shows its type, order count
 * and share.
 */
public class RankTypeMarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format = new DecimalFormat("#0.00");

    public RankTypeMarkerView(Context context) {
        // The one-TextView list row serves as the marker's box.
        super(context, R.layout.list_item);
        tvContent = (TextView) getChildAt(0);
        XYMarkerView.MarkerStyle.apply(tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Slice values are shares of the total, e.g. 0.25 shows as 25.00%.
        String share = "占比：" + format.format(e.getY() * 100) + "%";
        if (e.getData() instanceof MerchantCartData.DataBean) {
            MerchantCartData.DataBean item = (MerchantCartData.DataBean) e.getData();
            tvContent.setText(item.getType_name() + "\n订单总量：" + item.getUse_time() + "\n" + share);
        } else {
            tvContent.setText(share);
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
