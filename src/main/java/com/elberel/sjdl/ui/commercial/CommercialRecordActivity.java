/*
 * Shows a paged list of merchant transfer records, filtered by transfer type and by an optional
 * keyword. Every fetch goes through getData, which sends storeId, the page size, moveType, page
 * and the keyword, and names this activity as the callback. onResponse either replaces or appends
 * rows depending on whether page is 1, and onFailure rolls back a load-more page. The type radio
 * group, pull-to-refresh, load-more and the search button all reset or advance page and then call
 * getData.
 */
package com.elberel.sjdl.ui.commercial;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.StoreRecordAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.StoreRecordDetails;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.ToastUtil;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**我的商户转移记录*/
public class CommercialRecordActivity extends BaseActivity implements HttpRequestCallback {
    TextView textTitle;
    TextView btnTitleRight;
    RecyclerView recyclerview;
    View tvScanType;
    View include_title;
    MyEditText filter_edit;
    SmartRefreshLayout refreshLayout;
    RadioGroup rg;
    RadioButton rbAll;
    RadioButton rbSelf;
    RadioButton rbPartner;
    RadioButton rbAgency;
    /**
     * page starts at 1, and limit is the page size sent with every request.
     */
    int page = 1;
    int limit = 10;
    int moveType = 1;//转移类型 1全部 2自己 3服务商 4合伙人
    private StoreRecordAdapter adapter;
    private List<StoreRecordDetails.DataBean.RecordsBean> listData = new ArrayList<>();
    /**
     * The value is -1 when the launching intent carries no storeId extra, and it is sent to the
     * server unchanged.
     */
    private long storeId;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_store_recycle_record;
    }

    @Override
    public void initView() {
        textTitle.setText("商户转移记录");
        btnTitleRight.setText("");
        tvScanType.setVisibility(View.GONE);
        // The include_title area is hidden at first. It appears for every transfer type except
        // All.
        include_title.setVisibility(View.GONE);
        storeId = getIntent().getLongExtra("storeId",-1);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Changing the type clears the search text, restarts at page 1, and fetches with an
            // empty keyword.
            filter_edit.setText("");
            include_title.setVisibility(View.VISIBLE);
            switch (checkedId){
                case R.id.rbAgency: //3服务商
                    moveType=3;
                    break;
                case R.id.rbAll: //1全部
                    moveType=1;
                    include_title.setVisibility(View.GONE);
                    break;
                case R.id.rbPartner: //4合伙人
                    moveType=4;
                    break;
                case R.id.rbSelf: //2自己
                    moveType=2;
                    break;
            }
            page = 1;
            getData("");
        });

        //刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Load-more is switched off while a refresh runs, so the two cannot overlap.
            refreshlayout.setEnableLoadMore(false);
            // Rows are cleared at once so stale records disappear before the new first page
            // arrives.
            if (listData != null) {
                listData.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
            }
            page = 1;
            getData(filter_edit.getText().toString().trim());

        });
        //加载更多
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // Refresh is likewise switched off during a load-more.
            refreshLayout.setEnableRefresh(false);
            // page is advanced before the request, and onFailure undoes this if the request fails.
            page++;
            getData(filter_edit.getText().toString().trim());

        });

    }

    @Override
    public void initData() {
        getData("");
    }

    private void getData(String no) {
        BigHttpUtils.getBigHttpUtils().
                migrationRecordLog(this, "https://agent.backend.example/mapi/merchant/migrationRecordLog",
                        storeId,
                        limit,
                        moveType,
                        page,
                        no,this);
    }

    /**
     * Called by the search button through the binding. It resets to page 1 and lets onResponse
     * clear the old rows.
     */
    void search(){
        page = 1;
        getData(filter_edit.getText().toString().trim());
    }

    @Override
    public void onResponse(String response, String code, String requestUrl) throws JSONException {
        // The refresh and load-more indicators are stopped first, whatever the response contains.
        finishRefreshAndLoadMore(refreshLayout);
        switch (requestUrl){
            // Dispatch works by exact URL, so this string must match the one passed in getData.
            case "https://agent.backend.example/mapi/merchant/migrationRecordLog":
                StoreRecordDetails details = new Gson().fromJson(response, StoreRecordDetails.class);
                if (listData == null) listData = new ArrayList<>();
                if (details!=null &&
                        details.getData() != null &&
                        details.getData().getRecords() != null &&
                        details.getData().getRecords().size() != 0) {
                    // Page 1 replaces the list and later pages append. Three records on page 2
                    // after ten on page 1 leave 13 rows.
                    if (page == 1) listData.clear();
                    listData.addAll(details.getData().getRecords());
                    emptyLayout(false);
                } else {
                    // An empty first page shows the empty view. An empty later page marks no more
                    // data, and page keeps the value it was advanced to.
                    if (page == 1) {
                        listData.clear();
                        emptyLayout(true);
                    }else {
                        refreshLayout.setNoMoreData(true);
                    }

                }
                // The adapter is created on the first response with listData itself; later
                // responses hand it the same list.
                if (adapter == null) {
                    adapter = new StoreRecordAdapter(listData,mContext);
                    recyclerview.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData);
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, String requestUrl) {
        finishRefreshAndLoadMore(refreshLayout);
        // A failed load-more steps page back, so the next attempt asks for the same page again. A
        // failure on page 1 leaves page at 1.
        if (page > 1) page--;
        ToastUtil.INSTANCE.showToast(this, message);
    }

}
