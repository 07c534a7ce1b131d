/*
 * Shows a paged, sortable, searchable list of channel records and the actions for each row. Every
 * load goes through getData, which sends the current search text, sort field sortNum, direction
 * orderType, page and a fixed limit of 10. The list reply appends into listData and feeds
 * SaleListAdapter. Reloads from refresh, sort change, search, resume and delete first clear
 * listData and reset page to 1. A row tap returns through apadterCallback, which opens the edit
 * form or shows a popup menu whose choice arrives in EmptyResponse. Delete asks for a payment
 * password in PwdFragment, and onInputFinish sends the remove request for deleteId.
 */
package com.elberel.sjdl.ui.sale;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.SaleListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.pratnerListApadterCallback;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.entity.SaleData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.popu.PwdFragment;
import com.elberel.sjdl.ui.commercial.CommercialListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.FilterView;
import com.elberel.sjdl.view.MyEditText;
import com.elberel.sjdl.view.PayPwdView;

import java.util.ArrayList;
import java.util.List;

public class SaleActivity extends BaseActivity implements HttpRequestCallback, pratnerListApadterCallback, EquimentPopwCallback , PayPwdView.InputCallBack {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;

    @BindView(R.id.zonghe)
    TextView zonghe;
    @BindView(R.id.device_filter)
    FilterView merchant_filter;
    @BindView(R.id.time_filter)
    FilterView time_filter;
    @BindView(R.id.filter_edit)
    MyEditText filterEdit;
    @BindView(R.id.btn_scak)
    Button btnScak;
    @BindView(R.id.tvPartnerCount)
    TextView tvPartnerCount;
    @BindView(R.id.tvScanType)
    TextView tvScanType;
    @BindView(R.id.filter_layout)
    View filter_layout;
    /**
     * page is 1-based; load-more increments it, and onFailure steps it back for a failed list
     * request past page 1. limit stays 10 and is sent as a string.
     */
    int page=1;
    int limit=10;
    /**
     * Skips the first onResume, since initData has already requested page 1. Later resumes, such
     * as returning from the form, reload from page 1.
     */
    private boolean isInit = false;
    /**
     * Created on the first list reply and handed to the adapter, which shares it. Row positions
     * from the adapter and the popup index straight into it, so it must match what is displayed.
     */
    List<SaleData.DataBean.ListBean> listData;
    SaleListAdapter mAdapter;
    String agentScanType = "渠道名称";
    /**
     * sortNum 0 is the combined order from zonghe, 1 the time filter and 2 the merchant-count
     * filter. orderType is 1 when the filter is up and 2 when it is down.
     */
    int sortNum = 0;
    int orderType = 1;
    /**
     * These back the selector dialog on tvScanType; initView hides that view.
     */
    private int filterIndex2 = 0;
    private List<String> FilterList2 = new ArrayList<String>() {
        {
            add("渠道名称");
            add("渠道手机");
        }
    };

    /**
     * One password fragment is reused for every delete; its arguments and callback are set again
     * each time.
     */
    private PwdFragment fragment = new PwdFragment();
    /**
     * Set when delete is chosen from the menu and read when the password arrives, so it carries
     * the row across the dialog.
     */
    private String deleteId = "";

    @Override
    public void initView() {
        filter_layout.setVisibility(View.VISIBLE);
        textTitle.setText("渠道");
        setFreshLayout(refreshLayout,true);
        tvScanType.setVisibility(View.GONE);
        titleDrawable(null,getResources().getDrawable(R.mipmap.add),null,null,"新增");

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        tvScanType.setText("渠道名称");
        // Refresh is turned off while the next page loads, so a pull cannot reset page to 1 while
        // that request is pending; it is not turned back on in this class.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.setEnableRefresh(false);
                page++;
                    getData();

            }
        });
        // The list is emptied before page 1 is requested because the list reply only appends to
        // listData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refreshLayout.setEnableLoadMore(false);
                if(listData!=null){
                    listData.clear();
                    if(mAdapter!=null){
                        mAdapter.setDataList(listData);

                    }
                }
                page=1;
                getData();

            }
        });
        // Both filter views share this listener, and resId tells them apart. Example: the merchant
        // filter reported with isUp false gives setOrder(2, 2). An unmatched resId keeps sortNum
        // 1.
        FilterView.OnFilterChangedListener listener = (isUp, resId) -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_uncheck);
            int type = 1;
            switch (resId) {
                case R.id.time_filter:
                    time_filter.setFocus(true);
                    merchant_filter.setFocus(false);
                    type = 1;
                    break;
                case R.id.device_filter:
                    time_filter.setFocus(false);
                    merchant_filter.setFocus(true);
                    type = 2;
                    break;
            }

            setOrder(type, isUp ? 1 : 2);
        };

        time_filter.setFilterChangedListener(listener);
        merchant_filter.setLabel("商家数量");
        merchant_filter.setFilterChangedListener(listener);
        // The combined order resets to sortNum 0 ascending, highlights zonghe and unfocuses both
        // filter views.
        zonghe.setOnClickListener(view -> {
            zonghe.setBackgroundResource(R.drawable.filter_btn_checked);
            time_filter.setFocus(false);
            merchant_filter.setFocus(false);
            setOrder(0, 1);
        });
    }
    /**
     * cancelAll drops every pending OkGo request, so a reply for the old order cannot append into
     * the list rebuilt for the new one.
     */
    private void setOrder(int sortNum,int orderType ) {
        this.sortNum = sortNum;
        this.orderType = orderType;
        OkGo.getInstance().cancelAll();
        if(listData!=null){
            listData.clear();
            if(mAdapter!=null){
                mAdapter.setDataList(listData);

            }
        }
        page=1;
        getData();
    }
    @Override
    public void initData() {

        getData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This clears through notifyDataSetChanged, not setDataList, relying on the adapter
        // already holding this same list.
        if(isInit) {
            if(listData!=null){
                listData.clear();
                if(mAdapter!=null){
                    mAdapter.notifyDataSetChanged();
                }
            }
            page=1;
            getData();
        }else {
            isInit = true;
        }
    }
    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_partner;
    }

    @OnClick(R.id.btn_title_right)
    public void onViewClicked() {
        // No "type" extra is added, so the form reads its default of 1 and opens in create mode.
        Intent intent = new Intent(this,AddOrEditSaleActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResponse(String response, String code, String url)  {
        // The refresh and load-more indicators are finished for every reply, including non-200
        // codes and the remove reply.
        finishRefreshAndLoadMore(refreshLayout);
        if ("200".equals(code)) {
            switch (url) {
                case "https://portal.example/mapi/agent/saleman/list"://列表
                    SaleData dataBean = gson.fromJson(response, SaleData.class);
                    if(listData==null)listData=new ArrayList<>();
                    if(dataBean!=null&&dataBean.getData()!=null) {
                        // The count label updates whenever the reply has data, even when the page
                        // itself is empty.
                        tvPartnerCount.setText("渠道数量：" + dataBean.getData().getTotalCount());
                    }
                    // A non-empty page is appended and hides the empty view. An empty page 1 shows
                    // the empty view; an empty later page leaves the loaded rows and marks that
                    // there is no more data.
                    if(dataBean!=null&&dataBean.getData()!=null&&dataBean.getData().getList()!=null&&dataBean.getData().getList().size()!=0){
                    listData.addAll(dataBean.getData().getList());
                        emptyLayout(false);

                }else{

                        if(page==1){
                            emptyLayout(true);

                        }else{
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                    // The adapter is built once, with this activity as its row callback; later
                    // replies only pass the same list back in.
                    if(mAdapter==null){
                        mAdapter = new SaleListAdapter(mContext,listData,this);
                        recyclerview.setAdapter(mAdapter);
                    }else{
                        mAdapter.setDataList(listData);
                    }
                    break;
                    // A successful remove reloads the list from page 1 with the current search
                    // text, then confirms.
                    case "https://portal.example/mapi/agent/saleman/remove"://删除渠道成功
                        if ("200".equals(code)) {
                            if(listData!=null){
                                listData.clear();
                                if(mAdapter!=null){
                                    mAdapter.setDataList(listData);

                                }
                            }
                            page=1;
                            getData();
                            toast("删除成功");
                        }
                        break;
            }

        }
    }

    @Override
    public void onFailure(String message, String code, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        // Stepping page back makes the next load-more ask for the same page again. Example: page 3
        // fails, page returns to 2, and the next load-more requests 3.
        if ("https://portal.example/mapi/agent/saleman/list".equals(url) && page > 1) page--;
        toast(message);
    }

    void getData(String agentKey){
        // The search text travels as agentKey, and limit, page and sortNum are sent as strings,
        // while orderType stays an int.
        BigHttpUtils.getBigHttpUtils().saleList(mContext, "https://portal.example/mapi/agent/saleman/list",agentKey,orderType,""+limit,""+page,""+sortNum,this);

    }
    void getData(){
        // Every reload uses the current trimmed search box text, so refresh, sort and delete keep
        // the active search.
        getData(filterEdit.getText().toString().trim());
    }

    @OnClick({R.id.tvScanType, R.id.btn_title_right, R.id.btn_scak})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvScanType:
                FilterDialog dialog = new FilterDialog(this, tvScanType, FilterList2, filterIndex2);
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int pos) {
                        // The chosen position and label are stored and shown on tvScanType.
                        filterIndex2 = pos;
                        agentScanType = FilterList2.get(filterIndex2);
                        tvScanType.setText(agentScanType);
                    }
                });
                dialog.show();
                break;
            case R.id.btn_title_right:

                break;

            case R.id.btn_scak:
                // isFastClick drops rapid repeat taps before any request is cancelled.
                if (MyUtils.isFastClick()) return;
                // Search cancels pending requests and restarts at page 1 with the box's current
                // text.
                OkGo.getInstance().cancelAll();
                if(listData!=null){
                    listData.clear();
                    if(mAdapter!=null){
                        mAdapter.notifyDataSetChanged();
                    }
                }
                page=1;
                getData();

                break;
        }
    }

    @Override
    public void apadterCallback(int position, int x, int y, String channel) {
        // position comes from the adapter over listData; x and y only place the popup.
        SaleData.DataBean.ListBean item = listData.get(position);
        if (item == null) {
            return;
        }


        // A row missing either ratio opens the form directly instead of the menu, in edit mode as
        // the menu's edit item does.
        if(TextUtils.isEmpty(item.getPowerRatio()) || TextUtils.isEmpty(item.getLineRatio()) ){
            Intent intent =new Intent(this,AddOrEditSaleActivity.class);
            intent.putExtra("id", ""+listData.get(position).getId());
            intent.putExtra("type", 2);
            // Inside this branch one ratio is empty, so performType is always "设置" here.
            intent.putExtra("performType",!TextUtils.isEmpty(listData.get(position).getPowerRatio())&&!TextUtils.isEmpty(listData.get(position).getLineRatio()) ? "操作":"设置");
            changeResult(intent, 200, false);
        }else {
            // Six menu entries, each pairing a string resource with an icon; EmptyResponse
            // switches on these same string ids to run the matching action.
            List<ItmeData> datas = new ArrayList<>();
            ItmeData date = new ItmeData();
            date.tiem = R.string.commercial__edit;
            date.icon = R.mipmap.xiugaishanghu;
            datas.add(date);
            ItmeData date1 = new ItmeData();
            date1.tiem = R.string.commercial_operation;
            date1.icon = R.mipmap.yunyingshuju;
            datas.add(date1);
            ItmeData date2 = new ItmeData();
            date2.tiem = R.string.commercial_examine;
            date2.icon = R.mipmap.chakanshanghu;
            datas.add(date2);
            ItmeData date3 = new ItmeData();
            date3.tiem = R.string.commercial_change;
            date3.icon = R.mipmap.mer_exchange;
            datas.add(date3);
            ItmeData date6 = new ItmeData();
            date6.tiem = R.string.commercial__call_phone;
            date6.icon = R.mipmap.lianxishanghu;
            datas.add(date6);
            ItmeData date5 = new ItmeData();
            date5.tiem = R.string.delete_partner;
            date5.icon = R.mipmap.delete_partner;
            datas.add(date5);
            EquimentPopWindow popWindow = new EquimentPopWindow();
            popWindow.initPopWindow(position, datas, x, y, recyclerview, this,this);

        }

    }

    @Override
    public void EmptyResponse(int position, int id) {
        switch (id) {
            case R.string.commercial__edit://编辑渠道
                // Opens the form in edit mode (type 2) for the row's id, the same extras as the
                // direct path in apadterCallback.
                Intent intent =new Intent(this,AddOrEditSaleActivity.class);
                intent.putExtra("id", ""+listData.get(position).getId());
                intent.putExtra("type", 2);
                intent.putExtra("performType",!TextUtils.isEmpty(listData.get(position).getPowerRatio())&&!TextUtils.isEmpty(listData.get(position).getPowerRatio()) ? "操作":"设置");
                changeResult(intent, 200, false);
                break;
            case R.string.commercial_operation://运营数据
                // The id is parsed as a long, so a non-numeric id throws NumberFormatException
                // here.
                Intent intent1 = new Intent(mContext, OperationDataActivity.class)
                        .putExtra("roleType", "sale")
                        .putExtra("id", Long.parseLong(listData.get(position).getId()));
                startActivity(intent1);
                break;
            case R.string.delete_partner://删除渠道
                // The row id is kept in deleteId because the request is only sent after the
                // password dialog calls onInputFinish.
                deleteId = ""+listData.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("extra_content", "请输入支付密码删除渠道");
                fragment.setArguments(bundle);
                fragment.setPaySuccessCallBack(this);
                fragment.show(getSupportFragmentManager(), "pwd");
                break;
            case R.string.commercial_examine://查看商户
                Intent intent3 = new Intent(this, CommercialListActivity.class);
                intent3.putExtra("tab", 0);
                intent3.putExtra("filterIndex", 4);
                intent3.putExtra("keyWords", listData.get(position).getCellphone());
                startActivity(intent3);
                break;
            case R.string.commercial_change://商户更换
                // The transfer screen receives the row's remark as the name, its merchant count
                // and its id.
                Intent intent4 = new Intent(this, ShopThranActivity.class);
                intent4.putExtra("name", listData.get(position).getConfigRemark());
                intent4.putExtra("number", listData.get(position).getMerchantCount());
                intent4.putExtra("id", listData.get(position).getId());

                startActivity(intent4);
                break;
            case R.string.commercial__call_phone://联系渠道
                // The number is dialled only when requestPermissions returns true; otherwise
                // nothing is called here.
                if(requestPermissions("需要打开拨号权限",new String[]{Manifest.permission.CALL_PHONE})) {
                    MyUtils.callPhone(mContext, listData.get(position).getCellphone());
                }
                break;
        }
    }

    @Override
    public void onInputFinish(String password) {
        // The dialog is dismissed first, and an empty password sends no request, so the row stays.
        fragment.dismiss();
        if (!TextUtils.isEmpty(password)) {
            // The remove reply is handled in onResponse, which reloads the list on success.
            BigHttpUtils.getBigHttpUtils().saleRemove(this, "https://portal.example/mapi/agent/saleman/remove",deleteId,password,this);
        }
    }
}
