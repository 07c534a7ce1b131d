/*
 * Binds earning records into rows showing the business type, a signed amount, the time and the
 * balance, and forwards row taps to the hosting context. The hosting context must implement
 * ItmeApadterCallback, because it is cast to that type on every bind.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.UsageEarningBean;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;
import java.util.List;

public class FlowRecordAdapter extends BaseAdapter<UsageEarningBean.DataBean.ListBean> {
    private Context mContext;

    public FlowRecordAdapter(List<UsageEarningBean.DataBean.ListBean> datas, Context context) {
        super(R.layout.item_flow_record, datas, context);
        mContext = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, UsageEarningBean.DataBean.ListBean data, int postion) {
        holder.setText(R.id.tv_type, MyUtils.getBusinessType(data.getBusinessType()));
        // An inOutFlag of 1 gives a plus sign in orange, and any other value gives a minus sign in
        // light green. #0.00 keeps two decimals and at least one integer digit, so 3.5 becomes
        // +3.50 and 0.456 becomes +0.46.
        if (data.getInOutFlag() == 1) {
            holder.setText(R.id.tv_money, "+" + new DecimalFormat("#0.00").format(data.getAmount()));
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.orange_color));
        } else {
            holder.setText(R.id.tv_money, "-" + new DecimalFormat("#0.00").format(data.getAmount()));
            holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.light_green));

        }
        holder.setText(R.id.tv_time, MyUtils.notNull(data.getCreateTime()));
        // The balance comes from getPreAmount, formatted with the same two-decimal pattern.
        holder.setText(R.id.tv_rest_money, "余额：" + new DecimalFormat("#0.00").format(data.getPreAmount()));
        // The cast happens at bind time, so a context that does not implement ItmeApadterCallback
        // fails here with ClassCastException, before any tap.
        ItmeApadterCallback callback=(ItmeApadterCallback)mContext;
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.apadterCallback(postion);
            }
        });
    }
}
