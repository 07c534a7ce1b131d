/*
 * Binds each order to a row: a coloured state badge, the formatted cost with a membership marker,
 * settlement text, an equipment label built from the equipment and cabinet types, and the user and
 * merchant details. Later steps overwrite earlier ones: the zero-price case replaces the badge,
 * and the cabinet type replaces the slot label. The order of these blocks therefore decides what
 * is shown. A tap anywhere in the row sends its position to the callback.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.OrderListApadterCallback;
import com.elberel.sjdl.entity.MyOrderListData;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListAdapter extends BaseAdapter<MyOrderListData.DataBean.ListBean> {
    OrderListApadterCallback callback;
    Context context;

    public OrderListAdapter(Context context, List<MyOrderListData.DataBean.ListBean> data, OrderListApadterCallback callback) {
        super(R.layout.order_list_itme_layout, data, context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MyOrderListData.DataBean.ListBean b, int position) {
        TextView tv_order_state = (TextView) holder.getView(R.id.tv_order_state);
        String orderStateDiscription = MyUtils.getOrderStateDiscription(b.getStatus());
        // Statuses 0 to 4, 6 and 7 pick a background; status 5 or any other value clears the
        // background.
        switch (b.getStatus()) {
            case 0:
            case 1:
                tv_order_state.setBackgroundResource(R.drawable.shape_order_state_green);
                break;
            case 2:
                tv_order_state.setBackgroundResource(R.drawable.shape_order_state_blue);
                break;
            case 3:
            case 4:
                tv_order_state.setBackgroundResource(R.drawable.shape_order_state_orange);
                break;
            case 6:
            case 7:
                tv_order_state.setBackgroundResource(R.drawable.shape_order_state_orange);
                break;
            default:
                tv_order_state.setBackgroundResource(0);
                break;
        }
        tv_order_state.setText(MyUtils.notNull(orderStateDiscription));
        /*如果0元订单是2*/
        if (b.getTotalPrice() == 0 && "Y".equals(b.getPaymentFlag()) && 2 == b.getStatus()) {
            tv_order_state.setBackgroundResource(R.drawable.shape_order_state_grey);
            tv_order_state.setText("0元订单");
        }
        holder.setText(R.id.tv_order_num, MyUtils.notNull(b.getOrderNo()));
        // The pattern "#0.00" always prints two decimals and at least one integer digit, so 3.5
        // becomes "3.50" and 0 becomes "0.00".
        holder.setText(R.id.tv_cost, new DecimalFormat("#0.00").format(b.getTotalPrice()));
        TextView tv_cost = (TextView) holder.getView(R.id.tv_cost);
        // append runs after the formatted price has been set, so the membership marker follows the
        // amount, as in "3.50(会员)".
        if (b.getUseFreeHours() == 1) {
            tv_cost.setTextColor(getContext().getResources().getColor(R.color.red));
            tv_cost.append("(会员)");
        } else tv_cost.setTextColor(getContext().getResources().getColor(R.color.black));

        String s = MyUtils.notNull(b.getMyProfit());
        // The benefit section shows only for status 2. Its text is the profit unless the payment
        // flag is "N" or "F", and each of those replaces it with a fixed label.
        holder.setVisible(R.id.ll_benefit, b.getStatus() == 2);
        if ("N".equals(b.getPaymentFlag())) {
            s = "未结算";
        } else if ("F".equals(b.getPaymentFlag())) {
            s = "结算失败";
        }
        String slotType = MyUtils.getSlotType(b.getOrderEquipmentType(),b.getCabinetType());
        int orderEquipmentType = b.getOrderEquipmentType();
        // Equipment types 4, 8 and 16, or type 12 when the device serial starts with "X", take the
        // 彩虹机 label. Cabinet type 2 then overrides any of these, so type 12 with serial "X01" and
        // cabinet type 2 shows 新彩虹机.
        if (
                orderEquipmentType == 4 ||
                        orderEquipmentType == 8 ||
                        orderEquipmentType == 16 ||
                        (( orderEquipmentType == 12) && MyUtils.notNull(b.getDeviceSn()).startsWith("X"))
        ) {
            slotType = "彩虹机";
        }
        if (b.getCabinetType()==2){
            slotType ="新彩虹机";
        }
        holder.setText(R.id.tv_benefit, s);
        holder.setText(R.id.tv_lease_time, MyUtils.notNull(b.getUseTime()));
        holder.setText(R.id.tv_merchant, MyUtils.notNull(b.getMerchantName()));
        holder.setText(R.id.tv_username, MyUtils.notNull(b.getUserName()));
        holder.setText(R.id.tv_machine_id, (MyUtils.notNull(b.getBEquipmentSn()) + "(" + slotType + ")"));
        holder.setText(R.id.tv_equip_id, MyUtils.notNull(b.getDeviceSn()));
        holder.setOnClickListener(v -> callback.apadterCallback(position));

    }
}
