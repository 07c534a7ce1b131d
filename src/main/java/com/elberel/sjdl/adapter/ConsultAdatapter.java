/*
 * Binds each distributor row of the merchant list, showing the name, contact, total consumption
 * and total income. The operation button appears only when the entry's isShowButton flag is true.
 * A button tap reports the entry's id to the callback given at construction. Amounts are formatted
 * to two decimals, and empty text fields fall back to a blank or a label with nothing after it.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ConsultAdapterCallBack;
import com.elberel.sjdl.entity.MyOrPartnerMerchant;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 功能：分销商列表
 */
public class ConsultAdatapter extends BaseAdapter<MyOrPartnerMerchant.DataBean.ListBean> {

    /**
     * Receives button taps with the id of the bound entry.
     */
    private ConsultAdapterCallBack mCallBack;
    private Context mContext;

    public ConsultAdatapter(List<MyOrPartnerMerchant.DataBean.ListBean> data, Context mContext, ConsultAdapterCallBack callBack) {
        super(R.layout.item_consult, data, mContext);

        this.mCallBack = callBack;
        this.mContext = mContext;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, MyOrPartnerMerchant.DataBean.ListBean listBean, int position) {
        // The id is captured locally so the lambda reports this row's id, not the id of a later
        // item bound to the same holder.
        long id = listBean.getId();
        String name = listBean.getName();
        String merchantName = listBean.getContactor();
        double consume = listBean.getTotalConsume();
        double income = listBean.getTotalIncome();
        boolean isClick = listBean.isShowButton();

        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvMerchantName = (TextView) holder.getView(R.id.tv_contactor);
        TextView tvConsume = (TextView) holder.getView(R.id.tv_total_consume);
        TextView tvIncome = (TextView) holder.getView(R.id.tv_total_income);
        Button btOperationData = (Button) holder.getView(R.id.bt_operation_data);

        // An empty or null name shows blank text rather than any leftover text from a recycled
        // row.
        tvName.setText(TextUtils.isEmpty(name) ? "" : name);
        // The label prefix is always shown; the contact name follows only when it is non-empty.
        tvMerchantName.setText(!TextUtils.isEmpty(merchantName) ? "商户联系人：" + merchantName : "商户联系人：");
        // "#0.00" gives two decimals and at least one integer digit; for example, 7 shows "7.00".
        tvConsume.setText(new DecimalFormat("#0.00").format(consume));
        tvIncome.setText(new DecimalFormat("#0.00").format(income));

        // Both branches set visibility, because holders are reused and a row could otherwise keep
        // the previous item's state. GONE also frees the button's space.
        if (isClick) {
            btOperationData.setVisibility(View.VISIBLE);
        } else {
            btOperationData.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden; the taps it can receive come
        // only from a visible button.
        btOperationData.setOnClickListener(v -> mCallBack.consultAdapterCallback(id));

    }

}
