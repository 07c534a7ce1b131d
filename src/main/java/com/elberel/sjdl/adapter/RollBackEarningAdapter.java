/*
 * Fills item_rollback_earning rows with the return money and sub bonus formatted to two decimals,
 * plus the order number, user name, device serial, audit time and remark as text. Row taps are
 * reported by position to the hosting Context.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.RollBackBean;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述：回滚费收益列表
 */
public class RollBackEarningAdapter extends BaseAdapter<RollBackBean.DataBean.ListBean> {
    private ItmeApadterCallback callback;

    /**
     * The Context must implement ItmeApadterCallback, or the cast throws a ClassCastException at
     * construction.
     */
    public RollBackEarningAdapter(List<RollBackBean.DataBean.ListBean> list, Context context) {
        super(R.layout.item_rollback_earning, list, context);
        callback = (ItmeApadterCallback) context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, RollBackBean.DataBean.ListBean itemData, int position) {
        // "#0.00" always prints two decimals and at least one integer digit, so 3.5 becomes "3.50"
        // and 0.456 becomes "0.46".
        holder.setText(R.id.tv_rollback_num,new DecimalFormat("#0.00").format(itemData.getReturnMoney()));
        holder.setText(R.id.tv_order_num, MyUtils.notNull(itemData.getOrderNo()));
        holder.setText(R.id.tv_rollback,new DecimalFormat("#0.00").format(itemData.getSubBonus()));
        holder.setText(R.id.tv_user_nickname, MyUtils.notNull(itemData.getUserName()));
        holder.setText(R.id.tv_device_num, MyUtils.notNull(itemData.getDeviceSn()));
        holder.setText(R.id.tv_rollback_time, MyUtils.notNull(itemData.getAuditTime()));
        holder.setText(R.id.tv_rollback_reason, MyUtils.notNull(itemData.getRemark()));
        // Only the position is reported. The receiver reads the entry from its own list.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.apadterCallback(position);
            }
        });

    }
}
