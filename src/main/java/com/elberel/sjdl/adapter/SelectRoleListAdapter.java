/*
 * Binds rows for choosing an agency, shop or sales entry. The reloType fixed in the constructor
 * decides, for every row of this adapter, which of two inner layouts is visible and which item
 * fields fill it. Each item's chebox flag drives the checkbox and turns the four text views
 * primary-coloured when set. Tapping the checkbox cannot change it, so selection changes only
 * through the item flag. A tap on the row reports its position and reloType to the callback.
 */
package com.elberel.sjdl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.SelectRoloListApadterCallback;
import com.elberel.sjdl.entity.SelectRoleData;
import com.elberel.sjdl.utils.MyUtils;

import java.util.List;

/**
 * 选择角色的列表适配器
 */
public class SelectRoleListAdapter extends BaseAdapter<SelectRoleData.DataBean.ListBean> {
    /**
     * Role codes compared with reloType. ROLEPARTNER (2) has no branch of its own and lands in the
     * final else, which renders exactly like ROLEAGENCY.
     */
    public int ROLEAGENCY = 1;
    public int ROLEPARTNER = 2;
    public int ROLESHOP = 3;
    public int SALER = 4;
    Context context;
    SelectRoloListApadterCallback callback;
    /**
     * Values other than 1, 3 and 4 all get the agency layout.
     */
    int reloType;

    public SelectRoleListAdapter(Context context, List<SelectRoleData.DataBean.ListBean> dataList, int reloType, SelectRoloListApadterCallback callback) {
        super(R.layout.select_role_list_itme_layout, dataList, context);
        this.callback = callback;
        this.context = context;
        this.reloType = reloType;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, SelectRoleData.DataBean.ListBean itme, final int position) {
        LinearLayout llAgency = (LinearLayout) holder.getViews(R.id.llAgency);
        LinearLayout llPartner = (LinearLayout) holder.getViews(R.id.llPartner);
        CheckBox checkBox = (CheckBox) holder.getViews(R.id.chebox);
        checkBox.setChecked(itme.getChebox());
        // Colours go to all four text views whatever the role, since both layouts live in the row
        // and only their visibility changes.
        if (itme.getChebox()) {
            holder.setTextColor(R.id.tvAgencyName, context.getResources().getColor(R.color.colorPrimary));
            holder.setTextColor(R.id.tvAgencyPhone, context.getResources().getColor(R.color.colorPrimary));
            holder.setTextColor(R.id.tvPartnerAddress, context.getResources().getColor(R.color.colorPrimary));
            holder.setTextColor(R.id.tvPartnerNamePhone, context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.setTextColor(R.id.tvAgencyName, context.getResources().getColor(R.color.text_main_color));
            holder.setTextColor(R.id.tvAgencyPhone, context.getResources().getColor(R.color.text_main_color));
            holder.setTextColor(R.id.tvPartnerAddress, context.getResources().getColor(R.color.text_main_color));
            holder.setTextColor(R.id.tvPartnerNamePhone, context.getResources().getColor(R.color.text_main_color));
        }

        if (reloType == ROLEAGENCY) {
            llAgency.setVisibility(View.VISIBLE);
            llPartner.setVisibility(View.GONE);
            // An alias, when present, is appended in parentheses, e.g. nickname "A" with alias "B"
            // gives "A (B)". An empty or null alias leaves just the nickname.
            String str = "";
            if (!TextUtils.isEmpty(itme.getAlias())) {
                str = " (" + itme.getAlias() + ")";
            }
            holder.setText(R.id.tvAgencyName, MyUtils.notNull(itme.getNickname()) + str);
            holder.setText(R.id.tvAgencyPhone, MyUtils.notNull(itme.getCellphone()));
        } else if (reloType == ROLESHOP) {
            llAgency.setVisibility(View.GONE);
            llPartner.setVisibility(View.VISIBLE);
            holder.setText(R.id.tvPartnerAddress, MyUtils.notNull(itme.getNickname()));
            // Alias and phone share one line, separated by a space.
            holder.setText(R.id.tvPartnerNamePhone, MyUtils.notNull(itme.getAlias()) + " " + MyUtils.notNull(itme.getCellphone()));
        } else if (reloType == SALER) {
            llAgency.setVisibility(View.GONE);
            llPartner.setVisibility(View.VISIBLE);
            // Sales rows reuse the partner layout but put configRemark in the address slot and
            // only the phone on the second line.
            holder.setText(R.id.tvPartnerAddress, MyUtils.notNull(itme.getConfigRemark()));
            holder.setText(R.id.tvPartnerNamePhone, MyUtils.notNull(itme.getCellphone()));
        } else {
            llAgency.setVisibility(View.VISIBLE);
            llPartner.setVisibility(View.GONE);
            String str = "";
            if (!TextUtils.isEmpty(itme.getAlias())) {
                str = " (" + itme.getAlias() + ")";
            }
            holder.setText(R.id.tvAgencyName, MyUtils.notNull(itme.getNickname()) + str);
            holder.setText(R.id.tvAgencyPhone, MyUtils.notNull(itme.getCellphone()));
        }
        // Making the checkbox unclickable keeps a direct touch from flipping it out of step with
        // the item's chebox flag.
        checkBox.setClickable(false);

        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing reloType back lets one callback serve adapters built for different
                // roles.
                callback.apadterCallback(position, reloType);
            }
        });
    }
}
