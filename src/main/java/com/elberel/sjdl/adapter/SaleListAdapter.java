/*
 * Binds one row per sale person: a name, a masked phone number, a merchant count and two
 * percentage ratios. Each ratio falls back to a grey "未设置" when the server value is empty. The
 * operation button reads "设置" while either ratio is missing and "操作" otherwise. A click hands the
 * callback given to the constructor the row position, the screen position of the row's divider
 * view and the button's current label. profitType chooses the captions of the two ratio rows.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.pratnerListApadterCallback;
import com.elberel.sjdl.entity.SaleData;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class SaleListAdapter extends BaseAdapter<SaleData.DataBean.ListBean> {

    /**
     * Receives operation clicks; onClick calls it with no null check, so it has to be set before
     * any row is tapped.
     */
    pratnerListApadterCallback callback;
    /**
     * Kept to resolve the two text colours on every bind.
     */
    Context context;

    public SaleListAdapter(Context context, List<SaleData.DataBean.ListBean> dataList, pratnerListApadterCallback callback) {
        super(R.layout.sale_list_itme_layout, dataList, context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SaleData.DataBean.ListBean itme, final int position) {

        holder.setText(R.id.tvName, MyUtils.notNull(itme.getConfigRemark()));
        holder.setText(R.id.tvPhone, "手机号：" + MyUtils.hidePhone(MyUtils.notNull(itme.getCellphone())));
        // Concatenating with "" turns the int count into its decimal string for setText.
        holder.setText(R.id.tvEquipmentNumber, itme.getMerchantCount() + "");
        // TextUtils.isEmpty treats null and "" alike, so both show the placeholder. A value such
        // as "30" shows as "30%". Each branch sets both text and colour.
        if (TextUtils.isEmpty(itme.getPowerRatio())) {
            holder.setText(R.id.tvEquipmentMinute, "未设置");
            holder.setTextColor(R.id.tvEquipmentMinute, context.getResources().getColor(R.color.afb2ba));
        } else {
            holder.setText(R.id.tvEquipmentMinute, MyUtils.notNull(itme.getPowerRatio()) + "%");
            holder.setTextColor(R.id.tvEquipmentMinute, context.getResources().getColor(R.color.text_main_color));
        }
        if (TextUtils.isEmpty(itme.getLineRatio())) {
            holder.setText(R.id.tvLineMinute, "未设置");
            holder.setTextColor(R.id.tvLineMinute, context.getResources().getColor(R.color.afb2ba));
        } else {
            holder.setText(R.id.tvLineMinute, MyUtils.notNull(itme.getLineRatio()) + "%");
            holder.setTextColor(R.id.tvLineMinute, context.getResources().getColor(R.color.text_main_color));
        }
        TextView operation = (TextView) holder.getView(R.id.btn_operation);
        // The label doubles as state, because the callback receives it as text, so editing either
        // string changes what the receiver sees.
        if (TextUtils.isEmpty(itme.getPowerRatio()) || TextUtils.isEmpty(itme.getLineRatio())) {
            operation.setText("设置");
        } else {
            operation.setText("操作");
        }
        ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
        ivImg.setImageResource(R.mipmap.icon_agency_header);
        View line = holder.getView(R.id.line);

        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location is read at click time rather than bind time, so it reflects where
                // the divider is on screen when tapped.
                int[] location = new int[2];
                line.getLocationOnScreen(location);
                int x = location[0]; //x坐标值
                int y = location[1]; //y坐标值
                // The callback takes y before x.
                callback.apadterCallback(position, y, x, operation.getText().toString());
                LogUtils.loge("x高度==" + x + "--------y高度==" + y);
            }
        });
        // profitType 2 adds the fixed-ratio captions; any other value, including 0, uses the plain
        // ones.
        if (itme.getProfitType() == 2) {
            holder.setText(R.id.jigui_ll, "固定机柜分润");
            holder.setText(R.id.xianchong_ll, "固定线充分润");
        } else {
            holder.setText(R.id.jigui_ll, "机柜分润");
            holder.setText(R.id.xianchong_ll, "线充分润");
        }
    }
}
