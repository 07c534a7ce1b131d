/*
 * Binds rows of the equipment list, showing each item's order text. Tapping the row's button
 * reports the row position and the line view's screen coordinates to the callback. The callback is
 * supplied at construction and receives every tap from every row.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.entity.ItmeData;

import java.util.List;

public class EquimentListAdapter extends BaseAdapter<ItmeData> {
    /**
     * Receives taps as (position, y, x).
     */
    EquimentListApadterCallback callback;
    Context context;

    public EquimentListAdapter(Context context, List<ItmeData> data, EquimentListApadterCallback callback) {
        super(R.layout.equiment_list_itme_layout, data, context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ItmeData itemData, int position) {
        View line = holder.getView(R.id.line);
        // itemData.order is read straight from the item's field.
        holder.setText(R.id.tv_itme_order, itemData.order);
        Button btnOperation = (Button) holder.getView(R.id.btn_operation);
        btnOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen position is taken at tap time, so it includes scrolling after bind.
                int location[] = new int[2];
                line.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // y is passed before x to match the callback's signature.
                callback.apadterCallback(position, y, x);

            }
        });
    }
}
