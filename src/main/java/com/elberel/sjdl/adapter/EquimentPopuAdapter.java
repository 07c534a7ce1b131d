/*
 * Binds popup menu rows, each with an icon and a label that both come from resource ids on the
 * item. Tapping a row reports its position and the label's resource id to the callback, so the
 * receiver can tell which entry was chosen.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.entity.ItmeData;

import java.util.List;

public class EquimentPopuAdapter extends BaseAdapter<ItmeData> {
    /**
     * Receives (position, label resource id) for each row tap.
     */
    EquimentPopwCallback callback;

    public EquimentPopuAdapter(Context context, List<ItmeData> data, EquimentPopwCallback callback) {
        super(R.layout.equipment_popu_itme_layout, data, context);
        this.callback = callback;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ItmeData itemData, int position) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
        holder.getView(R.id.ll_itme_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's resource id itself is passed, not the resolved text.
                callback.EmptyResponse(position,itemData.tiem);
            }
        });
        // itemData.icon is a drawable resource id, set as the icon's background.
        ivIcon.setBackgroundResource(itemData.icon);
        // itemData.tiem is resolved to a string through the context's resources.
        holder.setText(R.id.tv_tiem, context.getResources().getString(itemData.tiem));
    }

}
