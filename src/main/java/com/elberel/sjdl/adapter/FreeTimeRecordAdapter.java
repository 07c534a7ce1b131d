/*
 * Binds free-use transfer records into rows with a reason label plus the remark, a signed count,
 * and the creation time.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.entity.FreeTransferFlowData;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class FreeTimeRecordAdapter extends BaseAdapter<FreeTransferFlowData.DataBean.ListBean> {
    EquimentListApadterCallback callback;
    Context context;
    public FreeTimeRecordAdapter(Context ctx, List<FreeTransferFlowData.DataBean.ListBean> data,EquimentListApadterCallback callback) {
        super(R.layout.item_freetime_record, data, ctx);
        this.callback=callback;
        this.context=ctx;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, FreeTransferFlowData.DataBean.ListBean itemData, int position) {
        int type = itemData.getType();
        String reason="";
        // Types 1, 2 and 3 map to 转让, 接收 and 使用. Any other type leaves the reason empty, so the
        // text then begins with the colon.
        switch (type){
            case 1:
                //转让
                reason="转让";
                break;
            case 2:
                //接收
                reason="接收";
                break;
            case 3://使用
                reason="使用";
                break;
        }
        holder.setText(R.id.tv_info,  reason+ "：" + MyUtils.notNull(itemData.getRemark()));
        // An inOutFlag of -1 gives a minus sign and any other value gives a plus. For example, a
        // time of 3 with flag -1 shows -3次, and with flag 1 shows +3次.
        holder.setText(R.id.tv_times,itemData.getInOutFlag()==-1  ? "-"+itemData.getTime()+"次" : "+"+itemData.getTime()+"次");
        holder.setText(R.id.tv_time, MyUtils.notNull(itemData.getCreateTime()));
    }
}
