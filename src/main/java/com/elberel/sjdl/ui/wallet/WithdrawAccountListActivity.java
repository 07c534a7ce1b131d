/*
 * Lists the user's withdrawal accounts page by page and lets them add an Alipay account, start
 * WeChat authorization, delete an account or make one the default. Every request goes through
 * BigHttpUtils with this activity as the callback, and onResponse tells the replies apart by URL
 * string. That means the literals in the request methods and in the switch must stay identical.
 * Initial load, refresh, load-more and later resumes each set PAGE and call getAccountList. A
 * delete reloads from page 1, and setting a default closes the screen.
 */
package com.elberel.sjdl.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.WithdrawAccountListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.WithdrawAccountListCallback;
import com.elberel.sjdl.entity.WithdrawAccountListBean;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.CustomDialogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * @description 提现账号列表
 */
public class WithdrawAccountListActivity extends BaseActivity implements HttpRequestCallback, WithdrawAccountListCallback {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    Button btAddAlipay;
    Button btAddWechatPay;

    private int LIMIT = 10;
    private int PAGE = 1;
    private List<WithdrawAccountListBean.DataBean.RecordsBean> listData = new ArrayList<>();
    private WithdrawAccountListAdapter adapter;
    /**
     * Created lazily on the first WeChat authorization and reused afterwards.
     */
    private IWXAPI wxapi;//微信api

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_pay_accountlist;
    }

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.GONE);
        textTitle.setText("提现账号列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.setEnableLoadMore(false);
            PAGE = 1;
            if (listData != null) {
                listData.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            getAccountList();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.setEnableRefresh(false);
            PAGE++;
            getAccountList();
        });
    }

    /**
     * Bound to both add buttons. The WeChat path first shows an agreement dialog whose positive
     * button starts authorization and whose negative button does nothing; the Alipay path opens
     * AddWithdrawAccountActivity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_wechat_pay:
                CustomDialogUtils.showWxAgreementDialog(this, (dialog, which) -> loginToWx(), (dialog, which) -> {
                });
                break;
            case R.id.bt_add_alipay:
                change(new Intent(this,AddWithdrawAccountActivity.class),false);
                break;
        }
    }

    @Override
    public void initData() {
        getAccountList();
    }

    /**
     * The first onResume only sets this flag; every later resume, such as returning from
     * AddWithdrawAccountActivity, clears the list and reloads page 1.
     */
    private boolean isInit = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isInit) {
            PAGE = 1;
            if (listData != null) {
                listData.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            getAccountList();
        } else {
            isInit = true;
        }
    }


    //微信授权登录
    private void loginToWx() {
        if (wxapi == null) {
            // The boolean argument asks the WeChat SDK to check the app signature.
            wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests profile access, and the state string is returned with the
        // authorization result so the reply can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxapi.sendReq(req);
    }

    //数据请求
    private void getAccountList() {
        BigHttpUtils.getBigHttpUtils().withdrawAccountList(this, "https://api.example/mapi/wallet/withdrawAccountList", LIMIT + "", PAGE + "", this);
    }

    /**
     * Both account actions send the id as a string, and their replies land in onResponse under
     * their own URL.
     */
    public void deleteAccount(String accountId) {
        BigHttpUtils.getBigHttpUtils().delWithdrawAccount(this, "https://api.example/mapi/wallet/delWithdrawAccount", accountId, this);
    }

    public void setDefaultAccount(String accountId) {
        BigHttpUtils.getBigHttpUtils().defaultAccount(this, "https://api.example/mapi/wallet/defaultAccount", accountId, this);
    }


    @Override
    public void onResponse(String response, String status, String url) throws JSONException {
        finishRefreshAndLoadMore(refreshLayout);

        if ("200".equals(status) && response != null) {
            // The switch matches exact URL strings; a reply for any other URL is ignored.
            switch (url) {
                case "https://api.example/mapi/wallet/withdrawAccountList":
                    WithdrawAccountListBean withdrawAccountListBean = gson.fromJson(response, WithdrawAccountListBean.class);
                    if (listData == null) {
                        listData = new ArrayList<>();
                    }
                    if (withdrawAccountListBean != null && withdrawAccountListBean.getData() != null
                            && withdrawAccountListBean.getData().getRecords() != null && withdrawAccountListBean.getData().getRecords().size() != 0) {
                        listData.addAll(withdrawAccountListBean.getData().getRecords());

                        // The whole accumulated list is scanned, not just the new page, so a
                        // type-3 account found on page 1 keeps the WeChat button hidden after page
                        // 2 loads.
                        boolean isExistWeChat = false;
                        for (int i = 0; i < listData.size(); i++) {
                            if (listData.get(i).getType() == 3) isExistWeChat = true;
                        }
                        if (isExistWeChat)
                            btAddWechatPay.setVisibility(View.GONE);
                        else btAddWechatPay.setVisibility(View.VISIBLE);

                        emptyLayout(false);
                    } else {
                        // An empty first page means there are no accounts, so the WeChat button is
                        // shown; an empty later page only ends paging and leaves the button as it
                        // was.
                        if (PAGE == 1) {
                            emptyLayout(true);
                            // no accounts at all, so no WeChat account either
                            btAddWechatPay.setVisibility(View.VISIBLE);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                    }

                    if (adapter == null) {
                        adapter = new WithdrawAccountListAdapter(listData, this);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.setDataList(listData);
                    }
                    break;
                // After a delete, the list is cleared and page 1 is fetched again instead of
                // removing the row locally, so paging restarts from the server's current data.
                case "https://api.example/mapi/wallet/delWithdrawAccount":
                    if (listData != null) {
                        listData.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    PAGE = 1;
                    getAccountList();
                    break;
                case "https://api.example/mapi/wallet/defaultAccount":
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onFailure(String message, String status, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        // Only a failed list request undoes the load-more increment; failed delete or default
        // requests leave PAGE alone.
        if ("https://api.example/mapi/wallet/withdrawAccountList".equals(url) && PAGE > 1) {
            PAGE--;
        }
        toast(message);
    }


    @Override
    public void adapterCallback(int which, boolean isDelAccount) {
        if (isDelAccount) {
            deleteAccount(listData.get(which).getId() + "");
        } else {
            setDefaultAccount(listData.get(which).getId() + "");
        }
    }


}
