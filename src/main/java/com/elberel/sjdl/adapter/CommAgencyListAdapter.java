/*
 * Fills each service-provider row of the agency list with the name, phone, contact and two counts,
 * plus a rounded logo loaded through Glide. Tapping the row's operation view sends the row
 * position and the line view's on-screen coordinates to the callback. This lets the receiver know
 * where that row sits on screen at the moment of the tap. No state is kept between binds beyond
 * the callback and context set in the constructor.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

public class CommAgencyListAdapter extends BaseAdapter<CommListData.DataBean.ListBean> {
    /**
     * Receives operation taps as (position, y, x), with y before x.
     */
    EquimentListApadterCallback callback;
    /**
     * Kept for Glide and used to start the image load in every bind.
     */
    Context context;

    public CommAgencyListAdapter(Context context, List<CommListData.DataBean.ListBean> data, EquimentListApadterCallback callback) {
        super(R.layout.comm_list_agency_itme_layout, data, context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, CommListData.DataBean.ListBean itemData, int position) {
        // MyUtils.notNull wraps the name, phone and contact strings before they are shown. The two
        // counts that follow are turned into text by string concatenation.
        holder.setText(R.id.tvName, MyUtils.notNull(itemData.getName()));//服务商
        holder.setText(R.id.tvPhone, "手机号：" + MyUtils.notNull(itemData.getMerchantPhone()));//手机号
        holder.setText(R.id.tvDepartment, MyUtils.notNull(itemData.getContactor()));//归属部门
        holder.setText(R.id.tvEquipmentNumber, itemData.getEquipmentNum() + "");//设备总数
        holder.setText(R.id.tvLineNumber, itemData.getEquipmentLineNum() + "");//线充总数
        ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
        // Loads the logo URL as a bitmap, with disk caching of all versions and the memory cache
        // left on. It shows merchant_default until the image arrives, then applies center-crop and
        // the rounded-corner transform.
        Glide.with(context)
                .load(itemData.getLogoImage())//显示网络图片
                .asBitmap()//强制转化成Bitmap
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存图片
                .skipMemoryCache(false)
                .placeholder(R.mipmap.merchant_default)
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .into(ivImg);
        View line = holder.getView(R.id.line);
        TextView btnOperation = (TextView) holder.getView(R.id.btn_operation);
        btnOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so it reflects any scrolling
                // since the row was bound.
                int location[] = new int[2];
                line.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // The arguments go in as y then x to match the callback's parameter order.
                callback.apadterCallback(position, y, x);
                LogUtils.loge("x高度==" + x + "--------y高度==" + y);
            }
        });
    }
}
