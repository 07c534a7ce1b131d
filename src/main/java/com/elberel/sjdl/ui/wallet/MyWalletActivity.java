/*
 * Shows the wallet screen. Each time the activity resumes it requests the wallet summary, fills
 * the amount views from the parsed Wallet data and stores the withdraw data on the withdraw
 * button's tag. onViewClicked is wired up by MyWalletActivity_ViewBinding. It routes taps on the
 * title button and list rows to other wallet screens, forwarding the hide flag and free-transfer
 * count from the last response. The withdraw tap reads back that tag, so onResponse must have run
 * before it.
 */
package com.elberel.sjdl.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.Wallet;
import com.elberel.sjdl.net.BigHttpUtils;

import org.json.JSONException;

public class MyWalletActivity extends BaseActivity implements HttpRequestCallback {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvMayMoney;
    TextView tvEarningMoney;
    TextView tvRollbackMoney;
    TextView tvMoney;
    TextView tvOrtheMoney;
    TextView tvServerMoney;
    TextView tvFreeCount;
    LinearLayout llItemFreeClick;
    View btn_carry;
    /**
     * Free-transfer count sent as the "count" extra. It stays 0, or keeps its last value, when a
     * response has an empty freeTimes.
     */
    private long freeCount = 0;
    /**
     * Flag copied from the last wallet response and passed as the "hide" extra to both
     * FlowRecordActivity entries.
     */
    private int hide = 0;

    @Override
    public void initView() {
        textTitle.setText("钱包");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume, rather than initData, refreshes the amounts whenever the user
        // comes back from a sub-screen such as a withdrawal.
        BigHttpUtils.getBigHttpUtils().walletIndex(this, "https://api.example/mapi/wallet/index", this);
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_right:
                change(new Intent(this, FlowRecordActivity.class).putExtra("hide", hide), false);
                break;
            case R.id.ll_itme_earning_click:
                change(new Intent(this, EarningActivity.class), false);
                break;
            case R.id.ll_itme_rollback_click:
                change(new Intent(this, RollBackEarningActivity.class), false);
                break;
            case R.id.ll_itme_free_click:
                change(new Intent(this, FreeTransferActivity.class).putExtra("count", freeCount), false);
                break;
            case R.id.ll_itme_money_click:
                change(new Intent(this, WithdrawMoneyRecordActivity.class), false);
                break;
            case R.id.ll_itme_orthe_click:
                change(new Intent(this, WalletOtherActivity.class), false);
                break;
            case R.id.ll_itme_server_click:
                change(new Intent(this, FlowRecordActivity.class)
                        .putExtra("hide", hide)
                        .putExtra("typeSet", 11), false);
                break;
            case R.id.btn_carry:
                Wallet.DataBean dataBean = (Wallet.DataBean) btn_carry.getTag();
                // A zero cash value blocks withdrawal. The server-supplied cashInfo text is shown
                // in an alert and the withdraw screen is not opened.
                if (dataBean.getCash() == 0) {
                    alertMsg(dataBean.getCashInfo(), "提醒", "确定", "取消", null, null, true);
                    return;
                }
                change(new Intent(this, WithdrawMoneyActivity.class), false);
                break;
        }
    }

    @Override
    public void onResponse(String response, String errorCode, String requestUrl) throws JSONException {
        // Results are matched by request URL, and only the wallet index request is handled here.
        switch (requestUrl) {
            case "https://api.example/mapi/wallet/index":
                Wallet wallet = new Gson().fromJson(response, Wallet.class);
                if (wallet != null && wallet.getData() != null) {
                    tvEarningMoney.setText("+" + wallet.getData().getTotalProfit());
                    tvMayMoney.setText(wallet.getData().getUnusedProfit());
                    tvRollbackMoney.setText("-" + wallet.getData().getBackProfit());
                    tvMoney.setText(wallet.getData().getUsedProfit());
                    tvOrtheMoney.setText(wallet.getData().getOtherProfit());
                    tvServerMoney.setText(wallet.getData().getServiceProfit());
                    hide = wallet.getData().getHide();
                    // An empty freeTimes leaves the count, its label and the row visibility as
                    // they were. Otherwise the row is hidden when the count is zero or less, e.g.
                    // "0" hides it and "3" shows it.
                    if (!TextUtils.isEmpty(wallet.getData().getFreeTimes())) {
                        freeCount = Long.parseLong(wallet.getData().getFreeTimes());
                        tvFreeCount.setText(wallet.getData().getFreeTimes());
                        llItemFreeClick.setVisibility(freeCount <= 0 ? View.GONE : View.VISIBLE);
                    }
                    // The button is enabled and tagged together, so a tap on it finds the DataBean
                    // that onViewClicked casts from the tag.
                    btn_carry.setEnabled(true);
                    btn_carry.setTag(wallet.getData());
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, String requestUrl) {
        toast(msg);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_my_wallet;
    }

}
