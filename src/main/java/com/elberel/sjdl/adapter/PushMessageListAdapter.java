/*
 * Binds push messages to item_push_message rows: an unread marker, an income line built from a
 * number found in the message content, and the creation time. Row taps are reported by position to
 * the hosting Context.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.PushMessageListData;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

/**
 * 描述：推送列表
 */
public class PushMessageListAdapter extends BaseAdapter<PushMessageListData.DataBean.ListBean> {


    private ItmeApadterCallback callback;

    /**
     * The Context must implement ItmeApadterCallback. Otherwise the cast fails with a
     * ClassCastException when the adapter is constructed.
     */
    public PushMessageListAdapter(List list, Context context) {
        super(R.layout.item_push_message, list, context);
        callback = (ItmeApadterCallback) context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, PushMessageListData.DataBean.ListBean itemData, int position) {
        // Only isRead == 1 hides the red dot; any other value, including 0, shows it. Setting both
        // states keeps a row from carrying over the dot state of earlier data.
        if (itemData.getIsRead() == 1) {
          holder.getView(R.id.red_dot).setVisibility(View.GONE);
        }else {
           holder.getView(R.id.red_dot).setVisibility(View.VISIBLE);
        }
        // The amount is taken from the message content. When nothing is found, tv_benefit is
        // cleared for this row.
        String money = MyUtils.getNumber(MyUtils.notNull(itemData.getContent()));
        if (!TextUtils.isEmpty(money)) {
            // Html.fromHtml renders the amount inside an orange font tag between the fixed prefix
            // and suffix, so money "12.5" appears in that color within the sentence.
            holder.setText(R.id.tv_benefit, Html.fromHtml("收益到账：<font color=\"#FF6C00\">" + money + "</font>元"));
        } else {
            holder.setText(R.id.tv_benefit, "");
        }
        holder.setText(R.id.tv_time, MyUtils.notNull(itemData.getCreateTime()));
        // This listener reports only the position. The receiver looks up the message itself.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.apadterCallback(position);
            }
        });
    }
}
