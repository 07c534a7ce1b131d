/*
 * Shows each CommGalleryBean title as a selectable chip in popu_comm_itme_layout, with single
 * selection. A tap clears isChecked on every entry in mData, marks the tapped one and reports its
 * title and position to the callback. The chip's colors follow isChecked whenever a row is bound.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.CommPopuItmeApadterCallback;
import com.elberel.sjdl.entity.CommGalleryBean;

import java.util.List;

public class PopuCommAdapter extends BaseAdapter<CommGalleryBean> {
    CommPopuItmeApadterCallback callback;

    public PopuCommAdapter(Context context, List<CommGalleryBean> list, CommPopuItmeApadterCallback callback) {
        super(R.layout.popu_comm_itme_layout, list, context);
        this.callback = callback;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, CommGalleryBean itemData, int position) {
        TextView tv = (TextView) holder.getView(R.id.tvTime);
        tv.setText(itemData.mTitle);
        // A checked entry gets the true_fr background with white text. An unchecked entry gets the
        // false_fr background with colorPrimary text.
        if (itemData.isChecked) {

            tv.setBackgroundResource(R.drawable.radiobutton_operation_shape_true_fr);
            tv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.radiobutton_operation_shape_false_fr);
            tv.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting one keeps at most one entry checked. With
                // entries A, B and C and B checked, tapping C leaves only C checked.
                for (CommGalleryBean commGalleryBean : mData) {
                    commGalleryBean.isChecked = false;
                }
                mData.get(position).isChecked = true;
                callback.apadterCallback(mData.get(position).mTitle, position);
            }
        });
    }
}
