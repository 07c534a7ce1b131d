/*
 * Second step of the real-name flow. It shows the name and ID from step one, or the values on
 * record in AppConfig. It requests an SMS code for the login phone and submits phone, name, ID,
 * code, login password and pay password for ID authentication. Both requests go through
 * BigHttpUtils with this activity as the callback, and the endpoint URL is passed as the tag that
 * onResponse and onFailure switch on. A successful SMS send starts a countdown on mHandler that
 * drives the get-code button. onDestroy drops any pending countdown posts.
 */
package com.elberel.sjdl.ui.autonym;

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
import com.elberel.sjdl.utils.StringReplaceUtil;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import org.json.JSONException;

public class AutonymTowActivity extends BaseActivity implements HttpRequestCallback {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvPhone;
    ClearEditTextNoSphe ceCode;
    Button btnGetCode;
    ClearEditTextNoSphe ceLoginPwd;
    Button btnConfirm;
    ClearEditTextNoSphe cePayPwd;
    ClearEditTextNoSphe ceName;
    ClearEditTextNoSphe ceIdentity;

    /**
     * Seconds left in the resend countdown. Zero means no countdown is running.
     */
    private int timer=0;
    private Handler mHandler=new Handler();
    // Counts the resend button down once per second
    private Runnable runnable =new Runnable() {
        @Override
        public void run() {

            // Starting from 60, one tick shows 59 and reposts. The tick that takes 1 to 0 still
            // shows 0 for a second, and the next tick re-enables the button.
            if (timer>0){
                timer--;
                btnGetCode.setText(String.format(getString(R.string.get_cfm_code_disabled), timer));
                mHandler.postDelayed(this,1000);
            }else {
                btnGetCode.setEnabled(true);
                settingBtn(btnGetCode,"获取",true);
            }
        }
    };
    /**
     * Null when the activity is started without the step-one extras.
     */
    String name;
    String identity;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_autonym_tow;
    }

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.GONE);
        // The back arrow is hidden, so the title bar offers no way back to step one.
        backward.setVisibility(View.GONE);
        textTitle.setText("完善个人资料");
        name = getIntent().getStringExtra("name");
        identity = getIntent().getStringExtra("identity");
        // The login phone is both the SMS target and the phone sent with the auth request, both
        // read back from tvPhone.
        tvPhone.setText(AppConfig.LOGINPHONE);
        ceName.setText(name);
        ceIdentity.setText(identity);

        // A name or card number already on record is shown and locked. The card number is shown
        // starred, but confirm sends the number on record as idNumber.
        if (!TextUtils.isEmpty(AppConfig.NAME)){
            ceName.setText(AppConfig.NAME);
            ceName.setEnabled(false);
        }
        if (!TextUtils.isEmpty(AppConfig.CARDNUM)){
            ceIdentity.setText(StringReplaceUtil.idCardReplaceWithStar(AppConfig.CARDNUM));
            ceIdentity.setEnabled(false);
        }
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                // The get-code button stays in this state until a callback: success starts the
                // countdown, and failure restores it in onFailure.
                settingBtn(btnGetCode,"获取中...",false);
                BigHttpUtils.getBigHttpUtils().smsSend(this, "https://agent.payment.example/mapi/sms/send?","COMMON",tvPhone.getText().toString().trim(),"true",this);
                break;
            case R.id.btn_confirm:
                String getCode = ceCode.getText().toString().trim();
                String pass = ceLoginPwd.getText().toString().trim();
                String pay = cePayPwd.getText().toString().trim();
                String realName = ceName.getText().toString().trim();
                String idNumber = !TextUtils.isEmpty(AppConfig.CARDNUM) ? AppConfig.CARDNUM : ceIdentity.getText().toString().trim();
                String tvPhoneText=tvPhone.getText().toString().trim();
                // Checks run in order and the first empty field toasts and returns, so only one
                // message shows per click.
                if (TextUtils.isEmpty(realName)){
                    toast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(idNumber)){
                    toast("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(getCode)) {
                    toast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pass)) {
                    toast("请输入登录密码");
                    return;
                }
                if (TextUtils.isEmpty(pay)) {
                    toast("请输入支付密码");
                    return;
                }

                // Only the login password's characters are checked. The pay password just needs to
                // be non-empty.
                if (!PwdCheckUtil.isLetterOrDigit(pass)) {
                    toast(getResources().getString(R.string.login_psw_hint));
                    return;
                }
                // The same URL string must appear as a case in onResponse, since it comes back as
                // the tag.
                BigHttpUtils.getBigHttpUtils().idAuth(this, "https://agent.payment.example/mapi/agent/aesIdAuth?",tvPhoneText,realName,idNumber,pass,pay,getCode, this);

                break;
        }
    }

    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        // Runs for every tag, including the SMS response.
        settingBtn(btnConfirm,"确定",true);
        switch (tag){
            case "https://agent.payment.example/mapi/sms/send?":
                toast("验证码发送成功");
                    // The timer<=0 check keeps a second successful send during a countdown from
                    // starting another chain of ticks, which would run the countdown twice as
                    // fast.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (timer<=0){
                                btnGetCode.setEnabled(false);
                                timer = AppConfig.SEND_SMS_CODE_EXPIRE_TIME;
                                mHandler.post(runnable);
                            }
                        }
                    });
                break;
            // Only a successful authentication closes the screen. This is the last case, so the
            // missing break has no effect.
            case "https://agent.payment.example/mapi/agent/aesIdAuth?":
                toast("修改成功!");
                finish();
        }
    }

    @Override
    public void onFailure(String errorInfo, String code, String tag) {
        settingBtn(btnConfirm,"确定",true);
        // Only an SMS failure restores the get-code button, and no countdown starts.
        if ("https://agent.payment.example/mapi/sms/send?".equals(tag))settingBtn(btnGetCode,"获取",true);
        toast(errorInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued countdown ticks so runnable does not touch the views of a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
