/*
 * Binds each time-out entry's order text and reports taps on the row's ll_itme_click area to the
 * callback as the row position.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.TimeOutListApadterCallback;
import com.elberel.sjdl.entity.ItmeData;

import java.util.List;

public class TimeOutListAdapter extends BaseAdapter<ItmeData> {


    /**
     * Invoked directly in onClick, so it must be non-null before a row is tapped.
     */
    TimeOutListApadterCallback callback;

    public TimeOutListAdapter(Context context, List<ItmeData> dataList, TimeOutListApadterCallback callback) {
        super(R.layout.timeout_list_itme_layout, dataList, context);
        this.callback = callback;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ItmeData itme, final int position) {

        // The listener sits on ll_itme_click rather than the whole row.
        holder.setText(R.id.tv_itme_order, itme.order);


        holder.getView(R.id.ll_itme_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so it names the index the row had when last
                // bound.
                callback.apadterCallback(position);
            }
        });
    }
}
