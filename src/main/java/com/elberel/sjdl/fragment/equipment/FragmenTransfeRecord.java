/*
 * Shows transfer records in a RecyclerView wrapped in a SmartRefreshLayout. initView stores the
 * FRAGMENT_KEY_TYPE argument and configures the refresh layout. initData then builds 20 ItmeData
 * rows locally, without any request, and binds them through TransferRecordAdapter, passing this
 * fragment as the row callback.
 */
package com.elberel.sjdl.fragment.equipment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.TransferRecordAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.TransferRecordApadterCallback;
import com.elberel.sjdl.entity.ItmeData;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class FragmenTransfeRecord extends BaseFragment implements TransferRecordApadterCallback {
    String type;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_transfer_record;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        type = getArguments().getString("FRAGMENT_KEY_TYPE");
        setFreshLayout(refreshLayout, true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {

        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {

        });
    }

    @Override
    protected void initData() {
        List<ItmeData> listData = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ItmeData i1 = new ItmeData();
            // The loop index becomes the suffix, so the rows read OR15820802298-0 through
            // OR15820802298-19.
            i1.order = "OR15820802298-" + i;
            listData.add(i1);
        }
        // A vertical linear layout is set up here because the RecyclerView has none from the
        // layout file.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        TransferRecordAdapter adapter = new TransferRecordAdapter(mContext, listData, this);
        recyclerview.setAdapter(adapter);
    }


    @Override
    public void apadterCallback(int position) {

    }
}
