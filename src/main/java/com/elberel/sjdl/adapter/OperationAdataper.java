/*
 * Binds income rows from order items: order number, creation time, order amount, an income label
 * that can carry a role, and the bonus amount, with each value passed through MyUtils.notNull. The
 * rows have no click handling.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.entity.OrderItemData;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class OperationAdataper extends BaseAdapter<OrderItemData.ListBean> {
    public OperationAdataper(List<OrderItemData.ListBean> data, Context context) {
        super(R.layout.item_operation_list, data, context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, OrderItemData.ListBean bean, int i) {
        TextView tv_order_num = (TextView) holder.getView(R.id.tv_order_num);
        tv_order_num.setText(MyUtils.notNull(bean.getOrderNo()));

        // The pay-time field is filled from the item's creation time.
        TextView tv_pay_time = (TextView) holder.getView(R.id.tv_pay_time);
        tv_pay_time.setText(MyUtils.notNull(bean.getCreateTime()));

        TextView tv_consume_num = (TextView) holder.getView(R.id.tv_consume_num);
        tv_consume_num.setText(MyUtils.notNull(bean.getOrderMoney()));

        TextView tv_income = (TextView) holder.getView(R.id.tv_income);
        // An empty or null role shows the label without a role.
        if (!TextUtils.isEmpty(bean.getRole())){
            tv_income.setText("收益金额("+bean.getRole()+"):");
        } else {
            tv_income.setText("收益金额：");
        }

        // The bonus amount is shown as getBonusMoney returns it after MyUtils.notNull, with no
        // number formatting here.
        TextView tv_income_num = (TextView) holder.getView(R.id.tv_income_num);
        tv_income_num.setText(MyUtils.notNull(bean.getBonusMoney()));

    }
}
