/*
 * Runs the SMS-code login screen. onViewClicked either requests a code for the typed phone or
 * sends the phone and code to the SMS login api. onResponse tells the two replies apart by their
 * api string. A sent code starts a one-second countdown on mHandler that keeps btnGetCode disabled
 * until timer reaches zero. A login reply is saved as UserData and opens MainActivity. onDestroy
 * clears the handler so the countdown stops with the screen.
 */
package com.elberel.sjdl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.AgreementActivity;
import com.elberel.sjdl.MainActivity;
import com.elberel.sjdl.R;
import com.elberel.sjdl.UserAgreementActivity;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.UserData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.SPUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class MobilePhoneLoginActivity extends BaseActivity implements HttpRequestCallback {

    ClearEditTextNoSphe cePhone;
    ClearEditTextNoSphe cePhoneCode;
    Button btnGetCode;
    CheckBox chebox;
    TextView tvUserAgreement;
    TextView tvPrivacyAgreement;
    LinearLayout llAgreement;
    Button btnConfirm;
    TextView tvPhoneLogin;

    /**
     * Seconds left before a new code may be requested. Zero means no countdown is running.
     */
    private int timer = 0;
    private Handler mHandler = new Handler();
    /**
     * Each run lowers timer by one, shows it, and schedules the next run a second later. With
     * timer at 3, it shows 2 at once, then 1 and 0 a second apart, and the run after that
     * re-enables the button.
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
                settingBtn(btnGetCode,"获取",true);
            }
        }
    };

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_mobile_phone_login;
    }

    @Override
    public void initView() {

        // Set before the listener is attached, so this initial state is not saved under
        // LOGIN_CHEBOX.
        chebox.setChecked(true);

        chebox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.putBoolean(mContext,"LOGIN_CHEBOX",isChecked);
            chebox.setChecked(isChecked);
        });

        String loginPhone = AppConfig.LOGINPHONE;
        if(!TextUtils.isEmpty(loginPhone)){
            cePhone.setText(loginPhone);
        }

        // Applied after LOGINPHONE, so a phone carried over from the password screen wins.
        String phone = AppConfig.PHONE_IN_EDITTEXT;
        if(!TextUtils.isEmpty(phone)){
            cePhone.setText(phone);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Drops the pending countdown run, so it cannot touch btnGetCode after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                if(android.text.TextUtils.isEmpty(cePhone.getText().toString().trim())){
                    toast("请输入手机号");
                    return;
                }
                // Disabled with a busy label while the send is pending. Success hands the button
                // to the countdown, and failure resets it in onFailure.
                settingBtn(btnGetCode,"获取中...",false);
                BigHttpUtils.getBigHttpUtils().smsSend(this,
                        "https://agent.payment.example/mapi/sms/send?","COMMON",cePhone.getText().toString().trim(),"false",this);
                break;
            case R.id.tv_phone_login:
                AppConfig.PHONE_IN_EDITTEXT = cePhone.getText().toString().trim();
                // Passes the typed phone on through AppConfig and adds a "from" extra before
                // switching to LoginActivity.
                change(new Intent(this, LoginActivity.class).putExtra("from","toLogin"),true);
                break;
            case R.id.tv_user_agreement: //用户协议
                startActivity(new Intent(this,UserAgreementActivity.class));
                break;
            case R.id.tv_privacy_agreement: //隐私协议
                startActivity(new Intent(this,AgreementActivity.class));
                break;
            // Checks the phone, the code, then the agreement box, and stops at the first one that
            // fails. The code gets no format check.
            case R.id.btn_confirm:
                if(android.text.TextUtils.isEmpty(cePhone.getText().toString().trim())){
                    toast("请输入手机号");
                    return;
                }

                if(android.text.TextUtils.isEmpty(cePhoneCode.getText().toString().trim())){
                    toast("请输入密码");
                    return;
                }

                if(!chebox.isChecked()){
                    toast("请勾选服务协议及隐私政策");
                    return;
                }
                settingBtn(btnConfirm,"登录中...",false);
                // The phone goes before the code here. The URL must match the case label in
                // onResponse.
                BigHttpUtils.getBigHttpUtils().loginBySms(this,"https://agent.payment.example/mapi/agent/aesLoginBySms?",cePhone.getText().toString().trim()
                        ,cePhoneCode.getText().toString().trim(),this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String response, String code, String api) {
        // Runs for every reply, including the SMS send reply.
        settingBtn(btnConfirm,"登录",true);
        switch (api){
            case "https://agent.payment.example/mapi/sms/send?":
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Starts a countdown only when none is running, so a repeated send reply
                        // cannot restart or double it.
                        if (timer <= 0) {
                            btnGetCode.setEnabled(false);
                            timer = AppConfig.SEND_SMS_CODE_EXPIRE_TIME;
                            mHandler.post(runnable);
                        }
                    }
                });
                break;
            case "https://agent.payment.example/mapi/agent/aesLoginBySms?":
                toast("登录成功!");
                // Saved before MainActivity starts, as on the password screen.
                UserData userData = gson.fromJson(response, UserData.class);
                SPUtils.setUserDataFromNetwork(getApplicationContext(),userData);
                change(new Intent(this,MainActivity.class),true);

                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String status, String api) {
        settingBtn(btnConfirm,"登录",true);
        // Only a failed send restores btnGetCode. A failed login leaves it in its current state.
        if("https://agent.payment.example/mapi/sms/send?".equals(api)){
            settingBtn(btnGetCode,"获取",true);
        }
        toast(msg);
    }
}
