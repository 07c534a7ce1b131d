/*
 * Displays each transfer record's order field in one text view and attaches no click handling.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.TransferRecordApadterCallback;
import com.elberel.sjdl.entity.ItmeData;

import java.util.List;

public class TransferRecordAdapter extends BaseAdapter<ItmeData> {


    TransferRecordApadterCallback callback;
    Context context;

    public TransferRecordAdapter(Context context, List<ItmeData> dataList, TransferRecordApadterCallback callback) {
        super(R.layout.transfer_record_itme_layout, dataList, context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ItmeData itme, final int position) {
        // order is a public field of ItmeData, read directly.
        holder.setText(R.id.tv_itme_order, itme.order);
    }
}
