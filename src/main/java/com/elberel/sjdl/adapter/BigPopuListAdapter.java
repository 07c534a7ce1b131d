/*
 * Shows the names of Storage entries as a popup list. A tap on a title sends the whole entry, not
 * its position, to the callback.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.BigPopuAdapterCallback;
import com.elberel.sjdl.entity.Storage;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class BigPopuListAdapter extends BaseAdapter<Storage> {

    BigPopuAdapterCallback callback;
    Context mContext;
    public BigPopuListAdapter(Context context, List<Storage> data, BigPopuAdapterCallback callback) {
        super(R.layout.popu_itme_layout, data, context);
        this.callback = callback;
        this.mContext = context;
    }


    @Override
    public void bindViewHolder(BaseViewHolder holder, Storage itemData, int position) {
        TextView vtitle=(TextView)  holder.getView(R.id.title__);
        vtitle.setText(MyUtils.notNull(itemData.name));
        // Only the title view reacts to taps, not the rest of the row.
        vtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.cloudCallback(itemData);
            }
        });

    }
}
