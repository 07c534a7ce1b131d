/*
 * Shows area names as a selectable list. The selected entry is drawn in the primary color and
 * every other entry in the main text color. A tap on any row only reports its position to the
 * callback, which has to update the selection flags and refresh.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.AreaData;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class AddressAdapter extends BaseAdapter<AreaData.DataBean> {

    private ItmeApadterCallback callback;

    public AddressAdapter(List<AreaData.DataBean> data, Context context, ItmeApadterCallback callBack) {
        super(R.layout.item_address, data, context);
        this.callback = callBack;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AreaData.DataBean itemData, int position) {

        holder.setText(R.id.tv_address, MyUtils.notNull(itemData.getAreaname()));
        // Both branches set a color, so a recycled row never keeps the highlight of an entry it
        // showed before.
        holder.setTextColor(R.id.tv_address, itemData.isSelect() ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.text_main_color));

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.apadterCallback(position);
            }
        });
    }
}
