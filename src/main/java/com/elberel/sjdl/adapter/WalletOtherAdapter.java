/*
 * Lists other wallet flow records with a signed amount, the source order number, change time and
 * reason. It reads inOutFlag for the sign like UsageEarningAdapter, but here income is light_green
 * and outgo equiment_lose_color. Row taps go to the Context, cast to ItmeApadterCallback.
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

public class WalletOtherAdapter extends BaseAdapter<UsageEarningBean.DataBean.ListBean> {

    private Context mContext;

    public WalletOtherAdapter(List<UsageEarningBean.DataBean.ListBean> dataList, Context context) {
        super(R.layout.item_other_flowrecord, dataList, context);
        this.mContext = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, UsageEarningBean.DataBean.ListBean itme, int position) {
        // inOutFlag 为 1 时收入，否则支出
        int inOutFlag = itme.getInOutFlag();
        double amount = itme.getAmount();
        TextView tvEarningChange = (TextView) holder.getView(R.id.tv_earning_change);
        if (inOutFlag == 1) {
            // The sign is prepended to the double's default text, e.g. 8 becomes "+8.0".
            tvEarningChange.setText("+" + amount);
            tvEarningChange.setTextColor(mContext.getResources().getColor(R.color.light_green));
        } else {
            tvEarningChange.setText("-" + amount);
            tvEarningChange.setTextColor(mContext.getResources().getColor(R.color.equiment_lose_color));
        }
        // sourceUuid fills the order number view.
        holder.setText(R.id.tv_order_num, MyUtils.notNull(itme.getSourceUuid()));
        holder.setText(R.id.tv_change_time, MyUtils.notNull(itme.getCreateTime()));
        holder.setText(R.id.tv_change_reason, MyUtils.notNull(itme.getRemark()));

        // Cast on every bind; it throws ClassCastException if the context does not implement
        // ItmeApadterCallback.
        ItmeApadterCallback callback = (ItmeApadterCallback) mContext;
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.apadterCallback(position);
            }
        });
    }
}
