/*
 * Fills each recycle_list_itme_layout row with the order field of its ItmeData and sets no click
 * handling.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.entity.ItmeData;

import java.util.List;

public class RecycleListAdapter extends BaseAdapter<ItmeData> {
    Context context;

    public RecycleListAdapter(Context context, List<ItmeData> list) {
        super(R.layout.recycle_list_itme_layout, list, context);
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ItmeData itemData, int position) {
        // The order field is passed as is, with no notNull guard like the other adapters use.
        holder.setText(R.id.tv_itme_order, itemData.order);
    }
}
