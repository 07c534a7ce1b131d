/*
 * Binds each equipment row, showing the SN, a slot-type label, the merchant name, consumption and
 * income. The benefit panel is shown only for rows whose role is "my". A button tap reports the
 * device SN, not the numeric id, to the callback given at construction.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.EquipmentAdapterCallBack;
import com.elberel.sjdl.entity.MyOrPartnerEquipment;
import com.elberel.sjdl.utils.MyUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 功能：设备数据listview适配器
 */
public class EquipmentAdapter extends BaseAdapter<MyOrPartnerEquipment.DataBean.ListBean> {

    /**
     * Receives button taps with the bound row's SN string.
     */
    private EquipmentAdapterCallBack mCallBack;

    public EquipmentAdapter(List<MyOrPartnerEquipment.DataBean.ListBean> data, Context context, EquipmentAdapterCallBack mCallBack) {
        super(R.layout.item_equipment, data, context);
        this.mCallBack = mCallBack;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MyOrPartnerEquipment.DataBean.ListBean listBean, int position) {
        String name = listBean.getSn();
        int soltType = listBean.getSlotType();
        long id = listBean.getId();

        double consume = listBean.getTotalConsume();
        double income = listBean.getTotalIncome();

        TextView tvEquipment = (TextView) holder.getView(R.id.tv_device);
        TextView tvEquipmentType = (TextView) holder.getView(R.id.tv_slotType);
        TextView tvConsume = (TextView) holder.getView(R.id.tv_consume);
        TextView tvIncome = (TextView) holder.getView(R.id.tv_income);
        Button btOperationData = (Button) holder.getView(R.id.bt_operation_data);
        LinearLayout llTotalBenefit = (LinearLayout) holder.getView(R.id.ll_total_benefit);

        // The label prefix always shows, with the SN appended only when it is non-empty.
        tvEquipment.setText(!TextUtils.isEmpty(name) ? "设备SN：" + name : "设备SN：");
        // The label text comes from MyUtils.getSlotType, using both the slot type and the cabinet
        // type.
        tvEquipmentType.setText(MyUtils.getSlotType(soltType, listBean.getCabinetType()));
        // Amounts use "#0.00"; for example, 3.456 shows "3.46" and 0 shows "0.00".
        tvConsume.setText(new DecimalFormat("#0.00").format(consume));
        tvIncome.setText(new DecimalFormat("#0.00").format(income));
        holder.setText(R.id.tv_merchantName, "商户名：" + MyUtils.notNull(listBean.getMerchantName()));
        // Writing "my".equals puts the constant first, so a null role goes to INVISIBLE without
        // calling equals on null. INVISIBLE keeps the panel's space so the row height stays the
        // same.
        llTotalBenefit.setVisibility("my".equals(listBean.getRole()) ? View.VISIBLE : View.INVISIBLE);
        // The lambda captures name, the SN read at bind time.
        btOperationData.setOnClickListener(v -> mCallBack.equipmentCallBack(name));

    }
}
