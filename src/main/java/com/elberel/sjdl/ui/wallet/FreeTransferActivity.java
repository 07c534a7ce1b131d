/*
 * A form for transferring free uses to another account by phone number, amount and payment
 * password. initView shows the remaining count passed as the long extra "count". onClick either
 * validates the form and sends the transfer or opens the transfer history. A 200 reply shows
 * success and closes the screen, while a failure shows the server's message.
 */
package com.elberel.sjdl.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import org.json.JSONException;

public class FreeTransferActivity extends BaseActivity implements HttpRequestCallback {

    ClearEditTextNoSphe cePhone;
    ClearEditTextNoSphe ceTransferCount;
    ClearEditTextNoSphe cePwd;
    Button btnConfirm;
    TextView tvTitleRight;
    TextView tvTitle;
    TextView tvRestCount;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_free_transfer;
    }

    @Override
    public void initView() {
        tvTitle.setText("免费次数转让");
        tvTitleRight.setText("转让记录");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra shows a remaining count of 0.
            long count = intent.getLongExtra("count", 0);
            tvRestCount.setText("剩余免费次数：" + count);
        }
    }

    @Override
    public void initData() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Inputs are trimmed, so a field holding only whitespace counts as empty.
                String phone = cePhone.getText().toString().trim();
                String transferCount = ceTransferCount.getText().toString().trim();
                String pwd = cePwd.getText().toString().trim();
                // Checked in the order phone, amount, password; only the first empty field is
                // reported and nothing is sent.
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(transferCount)) {
                    toast("请输入转让次数");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    toast("请输入支付密码");
                    return;
                }
                // Validation runs before the fast-click guard, so the guard only throttles
                // complete forms.
                if (MyUtils.isFastClick()) {
                    return;
                }
                // The amount is sent as the typed string; this method does not check it against
                // the remaining count.
                BigHttpUtils.getBigHttpUtils().giveFreeTimes(this, "https://api.example/mapi/wallet/giveFreeTimes", phone, pwd, transferCount, this);
                break;
            case R.id.btn_title_right:
                if (MyUtils.isFastClick()) {
                    return;
                }
                change(new Intent(this, FreeTimesTransferRecordActivity.class), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String response, String statusCode, String tag) throws JSONException {
        // Any other status leaves the screen open and shows no message.
        if ("200".equals(statusCode)) {
            toast("转让成功");
            finish();
        }
    }

    @Override
    public void onFailure(String statusMessage, String statusCode, String tag) {
        toast(statusMessage);
    }
}
