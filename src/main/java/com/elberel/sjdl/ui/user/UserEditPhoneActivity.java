/*
 * First step of changing the account phone: an SMS code is requested for the current login phone,
 * then sent with that phone for checking. After a successful check the token from the reply goes
 * as the "token" extra to UserEditPhoneTowActivity. A separate tap target opens
 * AutonymNewPhoneOneActivity for a result, and a RESULT_OK from it closes this screen. Both
 * requests share one callback and are told apart by URL string. A one-second countdown on
 * mHandler, tracked by timer, keeps the get-code button disabled after a code is sent.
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

public class UserEditPhoneActivity extends BaseActivity implements HttpRequestCallback {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvPhone;
    ClearEditTextNoSphe ceCode;
    Button btnGetCode;
    Button btnConfirm;
    /**
     * Seconds left before another code may be requested; 0 means no countdown is running.
     */
    private int timer = 0;
    private Handler mHandler = new Handler();

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_user_edit_phone;
    }

    @Override
    public void initView() {
        textTitle.setText("修改手机号");
        btnTitleRight.setVisibility(View.GONE);
        // The shown phone is what both requests send, and on success it is written back to
        // AppConfig.LOGINPHONE.
        tvPhone.setText(AppConfig.LOGINPHONE);
    }

    @Override
    public void initData() {

    }
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                // The button stays disabled until onFailure restores it for this URL or the
                // countdown ends.
                settingBtn(btnGetCode, "获取中...", false);
                BigHttpUtils.getBigHttpUtils().smsSend(this, "https://portal.backend.example/mapi/sms/send?","PHONE",tvPhone.getText().toString().trim(),"true",this);
                break;
            case R.id.tvNewPhone:
                // Request code 100 is passed, but onActivityResult looks only at resultCode.
                changeResult(new Intent(this, AutonymNewPhoneOneActivity.class),100,false);
                break;
            case R.id.btn_confirm:
                String code=ceCode.getText().toString().trim();
                String phone=tvPhone.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    toast("请输入验证码");
                    return;
                }
                BigHttpUtils.getBigHttpUtils().updatePhoneStep1(this,"https://portal.backend.example/mapi/agent/updatePhoneStep1?",phone,code,this);
            break;
        }
    }
    /**
     * Each run lowers timer, updates the label and reposts itself one second later; at zero it
     * re-enables the button. Starting from 3 the label reads 2, 1, 0, and the fourth run restores
     * "获取".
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
                        // A countdown starts only when none is running, so a repeated success does
                        // not start a second loop that would decrement timer twice per second.
                        if (timer <= 0) {
                            btnGetCode.setEnabled(false);
                            timer = AppConfig.SEND_SMS_CODE_EXPIRE_TIME;
                            mHandler.post(runnable);
                        }
                    }
                });
                break;
            case "https://portal.backend.example/mapi/agent/updatePhoneStep1?":
                UserPhoneDate login = new Gson().fromJson(response, UserPhoneDate.class);
                toast("验证成功!");
                // The login phone is set from the shown text before moving on, so later code reads
                // it from AppConfig.
                AppConfig.LOGINPHONE=tvPhone.getText().toString().trim();
                Intent intent0 = new Intent(this, UserEditPhoneTowActivity.class);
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
        // Removes queued ticks so runnable does not update the button after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, finishes this screen too.
        if (resultCode == RESULT_OK){
            finish();
        }
    }
}
