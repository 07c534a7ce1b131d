/*
 * Binds equipment list rows showing the serial, the bound merchant name and a SIM fee label. For
 * any slot type other than 0, a row also shows the position, the valid and empty counts, and an
 * online state. Every bind sets visibility and colours in both branches, because a recycled row
 * may have shown the other kind of item. On each tap, the operation button reads the screen
 * position of the row's line view and passes it to the callback with the row position and a label
 * chosen from the slot type and status.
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

public class EquipmentListAdapter extends BaseAdapter<EquipmentListData.DataBean.ListBean> {
    EquipmentListApadterCallback callback;
    Context context;
    public EquipmentListAdapter(Context ctx, List<EquipmentListData.DataBean.ListBean> data, EquipmentListApadterCallback callback) {
        super(R.layout.equipment_list_itme_layout, data, ctx);
        this.callback=callback;
        this.context=ctx;
    }

    /**
     * Fills one recycled row from data. postion is captured by the click listener below, so the
     * callback receives the index from the latest bind of this row.
     */
    @Override
    public void bindViewHolder(BaseViewHolder helper, EquipmentListData.DataBean.ListBean data, int postion) {
        ImageView ivImg = ((ImageView)helper.getView(R.id.ivImg));
        LinearLayout llPos = ((LinearLayout)helper.getView(R.id.llPos));
        helper.setText(R.id.tvSn, MyUtils.notNull(data.getSn()));
        LinearLayout llEquipment = ((LinearLayout)helper.getViews(R.id.llEquipment));
        helper.setText(R.id.tvName, MyUtils.notNull(data.getBindingMerchantName()));
        TextView tvSnType = ((TextView)helper.getViews(R.id.tvSnType));
        View ll_sim = helper.getViews(R.id.ll_sim);
        TextView tv_sum = ((TextView)helper.getViews(R.id.tv_sum));
        // Reset first, so that only the overdue case and the no-days-left case below turn the
        // label orange.
        tv_sum.setTextColor(context.getResources().getColor(R.color.text_main_color));
        // A yearFeeMark of 2 shows 免年费 and skips the other checks. Otherwise a yearFeeStatus of 2
        // shows 欠费 in orange. Any other status shows the day count, in orange when it is 0 or
        // less; for example -2 gives -2天.
        if (data.getYearFeeMark()==2){
            tv_sum.setText("免年费");
        }else{
            if (data.getYearFeeStatus()==2) {
                tv_sum.setText("欠费");
                tv_sum.setTextColor(context.getResources().getColor(R.color.orange_color));
            }else {
                tv_sum.setText(data.getSimAvailableDays() + "天");
                if (data.getSimAvailableDays()<=0){
                    tv_sum.setTextColor(context.getResources().getColor(R.color.orange_color));
                }
            }
        }
        // Slot type 0 hides the SIM, position and equipment blocks and uses the 线充 image. The SIM
        // label above is still filled in but stays hidden.
        if (data.getSlotType()==0) {
            ivImg.setBackground(context.getResources().getDrawable(R.mipmap.xianchong_img));
            ll_sim.setVisibility(View.GONE);
            llPos.setVisibility(View.GONE);
            llEquipment.setVisibility(View.GONE);
            tvSnType.setText("线充");
        }
        else{
            tvSnType.setText(MyUtils.getSlotType(data.getSlotType(),data.getCabinetType()));
            ivImg.setBackground(context.getResources().getDrawable(R.mipmap.jigui_img));
            // The SIM block is visible only when AppConfig.CARSHOW is 2. It is hidden explicitly
            // otherwise, so a recycled row does not keep it.
            if (AppConfig.CARSHOW==2){
                ll_sim.setVisibility(View.VISIBLE);
            }else{
                ll_sim.setVisibility(View.GONE);
            }
            llPos.setVisibility(View.VISIBLE);
            llEquipment.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvPos, MyUtils.notNull(data.getPosition()));
            TextView tvEquipmentNumber = ((TextView)helper.getViews(R.id.tvEquipmentNumber));
            TextView tvOkNumber = ((TextView)helper.getViews(R.id.tvOkNumber));
            TextView tvAlsoNumber = ((TextView)helper.getViews(R.id.tvAlsoNumber));
            // Concatenating with an empty string turns each count into a String. That makes
            // setText take a CharSequence rather than the int overload, which expects a resource
            // id.
            tvOkNumber.setText(data.getValidCount()+"");
            tvAlsoNumber.setText(data.getNullCount()+"");
            // Only status 11 is shown as 在线, with all three numbers in the primary colour. Every
            // other status is shown as 离线 in the ff5500 colour.
            if(data.getStatus()==11){
                tvEquipmentNumber.setText("在线");
                tvEquipmentNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOkNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvAlsoNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                tvEquipmentNumber.setTextColor(context.getResources().getColor(R.color.ff5500_color));
                tvOkNumber.setTextColor(context.getResources().getColor(R.color.ff5500_color));
                tvAlsoNumber.setTextColor(context.getResources().getColor(R.color.ff5500_color));
                tvEquipmentNumber.setText("离线");
            }
        }
        TextView textView = (TextView) helper.getView(R.id.btn_operation);
        View line = helper.getView(R.id.line);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The line view's screen coordinates are read at tap time, so they reflect the
                // current scroll position. The callback receives y before x.
                int[] name = new int[2];
                line.getLocationOnScreen(name);
                int x = name[0];
                int y = name[1];
                // Label choice: slot type 0 gives 线充 whatever the status. Otherwise status 1 gives
                // 待铺 and any other status gives 机柜.
                if (data.getSlotType()==0){
                    callback.apadterCallback(postion,y,x,"线充");
                }
                else {
                    if (data.getStatus()==1){
                        callback.apadterCallback(postion,y,x,"待铺");
                    }else {
                        callback.apadterCallback(postion,y,x,"机柜");
                    }
                }
                LogUtils.loge("x高度=="+x+"--------y高度=="+y);
            }
        });
    }

}
