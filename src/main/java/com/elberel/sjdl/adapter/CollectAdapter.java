/*
 * Binds each saved-partner entry into an item_collect row. It builds a display name from the
 * nickname and alias and formats the two amounts to two decimals. It also wires the row's button
 * to report the entry's agent id to the callback given at construction. The base adapter supplies
 * the layout and holder lookup, while this class only fills the views for each position.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.MyCollectAdapterCallback;
import com.elberel.sjdl.entity.PartnerCollect;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 功能：我的收藏
 */
public class CollectAdapter extends BaseAdapter<PartnerCollect.DataBean.ListBean> {


    /**
     * Receives the button clicks; it is set once in the constructor and shared by every bound row.
     */
    private MyCollectAdapterCallback mCallBack;


    public CollectAdapter(List<PartnerCollect.DataBean.ListBean> data, Context mContext, MyCollectAdapterCallback callBack) {
        super(R.layout.item_collect, data, mContext);

        this.mCallBack = callBack;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, PartnerCollect.DataBean.ListBean listBean, int position) {
        String nickName = listBean.getNickname();
        //商户昵称
        String alias = listBean.getAlias();
        //分销消耗
        double disConsume = listBean.getPhConsume();
        //分销收益
        double disIncome = listBean.getPhIncome();

        // Held in a local so the click lambda below reports this row's id, captured at bind time.
        long id = listBean.getAgentId();
        TextView tvAgency = (TextView) holder.getView(R.id.tv_agency);
        TextView tvDistributionConsumption = (TextView) holder.getView(R.id.tv_distribution_consumption);
        TextView tvDistributionAgency = (TextView) holder.getView(R.id.tv_distribution_agency);
        Button btOperationData = (Button) holder.getView(R.id.bt_operation_data);

        // A non-empty alias is appended in parentheses; for example, nickname "Li" with alias
        // "Shop" shows "Li(Shop)".
        if (!TextUtils.isEmpty(alias)) {

            nickName = nickName + "(" + alias + ")";
        }
        // An empty name clears the text.
        if (!TextUtils.isEmpty(nickName)) {
            tvAgency.setText(nickName);
        } else {
            tvAgency.setText("");
        }
        // The pattern "#0.00" keeps at least one integer digit and exactly two decimals; for
        // example, 0.5 shows "0.50" and 12 shows "12.00".
        tvDistributionConsumption.setText(new DecimalFormat("#0.00").format(disConsume));
        tvDistributionAgency.setText(new DecimalFormat("#0.00").format(disIncome));

        // The listener is set again on every bind, so a recycled row reports the id of the item
        // now bound to it.
        btOperationData.setOnClickListener(v -> mCallBack.myCollectCallBack(id));

    }

}
