/*
 * Binds merchant entries to sale_comm_list_itme_layout rows: contact details, equipment counts,
 * profit rates, the agent, and this user's own power and line ratios, with a rounded logo. The
 * ratio labels gain an extra word when profitType is 2. The two ratio blocks and the spacer are
 * shown only when detailType is 2. The operation button reports the row position and the on-screen
 * location of the row's line view to the callback.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.entity.CommListData;
import com.elberel.sjdl.utils.GlideRoundTransform;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class SaleCommListAdapter extends BaseAdapter<CommListData.DataBean.ListBean> {
    EquimentListApadterCallback callback;
    Context context;

    public SaleCommListAdapter(Context context, List<CommListData.DataBean.ListBean> list, EquimentListApadterCallback equimentListApadterCallback) {
        super(R.layout.sale_comm_list_itme_layout, list, context);
        this.callback = equimentListApadterCallback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, CommListData.DataBean.ListBean itemData, int position) {
        View jgFr = holder.getView(R.id.jgfr_layout);
        View xcFr = holder.getView(R.id.xcfr_layout);
        View space = holder.getView(R.id.space);
        // type starts empty, so the labels read without the extra word unless profitType is 2.
        String type = "";
        holder.setText(R.id.tvName, MyUtils.notNull(itemData.getName()));
        holder.setText(R.id.tvPhone, "手机号：" + MyUtils.notNull(itemData.getMerchantPhone()));
        holder.setText(R.id.tvDepartment, MyUtils.notNull(itemData.getContactor()));
        holder.setText(R.id.tvEquipmentNumber, itemData.getEquipmentNum() + "");
        holder.setText(R.id.tvLineNumber, itemData.getEquipmentLineNum() + "");
        // The (int) cast drops any fraction, so a rate of 12.9 shows as "12%".
        holder.setText(R.id.tvEquipmentMinute, (int) itemData.getJgProfitRate() + "%");
        holder.setText(R.id.tvLineMinute, (int) itemData.getXcProfitRate() + "%");
        holder.setText(R.id.tvMId, itemData.getMerchantId() + "");
        // The agent is shown as the phone followed by the nickname in parentheses. Neither value
        // passes through notNull, so a null value appears as "null" through string concatenation.
        holder.setText(R.id.tvAgency, itemData.getAesAgentPhone() + "(" + itemData.getAesAgentNickname() + ")");

        // Unlike PartnerListAdapter, these ratios always get a percent sign, with no separate
        // not-set text.
        holder.setText(R.id.jg_fr_v, itemData.getPowerRatio() + "%");
        holder.setText(R.id.xc_fr_v, itemData.getLineRatio() + "%");
        // profitType 2 inserts "固定" into both labels, giving "我的固定机柜分润：" instead of "我的机柜分润：".
        if (itemData.getProfitType() == 2) {
            type = "固定";
        }
        holder.setText(R.id.jg_fr_l, "我的" + type + "机柜分润：");
        holder.setText(R.id.xc_fr_l, "我的" + type + "线充分润：");


        ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
        // asBitmap is needed because transform here takes BitmapTransformation instances.
        // CenterCrop runs first, then GlideRoundTransform rounds the cropped bitmap, and
        // merchant_default shows while the image is loading.
        Glide.with(context)
                .load(itemData.getLogoImage())
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.merchant_default)
                .transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context)})
                .into(ivImg);
        TextView operation = (TextView) holder.getView(R.id.btn_operation);
        View line = holder.getView(R.id.line);
        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location is read when the button is clicked, so it reflects the line view's
                // position after scrolling. Index 0 holds x and index 1 holds y.
                int[] location = new int[2];
                line.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                // y is passed before x. Unlike PartnerListAdapter, no button label is sent.
                callback.apadterCallback(position, y, x);
                LogUtils.loge("x高度==" + x + "--------y高度==" + y);
            }
        });
        // detailType 2 shows both ratio blocks and the spacer. Any other value sets them to GONE,
        // so they take no space in the row.
        if (itemData.getDetailType() == 2) {
            jgFr.setVisibility(View.VISIBLE);
            xcFr.setVisibility(View.VISIBLE);
            space.setVisibility(View.VISIBLE);
        } else {
            jgFr.setVisibility(View.GONE);
            xcFr.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        }
    }
}
