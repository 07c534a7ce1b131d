/*
 * Binds the same agent row layout and fields as the other agency list adapter, with an unset label
 * in grey for any missing ratio. Here the action button always reads 操作, whatever the ratios hold.
 * Tapping it measures the screen position of the row's line view and sends it to the callback
 * together with the row position and the button text.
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

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AgencyListAdapter2 extends BaseAdapter<AgencyListData.DataBean.ListBean> {

    AgencyListApadterCallback callback;
    Context mContext;
    public AgencyListAdapter2(Context context, List<AgencyListData.DataBean.ListBean> data, AgencyListApadterCallback callback) {
        super(R.layout.agency_list_itme_layout, data, context);
        this.callback = callback;
        this.mContext = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AgencyListData.DataBean.ListBean itemData, int position) {
        if (TextUtils.isEmpty(itemData.getAlias())){
            // Without an alias the nickname goes to setText as it is, unlike the alias branch
            // below, which swaps null for empty text.
            holder.setText(R.id.tvName, itemData.getNickname());
        }else {
            // A null nickname is shown as empty here, not as the text "null" that string
            // concatenation would print. The same applies to the phone below.
            holder.setText(R.id.tvName, (itemData.getNickname() == null ? "" : itemData.getNickname())+"(" + itemData.getAlias() + ")");
        }

        holder.setText(R.id.tvPhone, "手机号：" + (itemData.getCellphone() == null ? "" : itemData.getCellphone()));
        holder.setText(R.id.tvEquipmentNumber, itemData.getEquipmentPowerNum() + "");
        holder.setText(R.id.tvLineNumber, itemData.getEquipmentLineNum() + "");
        // A present ratio gets a percent sign, e.g. 45 becomes 45%. Both branches set a color, so
        // a recycled row never keeps the grey of the unset state.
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
        // The text is fixed, so the callback always receives 操作 from this adapter.
        operation.setText("操作");
        ImageView ivImg=(ImageView) holder.getView(R.id.ivImg);
        // The avatar is cropped to a circle, shows a placeholder while loading, and uses both the
        // disk and memory caches.
        Glide.with(mContext).load(itemData.getHeadImage()).bitmapTransform(new CropCircleTransformation(mContext)).placeholder(R.mipmap.icon_agency_header).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(ivImg);
        View line=holder.getView(R.id.line);
        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location is read at click time, so it reflects the row's place on screen
                // after scrolling.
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
