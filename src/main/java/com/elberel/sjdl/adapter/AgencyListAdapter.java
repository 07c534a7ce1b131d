/*
 * Binds agent rows showing the name with an optional alias, the phone, device and line counts, two
 * ratios and a round avatar. A missing ratio shows an unset label in grey. If either ratio is
 * missing, the action button reads 设置 instead of 操作. Tapping the button measures where the row's
 * line view sits on screen and sends that position, the row position and the button text to the
 * callback.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.AgencyListApadterCallback;
import com.elberel.sjdl.entity.AgencyListData;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AgencyListAdapter extends BaseAdapter<AgencyListData.DataBean.ListBean> {

    AgencyListApadterCallback callback;
    Context mContext;
    public AgencyListAdapter(Context context, List<AgencyListData.DataBean.ListBean> data, AgencyListApadterCallback callback) {
        super(R.layout.agency_list_itme_layout, data, context);
        this.callback = callback;
        this.mContext = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AgencyListData.DataBean.ListBean itemData, int position) {
        // With no alias only the nickname shows; otherwise the alias follows in brackets, e.g.
        // nickname X and alias Y give X(Y).
        if (TextUtils.isEmpty(itemData.getAlias())){
            holder.setText(R.id.tvName, MyUtils.notNull(itemData.getNickname()));
        }else {
            holder.setText(R.id.tvName, MyUtils.notNull(itemData.getNickname())+"(" + itemData.getAlias() + ")");
        }

        holder.setText(R.id.tvPhone, "手机号：" + MyUtils.notNull(itemData.getCellphone()));
        holder.setText(R.id.tvEquipmentNumber, itemData.getEquipmentPowerNum() + "");
        holder.setText(R.id.tvLineNumber, itemData.getEquipmentLineNum() + "");
        // A ratio is shown with a percent sign, e.g. 30 becomes 30%, and an empty or null ratio
        // shows the unset label. Both branches set a color so a recycled row never keeps the other
        // state's color.
        if (TextUtils.isEmpty(itemData.getPowerRatio())) {
            holder.setText(R.id.tvEquipmentMinute, "未设置");
            holder.setTextColor(R.id.tvEquipmentMinute, mContext.getResources().getColor(R.color.afb2ba));
        } else {
            holder.setText(R.id.tvEquipmentMinute, itemData.getPowerRatio() + "%");
            holder.setTextColor(R.id.tvEquipmentMinute, mContext.getResources().getColor(R.color.text_main_color));
        }

        if (TextUtils.isEmpty(itemData.getLineRatio())) {
            holder.setText(R.id.tvLineMinute, "未设置");
            holder.setTextColor(R.id.tvLineMinute, mContext.getResources().getColor(R.color.afb2ba));
        } else {
            holder.setText(R.id.tvLineMinute, itemData.getLineRatio() + "%");
            holder.setTextColor(R.id.tvLineMinute, mContext.getResources().getColor(R.color.text_main_color));
        }
        TextView operation=(TextView)holder.getView(R.id.btn_operation);
        // The button text also acts as the mode passed to the callback: 设置 while any ratio is
        // missing, 操作 once both are present.
        if (TextUtils.isEmpty(itemData.getPowerRatio()) || TextUtils.isEmpty(itemData.getLineRatio())){
            operation.setText("设置");
        }else {
            operation.setText("操作");
        }
        ImageView ivImg=(ImageView) holder.getView(R.id.ivImg);
        // The image is cropped to a circle, shows a placeholder while loading, and is cached on
        // disk in all forms as well as in memory.
        Glide.with(mContext).load(itemData.getHeadImage()).bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.mipmap.icon_agency_header).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(ivImg);
        View line=holder.getView(R.id.line);
        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen position is read when the button is clicked, not at bind time, so it
                // matches where the row is after any scrolling.
                int[] location=new int[2];
                line.getLocationOnScreen(location);
                int x=location[0];
                int y=location[1];
                // Note the argument order: y is passed before x.
                callback.apadterCallback(position,y,x,operation.getText().toString());
                LogUtils.loge("x高度=="+x+"--------y高度=="+y);
            }
        });
    }
}
