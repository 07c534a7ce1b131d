/*
 * Lists saved withdrawal accounts and routes taps to the Context, which the constructor casts to
 * WithdrawAccountListCallback. A row tap reports (position, false) and a tap on tv_delete reports
 * (position, true), so one method tells selection from deletion. Type 2 rows show the account with
 * the blue badge; any other type shows the nickname with the green badge. A default marker appears
 * only when isDefault is 1.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.WithdrawAccountListCallback;
import com.elberel.sjdl.entity.WithdrawAccountListBean;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class WithdrawAccountListAdapter extends BaseAdapter<WithdrawAccountListBean.DataBean.RecordsBean> {

    private WithdrawAccountListCallback mCallback;

    public WithdrawAccountListAdapter(List<WithdrawAccountListBean.DataBean.RecordsBean> items, Context context) {
        super(R.layout.item_withdraw_accountlist, items, context);
        // Casting once here means a context lacking the interface fails at construction with
        // ClassCastException, not at the first tap.
        this.mCallback = (WithdrawAccountListCallback) context;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, WithdrawAccountListBean.DataBean.RecordsBean itme, int position) {
        holder.setText(R.id.tv_name, MyUtils.notNull(itme.getName()));
        // Only type 2 is tested, so every other value, not one specific code, gets the second
        // label, the green badge and the nickname.
        holder.setText(R.id.tv_pay_type, MyUtils.notNull(itme.getType() == 2 ? "支付宝" : "微信"));
        holder.getView(R.id.tv_pay_type).setBackground(context.getResources().getDrawable(itme.getType() == 2 ? R.drawable.shape_order_state_blue : R.drawable.shape_order_state_green));
        holder.setText(R.id.tv_phone_num, MyUtils.notNull(itme.getType() == 2 ? itme.getAccount() : itme.getNickname()));
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.adapterCallback(position, false);
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean true marks a delete request, letting the receiver handle removal
                // separately from selection.
                mCallback.adapterCallback(position, true);
            }
        });

        // Both branches set visibility, so the marker's state always follows the current item's
        // isDefault.
        if (itme.getIsDefault() == 1) {
            holder.getView(R.id.tv_default_num).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_default_num).setVisibility(View.GONE);
        }
    }
}
