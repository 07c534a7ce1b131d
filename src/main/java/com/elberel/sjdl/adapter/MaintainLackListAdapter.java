/*
 * Binds device rows for a maintenance list. The slot type picks the image, type label and which
 * sections show, the status picks the colours and counts, and the constructor's type picks the
 * owner line. A tap on the operation button reports the row position with the on-screen location
 * of the row's line view, so the caller can place something next to that row.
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
import com.elberel.sjdl.entity.MaintainLack;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class MaintainLackListAdapter extends BaseAdapter<MaintainLack.DataBean> {
    EquimentListApadterCallback callback;
    Context context;
    int type;

    public MaintainLackListAdapter(Context context, List<MaintainLack.DataBean> data, int type, EquimentListApadterCallback callback) {
        super(R.layout.maintain_lack_list_itme_layout, data, context);
        this.callback = callback;
        this.context = context;
        this.type = type;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MaintainLack.DataBean o, int position) {
        // The views are fetched up front because several branches below change their visibility,
        // text or colour.
        ImageView ivImg = (ImageView) holder.getViews(R.id.ivImg);
        TextView tvSnType = (TextView) holder.getViews(R.id.tvSnType);
        LinearLayout llPos = (LinearLayout) holder.getViews(R.id.llPos);
        LinearLayout llUserTltie = (LinearLayout) holder.getViews(R.id.llUserTltie);
        LinearLayout llEquipment = (LinearLayout) holder.getViews(R.id.llEquipment);
        TextView tvUser = (TextView) holder.getViews(R.id.tvUser);
        TextView tvPos = (TextView) holder.getViews(R.id.tvPos);
        TextView tvEquipmentNumber = (TextView) holder.getViews(R.id.tvEquipmentNumber);
        TextView tvOkNumber = (TextView) holder.getViews(R.id.tvOkNumber);
        TextView tvAlsoNumber = (TextView) holder.getViews(R.id.tvAlsoNumber);
        holder.setText(R.id.tvSn, MyUtils.notNull(o.getSn()));
        // Slot type 0 gets a fixed label and hides the position and equipment sections; any other
        // slot type shows both and takes its label from MyUtils.getSlotType with the cabinet type.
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
        // The name section is made visible before the status check, so a recycled row hidden by
        // the last branch below comes back when the status is 11 or 12.
        holder.getView(R.id.llNmae).setVisibility(View.VISIBLE);
        // Status 11 shows the valid and null counts in the primary colour, and status 12 shows
        // fixed labels in the ff5500 colour. Any other status hides the name and position
        // sections, even when the slot-type branch above made the position visible.
        if (o.getStatus() == 11) {
            tvEquipmentNumber.setText("在线");
            tvEquipmentNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tvOkNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tvAlsoNumber.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.setText(R.id.tvOkNumber, "可借：" + o.getValidCount());
            holder.setText(R.id.tvAlsoNumber, "可还：" + o.getNullCount());
        } else if (o.getStatus() == 12) {
            tvEquipmentNumber.setTextColor(context.getResources().getColor(R.color.ff5500_color));
            tvOkNumber.setTextColor(context.getResources().getColor(R.color.ff5500_color));
            tvAlsoNumber.setTextColor(context.getResources().getColor(R.color.ff5500_color));
            holder.setText(R.id.tvOkNumber, "可借：不可借");
            holder.setText(R.id.tvAlsoNumber, "可还：不可还");
            tvEquipmentNumber.setText("离线");
        } else {
            holder.getView(R.id.llNmae).setVisibility(View.GONE);
            llPos.setVisibility(View.GONE);
        }
        holder.setText(R.id.tvName, MyUtils.notNull(o.getBindingMerchantName()));

        // Here type 0 hides the owner line, and types 1 and 2 show it with the bound agent name
        // after different prefixes.
        switch (type) {
            case 0:
                llUserTltie.setVisibility(View.GONE);
                break;
            case 1:
                llUserTltie.setVisibility(View.VISIBLE);
                tvUser.setText("所属服务商：" + MyUtils.notNull(o.getBindingAgentName()));
                break;
            case 2:
                llUserTltie.setVisibility(View.VISIBLE);
                tvUser.setText("铺货人：" + MyUtils.notNull(o.getBindingAgentName()));
                break;
        }
        View line = holder.getView(R.id.line);
        TextView btn_operation = (TextView) holder.getView(R.id.btn_operation);
        btn_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLocationOnScreen fills the array as x then y, but the callback takes y before
                // x, so a line at screen point (40, 900) gives apadterCallback(position, 900, 40).
                int[] ints = new int[2];
                line.getLocationOnScreen(ints);
                int x = ints[0];
                int y = ints[1];
                callback.apadterCallback(position, y, x);
            }
        });
    }
}
