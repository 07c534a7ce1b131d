/*
 * Binds rows of a lost-device maintenance list. The slot type decides the image, the type label
 * and whether the position and equipment sections show, and the off-day count fills the number
 * field. Fixed text marks each device as unable to lend or return. The constructor's type decides
 * the owner line, and the operation button reports the row position with the screen location of
 * the row's line view.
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
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.entity.MaintainLostListData;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class MaintainLostListAdapter extends BaseAdapter<MaintainLostListData.DataBean.ListBean> {
    EquimentListApadterCallback callback;
    Context context;
    int type;

    public MaintainLostListAdapter(Context context, List<MaintainLostListData.DataBean.ListBean> data, int type, EquimentListApadterCallback callback) {
        super(R.layout.maintain_lost_list_itme_layout, data, context);
        this.callback = callback;
        this.context = context;
        this.type = type;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MaintainLostListData.DataBean.ListBean o, int position) {
        ImageView ivImg = (ImageView) holder.getViews(R.id.ivImg);
        TextView tvSnType = (TextView) holder.getViews(R.id.tvSnType);
        LinearLayout llPos = (LinearLayout) holder.getViews(R.id.llPos);
        LinearLayout llUserTltie = (LinearLayout) holder.getViews(R.id.llUserTltie);
        LinearLayout llEquipment = (LinearLayout) holder.getViews(R.id.llEquipment);
        TextView tvUser = (TextView) holder.getViews(R.id.tvUser);
        TextView tvPos = (TextView) holder.getViews(R.id.tvPos);
        holder.setText(R.id.tvSn, MyUtils.notNull(o.getSn()));
        // Slot type 0 gets a fixed label and hides position and equipment; any other value shows
        // both and asks MyUtils.getSlotType for the label.
        if (o.getSlotType() == 0) {
            ivImg.setBackground(context.getResources().getDrawable(R.mipmap.xianchong_img));
            llPos.setVisibility(View.GONE);
            tvSnType.setText("线充");
            llEquipment.setVisibility(View.GONE);
        } else {
            ivImg.setBackground(context.getResources().getDrawable(R.mipmap.jigui_img));
            tvSnType.setText(MyUtils.getSlotType(o.getSlotType(),o.getCabinetType()));
            llPos.setVisibility(View.VISIBLE);
            tvPos.setText(MyUtils.notNull(o.getPosition()));
            llEquipment.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tvEquipmentNumber, o.getOffDay() + "");
        holder.setText(R.id.tvOkNumber, "不可借");
        holder.setText(R.id.tvAlsoNumber, "不可还");
        holder.setText(R.id.tvName, MyUtils.notNull(o.getBindingMerchantName()));

        // This adapter's types run from 1 to 3: type 1 hides the owner line, and types 2 and 3
        // show the bound agent name with different prefixes.
        switch (type) {
            case 1:
                llUserTltie.setVisibility(View.GONE);
                break;
            case 2:
                llUserTltie.setVisibility(View.VISIBLE);
                tvUser.setText("所属服务商：" + MyUtils.notNull(o.getBindingAgentName()));
                break;
            case 3:
                llUserTltie.setVisibility(View.VISIBLE);
                tvUser.setText("铺货人：" + MyUtils.notNull(o.getBindingAgentName()));
                break;
        }
        View line = holder.getView(R.id.line);
        TextView btn_operation = (TextView) holder.getView(R.id.btn_operation);
        btn_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The line's screen location is read when the tap happens, not at bind time, so it
                // reflects scrolling. It is passed as y then x, so (40, 900) on screen gives
                // apadterCallback(position, 900, 40).
                int[] ints = new int[2];
                line.getLocationOnScreen(ints);
                int x = ints[0];
                int y = ints[1];
                callback.apadterCallback(position, y, x);
            }
        });
    }
}
