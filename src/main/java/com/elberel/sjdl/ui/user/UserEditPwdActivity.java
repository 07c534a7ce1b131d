/*
 * Lets the user change the login password with an SMS code sent to the stored login phone.
 * initView shows AppConfig.LOGINPHONE, and both requests read the number back from that label.
 * onViewClicked either asks BigHttpUtils for a code or checks the new password and code before
 * sending the update. Responses and failures come back through the HttpRequestCallback methods and
 * are told apart by the request URL. A sent code starts the same mHandler countdown used on the
 * phone screens. A successful update returns RESULT_OK to the caller and closes the screen.
 * onDestroy clears the handler so no countdown runs after the screen is gone.
 */
package com.elberel.sjdl.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.PwdCheckUtil;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import org.json.JSONException;

/**
 * describe： 修改登录密码
 */
public class UserEditPwdActivity extends BaseActivity implements HttpRequestCallback {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvPhone;
    ClearEditTextNoSphe ceCode;
    Button btnGetCode;
    Button btnConfirm;
    ClearEditTextNoSphe ceNewPwd;

    /**
     * Seconds left before a new code may be requested; zero or less means the countdown is idle.
     */
    private int timer = 0;
    private Handler mHandler = new Handler();


    /**
     * Relabels btnGetCode once a second while timer is positive. When it reaches zero the next run
     * re-enables the button, so a countdown from 60 shows 59 through 0.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (timer > 0) {
                timer--;
                btnGetCode.setText(String.format(getString(R.string.get_cfm_code_disabled), timer));
                mHandler.postDelayed(this, 1000);
            } else {
                btnGetCode.setEnabled(true);
                settingBtn(btnGetCode, "获取", true);
            }
        }
    };

    @Override
    public void initView() {
        textTitle.setText("修改登录密码");
        btnTitleRight.setVisibility(View.GONE);
        // The label holds the target number for both requests, so the user cannot type a different
        // one here.
        tvPhone.setText(AppConfig.LOGINPHONE);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_edit_pwd;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                settingBtn(btnGetCode, "获取中...", false);
                // Sends the number shown in tvPhone; the "true" flag differs from the phone-entry
                // screen and is passed to smsSend unchanged.
                BigHttpUtils.getBigHttpUtils().smsSend(this, "https://agent.backend.example/mapi/sms/send?", "PWD", tvPhone.getText().toString().trim(), "true", this);
                break;
            case R.id.btn_confirm:
                String code = ceCode.getText().toString().trim();
                String phone = tvPhone.getText().toString().trim();
                String pwd = ceNewPwd.getText().toString().trim();
                // Checks run in order (password present, password format, code present), and the
                // first failure shows its toast and returns, so only one message appears per tap.
                if (TextUtils.isEmpty(pwd)) {
                    toast("请输入新密码");
                    return;
                }
                // The format rule is whatever PwdCheckUtil.isLetterOrDigit accepts, and the hint
                // shown comes from the login_psw_hint resource.
                if (!PwdCheckUtil.isLetterOrDigit(pwd)) {
                    toast(getResources().getString(R.string.login_psw_hint));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                // The URL is also the key matched in onResponse, so the two literals must stay
                // identical.
                BigHttpUtils.getBigHttpUtils().updateLoginPwd(this,"https://agent.backend.example/mapi/agent/updateLoginAesPwd?",phone,pwd,code,this);
                break;

        }
    }


    @Override
    public void onResponse(String response, String code, String api) throws JSONException {
        // Runs for both request types before the switch.
        settingBtn(btnConfirm, "确定", true);
        switch (api) {
            case "https://agent.backend.example/mapi/sms/send?":
                toast("验证码发送成功");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips starting a new countdown while one is running, so repeated success
                        // callbacks cannot double the tick rate.
                        if (timer <= 0) {
                            btnGetCode.setEnabled(false);
                            timer = AppConfig.SEND_SMS_CODE_EXPIRE_TIME;
                            mHandler.post(runnable);
                        }
                    }
                });
                break;
            case "https://agent.backend.example/mapi/agent/updateLoginAesPwd?":
                // The result is set before finish so the launching activity receives RESULT_OK.
                setResult(RESULT_OK);
                toast("修改成功");
                finish();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes whenever any started activity returns RESULT_OK, whatever its requestCode.
        if (resultCode == RESULT_OK) {
            finish();
        }


    }

    @Override
    public void onFailure(String msg, String reCode, final String api) {
        settingBtn(btnConfirm, "确定", true);
        // The get-code button is restored only when the SMS request failed; the server message is
        // shown in every case.
        if ("https://agent.backend.example/mapi/sms/send?".equals(api)) {
            settingBtn(btnGetCode, "获取", true);
        }
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        // Removes every queued callback, which stops the countdown from touching views after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
