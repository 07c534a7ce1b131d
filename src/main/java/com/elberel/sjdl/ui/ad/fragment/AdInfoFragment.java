/*
 * Shows a paged, searchable list of programs with edit, publish and delete actions on each row.
 * Pull-to-refresh, the search button and onResume set page to 1 before calling getData, while
 * load-more raises page first. onResponse reads that same shared page field to decide whether to
 * replace the rows (page 1) or append them. An empty page either shows the empty layout or marks
 * the end of the list. A confirmed delete reloads from page 1, and a failed list request moves
 * page back so the same page can be asked for again.
 */
package com.elberel.sjdl.ui.ad.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AdProData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.ad.AdPublishActivity;
import com.elberel.sjdl.ui.ad.AddAdActivity;
import com.elberel.sjdl.utils.DialogUtils;
import com.elberel.sjdl.utils.GlideRoundTransform;
import com.elberel.sjdl.view.MyEditText;

import java.util.List;

import org.json.JSONException;

/**
 * 节目
 */
public class AdInfoFragment extends BaseFragment implements HttpRequestCallback {
    @BindView(R.id.tvScanType)
    View tvScanType;
    @BindView(R.id.filter_edit)
    MyEditText filter_edit;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created on the first successful list response and reused afterwards; null until then, so the
     * refresh listener checks it before clearing rows.
     */
    private ProAdapter proAdapter;
    /**
     * 1-based page number sent with every list request; limit is the number of rows asked for per
     * page.
     */
    private int page = 1;
    private int limit = 24;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_info_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvScanType.setVisibility(View.GONE);
        setFreshLayout(refreshLayout, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);

        // Pull-to-refresh is disabled while a load-more runs, and page is raised before the
        // request so onResponse sees page > 1 and appends.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            refreshLayout1.setEnableRefresh(false);
            page++;
            getData();
        });
        // Rows are cleared on screen at once and load-more is disabled; page goes back to 1 so the
        // response replaces the data.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            refreshLayout1.setEnableLoadMore(false);
            if (proAdapter != null) {
                proAdapter.mData.clear();
                proAdapter.notifyDataSetChanged();
            }
            page = 1;
            getData();
        });
    }

    private void getData() {
        // The filter is trimmed, so input made only of spaces is sent as an empty filter.
        String filter = filter_edit.getText().toString().trim();
        BigHttpUtils.getBigHttpUtils().getProList(getContext(), "https://agent.vendor.example/mapi/program/program/list", limit, page, filter, this);
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume brings back changes made in the add, edit or
        // publish screens this fragment starts.
        page = 1;
        getData();
    }

    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // A code other than "200" matches no branch, so neither the list nor the refresh
        // indicators are touched here.
        if ("200".equals(code)) {
            switch (url) {
                case "https://agent.vendor.example/mapi/program/program/list":
                    AdProData proData = gson.fromJson(response, AdProData.class);
                    // Example: if page 2 returns 24 rows after a first page of 24, addData leaves
                    // 48 rows in the adapter.
                    if (proData.getData().getList().size() > 0) {
                        if (proAdapter == null) {
                            // 节目info
                            proAdapter = new ProAdapter(proData.getData().getList(), getContext());
                            recyclerview.setAdapter(proAdapter);
                        }
                        emptyLayout(false);
                        if (page == 1) {
                            // On page 1 the adapter's list is swapped for the response list, which
                            // drops any rows from earlier pages.
                            proAdapter.updateData(proData.getData().getList());
                        } else {
                            proAdapter.addData(proData.getData().getList());
                        }
                    } else {
                        // With no adapter yet, an empty first response creates one with the empty
                        // list and shows the empty layout.
                        if (proAdapter == null) {
                            proAdapter = new ProAdapter(proData.getData().getList(), getContext());
                            recyclerview.setAdapter(proAdapter);
                            emptyLayout(true);
                        } else {
                            if (page == 1) {
                                // 第一次访问就查为null
                                emptyLayout(true);
                                proAdapter.updateData(proData.getData().getList());
                            } else {
                                // An empty page after the first marks the end of the data, so the
                                // footer stops offering load-more.
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                    }
                    // Runs after every branch above, so the refresh or load-more indicator always
                    // stops once a list response arrives.
                    finishRefreshAndLoadMore(refreshLayout);
                    break;
                case "https://agent.vendor.example/mapi/program/program/delete":
                    toast("删除成功");
                    // After a delete, the list reloads from page 1 so the removed row disappears
                    // and paging starts over.
                    page = 1;
                    getData();
                    break;
            }
        }
    }

    @Override
    public void onFailure(String errMsg, String code, String url) {
        toast(errMsg);
        // Only list failures adjust paging. Example: a load-more to page 3 fails, page drops back
        // to 2, and the next load-more asks for page 3 again.
        if ("https://agent.vendor.example/mapi/program/program/list".equals(url)) {
            if (page > 1) {
                page--;
            }
            finishRefreshAndLoadMore(refreshLayout);
        }
    }

    /**
     * Binds one program per row; mData is the list inherited from BaseAdapter, replaced by
     * updateData and extended by addData.
     */
    private class ProAdapter extends BaseAdapter<AdProData.DataBean.ListBean> {

        public ProAdapter(List<AdProData.DataBean.ListBean> mData, Context context) {
            super(R.layout.item_ad_info, mData, context);
        }

        @Override
        public void bindViewHolder(BaseViewHolder holder, AdProData.DataBean.ListBean data, int position) {
            ImageView ad_cover = (ImageView) holder.getView(R.id.ad_cover);
            TextView ad_name = (TextView) holder.getView(R.id.ad_name);
            TextView ad_type = (TextView) holder.getView(R.id.ad_type);
            TextView ad_eq_num = (TextView) holder.getView(R.id.ad_eq_num);
            View ad_publish = holder.getView(R.id.ad_publish);
            View edit_ad = holder.getView(R.id.edit_ad);
            View del_ad = holder.getView(R.id.del_ad);
            // The cover is center-cropped and then rounded; the app icon is shown until it loads,
            // and results are cached on disk and in memory.
            Glide.with(getContext()).load(data.getMatterCoverUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).
                skipMemoryCache(false).bitmapTransform(new CenterCrop(getContext()),
                new GlideRoundTransform(getContext())).placeholder(R.mipmap.app_icon).into(ad_cover);
            ad_name.setText("名称：" + data.getProgramName());
            // An eqType of 1 gets the first device label; any other value gets the second.
            ad_type.setText("适用设备：" + (data.getEqType() == 1 ? "一体机" : "大码机"));
            ad_eq_num.setText("已发布设备：" + data.getProgramEqNum());
            edit_ad.setOnClickListener(v -> {
                // Both the edit and publish screens receive the program id under the "id" extra.
                Intent intent = new Intent(getContext(), AddAdActivity.class);
                intent.putExtra("id", data.getId());
                AdInfoFragment.this.startActivity(intent);
            });
            ad_publish.setOnClickListener(v -> {
                Intent intent = new Intent(getContext(), AdPublishActivity.class);
                intent.putExtra("id", data.getId());
                AdInfoFragment.this.startActivity(intent);
            });
            del_ad.setOnClickListener(v -> {
                // The delete request is sent only after the dialog is confirmed, and its result
                // comes back to this fragment's onResponse.
                DialogUtils.INSTANCE.showNiceDialog(getContext(), "删除节目", "确定删除所选节目？", "确定", "取消", (dialog, which) -> {
                    BigHttpUtils.getBigHttpUtils().delProInfo(getContext(), "https://agent.vendor.example/mapi/program/program/delete", data.getId(), AdInfoFragment.this);
                }, null, true);
            });
        }

        public void updateData(List<AdProData.DataBean.ListBean> mData) {
            // The given list is stored as is, not copied, so a later addData appends to the list
            // object from the last page-1 response.
            this.mData = mData;
            notifyDataSetChanged();
        }

        public void addData(List<AdProData.DataBean.ListBean> mData) {
            this.mData.addAll(mData);
            notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_scak)
    void searchAd() {
        // The search restarts at page 1 with whatever text is in the filter field at that moment.
        page = 1;
        getData();
    }
    @OnClick(R.id.add_new_ad)
    void addNewAd() {
        // Opens the add screen with no "id" extra, unlike the edit action in each row.
        getActivity().startActivity(new Intent(getActivity(), AddAdActivity.class));
    }
}
