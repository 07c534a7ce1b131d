/*
 * First step of changing the payment password. The login phone is shown read-only, an SMS code is
 * requested for it, and the code is then sent with that phone for checking. Both requests go
 * through BigHttpUtils with this activity as the callback, and onResponse and onFailure tell them
 * apart by the URL string each was sent with. A successful code request starts a one-second
 * countdown on mHandler that keeps the get-code button disabled. A successful check parses a token
 * from the reply and passes it as the "token" extra to UserEditPayPwdTowActivity, then this screen
 * finishes.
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

import com.google.gson.Gson;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.UserPhoneDate;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import org.json.JSONException;

public class UserEditPayOneActivity extends BaseActivity implements HttpRequestCallback {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView cePhone;
    ClearEditTextNoSphe ceCode;
    Button btnGetCode;
    Button btnConfirm;
    /**
     * Seconds left in the resend countdown. A value of 0 means no countdown is running, and the
     * send-success handler checks this before starting one.
     */
    private int timer = 0;
    private Handler mHandler = new Handler();
    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_edit_pay_one;
    }

    @Override
    public void initView() {
        textTitle.setText("修改支付密码");
        btnTitleRight.setVisibility(View.GONE);
        // The phone comes only from AppConfig.LOGINPHONE and the view is disabled, so the user
        // cannot change it; the empty checks below catch a login phone that was never set.
        cePhone.setText(AppConfig.LOGINPHONE);
        cePhone.setEnabled(false);
        cePhone.setClickable(false);
    }

    @Override
    public void initData() {

    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                String phone=cePhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    toast("请输入手机号");
                    return;
                }
                // The button is disabled with a busy label before the request, and onFailure
                // restores it for this URL, so a failed send does not leave it stuck.
                settingBtn(btnGetCode, "获取中...", false);
                BigHttpUtils.getBigHttpUtils().smsSend(this, "https://portal.backend.example/mapi/sms/send?", "PWD", phone, "true", this);
                break;
            case R.id.btn_confirm:
                String phoneS=cePhone.getText().toString().trim();
                String code=ceCode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneS)){
                    toast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    toast("请输入验证码");
                    return;
                }
               BigHttpUtils.getBigHttpUtils().updatePayPwd1(this,"https://portal.backend.example/mapi/agent/updateAesPayPwd1?",phoneS,code,this);
                break;
        }
    }
    /**
     * Ticks once a second: each run lowers timer, updates the label and reposts itself, and at
     * zero re-enables the button. With a start value of 3 the label shows 2, then 1, then 0, and
     * the fourth run restores "获取".
     */
    private Runnable runnable = new Runnable() {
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
    public void onResponse(String response, String errcode, String url) throws JSONException {
        settingBtn(btnConfirm, "确定", true);
        switch (url) {
            case "https://portal.backend.example/mapi/sms/send?":
                toast("验证码发送成功");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A countdown starts only when none is running. Otherwise a second success
                        // would post runnable again, and two loops would each decrement timer, so
                        // it would run down twice as fast.
                        if (timer <= 0) {
                            btnGetCode.setEnabled(false);
                            timer = AppConfig.SEND_SMS_CODE_EXPIRE_TIME;
                            mHandler.post(runnable);
                        }
                    }
                });
                break;
            case "https://portal.backend.example/mapi/agent/updateAesPayPwd1?":
                // The token from the reply is the only value carried to the next step.
                UserPhoneDate login = new Gson().fromJson(response, UserPhoneDate.class);
                toast("验证成功!");
                Intent intent0 = new Intent(this, UserEditPayPwdTowActivity.class);
                intent0.putExtra("token",login.getToken());
                change(intent0, true);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String reason, String errcode, String url) {
        settingBtn(btnConfirm, "确定", true);
        if ("https://portal.backend.example/mapi/sms/send?".equals(url)) {
            settingBtn(btnGetCode, "获取", true);
        }
        toast(reason);
    }
    @Override
    protected void onDestroy() {
        // Drops pending ticks so runnable does not touch the button after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
