/*
 * Lets the user register an Alipay withdrawal account. The name field is prefilled from
 * AppConfig.NAME and locked, the user types the account number, and the confirm button sends it
 * through BigHttpUtils with this activity as the callback. A response code of "200" closes the
 * screen, and a failure shows the message as a toast.
 */
package com.elberel.sjdl.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import org.json.JSONException;

/**
 * 添加提现账号
 */
public class AddWithdrawAccountActivity extends BaseActivity implements HttpRequestCallback {

    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.et_name)
    ClearEditTextNoSphe etName;
    @BindView(R.id.et_account)
    ClearEditTextNoSphe etAccount;
    @BindView(R.id.bt_confirm)
    Button btConfirm;


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_add_pay_account;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.GONE);
        textTitle.setText("添加支付宝账号");
        // The holder name cannot be edited; it shows the stored AppConfig.NAME after passing
        // through MyUtils.notNull.
        etName.setEnabled(false);
        etName.setText(MyUtils.notNull(AppConfig.NAME));
    }

    @OnClick(R.id.bt_confirm)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.bt_confirm:
                // Surrounding whitespace is trimmed. An empty string is still sent, because no
                // length check is made here.
                addAliPayAccount(etAccount.getText().toString().trim());
                break;
        }
    }

    /**
     * 添加支付宝账号
     */
    public void addAliPayAccount(String num) {
        // The account number is posted to the addAlipayAccount endpoint, and the result comes back
        // through onResponse or onFailure of this activity.
        BigHttpUtils.getBigHttpUtils().addAlipayAccount(this, "https://agent.example/mapi/wallet/addAlipayAccount", num, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        // Any other code leaves the screen open and shows no message.
        if ("200".equals(code)) {
            finish();
        }
    }

    @Override
    public void onFailure(String message, String code, String tag) {
        toast(message);
    }
}
