/*
 * Binds equipment list items into the same row layout as the issue list, showing the serial and
 * slot type, with a check box in edit mode. The check box only mirrors each item's flag. In edit
 * mode a row tap is passed to the callback with its position, through setListener, which runs on
 * every bind. When AppConfig.CARSHOW is 2 and the slot type is not 0, the serial gets a second SIM
 * fee line coloured by urgency. setDataList replaces the list and the edit mode together and
 * schedules a full refresh.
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
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.EquipmentIssueListApadterCallback;
import com.elberel.sjdl.entity.EquipmentListData;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class EquipmentListNotIssueAdapter extends BaseAdapter<EquipmentListData.DataBean.ListBean> {
    EquipmentIssueListApadterCallback callback;
    Context context;
    boolean editFlag;
    int type;
    public EquipmentListNotIssueAdapter(Context ctx, List<EquipmentListData.DataBean.ListBean> data, boolean bool, EquipmentIssueListApadterCallback callback, int type) {
        super(R.layout.equipment_issue_list_itme_layout, data, ctx);
        this.callback=callback;
        this.context=ctx;
        editFlag=bool;
        this.type=type;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, EquipmentListData.DataBean.ListBean itemData, int position) {
        CheckBox checkBox = ((CheckBox) holder.getViews(R.id.chebox));
        LinearLayout linearLayout = ((LinearLayout) holder.getViews(R.id.ll_itme_click));
        // Remains empty unless CARSHOW is 2 and the slot type is not 0, so in other cases the
        // serial is shown bare.
        String newSn="";
        checkBox.setVisibility(editFlag? View.VISIBLE : View.GONE);
        checkBox.setChecked(itemData.getFlag());
        // Taps on the box itself are ignored. Its checked state follows only getFlag() at bind
        // time.
        checkBox.setClickable(false);
        holder.setText(R.id.tvSn, itemData.getSn());
        // Runs on every bind so that recycled rows pick up or drop the row listener when edit mode
        // changes.
        setListener(linearLayout,checkBox,position);
        checkBox.setEnabled(true);
        // The serial colour is reset only in this mode. The only branch that can turn it orange
        // also requires this mode.
        if (AppConfig.CARSHOW==2) {
            ((TextView) holder.getView(R.id.tvSn)).setTextColor(context.getResources().getColor(R.color.text_main_color));
        }
        if (itemData.getSlotType() == 0) {
            holder.setText(R.id.tvEquipmenttYPE, "线充");
        } else {
            holder.setText(R.id.tvEquipmenttYPE, MyUtils.getSlotType(itemData.getSlotType(),itemData.getCabinetType()));
            if (AppConfig.CARSHOW==2) {
                TextView textView = (TextView) holder.getView(R.id.tvSn);
                int color = context.getResources().getColor(R.color.text_main_color);
                // A yearFeeMark of 2 takes precedence. Next, a yearFeeStatus of 2 shows 欠费中 in
                // orange. Otherwise the days left are shown; for example 7 gives 剩余7天, and 0 or
                // fewer turns the text orange.
                if (itemData.getYearFeeMark() == 2) {
                    newSn = "\n流量状态：免年费";
                } else {
                    if (itemData.getYearFeeStatus() == 2) {
                        newSn = "\n流量状态：欠费中";
                        color = context.getResources().getColor(R.color.orange_color);
                    } else {
                        newSn = "\n流量状态：剩余" + itemData.getSimAvailableDays() + "天";
                        if (itemData.getSimAvailableDays() <= 0) {
                            color = context.getResources().getColor(R.color.orange_color);
                        }
                    }
                }
                textView.setTextColor(color);
            }
            // Replaces the plain serial set earlier. Rows of slot type 0 keep that plain serial.
            holder.setText(R.id.tvSn, itemData.getSn()+newSn);
        }
    }
    /**
     * position is captured when the listener is built, so the callback receives the index from
     * this row's latest bind.
     */
    private void setListener(LinearLayout ll,CheckBox checkBox,int position){
        if (editFlag){
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.adapterCallback(position,"");
                }
            });

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                }
            });
        } else {
            // Removes any listener left on this recycled row by an earlier bind in edit mode.
            ll.setOnClickListener(null);
        }
    }

    public void setDataList(List<EquipmentListData.DataBean.ListBean> mData,boolean status){
        this.mData=mData;
        editFlag=status;
        // Posting defers notifyDataSetChanged to the calling thread's looper, so the refresh runs
        // after this method returns, with the new list and flag already set.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }
}
