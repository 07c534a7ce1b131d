/*
 * Resets a forgotten login password in two server steps. A tap on the code button checks the phone
 * number and asks the server to text a verification code. A tap on confirm checks every field and
 * submits the phone, code and new password. Both requests answer through onResponse or onFailure,
 * which switch on the request URL to decide which button and state to update. A successful code
 * request starts a countdown that the shared Handler reposts once a second, and onDestroy clears
 * pending posts so the countdown stops with the screen.
 */
package com.elberel.sjdl.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.PwdCheckUtil;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

/**
 * 忘记密码
 */

public class ForgetPwdActivity extends BaseActivity implements HttpRequestCallback {

    Button backward;
    TextView textTitle;
    Button btnTitleRight;
    ClearEditTextNoSphe cePhone;
    ClearEditTextNoSphe cePhoneCode;
    Button btnGetCode;
    ClearEditTextNoSphe ceNewPwd;
    ClearEditTextNoSphe ceComPwd;
    Button btnConfirm;
    /**
     * Seconds left before another code can be requested; zero means no countdown is running, which
     * onResponse checks before starting one.
     */
    private int timer = 0;
    private Handler mHandler=new Handler();
    /**
     * Each run decrements the timer, shows it on the code button and reposts itself one second
     * later; at zero the button is re-enabled with its plain label. For example, a start value of
     * 60 shows 59, 58 and so on down to 0 over about a minute.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (timer > 0) {
                timer--;
                btnGetCode.setText(String.format(getString(R.string.get_cfm_code_disabled),timer));
                mHandler.postDelayed(this, 1000);
            } else {//倒计时结束
                btnGetCode.setEnabled(true);
                settingBtn(btnGetCode,"获取",true);
            }
        }
    };

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {

        textTitle.setText("重置密码");
        btnTitleRight.setVisibility(View.INVISIBLE);
        // The stored login phone is filled in first and the edit-text phone after it, so when both
        // are set the latter wins.
        if (!TextUtils.isEmpty(AppConfig.LOGINPHONE)) {
            cePhone.setText(AppConfig.LOGINPHONE);
        }
        if (!TextUtils.isEmpty(AppConfig.PHONE_IN_EDITTEXT)) {
            cePhone.setText(AppConfig.PHONE_IN_EDITTEXT);
        }

    }


    @Override
    public void initData() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The phone field must be non-empty before a code is requested; the button then stays
            // disabled in a busy state until a response or failure changes it.
            case R.id.btn_get_code:
                if (TextUtils.isEmpty(cePhone.getText().toString().trim())) {
                    toast("请输入手机号");
                    return;
                }
                settingBtn(btnGetCode,"获取中...",false);

                BigHttpUtils.getBigHttpUtils().smsSend(this, "https://portal.example/mapi/sms/send?",
                        "PWD", cePhone.getText().toString().trim(), "false", this);
                break;
            // Checks run in a fixed order and stop at the first failure with a toast: phone, new
            // password, confirmation, both passwords equal after trimming, code, then the
            // character rule in PwdCheckUtil.
            case R.id.btn_confirm:
                if (TextUtils.isEmpty(cePhone.getText().toString().trim())) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(ceNewPwd.getText().toString().trim())) {
                    toast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(ceComPwd.getText().toString().trim())) {
                    toast("确认新密码");
                    return;
                }

                if (!ceNewPwd.getText().toString().trim().equals(ceComPwd.getText().toString().trim())) {
                    toast("2次输入的密码不一致");
                    return;
                }
                if (TextUtils.isEmpty(cePhoneCode.getText().toString().trim())) {
                    toast("请输入验证码");
                    return;
                }
                if (!PwdCheckUtil.isLetterOrDigit(ceComPwd.getText().toString().trim())) {
                    toast(getResources().getString(R.string.login_psw_hint));
                    return;
                }

                // The confirm button stays disabled while the request is in flight; onFailure
                // re-enables it.
                settingBtn(btnConfirm,"提交中...",false);
                BigHttpUtils.getBigHttpUtils().forgetLoginPwd(this,
                        "https://portal.example/mapi/agent/forgetLoginAesPwd?", cePhone.getText().toString().trim(), cePhoneCode.getText().toString().trim(),
                        ceComPwd.getText().toString().trim(),ceComPwd.getText().toString().trim(),this);

                break;
        }
    }

    @Override
    public void onResponse(String response, String code, String url) {
        // The URL string tells which request answered, so the cases must match the literals passed
        // to BigHttpUtils exactly.
        switch (url) {

            case "https://portal.example/mapi/sms/send?":
                // The timer check keeps a second countdown from starting while one is already
                // running.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timer <= 0) {
                            btnGetCode.setEnabled(false);
                            timer = AppConfig.SEND_SMS_CODE_EXPIRE_TIME;
                            mHandler.post(runnable);

                        }
                    }
                });
                break;
            case "https://portal.example/mapi/agent/forgetLoginAesPwd?":
                toast("修改成功!");
                // A successful reset closes the screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String message, String code,String url) {
        // The confirm button is restored whichever request failed; the code button is restored
        // when the code request failed.
        if ("https://portal.example/mapi/sms/send?".equals(url)) {
            settingBtn(btnGetCode,"获取",true);
        }
        settingBtn(btnConfirm,"确定",true);
        toast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the countdown runnable and any other pending posts so nothing touches the views
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }


}
