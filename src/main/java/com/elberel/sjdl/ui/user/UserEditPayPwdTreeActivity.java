/*
 * Last step of changing the payment password: the user types the new password twice, and both
 * entries are sent with the token from the second step. Any successful reply shows a toast and
 * finishes the screen without reading the body. A failure closes the loading dialog and shows the
 * reason passed back.
 */
package com.elberel.sjdl.ui.user;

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

import org.json.JSONException;

public class UserEditPayPwdTreeActivity extends BaseActivity implements HttpRequestCallback {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    ClearEditTextNoSphe cePwd1;
    ClearEditTextNoSphe cePed2;
    Button btnConfirm;
    String token;
    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_edit_pay_pwd_tree;
    }

    @Override
    public void initView() {
        // The token comes from the "token" extra set by UserEditPayPwdTowActivity.
        token=getIntent().getStringExtra("token");
        textTitle.setText("修改支付密码");
        btnTitleRight.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }
    public void onViewClicked() {
            String pwd1 = cePwd1.getText().toString().trim();
            String pwd2 = cePed2.getText().toString().trim();
            // Only emptiness is checked here; the two entries are sent as typed, without comparing
            // them.
            if (TextUtils.isEmpty(pwd1)) {
                toast("请输入新支付密码");
                return;
            }
            if (TextUtils.isEmpty(pwd2)) {
                toast("请确认新支付密码");
                return;
            }
            showLoadingDialog("数据提交中...", false);
            BigHttpUtils.getBigHttpUtils().updatePayPwd3(this, "https://portal.backend.example/mapi/agent/updateAesPayPwd3?", pwd1, pwd2, token,this);
    }

    @Override
    public void onResponse(String response, String errcode, String url) throws JSONException {
        // The dialog opened in onViewClicked is closed first on both paths, so it does not outlive
        // the request.
        closeLoadingDialog();
        toast("修改成功");
        finish();
    }

    @Override
    public void onFailure(String reason, String errcode, String url) {
        closeLoadingDialog();
        toast(reason);
    }
}
