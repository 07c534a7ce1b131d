/*
 * Second step of changing the payment password: the user enters a real name and an ID number, and
 * both are sent with the token from the first step. On success the token in the reply replaces the
 * old one and is forwarded as the "token" extra to UserEditPayPwdTreeActivity, then this screen
 * finishes. A loading dialog is shown while the request runs and is closed on either outcome.
 */
package com.elberel.sjdl.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.UserPhoneDate;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import org.json.JSONException;

public class UserEditPayPwdTowActivity extends BaseActivity implements HttpRequestCallback {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    ClearEditTextNoSphe ceName;
    ClearEditTextNoSphe ceIdentity;
    Button btnConfirm;
    String token;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_edit_pwd_tow;
    }

    @Override
    public void initView() {
        textTitle.setText("修改支付密码");
        btnTitleRight.setVisibility(View.GONE);
        // The token is read once here from the extra set by the previous step.
        token=getIntent().getStringExtra("token");
    }

    @Override
    public void initData() {

    }

    public void onViewClicked() {
        // Both fields are only checked for being non-empty after trimming; nothing else about
        // their format is checked here.
        String name=ceName.getText().toString().trim();
        String identity=ceIdentity.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            toast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(identity)){
            toast("请输入身份证号");
            return;
        }
        showLoadingDialog("数据提交中...",true);
        BigHttpUtils.getBigHttpUtils().updatePayPwd2(this,"https://portal.backend.example/mapi/agent/updateAesPayPwd2?",name,identity,token,this);
    }
    @Override
    public void onResponse(String response, String errcode, String url) throws JSONException {
        // This screen makes only one request, so onResponse does not look at url.
        closeLoadingDialog();
        UserPhoneDate login = new Gson().fromJson(response, UserPhoneDate.class);
        toast("验证成功!");
        Intent intent0 = new Intent(this, UserEditPayPwdTreeActivity.class);
        intent0.putExtra("token",login.getToken());
        change(intent0, true);
        finish();
    }

    @Override
    public void onFailure(String reason, String errcode, String url) {
        closeLoadingDialog();
        toast(reason);
    }
}
