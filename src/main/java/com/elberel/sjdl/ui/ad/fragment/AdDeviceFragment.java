/*
 * Lists ad devices of one type in pages of 24, filtered by the text in filter_edit. The type
 * switch, pull-to-refresh, load-more, the search button and onResume all set page and then call
 * getData. onResponse either replaces the rows (page 1) or appends them. A row's option button
 * opens a popup whose choice arrives in EmptyResponse: view the device's program, or take it down
 * after confirmation, which then reloads page 1. page is shared by all of these, and it is stepped
 * back when a load fails.
 */
package com.elberel.sjdl.ui.ad.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.base.BaseViewHolder;
import com.elberel.sjdl.connector.AgencyListApadterCallback;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AdEqData;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.ui.ad.AdPublishActivity;
import com.elberel.sjdl.utils.DialogUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AdDeviceFragment extends BaseFragment implements HttpRequestCallback, EquimentPopwCallback {
    /**
     * Hidden in initView; it is only bound here so it can be hidden.
     */
    View tvScanType;

    MyEditText filter_edit;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    RadioGroup rgRole;
    RadioButton rbBigQr;
    RadioButton rbAdM;

    /**
     * The default of 2 matches rbBigQr; rbAdM selects 1.
     */
    private int eqType = 2;
    private int page = 1;
    /**
     * page is 1-based; limit is the page size sent with each request.
     */
    private int limit = 24;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_device_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tvScanType.setVisibility(View.GONE);
        setFreshLayout(refreshLayout, true);
        // Changing the type always restarts at page 1. An unexpected id keeps the old type but
        // still reloads.
        rgRole.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rbAdM:
                    eqType = 1;
                    break;
                case R.id.rbBigQr:
                    eqType = 2;
                    break;
            }
            page = 1;
            getData();
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setHasFixedSize(true);
        // Each gesture turns the other one off so a refresh and a load-more do not run together.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(false);
            page++;
            getData();
        });
        // Existing rows are cleared at once, so the list is empty until the page-1 reply arrives.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(false);
            if (proAdapter != null) {
                proAdapter.mData.clear();
                proAdapter.notifyDataSetChanged();
            }
            page = 1;
            getData();
        });
    }

    private void getData() {
        // The trimmed filter is sent as is; an empty string is sent when nothing is typed.
        String adsn = filter_edit.getText().toString().trim();
        BigHttpUtils.getBigHttpUtils().getAdEqList(getContext(), "https://agent.example/mapi/program/eq/list", eqType, limit, page,
                adsn, this);
    }

    @Override
    public void onResume() {
        // Reloads page 1 each time the fragment resumes, for example on return from
        // AdPublishActivity.
        super.onResume();
        page = 1;
        getData();
    }

    /**
     * Created on the first list reply and kept for later ones, which swap in or append their rows.
     */
    private EqAdapter proAdapter;

    @Override
    public void onResponse(String response, String code, String httpUrl) throws JSONException {
        if ("200".equals(code)) {
            switch (httpUrl) {
                case "https://agent.example/mapi/program/eq/list":
                    AdEqData data = gson.fromJson(response, AdEqData.class);
                    // Non-empty reply: create the adapter if needed, hide the empty view, then
                    // replace the rows on page 1 or append them on later pages. Empty reply: with
                    // no adapter yet, create one and show the empty view; on page 1, show the
                    // empty view and clear the rows; on a later page, only mark no more data.
                    // Example: 24 rows loaded, then page 2 returns none, so the 24 rows stay and
                    // load-more stops.
                    if (data.getData().getList().size() > 0) {
                        if (proAdapter == null) {
                            proAdapter = new EqAdapter(data.getData().getList(), getContext());
                            recyclerview.setAdapter(proAdapter);
                        }
                        emptyLayout(false);
                        if (page == 1) {
                            proAdapter.updateData(data.getData().getList());
                        } else {
                            proAdapter.addData(data.getData().getList());
                        }
                    } else {
                        if (proAdapter == null) {
                            proAdapter = new EqAdapter(data.getData().getList(), getContext());
                            recyclerview.setAdapter(proAdapter);
                            emptyLayout(true);
                        } else {
                            if (page == 1) {
                                emptyLayout(true);
                                proAdapter.updateData(data.getData().getList());
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                    }
                    finishRefreshAndLoadMore(refreshLayout);
                    break;
                case "https://agent.example/mapi/program/eq/delete":
                    // A successful takedown reloads from page 1 so the row shows its new state.
                    toast("下架成功");
                    page = 1;
                    getData();
                    break;
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, String httpUrl) {
        toast(msg);
        // A failed list load undoes the load-more increment. If page 3 fails, page returns to 2
        // and the next load-more asks for 3 again; page 1 is never lowered.
        if ("https://agent.example/mapi/program/eq/list".equals(httpUrl)) {
            if (page > 1) {
                page--;
            }
            finishRefreshAndLoadMore(refreshLayout);
        }
    }


    /**
     * Binds device rows. updateData replaces the backing list, while addData extends it in place.
     */
    private class EqAdapter extends BaseAdapter<AdEqData.DataBean.ListBean> {

        public EqAdapter(List<AdEqData.DataBean.ListBean> mData, Context mContext) {
            super(R.layout.item_ad_device, mData, mContext);
        }

        @Override
        public void bindViewHolder(BaseViewHolder holder, AdEqData.DataBean.ListBean data, int position) {
            TextView typeName = (TextView) holder.getView(R.id.type_name);
            TextView eqSn = (TextView) holder.getView(R.id.eqSn);
            TextView merchantName = (TextView) holder.getView(R.id.merchantName);
            TextView adName = (TextView) holder.getView(R.id.adName);
            TextView subEq = (TextView) holder.getView(R.id.subEq);
            View subEqLayout = holder.getView(R.id.subEqLayout);
            View subEqBtn = holder.getView(R.id.subEqBtn);
            View arrow = holder.getView(R.id.arrow);
            Button btnOption = (Button) holder.getView(R.id.btn_ad_option);


            // Type 1 gets the first label, and every other type the second.
            typeName.setText(data.getEqType() == 1 ? "一体机" : "大码机");
            eqSn.setText(data.getAdSn());
            merchantName.setText(data.getMerchantName());
            adName.setText(data.getProgramName());
            // The comma list is spaced for display: "a,b" becomes "a , b".
            if (!TextUtils.isEmpty(data.getBigChildSns()))
                subEq.setText(data.getBigChildSns().replace(",", " , "));
            else
                subEq.setText("");

            // Type 1 has no sub-device section. Other types start collapsed with the arrow at 90
            // degrees, and the button toggles the panel and the arrow between 90 and -90. The
            // listener is set again on each bind because holders are reused.
            if (data.getEqType() == 1) {
                subEqLayout.setVisibility(View.GONE);
                subEqBtn.setVisibility(View.GONE);
            } else {
                subEqLayout.setVisibility(View.GONE);
                arrow.setRotation(90f);
                subEqBtn.setVisibility(View.VISIBLE);
                subEqBtn.setOnClickListener(view -> {
                    if (subEqLayout.isShown()) {
                        subEqLayout.setVisibility(View.GONE);
                        arrow.setRotation(90f);
                    } else {
                        subEqLayout.setVisibility(View.VISIBLE);
                        arrow.setRotation(-90f);
                    }
                });
            }
            // The option button appears only for rows with a programId, so the view and take-down
            // menu is offered only for those rows.
            btnOption.setVisibility(TextUtils.isEmpty(data.getProgramId()) ? View.GONE : View.VISIBLE);
            btnOption.setOnClickListener(view -> {
                // The popup is positioned from merchantName's screen location, passed as y then x
                // along with the row position.
                int[] location = new int[2];
                merchantName.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                callback.apadterCallback(position, y, x, btnOption.getText().toString());
            });
        }

        public void updateData(List<AdEqData.DataBean.ListBean> data) {
            mData = data;
            notifyDataSetChanged();
        }

        public void addData(List<AdEqData.DataBean.ListBean> data) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a two-entry menu (view program, take down) and shows it anchored on the list. The
     * fragment itself is passed as the popup's callback, and EmptyResponse switches on these same
     * string ids.
     */
    AgencyListApadterCallback callback = new AgencyListApadterCallback() {
        @Override
        public void apadterCallback(int position, int y, int x, String type) {
            List<ItmeData> list = new ArrayList<>();

            ItmeData itmeData1 = new ItmeData();
            itmeData1.tiem = R.string.commercial_view_ad;
            itmeData1.icon = R.mipmap.chakandingdan;
            list.add(itmeData1);

            ItmeData itmeData2 = new ItmeData();
            itmeData2.tiem = R.string.commercial_del_ad;
            itmeData2.icon = R.mipmap.download;
            list.add(itmeData2);
            EquimentPopWindow windw = new EquimentPopWindow();
            windw.initPopWindow(position, list, y, x, recyclerview, getActivity(), AdDeviceFragment.this);
        }
    };

    @Override
    public void EmptyResponse(int position, int type) {
        // position indexes the adapter's current rows.
        AdEqData.DataBean.ListBean proData = proAdapter.mData.get(position);
        switch (type) {
            case R.string.commercial_view_ad:
                // Opens the program read-only by passing its id with viewMode true.
                Intent i = new Intent(getContext(), AdPublishActivity.class);
                i.putExtra("id", proData.getProgramId());
                i.putExtra("viewMode", true);
                startActivity(i);
                break;
            case R.string.commercial_del_ad:
                // Only after the user confirms is the delete sent, with the row's type and id.
                // Success is handled in onResponse.
                DialogUtils.INSTANCE.showNiceDialog(getContext(), getString(R.string.commercial_del_ad), "确定下架设备节目？",
                        "确定", "取消", (dialog, which) -> {
                            BigHttpUtils.getBigHttpUtils().delAdEqList(getContext(), "https://agent.example/mapi/program/eq/delete",
                                    proData.getEqType(), proData.getId(), this);
                        }, null, true);
                break;
        }
    }

    void searchEq() {
        // Searching restarts at page 1 using the current filter text.
        page = 1;
        getData();
    }

    @Override
    protected void initData() {

    }
}
