/*
 * Inflates fragment_agency_list and does no view setup or data loading. As an
 * OrderListApadterCallback, it opens OrderDetailsActivity with a TITLE extra for whatever position
 * is passed.
 */
package com.elberel.sjdl.fragment.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.OrderListApadterCallback;
import com.elberel.sjdl.ui.myorder.OrderDetailsActivity;

public class FragmentAgencyList extends BaseFragment implements OrderListApadterCallback {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_agency_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {


    }

    @Override
    protected void initData() {

    }

    @Override
    public void apadterCallback(int position) {
            // The position is ignored, so every row opens the same details screen with only the
            // title extra.
            change(new Intent(mContext, OrderDetailsActivity.class)
            .putExtra("TITLE", "订单详情"), false);
    }
}
