/*
 * Shows an offline-device list screen. It reads two strings from its arguments, sets up the
 * pull-to-refresh layout and opens order details when the list adapter reports a selection. upData
 * replaces the stored time key only when it changes.
 */
package com.elberel.sjdl.fragment.equipment;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 离线设备
 */
public class FragmentOffLinList extends BaseFragment implements OrderListApadterCallback {


    /**
     * Package-private so FragmentOffLinList_ViewBinding in the same package can assign and clear
     * them.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerview;
    String thisTime;
    String type;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_off_lin_list;
    }

    @Override
    protected void initView(View view, final Bundle savedInstanceState) {
        // getArguments() must be non-null, so the fragment has to be created with a Bundle. A
        // missing key gives null.
        thisTime = getArguments().getString("FRAGMENT_KEY");
        type = getArguments().getString("FRAGMENT_KEY_TYPE");
        toast("type" + type + "=======");

        setFreshLayout(refreshLayout,true);
    }

    @Override
    protected void initData() {
        List<ItmeData> myOrderList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ItmeData itmeData = new ItmeData();
            itmeData.order = "OR15820802298-" + i;
            myOrderList.add(itmeData);
        }
    }

    public void upData(String s) {

        toast("传递=====" + s);
        // thisTime is replaced when it is null or empty, or when it differs from s.
        if (TextUtils.isEmpty(thisTime) || !(thisTime).equals(s)) {
            thisTime = s;
            toast("传递=====" + s);
        }
    }

    @Override
    public void apadterCallback(int content) {
            // The content argument is not read here. Every callback opens OrderDetailsActivity
            // with the same title and an empty orderId.
            change(new Intent(mContext, OrderDetailsActivity.class)
                    .putExtra("TITLE", "订单详情")
                    .putExtra("orderId","")
                    , false);
    }
}
