/*
 * Shows a paged, sortable, searchable list of partners fetched through BigHttpUtils, and lets the
 * user act on each row. Every reload follows the same steps: clear listData, reset page to 1, then
 * call getData(), which sends the current search text, page, limit and sortNum. Server answers
 * come back through onResponse/onFailure, which pick the request by its URL tag. Row taps either
 * open a popup whose choice arrives in EmptyResponse, or go straight to the edit screen. A delete
 * first asks for a password in PwdFragment, whose result arrives in onInputFinish.
 */
package com.elberel.sjdl.ui.partner;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.PartnerListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.pratnerListApadterCallback;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.entity.PartnerData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.CustomizeDialog;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.popu.PwdFragment;
import com.elberel.sjdl.ui.commercial.CommercialListActivity;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditText;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;
import com.elberel.sjdl.view.PayPwdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements four callbacks, all wired to this instance: HTTP results, row taps from the adapter,
 * popup item choices and finished password entry.
 */
public class PartnerActivity extends BaseActivity implements HttpRequestCallback, pratnerListApadterCallback, EquimentPopwCallback, PayPwdView.InputCallBack {

    TextView textTitle;
    MyEditText filterEdit;
    ImageView backward;
    TextView tvPartnerCount;
    TextView tvScanType;
    TextView btnTitleRight;
    Button btnScak;
    RecyclerView recyclerview;
    SmartRefreshLayout refreshLayout;
    /**
     * Page numbers start at 1. Load-more increments the page, a failed load-more request
     * decrements it again, and every reload path resets it to 1.
     */
    int page = 1;
    int limit = 10;
    /**
     * Stays null until the first partner-list response creates it, which is why every reset path
     * null-checks it and the adapter.
     */
    List<PartnerData.DataBean.ListBean> listData;
    PartnerListAdapter mAdapter;
    /**
     * The first onResume is skipped because initData already issues the first request. Later
     * resumes, such as returning from the edit screen, reload from page 1.
     */
    private boolean isInit = false;
    View filter_layout;
    TextView zonghe;
    FilterView time_filter, device_filter;
    /**
     * Decides which request parameter receives the search text. It must equal one of the case
     * labels in getData(), or no request is sent. Its values come from FilterList2.
     */
    String agentScanType = "合伙人名称";
    /**
     * Sort code sent with each request. 5 is the combined sort; codes 1–4 come from the filter
     * views or the FilterList dialog.
     */
    int sortNum = 5;

    @Override
    public void initView() {
        filter_layout.setVisibility(View.VISIBLE);
        textTitle.setText("合伙人");
        setFreshLayout(refreshLayout, true);
        btnTitleRight.setVisibility(View.INVISIBLE);
        // The scan-type selector is hidden, so agentScanType keeps the name search unless the view
        // is shown elsewhere.
        tvScanType.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        tvScanType.setText("合伙人名称");
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-to-refresh is switched off while a later page loads, so a refresh cannot
                // reset page in the middle of a load-more.
                refreshLayout.setEnableRefresh(false);
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the empty list is pushed to the adapter before the
                // page-1 request, so old rows vanish at once instead of being appended to.
                refreshLayout.setEnableLoadMore(false);
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.setDataList(listData);
                    }
                }
                page = 1;
                getData();
            }
        });

        // One listener serves both FilterViews. The state flag picks the direction, and the codes
        // match FilterList's mapping. For example, device filter with state true gives 4 (device
        // count low to high), and time filter with state false gives 1 (newest first).
        FilterView.OnFilterChangedListener listener = (state, tag) ->{
            zonghe.setBackgroundResource(R.drawable.filter_btn_uncheck);
            int order;
            // tag is the id of the view that changed, and any other id falls back to sort code 1.
            switch (tag) {
                case R.id.device_filter:
                    order = state ? 4 : 3;
                    time_filter.setFocus(false);
                    device_filter.setFocus(true);
                    break;
                case R.id.time_filter:
                    order = state ? 2 : 1;
                    time_filter.setFocus(true);
                    device_filter.setFocus(false);
                    break;
                default:
                    order = 1;
                    break;
            }
            setOrder(order);
        };
        time_filter.setFilterChangedListener(listener);
        device_filter.setFilterChangedListener(listener);
        // The combined-sort button clears focus on both filter views and restores sort code 5.
        zonghe.setOnClickListener(v->{
            zonghe.setBackgroundResource(R.drawable.filter_btn_checked);
            time_filter.setFocus(false);
            device_filter.setFocus(false);
            setOrder(5);
        });
    }

    /**
     * Cancels every pending OkGo request before reloading. Otherwise a late page from the previous
     * sort order could be appended to the freshly cleared list.
     */
    private void setOrder(int order){
        sortNum = order;
        OkGo.getInstance().cancelAll();
        if (listData != null) {
            listData.clear();
            if (mAdapter != null) {
                mAdapter.setDataList(listData);
            }
        }
        page = 1;
        getData();
    }

    @Override
    public void initData() {
        // The first fetch. Because isInit is still false, the onResume that follows does not send
        // a duplicate request.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isInit) {
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            page = 1;
            getData();
        } else {
            isInit = true;
        }
    }


    /**
     * The position in this list is the index mapped to a sortNum in onViewClicked(): 0→5, 1→1,
     * 2→2, 3→3, 4→4.
     */
    private List<String> FilterList = new ArrayList<String>() {{
        add("综合排序");
        add("创建时间由近到远");
        add("创建时间由远到近");
        add("设备数量高到低");
        add("设备数量低到高");
    }};
    private int filterIndex = 0;

    /**
     * Opens the sort dialog anchored on the title's right button. The chosen index is stored, so
     * the next dialog opens with it selected, and the label is updated before the list reloads
     * with the new sortNum.
     */
    public void onViewClicked() {
        FilterDialog dialog = new FilterDialog(this, btnTitleRight, FilterList, filterIndex);
        dialog.setOnFilterSelectedListener(i -> {
            filterIndex = i;
            String text = FilterList.get(filterIndex);
            btnTitleRight.setText(text);

            switch (filterIndex) {
                case 0:// 综合排序
                    sortNum = 5;
                    break;
                case 1:// 创建时间由近到远
                    sortNum = 1;
                    break;
                case 2:// 创建时间由远到近
                    sortNum = 2;
                    break;
                case 3:// 设备数量高到低
                    sortNum = 3;
                    break;
                case 4:// 设备数量低到高
                    sortNum = 4;
                    break;
            }
            // Same reset as the other paths, so the new sort starts from the first page.
            if (listData != null) {
                listData.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
            page = 1;
            getData();
        });
        dialog.show();
    }

    @Override
    public void onResponse(String response, String code, String tag) {
        // Stops the refresh and load-more animations for any response, before the tag is examined.
        finishRefreshAndLoadMore(refreshLayout);
        // code carries the status code; tag is the request URL and decides which call
        // answered. The case strings must match the URLs passed to BigHttpUtils exactly.
        if ("200".equals(code)) {
            switch (tag) {
                case "https://agent.backend.example/mapi/myAesAgent/partnerList?":// 合伙人列表返回数据
                    // gson parses the whole body. The null checks below cover a missing data block
                    // or list.
                    PartnerData partnerData = gson.fromJson(response, PartnerData.class);
                    if (listData == null) {
                        listData = new ArrayList<>();
                    }
                    if (partnerData != null && partnerData.getData() != null) {
                        // The total count is shown whenever data is present, even if this page's
                        // list is empty.
                        tvPartnerCount.setText("合伙人数量：" + partnerData.getData().getTotalCount());
                    }

                    // An empty first page shows the empty layout, while an empty later page only
                    // stops further loading. With 25 partners and limit 10, pages 1–3 return 10,
                    // 10 and 5 rows, and a load-more to page 4 returns nothing, so
                    // setNoMoreData(true) is called.
                    if (partnerData == null || partnerData.getData() == null || partnerData.getData().getList() == null || partnerData.getData().getList().size() == 0) {
                        if (page == 1) {
                            emptyLayout(true);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                    } else {
                        listData.addAll(partnerData.getData().getList());
                        emptyLayout(false);
                    }
                    // The adapter is created once, on the first list response, with this activity
                    // as its row callback. Later responses hand it the same growing list.
                    if (mAdapter == null) {
                        mAdapter = new PartnerListAdapter(mContext, listData, this);
                        recyclerview.setAdapter(mAdapter);
                    } else {
                        mAdapter.setDataList(listData);
                    }
                    break;
                case "https://agent.backend.example/mapi/myAesAgent/modifyAlias":// 修改代理的别名回调
                    // After the alias changes, the list reloads from page 1 so the row shows the
                    // new alias.
                    if ("200".equals(code)) {
                        if (listData != null) {
                            listData.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        page = 1;
                        getData();
                        toast("修改成功");
                    }
                    break;
                case "https://agent.backend.example/mapi/myAesAgent/delPartnerOrAgent":// 删除代理或合伙人返回
                    // After a delete, the list reloads from page 1 so the removed partner
                    // disappears.
                    if ("200".equals(code)) {
                        if (listData != null) {
                            listData.clear();
                            if (mAdapter != null) {
                                mAdapter.setDataList(listData);
                            }
                        }
                        page = 1;
                        getData();
                        toast("删除成功");
                    }
                    break;
                default:
            }
        }
    }

    @Override
    public void onFailure(String message, String code, String tag) {
        finishRefreshAndLoadMore(refreshLayout);
        // Only a failed partner-list request on a later page rolls the page back, because
        // load-more increments it before sending. If page 3 fails, page returns to 2 and the next
        // load-more asks for 3 again.
        if ("https://agent.backend.example/mapi/myAesAgent/partnerList?".equals(tag) && page > 1) {
            page--;
        }
        toast(message);
    }

    void getData(String agentName, String phone) {
        // limit, page and sortNum go out as strings. The search field not in use is sent as an
        // empty string.
        BigHttpUtils.getBigHttpUtils().partnerList(mContext, "https://agent.backend.example/mapi/myAesAgent/partnerList?", agentName, phone, limit + "", page + "",sortNum+"", this);
    }

    void getData() {
        // The text is trimmed and routed to the name or phone parameter according to
        // agentScanType.
        switch (agentScanType) {
            case "合伙人名称":
                getData(filterEdit.getText().toString().trim(), "");
                break;
            case "合伙人手机":
                getData("", filterEdit.getText().toString().trim());
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scak:
                // Repeated rapid taps are ignored. The search then cancels in-flight requests and
                // reloads page 1 with the current text.
                if (MyUtils.isFastClick()) {
                    return;
                }
                OkGo.getInstance().cancelAll();
                if (listData != null) {
                    listData.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                page = 1;
                getData();
                break;
            case R.id.btn_title_right:

                break;
            case R.id.tvScanType:
                // Choosing a scan type only changes which field the next search fills. It does not
                // reload the list.
                FilterDialog dialog = new FilterDialog(this, tvScanType, FilterList2, filterIndex2);
                dialog.setOnFilterSelectedListener(i -> {
                    filterIndex2 = i;
                    String text = FilterList2.get(filterIndex2);
                    agentScanType = text;
                    tvScanType.setText(text);
                });
                dialog.show();
                break;
            default:
        }
    }

    /**
     * The labels double as the agentScanType values that getData() matches.
     */
    private List<String> FilterList2 = new ArrayList<String>() {{
        add("合伙人名称");
        add("合伙人手机");
    }};
    private int filterIndex2 = 0;

    @Override
    public void apadterCallback(int position, int x, int y, String phone) {
        // position indexes listData, which the adapter shares, so it must lie within the current
        // list.
        PartnerData.DataBean.ListBean pojo = listData.get(position);
        if (pojo == null) {
            return;
        }
        // The popup of actions appears only when both ratios are set. Otherwise the row opens the
        // edit screen directly, and because at least one ratio is empty there, performType is
        // always the "设置" branch.
        if (!TextUtils.isEmpty(pojo.getPowerRatio()) && !TextUtils.isEmpty(pojo.getLineRatio())) {
            List<ItmeData> itemlist = new ArrayList<>();
            ItmeData itmeData;
            itmeData = new ItmeData();
            itmeData.tiem = R.string.commercial__edit;
            itmeData.icon = R.mipmap.xiugaishanghu;
            itemlist.add(itmeData);
            itmeData = new ItmeData();
            itmeData.tiem = R.string.commercial_order;
            itmeData.icon = R.mipmap.chakandingdan;
            itemlist.add(itmeData);
            itmeData = new ItmeData();
            itmeData.tiem = R.string.commercial_operation;
            itmeData.icon = R.mipmap.yunyingshuju;
            itemlist.add(itmeData);
            itmeData = new ItmeData();
            itmeData.tiem = R.string.commercial_eqiument;
            itmeData.icon = R.mipmap.chakanshebei;
            itemlist.add(itmeData);
            itmeData = new ItmeData();
            itmeData.tiem = R.string.commercial__call_phone;
            itmeData.icon = R.mipmap.lianxishanghu;
            itemlist.add(itmeData);
            ItmeData newItmeData = new ItmeData();
            newItmeData.tiem = R.string.comment_edit;
            newItmeData.icon = R.mipmap.edit_comment_icon;
            itemlist.add(newItmeData);
            ItmeData newItmeData1 = new ItmeData();
            newItmeData1.tiem = R.string.delete_partner;
            newItmeData1.icon = R.mipmap.delete_partner;
            itemlist.add(newItmeData1);
            ItmeData newItmeData2 = new ItmeData();
            newItmeData2.tiem = R.string.commercial_store_manage;
            newItmeData2.icon = R.mipmap.chakanshanghu;
            itemlist.add(newItmeData2);
            // The chosen item comes back through EmptyResponse(position, string id), and x and y
            // place the popup over the recyclerview.
            new EquimentPopWindow().initPopWindow(position, itemlist, x, y, recyclerview, this, this);
        } else {
            Intent intent = new Intent(this, EditPartnerActivity.class);
            intent.putExtra("agentId", "" + listData.get(position).getId());
            intent.putExtra("agentPhone", "" + listData.get(position).getCellphone());
            intent.putExtra("performType", TextUtils.isEmpty(listData.get(position).getPowerRatio()) || TextUtils.isEmpty(listData.get(position).getLineRatio()) ? "设置" : "操作");
            // Opened with request code 200 through the base class helper changeResult.
            changeResult(intent, 200, false);
        }
    }

    @Override
    public void EmptyResponse(int pos, int item) {
        switch (item) {
            case R.string.commercial__edit://修改
                Intent intent = new Intent(this, EditPartnerActivity.class);
                intent.putExtra("agentId", "" + listData.get(pos).getId());
                intent.putExtra("agentPhone", "" + listData.get(pos).getCellphone());
                intent.putExtra("performType", TextUtils.isEmpty(listData.get(pos).getPowerRatio()) || TextUtils.isEmpty(listData.get(pos).getPowerRatio()) ? "设置" : "操作");
                changeResult(intent, 200, false);
                break;
            case R.string.commercial_order:// 查看订单
                // Orders are filtered by this partner's phone, with roleType "partner".
                change(new Intent(mContext, OrderListActivity.class).putExtra("roleType", "partner").putExtra("phoneNum", listData.get(pos).getCellphone()), false);
                break;
            case R.string.commercial_operation:// 查看运营
                startActivity(new Intent(mContext, OperationDataActivity.class).
                        putExtra("roleType", "partner")
                        .putExtra("id", listData.get(pos).getId()));
                break;
            case R.string.commercial_eqiument:// 查看设备
                change(new Intent(mContext, RegulateActivity.class)
                        .putExtra("TITLE", getResources(R.string.home_title_device))
                        .putExtra("roleType", "partner")
                        .putExtra("phoneNum", listData.get(pos).getCellphone()), false);
                break;
            case R.string.commercial__call_phone:// 联系合伙人
                // The call is placed only when requestPermissions returns true for CALL_PHONE.
                if (requestPermissions("需要打开拨号权限", new String[]{Manifest.permission.CALL_PHONE})) {
                    MyUtils.callPhone(mContext, listData.get(pos).getCellphone());
                }
                break;
            case R.string.comment_edit:
                // The dialog's views are looked up in onShow, after showDialog has set the layout.
                // The remark is capped at 16 characters, and an empty remark is rejected with a
                // toast.
                CustomizeDialog dialog = new CustomizeDialog(mContext, R.style.DialogUtilStyle);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog1) {
                        TextView textView = dialog.findViewById(R.id.tvTitle);
                        ClearEditText editText = dialog.findViewById(R.id.ceContent);
                        textView.setText("修改备注");
                        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        dialog.findViewById(R.id.btnClean).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (TextUtils.isEmpty(editText.getText().toString())) {
                                    toast("请输入备注");
                                    return;
                                }
                                // The alias request is answered in onResponse's modifyAlias case,
                                // which reloads the list.
                                BigHttpUtils.getBigHttpUtils().editComment(mContext, "https://agent.backend.example/mapi/myAesAgent/modifyAlias", listData.get(pos).getId() + "", editText.getText().toString(), PartnerActivity.this);
                                dialog.dismiss();
                            }
                        });
                    }
                });
                dialog.showDialog(R.layout.pop_input_show);
                break;
            case R.string.delete_partner:
                // The id is kept in a field because the password callback receives only the
                // password, not the row position.
                deleteId = listData.get(pos).getId() + "";
                Bundle bundle = new Bundle();
                bundle.putString("extra_content", "请输入支付密码删除合伙人");
                fragment.setArguments(bundle);
                fragment.setPaySuccessCallBack(this);
                fragment.show(getSupportFragmentManager(), "pwd");
                break;
            case R.string.commercial_store_manage:
                // Reuses the intent variable declared in the first case, since all cases share one
                // switch scope. The commercial list opens on tab 1 with filter index 4 and this
                // partner's phone as keywords.
                intent = new Intent(this, CommercialListActivity.class);
                intent.putExtra("tab", 1);
                intent.putExtra("filterIndex", 4);
                intent.putExtra("keyWords", listData.get(pos).getCellphone());
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * A single password fragment is reused for every delete, with its arguments and callback set
     * again each time.
     */
    private PwdFragment fragment = new PwdFragment();
    private String payPwd = "";
    private String deleteId = "";

    @Override
    public void onInputFinish(String password) {
        fragment.dismiss();
        if (!TextUtils.isEmpty(password)) {
            BigHttpUtils.getBigHttpUtils().delPartnerOrAgent(this, "https://agent.backend.example/mapi/myAesAgent/delPartnerOrAgent", deleteId, password, this);
        }
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_partner;
    }

}
