/*
 * Shows store transfer records, binding seven getters of each record straight into seven text
 * views. getaAgentName goes to oldOwner, getbAgentName to newOwner and getuAgentName to optionU.
 * There is no notNull wrapping or click handling.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.entity.StoreRecordDetails;

import java.util.List;

public class StoreRecordAdapter extends BaseAdapter<StoreRecordDetails.DataBean.RecordsBean> {
    /**
     * The parameter order is list then context, the reverse of most adapters in this package.
     */
    public StoreRecordAdapter(List<StoreRecordDetails.DataBean.RecordsBean> recordsBeans, Context context) {
        super(R.layout.item_store_recycle_record, recordsBeans, context);
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder,
                               StoreRecordDetails.DataBean.RecordsBean itme, int position) {
        TextView merchantName = (TextView) holder.getView(R.id.merchantName);
        TextView contactor = (TextView) holder.getView(R.id.contactor);
        TextView oldOwner = (TextView) holder.getView(R.id.oldOwner);
        TextView newOwner = (TextView) holder.getView(R.id.newOwner);
        TextView tvPhone = (TextView) holder.getView(R.id.tvPhone);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        TextView optionU = (TextView) holder.getView(R.id.optionU);
        // Getter results are passed to setText unchanged, so whatever a getter returns is what the
        // view shows.
        merchantName.setText(itme.getmName());
        contactor.setText(itme.getmContactor());
        oldOwner.setText(itme.getaAgentName());
        newOwner.setText(itme.getbAgentName());
        tvPhone.setText(itme.getmPhone());
        tvTime.setText(itme.getCreateTime());
        optionU.setText(itme.getuAgentName());
    }
}
