/*
 * Lists SIM fee orders with a checkbox per row and keeps the checked state on each item, so a
 * rebind restores it. checkAll, isAllChecked and calMoney each walk getDataList(). The first sets
 * every flag and refreshes the list, the second tests the flags, and the third totals the amounts
 * of checked items. A row tap flips both the checkbox and the item flag, then reports the new
 * state so the caller can update a select-all control or a total.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.SimListAdapterCallback;
import com.elberel.sjdl.entity.SimOrderListData;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SimOrderListAdapter extends BaseAdapter<SimOrderListData.DataBean.ListBean> {

    Context context;
    SimListAdapterCallback callback;

    public SimOrderListAdapter(Context context, List<SimOrderListData.DataBean.ListBean> dataList
            , SimListAdapterCallback callback) {
        super(R.layout.sim_info_item, dataList, context);
        this.callback = callback;
        this.context = context;
    }

    public void checkAll(boolean isCheckAll) {
        for (SimOrderListData.DataBean.ListBean b : getDataList()) {
            b.setCheck(isCheckAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns true for an empty list, since the loop finds no unchecked item.
     */
    public boolean isAllChecked() {
        for (SimOrderListData.DataBean.ListBean b : getDataList()) {
            if (!b.isCheck()) return false;
        }
        return true;
    }

    /**
     * A plain double sum, e.g. checked amounts 10.5 and 20 give 30.5. It returns 0 when nothing is
     * checked.
     */
    public double calMoney() {
        double all = 0;
        for (SimOrderListData.DataBean.ListBean b : getDataList()) {
            if (b.isCheck()) {
                all = all + b.getAmount();
            }
        }
        return all;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SimOrderListData.DataBean.ListBean itme, final int position) {

        // The label starts from getSlotType and is then overridden. Equipment types 4, 8 and 16,
        // or type 12 with a serial starting "X", give "彩虹机". cabinetType 2 is checked last, so it
        // wins over both.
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
        holder.setText(R.id.merchantName, MyUtils.notNull(itme.getMerchantName()));
        holder.setText(R.id.payDate, MyUtils.notNull(itme.getCostExpireDate()));
        holder.setText(R.id.leftTime, MyUtils.notNull(itme.getSimAvailableDays() + ""));
        // Always two decimals, e.g. an amount of 5 shows as "5.00".
        holder.setText(R.id.dateMoney, new DecimalFormat("#0.00").format(itme.getAmount()));
        // yearFeeStatus 1 gets the "about to expire" text and one fixed ARGB colour; every other
        // value gets the arrears text and another colour.
        holder.setText(R.id.deviceStatus, itme.getYearFeeStatus() == 1 ? "即将到期" : "欠费中");
        holder.setTextColor(R.id.deviceStatus, itme.getYearFeeStatus() == 1 ? 0xff0074ff : 0xffff5500);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        checkBox.setChecked(itme.isCheck());
        // The box and the flag are flipped separately. They stay in step because the box was set
        // from the flag just above.
        holder.setOnClickListener(v -> {
            checkBox.setChecked(!checkBox.isChecked());
            itme.setCheck(!itme.isCheck());
            callback.callback(position, checkBox.isChecked());
        });
    }
}
