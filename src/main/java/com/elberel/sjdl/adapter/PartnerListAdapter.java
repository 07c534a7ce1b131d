/*
 * Binds each partner entry to a row of partner_list_itme_layout: the name with an optional alias,
 * the phone, the power and line equipment counts, four ratio fields and a circular avatar. Each
 * ratio field shows its value with a percent sign in the main text color, or the "未设置" (not set)
 * text in the grey afb2ba color when the string is empty. The operation button's label depends on
 * whether both of the entry's own ratios are present. A click on it passes the row position, the
 * on-screen location of the row's line view and that label to the callback given at construction.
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
import com.elberel.sjdl.connector.pratnerListApadterCallback;
import com.elberel.sjdl.entity.PartnerData;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PartnerListAdapter extends BaseAdapter<PartnerData.DataBean.ListBean> {
    pratnerListApadterCallback callback;
    Context context;

    public PartnerListAdapter(Context context, List<PartnerData.DataBean.ListBean> list, pratnerListApadterCallback pratnerListApadterCallback) {
        super(R.layout.partner_list_itme_layout, list, context);
        this.callback = pratnerListApadterCallback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, PartnerData.DataBean.ListBean itemData, int position) {
        // An empty or null alias leaves just the nickname. Otherwise the alias is appended in
        // parentheses, so nickname "abc" and alias "x" give "abc(x)". The alias needs no notNull
        // here because TextUtils.isEmpty has already ruled out null.
        if (TextUtils.isEmpty(itemData.getAlias())) {
            holder.setText(R.id.tvName, MyUtils.notNull(itemData.getNickname()));
        } else {
            holder.setText(R.id.tvName, MyUtils.notNull(itemData.getNickname()) + "(" + itemData.getAlias() + ")");
        }
        holder.setText(R.id.tvPhone, "手机号：" + MyUtils.notNull(itemData.getCellphone()));
        // Appending "" turns the numeric counts into text.
        holder.setText(R.id.tvEquipmentNumber, itemData.getEquipmentPowerNum() + "");
        holder.setText(R.id.tvLineNumber, itemData.getEquipmentLineNum() + "");
        // A set value gets a percent sign, so "30" shows as "30%". Both branches set the color as
        // well as the text, so the field never keeps a color that does not match its current
        // value.
        if (!TextUtils.isEmpty(itemData.getPartnerPowerMaxRatio())) {
            holder.setText(R.id.tvJgzuigFr, MyUtils.notNull(itemData.getPartnerPowerMaxRatio()) + "%");
            holder.setTextColor(R.id.tvJgzuigFr, context.getResources().getColor(R.color.text_main_color));
        } else {
            holder.setText(R.id.tvJgzuigFr, "未设置");
            holder.setTextColor(R.id.tvJgzuigFr, context.getResources().getColor(R.color.afb2ba));
        }
        if (!TextUtils.isEmpty(itemData.getPartnerLineMaxRatio())) {
            holder.setText(R.id.tvXczuigFr, MyUtils.notNull(itemData.getPartnerLineMaxRatio()) + "%");
            holder.setTextColor(R.id.tvXczuigFr, context.getResources().getColor(R.color.text_main_color));
        } else {
            holder.setText(R.id.tvXczuigFr, "未设置");
            holder.setTextColor(R.id.tvXczuigFr, context.getResources().getColor(R.color.afb2ba));
        }
        // This pair and the next test the condition the other way round from the two above, but
        // they render the same way. These two ratios also decide the operation button's label
        // below.
        if (TextUtils.isEmpty(itemData.getPowerRatio())) {
            holder.setText(R.id.tvEquipmentMinute, "未设置");
            holder.setTextColor(R.id.tvEquipmentMinute, context.getResources().getColor(R.color.afb2ba));
        } else {
            holder.setText(R.id.tvEquipmentMinute, MyUtils.notNull(itemData.getPowerRatio()) + "%");
            holder.setTextColor(R.id.tvEquipmentMinute, context.getResources().getColor(R.color.text_main_color));
        }
        if (TextUtils.isEmpty(itemData.getLineRatio())) {
            holder.setText(R.id.tvLineMinute, "未设置");
            holder.setTextColor(R.id.tvLineMinute, context.getResources().getColor(R.color.afb2ba));
        } else {
            holder.setText(R.id.tvLineMinute, MyUtils.notNull(itemData.getLineRatio()) + "%");
            holder.setTextColor(R.id.tvLineMinute, context.getResources().getColor(R.color.text_main_color));
        }
           TextView operation = (TextView) holder.getView(R.id.btn_operation);
              // "设置" is used when either the power ratio or the line ratio is empty, and "操作" only
              // when both are set. For example, power "20" with line "" gives "设置". The click
              // handler reads this label back and forwards it, so the receiver can tell the two
              // cases apart.
              if (TextUtils.isEmpty(itemData.getPowerRatio())|| TextUtils.isEmpty(itemData.getLineRatio())) {
                  operation.setText("设置");
              } else {
                  operation.setText("操作");
              }

        ImageView ivImg = (ImageView) holder.getView(R.id.ivImg);
        // Loads the head image, crops it to a circle and shows icon_agency_header while the image
        // is loading. DiskCacheStrategy.ALL keeps both the source and the transformed image on
        // disk, and the memory cache stays enabled.
        Glide.with(context)
                .load(itemData.getHeadImage())
                .bitmapTransform(new CropCircleTransformation(context))
                .placeholder(R.mipmap.icon_agency_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(ivImg);

        View line = holder.getView(R.id.line);
        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The location is read at click time, not at bind time, so it reflects where the
                // line view is on screen after any scrolling. getLocationOnScreen fills index 0
                // with x and index 1 with y.
                int[] location = new int[2];
                line.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // The callback takes y before x, so the argument order must match the receiver's
                // parameters.
                callback.apadterCallback(position, y, x, operation.getText().toString());
                LogUtils.loge("x高度==" + x + "--------y高度==" + y);
            }
        });
    }
}
