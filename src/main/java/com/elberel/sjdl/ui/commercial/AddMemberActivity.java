/*
 * Screen for adding a member to a merchant. It validates the name and phone entered, disables the
 * confirm button, and posts them with the merchantId taken from the intent, then finishes with
 * RESULT_OK on success or shows the error and re-enables the button on failure.
 */
package com.elberel.sjdl.ui.commercial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AddMemberActivity extends BaseActivity implements HttpRequestCallback {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    ClearEditTextNoSphe ceName;
    ClearEditTextNoSphe cePhone;
    Button btnConfirm;

    String merchantId;

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.INVISIBLE);
        textTitle.setText("添加会员");

        // Read once here and sent unchanged with every addMember request.
        merchantId = getIntent().getStringExtra("merchantId");
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_add_member;
    }

    public void onViewClicked() {
        // Input is trimmed, so whitespace-only input counts as empty; the name is checked before
        // the phone, so only one message shows at a time.
        if (TextUtils.isEmpty(ceName.getText().toString().trim())) {
            toast("请输入客户姓名");
            return;
        }

        if (TextUtils.isEmpty(cePhone.getText().toString().trim())) {
            toast("请输入手机号");
            return;
        }

        settingBtn(btnConfirm, "提交中...", false);
        // Sends the same trimmed values that were validated above.
        BigHttpUtils.getBigHttpUtils().addMember(this, "https://agent.example/mapi/aesmerchant/addMember?", merchantId, cePhone.getText().toString().trim(), ceName.getText().toString().trim(), this);
    }

    @Override
    public void onResponse(String response, String code, String api) {
        // The button is not re-enabled here because the screen closes straight away.
        toast("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailure(String msg, String code, String api) {
        toast(msg);
        settingBtn(btnConfirm, "确定", true);
    }
}
