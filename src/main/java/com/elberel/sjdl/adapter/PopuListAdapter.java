/*
 * Lists GalleryBean titles in item_pic_pop_show rows and reports a tap on a title to the
 * PoputApadterCallback, with the row position and the title.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.PoputApadterCallback;
import com.elberel.sjdl.entity.GalleryBean;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class PopuListAdapter extends BaseAdapter<GalleryBean> {
    PoputApadterCallback callback;
    Context context;

    public PopuListAdapter(Context context, List<GalleryBean> list, PoputApadterCallback callback) {
        super(R.layout.item_pic_pop_show, list, context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, GalleryBean itemData, int position) {
        TextView tv = (TextView) holder.getView(R.id.tvTitleName);
        // The displayed title goes through notNull.
        tv.setText(MyUtils.notNull(itemData.getTitle()));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the raw getTitle() value, not the notNull result used for
                // display, so it can differ from the text shown when the title is null.
                callback.apadterCallback(position, itemData.getTitle());
            }
        });
    }
}
