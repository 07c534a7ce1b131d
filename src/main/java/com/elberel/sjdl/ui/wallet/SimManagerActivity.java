/*
 * Shows a paged list of SIM bills that the user can tick and pay from their balance. Pages from
 * the bill request go into listData, which the single SimOrderListAdapter shares, and
 * pull-to-refresh clears it and starts over at page one. Ticking items or the select-all box
 * writes the adapter's total into tvCheNumber, and that text alone enables the pay button. Paying
 * opens PwdFragment, whose onInputFinish splits the ticked devices' serials into two lists and
 * posts them with the password; onResponse tells bill and pay replies apart by URL.
 */
package com.elberel.sjdl.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.SimOrderListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.SimListAdapterCallback;
import com.elberel.sjdl.entity.SimOrderListData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.PwdFragment;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.ToastUtil;
import com.elberel.sjdl.view.PayPwdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SimManagerActivity extends BaseActivity implements HttpRequestCallback, SimListAdapterCallback, PayPwdView.InputCallBack  {

    TextView text_title;

    RecyclerView recyclerView;

    SmartRefreshLayout refreshLayout;

    TextView btnTitleRight;
    TextView tvCheNumber;
    TextView tvBtnPay;
    CheckBox chebox;

    private SimOrderListAdapter adapter;
    /**
     * Accumulates every page received since the last reset; the adapter is built on this same
     * list, so clearing it empties the screen once the adapter is notified.
     */
    private List<SimOrderListData.DataBean.ListBean> listData;

    /**
     * One-based page number sent with each bill request; refresh and a successful payment reset it
     * to 1.
     */
    private int page = 1;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_sim_list;
    }

    PwdFragment fragment = new PwdFragment();

    @Override
    public void initView() {
        text_title.setText("流量账单");
        btnTitleRight.setText("缴费记录>>");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setEnableRefresh(true);
        // Load-more is switched off, so the load-more listener below only runs if something
        // enables it later.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            if (listData != null) {
                listData.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page += 1;
            getData();
        });
        emptyLayout(true);

        tvCheNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // For example "12.50" enables the pay button and "0.00" disables it; text that
                    // does not parse leaves the button as it was.
                    Double result = Double.parseDouble(s.toString());
                    tvBtnPay.setEnabled(result > 0);
                } catch (Exception e) {
                }
            }
        });


    }

    @Override
    public void initData() {
        getData();
    }

    void pay() {
        Bundle bundle = new Bundle();
        String str = "\n支付金额：" +tvCheNumber.getText()+ "元";
        bundle.putString("extra_content", "请输入支付密码支付，将从您的余额扣除" + str);
        fragment.setArguments(bundle);
        fragment.setPaySuccessCallBack(this);
        fragment.show(getSupportFragmentManager(), "pwd");
    }

    @Override
    public void onInputFinish(String password) {
        fragment.dismiss();
        LogUtils.loge("pay password entered");
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer stringBuffer2 = new StringBuffer();
        // checked devices with year fee status 1 are sent apart from the others
        for (SimOrderListData.DataBean.ListBean listBean : adapter.getDataList()) {
            if (listBean.isCheck()) {
                if (listBean.getYearFeeStatus() == 1) {
                    stringBuffer2.append(listBean.getEqSn());
                    stringBuffer2.append(",");
                } else {
                    stringBuffer.append(listBean.getEqSn());
                    stringBuffer.append(",");
                }
            }
        }
        String eqSnYearStr = "";
        String eqSnStr = "";
        // Strips the trailing comma: ticked serials A (year fee status 1), B and C give
        // eqSnYearStr "A" and eqSnStr "B,C"; a group with nothing ticked stays an empty string.
        if (stringBuffer.length() > 1)
            eqSnStr = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        if (stringBuffer2.length() > 1)
            eqSnYearStr = stringBuffer2.toString().substring(0, stringBuffer2.toString().length() - 1);
        BigHttpUtils.getBigHttpUtils().simBillPay(this, "https://agent.wallet.example/mapi/simbill/pay", eqSnYearStr, eqSnStr, password, this);
    }

    private boolean byClick = false;
    void selectAll(boolean isCheck) {
        // When callback unticks the box because one item was unticked, the listener fires with
        // false while byClick is set; this branch then only resets the flag, so the other items
        // keep their ticks instead of all being cleared.
        if (!isCheck && byClick) {
            chebox.setChecked(false);
            byClick = false;
            return;
        }
        byClick = false;
        if (adapter == null)
            return;
        adapter.checkAll(isCheck);
        // The total is shown with two decimals, for example 3.5 becomes "3.50".
        tvCheNumber.setText(new DecimalFormat("#0.00").format(adapter.calMoney()));
    }

    void back() {
        finish();
    }

    void showHistory() {
        startActivity(new Intent(mContext, SimPayHistoryActivity.class));
    }


    void getData() {
        // Requests 20 bills per page for the current page number; the reply arrives in onResponse
        // or onFailure.
        BigHttpUtils.getBigHttpUtils().simBill(this, "https://agent.wallet.example/mapi/simbill/bill", "20", "" + page, this);
    }


    @Override
    public void onResponse(String json, String code, String url) throws JSONException {
        finishRefreshAndLoadMore(refreshLayout);
        switch (url) {
            default:
                if ("200".equals(code)) {
                    SimOrderListData data = gson.fromJson(json, SimOrderListData.class);
                    if (listData == null)
                        listData = new ArrayList<>();
                    if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() != 0) {
                        listData.addAll(data.getData().getList());
                        emptyLayout(false);
                    } else {
                        // An empty first page means there are no bills at all; an empty later page
                        // means the end of the list was reached.
                        if (page == 1) {
                            emptyLayout(true);
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                    }
                    if (adapter == null) {
                        adapter = new SimOrderListAdapter(mContext, listData, SimManagerActivity.this);
                        recyclerView.setAdapter(adapter);
                    } else
                        adapter.setDataList(listData);
                }
                break;
            case "https://agent.wallet.example/mapi/simbill/pay":
                ToastUtil.INSTANCE.showToast(this,"支付成功");
                if (listData != null) {
                    listData.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
                // The total goes back to zero, which also disables the pay button.
                tvCheNumber.setText(new DecimalFormat("#0.00").format(0));
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        finishRefreshAndLoadMore(refreshLayout);
        // Only a failed bill request rolls back the page, so the next load-more asks for the same
        // page again; a failed payment leaves paging as it is.
        if ("https://agent.wallet.example/mapi/simbill/bill".equals(url) && page > 1) {
            page--;
        }
        ToastUtil.INSTANCE.showToast(this,msg);
    }

    @Override
    public void callback(int position, boolean b) {
        // Marks the next checkbox change as coming from an item tick, so selectAll does not take
        // it as a request to untick everything; CompoundButton only reports a change when the
        // state really flips.
        byClick= true;
        chebox.setChecked(adapter.isAllChecked());
        tvCheNumber.setText(new DecimalFormat("#0.00").format(adapter.calMoney()));
    }
}
