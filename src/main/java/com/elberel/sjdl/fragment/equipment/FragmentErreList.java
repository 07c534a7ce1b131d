/*
 * Shows a list screen that reads a time value and a type from its arguments, sets up
 * pull-to-refresh and a linear list layout, and opens an order-details screen when the adapter
 * reports a chosen item. The host can push a new time value in through upData after creation.
 */
package com.elberel.sjdl.fragment.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.OrderListApadterCallback;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.ui.myorder.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FragmentErreList extends BaseFragment implements OrderListApadterCallback {
    /**
     * Filled in by FragmentErreList_ViewBinding; this class never assigns them itself.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerview;
    String type;
    String thisTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_erre_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle; a
        // missing key just gives null.
        thisTime = getArguments().getString("FRAGMENT_KEY");
        type = getArguments().getString("FRAGMENT_KEY_TYPE");
        toast("type" + type + "=======");
        setFreshLayout(refreshLayout, true);
    }

    @Override
    protected void initData() {
        List<ItmeData> itmeData = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ItmeData da = new ItmeData();
            da.order = "OR10000000000-" + i;
            itmeData.add(da);
        }
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Only replaces the stored value; it does not reload or redraw anything by itself.
     */
    public void upData(String thisTime) {
        toast("传递=====" + thisTime);
        // Replaces the stored time when it is null or empty, or when it differs.
        if (TextUtils.isEmpty(this.thisTime) || !this.thisTime.equals(thisTime)) {
            this.thisTime = thisTime;
        }
    }

    /**
     * position is not used, so every item opens the same details screen with a fixed title.
     */
    @Override
    public void apadterCallback(int position) {
        change(new Intent(mContext, OrderDetailsActivity.class).putExtra("TITLE",
                "订单详情"), false);
    }

}
