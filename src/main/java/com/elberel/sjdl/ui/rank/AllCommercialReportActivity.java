/*
 * Shows a paged merchant ranking that reloads whenever the period tab, the merchant group tab or
 * the sort column changes. Each change resets page to 1 and re-enables refresh and load-more.
 * initData then requests the ranking with the current limit, page, orderby, type and manage.
 * onResponse builds the RankTableAdapter on the first reply, replaces its rows for page 1 and
 * appends rows for later pages, and shows the empty or exhausted state when a page has no rows.
 * filter records which column arrow is shown, and orderby is the sort code sent to the server.
 */
package com.elberel.sjdl.ui.rank;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.MerchantRankData;
import com.elberel.sjdl.net.BigHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AllCommercialReportActivity extends BaseActivity implements HttpRequestCallback {

    SegmentTabLayout tabLayout,manageLayout;
    RecyclerView rank_list;

    /**
     * Sort code sent to the server: toggleRank sets 1 or 3 for the income column and 2 or 4 for
     * the volume column.
     */
    private int orderby = 1;
    /**
     * Period code 1, 2 or 3, taken from the position of the selected period tab.
     */
    private int type = 1;
    /**
     * Index of the selected merchant group tab, 0 to 2, sent unchanged.
     */
    private int manage=0;
    private int page = 1;

    /**
     * Rows per page.
     */
    private int limit = 24;

    TextView textTitle, total_income, total_volume,btnTitleRight;
    SmartRefreshLayout refreshLayout;

    private RankTableAdapter rankTableAdapter;

    private Handler handler = new Handler();


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        // 设置布局ID
        return R.layout.activity_report_all_info;
    }

    private List<String> FilterList = new ArrayList<String>() {{add("营业额从高到低");add("订单量从高到低");}};

    @Override
    public void initView() {


        textTitle.setText("商户排行");
        btnTitleRight.setText("");
        //设置默认刷新模式
        setFreshLayout(refreshLayout, true);
        tabLayout.setTabData(new String[]{"昨日", "近7日", "近30日"});
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int p) {
                // Tab positions 0, 1 and 2 map to type 1, 2 and 3. Any other position keeps the
                // previous type.
                switch (p) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 2;
                        break;
                    case 2:
                        type = 3;
                        break;
                }

                // Paging restarts so the new period loads from its first page.
                // setNoMoreData(false) clears any end-of-list state left from the previous period.
                page = 1;
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);

                // Changing the period also returns the sort to the default income column.
                initFilter();
                initData();
            }

            @Override
            public void onTabReselect(int p) {

            }
        });
        manageLayout.setTabData(new String[]{"我的商户","服务商商户","合伙人商户"});
        manageLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Unlike the period tabs, switching the group keeps the current sort order.
                manage=i;
                page = 1;
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setNoMoreData(false);
                initData();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rank_list.setLayoutManager(manager);
        rank_list.setHasFixedSize(true);
        initFilter();

        // Refresh is disabled while more rows load, so the two requests can't overlap.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            refreshlayout.setEnableRefresh(false);
            page++;
            initData();
        });
        // Pull-to-refresh clears the existing rows, returns to page 1 and resets the sort before
        // reloading.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(false);
            if (rankTableAdapter!=null){
                rankTableAdapter.clearData();
            }
            page=1;
            initFilter();
            initData();
        });
    }



    /**
     * Sets filter and orderby to 1, shows the down arrow on income and clears the arrow on volume.
     */
    private void initFilter() {
        // filter 1 is the state toggleRank treats as income descending, so the next tap on income
        // moves it to 2.
        filter = 1;
        orderby = 1;
        Drawable drawable = getResources().getDrawable(R.mipmap.tab_down);
        Drawable drawable_none = getResources().getDrawable(R.mipmap.tab_none);
        total_income.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        total_income.setCompoundDrawablePadding(10);
        total_volume.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_none, null);
        total_volume.setCompoundDrawablePadding(10);
    }


    /**
     * Sort state currently shown: 1 and 2 are the two arrows of the income column, 3 and 4 those
     * of the volume column.
     */
    int filter = 1;

    /**
     * Click handler for both column headers, told apart by view id. Income alternates between
     * filter 1 with orderby 1 and filter 2 with orderby 3. Volume moves to filter 3 with orderby 2
     * unless filter is already 3, in which case it moves to filter 4 with orderby 4. Example from
     * the default: volume gives 3/2, then 4/4, then 3/2; income then gives 1/1 because filter is
     * at least 2.
     */
    void toggleRank(View v) {
        Drawable drawable_down = getResources().getDrawable(R.mipmap.tab_down);
        Drawable drawable_none = getResources().getDrawable(R.mipmap.tab_none);
        Drawable drawable_up = getResources().getDrawable(R.mipmap.tab_up);
        switch (v.getId()) {
            case R.id.total_income:
                if (filter >= 2) {
                    filter = 1;
                    orderby = 1;
                    total_income.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
                    total_income.setCompoundDrawablePadding(10);
                } else {
                    filter = 2;
                    orderby = 3;
                    total_income.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_up, null);
                    total_income.setCompoundDrawablePadding(10);
                }
                total_volume.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_none, null);
                total_volume.setCompoundDrawablePadding(10);
                break;
            case R.id.total_volume:
                if (filter == 3) {
                    filter = 4;
                    orderby = 4;
                    total_volume.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_up, null);
                    total_volume.setCompoundDrawablePadding(10);
                } else {
                    filter = 3;
                    orderby = 2;
                    total_volume.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
                    total_volume.setCompoundDrawablePadding(10);
                }
                total_income.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_none, null);
                total_income.setCompoundDrawablePadding(10);
                break;
        }

        // Any change of sort discards the loaded rows and starts again from page 1.
        page = 1;
        if (rankTableAdapter!=null){
            rankTableAdapter.clearData();
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        initData();
    }



    @Override
    public void initData() {
        // Parameters are read from the fields at call time, so callers set page, orderby, type and
        // manage before calling.
        BigHttpUtils.getBigHttpUtils().getRank2(this, "https://agent.example/mapi/stat/manageMerchantCharts",limit,page,orderby,type,manage, this);
    }

    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        if ("200".equals(code)) {
            switch (url) {
                case "https://agent.example/mapi/stat/manageMerchantCharts":
                    // Expects the parsed reply to have data holding a list, since neither is
                    // checked before use.
                    MerchantRankData data = gson.fromJson(response, MerchantRankData.class);

                    if (data.getData().getList().size() > 0) {
                        // The adapter is created on the first reply and reused after that.
                        if(rankTableAdapter==null) {
                            rankTableAdapter = new RankTableAdapter(AllCommercialReportActivity.this, data.getData().getList(), 0);
                            rankTableAdapter.setLayoutManager(rank_list);
                            rank_list.setAdapter(rankTableAdapter);
                        }
                        emptyLayout(false);
                        // Page 1 replaces the rows and later pages append to them.
                        if (page == 1) {
                            rankTableAdapter.updateData(data.getData().getList());
                        } else {
                            rankTableAdapter.addData(data.getData().getList());
                        }
                    }else{
                        // Even a first reply with no rows creates the adapter, so the list has
                        // one, and the empty layout is shown.
                        if(rankTableAdapter==null) {
                            rankTableAdapter = new RankTableAdapter(AllCommercialReportActivity.this, data.getData().getList(), 0);
                            rankTableAdapter.setLayoutManager(rank_list);
                            rank_list.setAdapter(rankTableAdapter);
                            emptyLayout(true);
                        }else{
                            // An empty page 1 means there is nothing to rank; an empty later page
                            // marks the end of the list.
                            if (page == 1) {
                                emptyLayout(true);
                                rankTableAdapter.updateData(data.getData().getList());
                            } else {
                                refreshLayout.setNoMoreData(true);
                            }
                        }
                    }

                    finishRefreshAndLoadMore(refreshLayout);
                    break;
            }

        }
    }

    @Override
    public void onFailure(String error, String code, String url) {
        // Undoes the increment made by load-more so the same page is requested next time; a
        // failure on page 1 leaves page at 1.
        if (page > 1) {
            page--;
        }
        finishRefreshAndLoadMore(refreshLayout);
    }
}
