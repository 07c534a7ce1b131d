/*
 * Lists saved receiving addresses with consignee, phone, full address and a default badge. Each
 * row has two actions. The edit button opens the edit screen with a copy of the entry. A tap
 * elsewhere on the row sends its position to the callback.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.AddressListEntity;
import com.elberel.sjdl.entity.PowerInitData;
import com.elberel.sjdl.ui.equipment.EditReceiveAddressActivity;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

public class AddressListAdapter extends BaseAdapter<AddressListEntity.DataBean.ListBean> {

    private ItmeApadterCallback callback;

    public AddressListAdapter(List<AddressListEntity.DataBean.ListBean> data, Context context, ItmeApadterCallback callBack) {
        super(R.layout.item_receive_address, data, context);
        this.callback = callBack;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, AddressListEntity.DataBean.ListBean itemData, int position) {

        holder.setText(R.id.tv_receive_name, MyUtils.notNull(itemData.getConsignee()) + "  " + MyUtils.notNull(itemData.getConsigneeMobile()));
        holder.setText(R.id.tv_address, MyUtils.notNull(itemData.getFullAddress()));
        // Only a value of exactly 1 shows the default badge; any other value hides it.
        holder.setVisible(R.id.tv_default,1 == itemData.getDefaultAddress());

        //编辑
        holder.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditReceiveAddressActivity.class).putExtra("type", 1);
                // The row's fields are copied one by one into the bean type carried under the
                // DetailAddress extra, so a new address field must be added here as well or it
                // will not reach the edit screen.
                PowerInitData.DataBean.DetailAddressBean bean  = new PowerInitData.DataBean.DetailAddressBean();
                bean.setId(itemData.getId());
                bean.setAgentId(itemData.getAgentId());
                bean.setAreaId(itemData.getAreaId());
                bean.setAreaName(itemData.getAreaName());
                bean.setCityId(itemData.getCityId());
                bean.setCityName(itemData.getCityName());
                bean.setProvinceId(itemData.getProvinceId());
                bean.setProvinceName(itemData.getProvinceName());
                bean.setConsignee(itemData.getConsignee());
                bean.setConsigneeMobile(itemData.getConsigneeMobile());
                bean.setDefaultAddress(itemData.getDefaultAddress());
                bean.setDetailAddress(itemData.getDetailAddress());
                bean.setFullAddress(itemData.getFullAddress());
                intent.putExtra("DetailAddress", bean);//把地址带过去
                // Started from the adapter's context, so that context must be able to start
                // activities.
                context.startActivity(intent);
            }
        });

        // This second listener is set without a view id and is separate from the edit button's. It
        // only reports the position.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.apadterCallback(position);
            }
        });
    }
}
