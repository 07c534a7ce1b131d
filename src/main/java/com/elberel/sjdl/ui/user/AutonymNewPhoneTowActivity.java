/*
 * Second step of changing the phone. initView reads the step-one token from the "Token" extra, and
 * the user enters a new phone number and an SMS code. btnGetCode requests a code through smsSend;
 * on success a countdown of AppConfig.SEND_SMS_CODE_EXPIRE_TIME seconds runs on mHandler and
 * re-enables the button when it reaches zero. btn_confirm sends the phone, the code and the token
 * through certUpdatePhoneStep2. On success it stores the phone in AppConfig.LOGINPHONE, sets
 * RESULT_OK for AutonymNewPhoneOneActivity and finishes. Both requests report to onResponse and
 * onFailure, which branch on the URL string, so those strings must match the ones passed to
 * BigHttpUtils.
 */
package com.elberel.sjdl.ui.user;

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
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import org.json.JSONException;

/**
 * 实名认证更换手机
 *
 */

public class AutonymNewPhoneTowActivity extends BaseActivity implements HttpRequestCallback {

    /**
     * Seconds left before btnGetCode can be used again; 0 means no countdown is running.
     */
    private int timer = 0;
    private Handler mHandler = new Handler();
    /**
     * Each run decrements timer and posts itself again one second later. For example, if the
     * expire time were 3, runs at 0, 1 and 2 seconds show 2, 1 and 0, and the run at 3 seconds
     * re-enables the button.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (timer > 0) {
                timer--;
                // The remaining count is formatted into R.string.get_cfm_code_disabled.
                btnGetCode.setText(String.format(getString(R.string.get_cfm_code_disabled), timer));
                mHandler.postDelayed(this, 1000);
            } else {
                btnGetCode.setEnabled(true);
                settingBtn(btnGetCode, "获取", true);
            }
        }
    };

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    ClearEditTextNoSphe cePhone;
    ClearEditTextNoSphe ceCode;
    Button btnGetCode;
    Button btnConfirm;

    String Token;
    private String submittedPhone;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_autonym_new_phone_tow;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView() {
        textTitle.setText("实名认证更换手机");
        btnTitleRight.setVisibility(View.GONE);

        Token = getIntent().getStringExtra("Token");
    }

    /**
     * Both buttons arrive here with the clicked view, and the branch is chosen by its id. Phone
     * and code are read up front, and the phone is required in both branches.
     */
    public void onViewClicked(View view) {

        String code = ceCode.getText().toString().trim();
        String phone = cePhone.getText().toString().trim();

        switch (view.getId()) {
            case R.id.btnGetCode:
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                // The button gets an in-progress label with a false flag; onFailure restores it
                // with "获取" and true if the send fails.
                settingBtn(btnGetCode, "获取中...", false);
                BigHttpUtils.getBigHttpUtils().smsSend(this, "https://api.example/mapi/sms/send?", "PHONE", phone, "false", this);
                break;
            case R.id.btn_confirm:
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                submittedPhone = phone;
                BigHttpUtils.getBigHttpUtils().certUpdatePhoneStep2(this, "https://api.example/mapi/agent/updatePhoneStep2?", phone, code, Token, this);
                break;
        }

    }


    @Override
    public void onResponse(String response, String code, String httpUrl) throws JSONException {
        // Runs for both replies, including the SMS send.
        settingBtn(btnConfirm, "确定", true);
        switch (httpUrl) {
            case "https://api.example/mapi/sms/send?":
                toast("验证码发送成功");

                // The timer <= 0 check keeps a second successful send during a countdown from
                // starting another runnable chain, which would make the count drop twice per
                // second.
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
            case "https://api.example/mapi/agent/updatePhoneStep2?":
                toast("修改成功!");
                // The phone sent with the request is stored, so any edit made while the request
                // was in flight is not what gets stored.
                AppConfig.LOGINPHONE = submittedPhone;
                // AutonymNewPhoneOneActivity sees this RESULT_OK and closes too.
                setResult(RESULT_OK);
                finish();
                break;
        }

    }

    @Override
    public void onFailure(String message, String code, String httpUrl) {
        settingBtn(btnConfirm, "确定", true);
        // Only a failed SMS send restores btnGetCode; a failed confirm leaves it as it is.
        if ("https://api.example/mapi/sms/send?".equals(httpUrl)) {
            settingBtn(btnGetCode, "获取", true);
        }
        toast(message);
    }


    @Override
    protected void onDestroy() {
        // Removing every pending callback stops the countdown runnable from touching btnGetCode
        // after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null); // 停止计时器
        super.onDestroy();

    }


}
