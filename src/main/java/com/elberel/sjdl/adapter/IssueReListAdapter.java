/*
 * Binds each equipment record to a row that shows the user name, creation time, count and a role
 * label, and reports taps on the row's button to the callback by position. The button text comes
 * from typeStr, which the constructor sets once for every row, so one adapter can serve several
 * screens that need different button captions.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.RecordListApadterCallback;
import com.elberel.sjdl.entity.EquipmentRecordData;

import java.util.List;

public class IssueReListAdapter extends BaseAdapter<EquipmentRecordData.DataBean.RecordsBean> {
    RecordListApadterCallback callback;
    Context context;
    String typeStr;

    public IssueReListAdapter(Context context, List<EquipmentRecordData.DataBean.RecordsBean> data, RecordListApadterCallback callback, String typeStr) {
        super(R.layout.equipment_issue_re_list_itme_layout, data, context);
        this.callback = callback;
        this.context = context;
        this.typeStr = typeStr;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, EquipmentRecordData.DataBean.RecordsBean o, int position) {
        holder.setText(R.id.tvSn, o.getBUserName());
        holder.setText(R.id.tvTime, o.getCreateTime());
        holder.setText(R.id.tvOkNumber, o.getNum() + "");
        int roleType = o.getRoleType();
        // Role types 3, 2 and 1 each map to a fixed label written into tvType.
        switch (roleType) {
            case 3:
                holder.setText(R.id.tvType, "商户");
                break;
            case 2:
                holder.setText(R.id.tvType, "合伙人");
                break;
            case 1:
                holder.setText(R.id.tvType, "服务商");
                break;

        }
        TextView btn_Dateils = (TextView) holder.getViews(R.id.btn_Dateils);
        btn_Dateils.setText(typeStr);
        // The listener captures the position from this bind, so a tap reports the index the row
        // had when it was last bound.
        btn_Dateils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.apadterCallback(position);
            }
        });
    }
}
