/*
 * Lists usage earning flows. inOutFlag sets the sign and colour of each amount.
 * MyUtils.getBusinessType supplies the flow type label, which gets a full-width colon. A row tap
 * reports its position to the Context, cast to ItmeApadterCallback. The adapter therefore needs a
 * context implementing that interface, or binding throws ClassCastException.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.UsageEarningBean;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class UsageEarningAdapter extends BaseAdapter<UsageEarningBean.DataBean.ListBean> {
    private Context mContext;

    public UsageEarningAdapter(List<UsageEarningBean.DataBean.ListBean> dataList, Context context) {
        super(R.layout.item_usage_earning, dataList, context);
        this.mContext = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, UsageEarningBean.DataBean.ListBean itme, int position) {
        // inOutFlag 为 1 时收入，否则支出
        int inOutFlag = itme.getInOutFlag();
        double amount = itme.getAmount();
        TextView tvBenefit = (TextView) holder.getView(R.id.tv_benefit);
        if (inOutFlag == 1) {
            // The sign is prefixed to the raw double, so 12.5 shows as "+12.5" and 3 as "+3.0",
            // with no fixed decimal count.
            tvBenefit.setText("+" + amount);
            tvBenefit.setTextColor(context.getResources().getColor(R.color.equiment_lose_color));
        } else {
            tvBenefit.setText("-" + amount);
            tvBenefit.setTextColor(context.getResources().getColor(R.color.light_green));
        }
        holder.setText(R.id.tv_flow_type, MyUtils.getBusinessType(itme.getBusinessType()) + "：");
        holder.setText(R.id.tv_time, itme.getCreateTime());

        // The cast runs on every bind, so a non-implementing context fails when the first row is
        // bound rather than at construction.
        ItmeApadterCallback mCallback = (ItmeApadterCallback) mContext;
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.apadterCallback(position);
            }
        });
    }
}
