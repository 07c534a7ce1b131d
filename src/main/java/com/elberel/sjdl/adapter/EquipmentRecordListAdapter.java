/*
 * Binds each equipment record to a row that shows only its serial number, passed through
 * MyUtils.notNull before display. It attaches no listeners and keeps no per-row state.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.entity.EquipmentRecordDateils;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class EquipmentRecordListAdapter extends BaseAdapter<EquipmentRecordDateils.DataBean.RecordsBean> {
    Context context;
    public EquipmentRecordListAdapter(Context ctx, List<EquipmentRecordDateils.DataBean.RecordsBean> data) {
        super(R.layout.equipment_re_list_itme_layout, data, ctx);
        this.context=ctx;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, EquipmentRecordDateils.DataBean.RecordsBean itemData, int position) {
        holder.setText(R.id.tvSn, MyUtils.notNull(itemData.getSn()));
    }
}
