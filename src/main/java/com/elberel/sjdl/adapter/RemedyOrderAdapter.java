/*
 * Binds order entries to item_remedy_order rows. Each row shows the id, a status label and color
 * chosen from the status code, the recipient name and mobile, the device count, the address,
 * express info, the creation time and a type label. The express block is visible only for status
 * 2. A copy button puts the express code on the clipboard and shows a toast. Row taps are reported
 * by position to the callback given at construction.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.ClipboardManager;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.RemedyOrderEntity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.utils.ToastUtil;

import java.util.List;

public class RemedyOrderAdapter extends BaseAdapter<RemedyOrderEntity.DataBean.ListBean> {

    private ItmeApadterCallback callback;

    public RemedyOrderAdapter(List<RemedyOrderEntity.DataBean.ListBean> orderEntities, Context context, ItmeApadterCallback callback) {
        super(R.layout.item_remedy_order, orderEntities, context);
        this.callback = callback;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, RemedyOrderEntity.DataBean.ListBean itemData, int position) {
        holder.setText(R.id.tv_sn, "补宝单号：" + itemData.getId());
        String colorStr, orderStatusStr;
        // Codes 0 to 3 each map to a label and color. Any other code gives an empty label in the
        // same grey as status 0, so the row still renders.
        switch (itemData.getStatus()) {
            case 0:
                colorStr = "#ffafb2ba";
                orderStatusStr = "申请中";
                break;
            case 1:
                colorStr = "#ff5bcc39";
                orderStatusStr = "审核未发货";
                break;
            case 2:
                colorStr = "#ff0074ff";
                orderStatusStr = "审核已发货";
                break;
            case 3:
                colorStr = "#ffff5500";
                orderStatusStr = "拒绝";
                break;
            default:
                colorStr = "#ffafb2ba";
                orderStatusStr = "";
                break;
        }
        holder.setText(R.id.tv_order_status, orderStatusStr);
        // Each color string is in #AARRGGBB form, and the leading ff makes it fully opaque.
        holder.setTextColor(R.id.tv_order_status, Color.parseColor(colorStr));
        String name = MyUtils.notNull(itemData.getTakeName())+" "+MyUtils.notNull(itemData.getMobile());
        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_device_count, "x" + itemData.getNum());
        holder.setText(R.id.tv_address, MyUtils.notNull(itemData.getFullAddress()));
        holder.setText(R.id.tv_package_info,MyUtils.notNull(itemData.getExpressName())+"  "+MyUtils.notNull(itemData.getExpressCode()));
        // The express name and code are filled for every row, but the block holding them is
        // visible only when status is 2.
        holder.setVisible(R.id.ll_package_info, 2 == itemData.getStatus());
        holder.setText(R.id.tv_create_time, "创建时间：" + MyUtils.notNull(itemData.getCreateTime()));
        holder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The express code is copied through notNull, so a missing code puts an empty
                // string on the clipboard and the toast still appears.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(MyUtils.notNull(itemData.getExpressCode()));
                ToastUtil.INSTANCE.showToast(context, "快递单号复制成功");
            }
        });
        int baotype = itemData.getCabinetType();
        // The modulo wraps the cabinet type into the array's index range. With a three-entry
        // array, type 4 picks index 1.
        holder.setText(R.id.bao_type, RemedyOrderEntity.BAO_TYPE[baotype % RemedyOrderEntity.BAO_TYPE.length]);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.apadterCallback(position);
            }
        });
    }
}
