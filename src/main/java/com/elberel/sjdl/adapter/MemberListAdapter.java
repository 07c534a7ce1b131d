/*
 * Shows each member's name and phone number, with each value passed through MyUtils.notNull, and
 * sends the row position to the callback when that row's delete button is tapped.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.MemberListApadterCallback;
import com.elberel.sjdl.entity.MemberList;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class MemberListAdapter extends BaseAdapter<MemberList.DataBean.ListBean> {
    MemberListApadterCallback callback;
    Context context;

    public MemberListAdapter(Context context, List<MemberList.DataBean.ListBean> data, MemberListApadterCallback callback) {
        super(R.layout.member_list_itme_layout, data, context);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MemberList.DataBean.ListBean o, int position) {
        holder.setText(R.id.tvName, MyUtils.notNull(o.getUserName()));
        holder.setText(R.id.tvAccount, MyUtils.notNull(o.getUserCellphone()));
        TextView tvDelete = (TextView) holder.getView(R.id.tvDelete);
        // Only the position is sent, so the receiver has to find the member in the same list the
        // adapter was built with.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.apadterCallback(position);
            }
        });

    }
}
