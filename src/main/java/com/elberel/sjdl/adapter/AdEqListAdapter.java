/*
 * Binds a list of device entries into rows that show serial number, shop name and a machine-type
 * label, with an optional edit mode. In edit mode each row shows a checkbox drawn from the entry's
 * flag, and a tap on the row sends its position to the callback. Outside edit mode the row click
 * is removed. setDataList swaps the list and the mode together, then posts a refresh.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.EquipmentIssueListApadterCallback;
import com.elberel.sjdl.entity.AdEqData;

import java.util.List;

public class AdEqListAdapter extends BaseAdapter<AdEqData.DataBean.ListBean> {
    EquipmentIssueListApadterCallback callback;
    Context context;
    /**
     * Shared by every bound row, so a change only shows after a refresh, which setDataList
     * schedules.
     */
    boolean editFlag;

    public AdEqListAdapter(Context context, List<AdEqData.DataBean.ListBean> data, boolean editFlag, EquipmentIssueListApadterCallback callback) {
        super(R.layout.equipment_issue_list_itme_layout, data, context);
        this.callback = callback;
        this.context = context;
        this.editFlag = editFlag;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AdEqData.DataBean.ListBean itemData, int position) {
        CheckBox checkBox = (CheckBox) holder.getViews(R.id.chebox);
        LinearLayout llItmeClick = (LinearLayout) holder.getViews(R.id.ll_itme_click);
        ((TextView) holder.getView(R.id.tvSn)).setTextSize(14);
        checkBox.setVisibility(editFlag ? View.VISIBLE : View.GONE);
        checkBox.setChecked(itemData.getFlag());
        // The checkbox is display only: its state comes from the entry's flag, so for a tap to
        // show, the callback must change that flag and the list must be refreshed.
        checkBox.setClickable(false);
        holder.setText(R.id.tvSn, "SN：" + itemData.getAdSn() + "\n" + "店铺：" + itemData.getMerchantName());
        // eqType is compared as text, so a value of 1 shows the first label and any other value
        // shows the second.
        holder.setText(R.id.tvEquipmenttYPE, "1".equals(String.valueOf(itemData.getEqType())) ? "一体机" : "大码机");
        if (editFlag) {
            llItmeClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the position carries meaning; the second argument is always empty here.
                    callback.adapterCallback(position, "");
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                }
            });
        } else {
            // Recycled rows may still hold the edit-mode listener from an earlier bind, so it is
            // cleared explicitly.
            llItmeClick.setOnClickListener(null);
        }
    }

    public void setDataList(List<AdEqData.DataBean.ListBean> list, boolean editFlag) {
        this.mData = list;
        this.editFlag = editFlag;
        // The refresh is posted to the current thread's looper rather than run directly, so it
        // happens on a later pass after this call returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }
}
