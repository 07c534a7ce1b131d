/*
 * Binds cabinet slot rows with energy, sn and slot number, in one of two modes chosen by type. In
 * mode 0 each row shows an action button whose tap goes to the Context, which must implement
 * ItmeApadterCallback. Any other type shows a lock switch instead, and its changes go to the lock
 * listener. setType switches the mode and refreshes every row.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.PopListData;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class CabinetAdapter extends BaseAdapter<PopListData.DataBean.DeviceSnsBean> {
    private Context mContext;
    /**
     * 0 shows the action button; any other value shows the lock switch.
     */
    private int type = 0;
    private LockStateChangeListener lockStateChangeListener;

    public CabinetAdapter(List<PopListData.DataBean.DeviceSnsBean> data, Context context) {
        super(R.layout.item_cabinet, data, context);
        mContext = context;
    }

    private boolean refash = true;

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setLockStateChangeListener(LockStateChangeListener lockStateChangeListener) {
        this.lockStateChangeListener = lockStateChangeListener;
    }


    @Override
    public void bindViewHolder(BaseViewHolder holder, PopListData.DataBean.DeviceSnsBean itemData, int position) {
        holder.setText(R.id.tv_electric, "电量：" + itemData.getEnergy() + "%");
        // An sn equal to the text NULL gets a bare label and a button that cannot be clicked.
        if ("NULL".equals(itemData.getSn())) {
            holder.getView(R.id.bt_pop).setClickable(false);
            holder.setText(R.id.tv_device, "sn：");
        } else {
            holder.setText(R.id.tv_device, "sn：" + MyUtils.notNull(itemData.getSn()));
            holder.getView(R.id.bt_pop).setClickable(true);
        }
        holder.setText(R.id.tv_card, "卡槽：" + itemData.getSequence());

        holder.setOnClickListener(R.id.bt_pop, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ItmeApadterCallback) mContext).apadterCallback(position);
            }
        });
        // Android's setOnClickListener makes a view clickable, so the clickable state is set again
        // after the listener to keep the NULL case disabled.
        holder.getView(R.id.bt_pop).setClickable(!"NULL".equals(itemData.getSn()));

        View switch_view = holder.getView(R.id.switch_view);
        View bt_pop = holder.getView(R.id.bt_pop);

        switch_view.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        bt_pop.setVisibility(type == 0 ? View.VISIBLE : View.GONE);


        if (type != 0) {
            Switch lockState = (Switch) holder.getView(R.id.lockState);

            TextView switch_text = (TextView) holder.getView(R.id.switch_text);

            // The listener is removed before setChecked, so the bind's own setChecked does not
            // fire a listener left from a row bound earlier with another position.
            lockState.setOnCheckedChangeListener(null);
            // A slotLock of 0 means checked and normal; any other value means unchecked and
            // locked.
            lockState.setChecked(itemData.getSlotLock() == 0);
            switch_text.setText(itemData.getSlotLock() == 0 ? "正常" : "         已锁");

            lockState.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (lockStateChangeListener != null) {
                    lockStateChangeListener.onChanged(position, isChecked);
                    // Only the label is updated here, not the entry's slotLock, so a later rebind
                    // shows the old state unless the listener changes the data.
                    switch_text.setText(isChecked ? "正常" : "         已锁");
                }
            });
        }

    }

    public interface LockStateChangeListener {
        /**
         * state → true：正常
         * 否则已锁
         */
        void onChanged(int position, boolean state);
    }
}
