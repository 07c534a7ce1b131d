/*
 * Fills a home grid cell with an icon, a title taken from a string resource and a badge count, and
 * sends the tapped cell's title resource id to the callback.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.ItmeData;

import java.util.List;

public class ItmeAdapter extends BaseAdapter<ItmeData> {
    ItmeApadterCallback callback;

    public ItmeAdapter(Context context, List<ItmeData> data, ItmeApadterCallback callback) {
        super(R.layout.home_itme_layout, data, context);
        this.callback = callback;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, ItmeData itmeData, int position) {
        ImageView icon = (ImageView) holder.getView(R.id.iv_icon);
        holder.getView(R.id.ll_itme_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.apadterCallback(itmeData.tiem);
            }
        });
        icon.setBackgroundResource(itmeData.icon);
        TextView tvp_number = (TextView) holder.getView(R.id.tvp_number);
        // Badge rule: a number above 999 shows a capped label, exactly Integer.MAX_VALUE shows a
        // fixed marker, and anything else shows the number itself, so 1500 gives "999+" and 42
        // gives "42".
        if (itmeData.number > 999 && itmeData.number < Integer.MAX_VALUE) {
            tvp_number.setText("999+");
        } else if (itmeData.number == Integer.MAX_VALUE) {
            tvp_number.setText("新");
        } else {
            tvp_number.setText(itmeData.number + "");
        }
        holder.setText(R.id.tv_tiem, getContext().getResources().getString(itmeData.tiem));
        // A count of 0 still sets the text "0" above, but the badge is hidden here.
        holder.setVisible(R.id.tvp_number, itmeData.number != 0);
    }
}
