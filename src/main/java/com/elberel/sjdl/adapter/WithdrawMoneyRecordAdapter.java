/*
 * Fills each row of the item_carry_record list layout from one withdrawal record: the amount with
 * two decimals, the creation time and a status text. It reports row clicks back by position
 * through the callback given at construction.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.WithDrawRecordData;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * <p>Title: 提现记录</p>
 */
public class WithdrawMoneyRecordAdapter extends BaseAdapter<WithDrawRecordData.DataBean.ListBean> {
    private ItmeApadterCallback callback;

    public WithdrawMoneyRecordAdapter(List data, Context context, ItmeApadterCallback callback) {
        super(R.layout.item_carry_record, data, context);
        this.callback = callback;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, WithDrawRecordData.DataBean.ListBean ListBean, final int position) {
        holder.setOnClickListener(new View.OnClickListener() { //条目被点击
            @Override
            public void onClick(View view) { //接口回调
                // The position is captured when the row is bound, so the callback gets the index
                // the row had at its last bind.
                callback.apadterCallback(position);
            }
        });
        // Pattern #0.00 always shows two decimals and at least one integer digit: 5 gives 5.00,
        // 0.5 gives 0.50 and 1234.567 gives 1234.57.
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        holder.setText(R.id.tv_withdraw_num, decimalFormat.format(ListBean.getMoney()));
        holder.setText(R.id.tv_apply_time, MyUtils.notNull(ListBean.getCreateTime()));
        holder.setText(R.id.tv_withdraw_state,MyUtils.withdrawStatusToText(ListBean.getStatus()));
    }
}
