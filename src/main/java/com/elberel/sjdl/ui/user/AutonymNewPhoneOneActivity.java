/*
 * First step of changing the phone under real-name verification. onViewClicked checks that the
 * name and ID number are both non-empty, then sends them through certUpdatePhoneStep1 with this
 * activity as the callback. onResponse parses the reply as UserPhoneDate and opens
 * AutonymNewPhoneTowActivity with its token under the extra "Token". When that screen returns
 * RESULT_OK, this one also sets RESULT_OK and finishes, passing the result back to whoever opened
 * it.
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

/**
 * 实名认证更换手机
 *
 */

public class AutonymNewPhoneOneActivity extends BaseActivity implements HttpRequestCallback {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    ClearEditTextNoSphe ceName;
    ClearEditTextNoSphe ceIdentity;
    Button btnConfirm;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_autonym_new_phone_one;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.GONE);
        textTitle.setText("实名认证更换手机");

    }


    /**
     * Runs on a btnConfirm click. Because both inputs are trimmed, whitespace only counts as
     * empty. The name is checked before the ID, so only the first missing field is reported.
     */
    public void onViewClicked() {
        String name = ceName.getText().toString().trim();
        String ID = ceIdentity.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            toast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(ID)) {
            toast("请输入身份证号");
            return;
        }

        BigHttpUtils.getBigHttpUtils().certUpdatePhoneStep1(this, "https://api.example/mapi/agent/certUpdatePhoneAesStep1?", name, ID, this);

    }

    /**
     * 界面返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child returning RESULT_OK closes this screen. Any
        // other code, such as backing out of step two, leaves it open for another try.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    public void onResponse(String response, String code, String httpUrl) throws JSONException {

        closeLoadingDialog();

        Gson gson = new Gson();
        UserPhoneDate userPhoneDate = gson.fromJson(response, UserPhoneDate.class);

        Intent intentTo = new Intent(this, AutonymNewPhoneTowActivity.class);
        // The key "Token" must match the one AutonymNewPhoneTowActivity reads in initView, or step
        // two sends a null token.
        intentTo.putExtra("Token", userPhoneDate.getToken());
        // Request code 100 ties the step-two result to onActivityResult above.
        changeResult(intentTo, 100, false);


    }

    @Override
    public void onFailure(String message, String code, String httpUrl) {
        closeLoadingDialog();
        // The server's message is shown as is, and the user stays on this screen.
        toast(message);
    }
}
