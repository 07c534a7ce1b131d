/*
 * Binds each device row of the agency equipment list. For every row it shows the SN, the bound
 * merchant and partner names, and an annual-fee or SIM-days status. Line-charge devices (slot type
 * 0) get one image and hide the position, SIM and equipment panels. Other devices get a cabinet
 * image, a slot-type label, the address, valid and empty counts, and an online or offline state
 * coloured by status. A tap on the operation view reports the position, the line view's screen
 * coordinates and a type label to the callback.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.EquipmentListApadterCallback;
import com.elberel.sjdl.entity.EquipmentListData;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class EquipmentAgencyListAdapter extends BaseAdapter<EquipmentListData.DataBean.ListBean> {
    /**
     * Receives taps as (position, y, x, label).
     */
    EquipmentListApadterCallback callback;
    /**
     * Kept for colour, drawable and resource lookups in each bind.
     */
    Context context;

    public EquipmentAgencyListAdapter(Context context, List<EquipmentListData.DataBean.ListBean> data, EquipmentListApadterCallback callback) {
        super(R.layout.equipment_agency_list_itme_layout, data, context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, EquipmentListData.DataBean.ListBean itemData, int position) {
        ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
        LinearLayout llPos = (LinearLayout) holder.getView(R.id.llPos);
        holder.setText(R.id.tvSn, MyUtils.notNull(itemData.getSn()));//sn
        LinearLayout llEquipment = holder.getViews(R.id.llEquipment);
        holder.setText(R.id.tvName, MyUtils.notNull(itemData.getBindingMerchantName()));//商户名
        holder.setText(R.id.tvAgency, MyUtils.notNull(itemData.getBindingAgentName()));//渠道合伙人
        TextView tvSnType = holder.getViews(R.id.tvSnType);//设备类型
        View llSim = holder.getViews(R.id.ll_sim);//卡信息
        TextView tvSum = holder.getViews(R.id.tv_sum);
        // The colour is reset to the main text colour first, because a recycled row may still be
        // orange from an earlier item. The branches below recolour only where needed.
        tvSum.setTextColor(context.getResources().getColor(R.color.text_main_color));
        // A fee mark of 2 shows "免年费" and skips the other checks. Otherwise a fee status of 2
        // shows "欠费" in orange. In all remaining cases the remaining SIM days are shown.
        if (itemData.getYearFeeMark() == 2) {
            tvSum.setText("免年费");
        } else {
            if (itemData.getYearFeeStatus() == 2) {
                tvSum.setText("欠费");
                tvSum.setTextColor(context.getResources().getColor(R.color.orange_color));
            } else {
                // The days value is followed by "天". At 0 or below it turns orange; for example, 0
                // shows "0天" in orange and 5 shows "5天" in the main colour.
                tvSum.setText(itemData.getSimAvailableDays() + "天");
                if (itemData.getSimAvailableDays() <= 0) {
                    tvSum.setTextColor(context.getResources().getColor(R.color.orange_color));
                }
            }
        }
        // Slot type 0 hides all three detail panels. The else branch sets each of them again, so
        // recycled rows always get consistent visibility.
        if (itemData.getSlotType() == 0) {//线充
            ivImg.setBackground(context.getResources().getDrawable(R.mipmap.xianchong_img));
            llSim.setVisibility(View.GONE);
            llPos.setVisibility(View.GONE);
            llEquipment.setVisibility(View.GONE);
            tvSnType.setText("线充");
        } else {
            ivImg.setBackground(context.getResources().getDrawable(R.mipmap.jigui_img));
            // The SIM panel is shown only when AppConfig.CARSHOW equals 2; any other value hides
            // it.
            if (AppConfig.CARSHOW == 2) {
                llSim.setVisibility(View.VISIBLE);
            } else {
                llSim.setVisibility(View.GONE);
            }
            llPos.setVisibility(View.VISIBLE);
            tvSnType.setText(MyUtils.getSlotType(itemData.getSlotType(), itemData.getCabinetType()));//设备类型
            llEquipment.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvPos, MyUtils.notNull(itemData.getPosition()));//商户地址
            TextView tvEquipmentNumber = holder.getViews(R.id.tvEquipmentNumber);
            TextView tvOkNumber = holder.getViews(R.id.tvOkNumber);
            TextView tvAlsoNumber = holder.getViews(R.id.tvAlsoNumber);
            tvOkNumber.setText("" + itemData.getValidCount());
            tvAlsoNumber.setText("" + itemData.getNullCount());
            // Only status 11 counts as online, in the primary colour. Every other status, 1
            // included, shows "离线" and colours all three fields ff5500.
            if (itemData.getStatus() == 11) {
                tvEquipmentNumber.setText("在线");
                tvEquipmentNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOkNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvAlsoNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                tvEquipmentNumber.setTextColor(context.getResources().getColor(R.color.ff5500_color));
                tvOkNumber.setTextColor(context.getResources().getColor(R.color.ff5500_color));
                tvAlsoNumber.setTextColor(context.getResources().getColor(R.color.ff5500_color));
                tvEquipmentNumber.setText("离线");
            }
        }
        TextView btnOperation = (TextView) holder.getView(R.id.btn_operation);
        View line = holder.getView(R.id.line);
        btnOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen position is read at tap time, so it reflects scrolling.
                int location[] = new int[2];
                line.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // The label is chosen from slot type and status. Slot type 0 gives "线充". Otherwise
                // status 1 gives "待铺", and any other status gives "机柜".
                if (itemData.getSlotType() == 0) {
                    callback.apadterCallback(position, y, x, "线充");
                } else {
                    if (itemData.getStatus() == 1) {
                        callback.apadterCallback(position, y, x, "待铺");
                    } else {
                        callback.apadterCallback(position, y, x, "机柜");
                    }
                }
                LogUtils.loge("x高度==" + x + "--------y高度==" + y);
            }
        });
    }
}
