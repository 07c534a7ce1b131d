/*
 * Lets the user enter a new phone number and an SMS code, and submits them with a token taken from
 * the launching intent. onViewClicked checks the input and sends one of two requests through
 * BigHttpUtils, with the activity as callback. onResponse and onFailure tell the requests apart by
 * comparing the api string with the URL that was passed in. A sent code starts a countdown on
 * mHandler that relabels btnGetCode every second and re-enables it at zero. A successful update
 * stores the submitted number in AppConfig.LOGINPHONE and closes the screen. onDestroy drops
 * pending handler work so the countdown stops touching views.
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
 * describe： 修改手机号
 */
public class UserEditPhoneTowActivity extends BaseActivity implements HttpRequestCallback {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    ClearEditTextNoSphe cePhone;
    ClearEditTextNoSphe ceCode;
    Button btnGetCode;
    Button btnConfirm;
    /**
     * Starts empty but is replaced in initView by the intent extra, which is null when the
     * launcher did not supply "token".
     */
    String token = "";
    /**
     * Seconds left on the resend countdown; zero or less means no countdown is running.
     */
    private int timer = 0;
    private Handler mHandler = new Handler();

    /**
     * Each run lowers timer and reposts itself one second later. Starting from 60, the label shows
     * 59 down to 0, and the run after that re-enables the button, about 61 seconds after the first
     * run.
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
    /**
     * Captured when the request is sent, so the success handler stores the number that was
     * submitted even if the field changes while the request is in flight.
     */
    private String submittedPhone;

    @Override
    public void initView() {
        textTitle.setText("修改手机号");
        btnTitleRight.setVisibility(View.GONE);
        token = getIntent().getStringExtra("token");
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_edit_phone_tow;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                String getCodePhone = cePhone.getText().toString().trim();
                if (TextUtils.isEmpty(getCodePhone)) {
                    toast("请输入手机号");
                    return;
                }
                // Locks the button with a pending label; onFailure unlocks it for the SMS request,
                // and on success the countdown keeps it disabled.
                settingBtn(btnGetCode, "获取中...", false);
                // The URL string is also the key that onResponse and onFailure switch on, so it
                // must match their literals exactly.
                BigHttpUtils.getBigHttpUtils().smsSend(this, "https://agent.backend.example/mapi/sms/send?", "PHONE", getCodePhone, "false", this);
                break;
            case R.id.btn_confirm:

                String ceCodeString = ceCode.getText().toString().trim();
                String cePhoneString = cePhone.getText().toString().trim();
                if (TextUtils.isEmpty(cePhoneString)) {
                    toast("请输入手机号");
                    return;
                }
                // The phone is checked before the code, so with both fields empty only the phone
                // prompt appears.
                if (TextUtils.isEmpty(ceCodeString)) {
                    toast("请输入验证码");
                    return;
                }

                submittedPhone = cePhoneString;
                BigHttpUtils.getBigHttpUtils().updatePhoneStep2(this, "https://agent.backend.example/mapi/agent/updatePhoneStep2?", cePhoneString, ceCodeString, token, this);
                break;
        }
    }

    @Override
    public void onResponse(String response, String code, String api) throws JSONException {
        // Runs for every response, whichever request it belongs to.
        settingBtn(btnConfirm, "确定", true);
        switch (api) {
            case "https://agent.backend.example/mapi/sms/send?":
                toast("验证码发送成功");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The guard stops a second countdown from starting while one is active, so
                        // two copies of runnable never lower timer together.
                        if (timer <= 0) {
                            btnGetCode.setEnabled(false);
                            // The countdown length comes from AppConfig, so the same value drives
                            // the password screen's resend delay.
                            timer = AppConfig.SEND_SMS_CODE_EXPIRE_TIME;
                            mHandler.post(runnable);
                        }
                    }
                });
                break;
            case "https://agent.backend.example/mapi/agent/updatePhoneStep2?":
                toast("修改成功!");
                AppConfig.LOGINPHONE = submittedPhone;
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String reCode, final String api) {
        settingBtn(btnConfirm, "确定", true);
        // Only a failed SMS request restores the get-code button; a failed update leaves it in
        // whatever state the countdown set.
        if ("https://agent.backend.example/mapi/sms/send?".equals(api)) {
            settingBtn(btnGetCode, "获取", true);
        }
        toast(msg);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message on mHandler, including a pending
        // countdown runnable.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
