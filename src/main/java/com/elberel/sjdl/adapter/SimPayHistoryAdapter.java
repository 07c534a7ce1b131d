/*
 * Read-only list of SIM fee payments. Each row shows the device serial with a type label, pay
 * time, expiry date, bill number, creation time, payer and amount. No click handling is attached.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.entity.SimPayHistoryData;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SimPayHistoryAdapter extends BaseAdapter<SimPayHistoryData.DataBean.ListBean> {
    Context context;

    public SimPayHistoryAdapter(Context context, List<SimPayHistoryData.DataBean.ListBean> dataList) {
        super(R.layout.sim_history_item, dataList, context);
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SimPayHistoryData.DataBean.ListBean itme, final int position) {
        // Same override chain as SimOrderListAdapter, so both screens label a device the same way:
        // the group 4, 8, 16 or "X"-prefixed type 12 gives "彩虹机", and cabinetType 2 wins last.
        String str = MyUtils.getSlotType(itme.getOrderEquipmentType(), itme.getCabinetType());
        if (itme.getOrderEquipmentType() == 4 || itme.getOrderEquipmentType() == 8 || itme.getOrderEquipmentType() == 16) {
            str = "彩虹机";
        } else if (itme.getOrderEquipmentType() == 12 && MyUtils.notNull(itme.getEqSn()).startsWith("X")) {
            str = "彩虹机";
        }
        if (itme.getCabinetType() == 2) {
            str = "新彩虹机";
        }
        holder.setText(R.id.deviceSn, MyUtils.notNull(itme.getEqSn()) + "(" + str + ")");
        String payTime1 = MyUtils.notNull(itme.getPayTime());
        // A pay time that is empty after notNull means the bill is unpaid. The placeholder "未支付"
        // then shows in a fixed ARGB colour distinct from the colour used for a real time.
        holder.setText(R.id.payTime, "".equals(payTime1) ? "未支付" : payTime1);
        holder.setTextColor(R.id.payTime, "".equals(payTime1) ? 0XFFFF6C00 : 0XFF212121);
        holder.setText(R.id.payDate, MyUtils.notNull(itme.getCostExpireDate()));
        holder.setText(R.id.orderId, MyUtils.notNull(itme.getBillNo()));
        holder.setText(R.id.createTime, MyUtils.notNull(itme.getCreateTime()));
        holder.setText(R.id.payUser, MyUtils.notNull(itme.getPayUser()));
        // Two decimals, e.g. 5 shows as "5.00".
        holder.setText(R.id.fee, new DecimalFormat("#0.00").format(itme.getAmount()));
    }
}
