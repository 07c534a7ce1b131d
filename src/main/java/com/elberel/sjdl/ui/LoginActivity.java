/*
 * Runs the password login screen: initView prefills the phone and password boxes from shared
 * AppConfig values, wires the agreement checkbox and animates the form in. The bound views send
 * their clicks to onViewClicked, which either opens another screen or validates the input and
 * starts a password login request. The request reports back through onResponse or onFailure. Both
 * re-enable the confirm button. A successful reply is parsed into UserData, saved, and leads to
 * MainActivity.
 */
package com.elberel.sjdl.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elberel.sjdl.AgreementActivity;
import com.elberel.sjdl.MainActivity;
import com.elberel.sjdl.R;
import com.elberel.sjdl.RuleUseActivity;
import com.elberel.sjdl.UserAgreementActivity;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.config.BaseConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.UserData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.AppUtils;
import com.elberel.sjdl.utils.CustomDialogUtils;
import com.elberel.sjdl.utils.MyAnimationUtil;
import com.elberel.sjdl.utils.PwdCheckUtil;
import com.elberel.sjdl.utils.SPUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements HttpRequestCallback, BaseConfig {

    LinearLayout llAccount;
    LinearLayout llPasswords;
    ClearEditTextNoSphe txtPasswordLogin;
    ClearEditTextNoSphe txtPhoneLogin;
    View line;
    TextView tvForget;
    TextView tvUserAgreement;
    TextView tvPrivacyAgreement;
    LinearLayout llAgreement;
    Button btnConfirm;
    TextView tvPhoneLogin;
    CheckBox chebox;

    /**
     * Used only in onResponse to turn the JSON login reply into a UserData object.
     */
    Gson gson = new Gson();

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        setStatusBarTextColor(false);

        // The phone box is filled twice in order, so a non-empty PHONE_IN_EDITTEXT, which the
        // other login screens set before switching here, replaces LOGINPHONE.
        String loginPhone = AppConfig.LOGINPHONE;
        if(!TextUtils.isEmpty(loginPhone)){
            txtPhoneLogin.setText(loginPhone);
        }

        String psw = AppConfig.PASSWORD;
        if(!TextUtils.isEmpty(psw)){
            txtPasswordLogin.setText(psw);
        }

        String phone = AppConfig.PHONE_IN_EDITTEXT;
        if(!TextUtils.isEmpty(phone)){
            txtPhoneLogin.setText(phone);
        }

        AppConfig.APPVERSION = AppUtils.getVersionName(this);

        // Every change of the box is saved under LOGIN_CHEBOX. Checking it also opens the
        // agreement dialog: its first action keeps the box checked, and its second closes this
        // screen.
        chebox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtils.putBoolean(mContext,"LOGIN_CHEBOX",isChecked);

            if(isChecked){
                CustomDialogUtils.showAgreementDialog(LoginActivity.this, (dialog, which) -> chebox.setChecked(isChecked), (dialog, which) -> finish());
            }
        });
        // The listener is attached first. If the layout starts the box unchecked, this call fires
        // it, which saves the flag and shows the agreement dialog as soon as the screen opens.
        chebox.setChecked(true);

        MyAnimationUtil.animShow(new ArrayList<View>() {{
            add(llAccount);
            add(llPasswords);
            add(tvForget);
            add(btnConfirm);
            add(tvPhoneLogin);
            add(llAgreement);
        }},200);

    }

    @Override
    public void initData() {

    }

    /**
     * Shared click handler for every bound view, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget: //忘记密码
                // Hands the typed phone to the next screen through static AppConfig, read back in
                // that screen's initView.
                AppConfig.PHONE_IN_EDITTEXT = txtPhoneLogin.getText().toString().trim();
                change(new Intent(this, ForgetPwdActivity.class),false);
                break;
            case R.id.tv_user_agreement: //用户协议
                startActivity(new Intent(this,UserAgreementActivity.class));
                break;
            case R.id.tv_privacy_agreement: //隐私协议
                startActivity(new Intent(this,AgreementActivity.class));
                break;
            // Checks run in a fixed order and stop at the first failure: phone, password,
            // agreement box, then password characters. An empty password is reported before the
            // box is checked.
            case R.id.btn_confirm:
                if(android.text.TextUtils.isEmpty(txtPhoneLogin.getText().toString().trim())){
                    toast("请输入手机号");
                    return;
                }

                if(android.text.TextUtils.isEmpty(txtPasswordLogin.getText().toString().trim())){
                    toast("请输入密码");
                    return;
                }

                if(!chebox.isChecked()){
                    toast("请勾选服务协议及隐私政策");
                    return;
                }
                if(!PwdCheckUtil.isLetterOrDigit(txtPasswordLogin.getText().toString().trim())){
                    toast(getResources().getString(R.string.login_psw_hint));
                    return;
                }
                // The button stays disabled until onResponse or onFailure re-enables it, which
                // blocks a second request while one is pending.
                settingBtn(btnConfirm,"登录中...",false);
                // This URL string is also the api key that onResponse switches on, so the two must
                // match exactly. The password is passed before the phone.
                BigHttpUtils.getBigHttpUtils().loginByPwd(this,
                        "https://agent.payment.example/mapi/agent/aesLoginByPwd?",txtPasswordLogin.getText().toString().trim()
                        ,txtPhoneLogin.getText().toString().trim(),this);
                break;
            case R.id.tv_phone_login:
                AppConfig.PHONE_IN_EDITTEXT = txtPhoneLogin.getText().toString().trim();
                change(new Intent(this, MobilePhoneLoginActivity.class),true);
                break;
            case R.id.tv_use_rule:
                Intent intent = new Intent(this,RuleUseActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResponse(String response, String code, String api) {
        // Re-enabled before dispatching, so the button recovers even for an api this switch does
        // not handle.
        settingBtn(btnConfirm,"登录",true);
        switch (api){
            case "https://agent.payment.example/mapi/agent/aesLoginByPwd?":
                toast("登录成功!");
                // The user data is saved before MainActivity starts, so the next screen can read
                // it.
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
        // Any failure, whatever its api, restores the button and shows the message unchanged.
        settingBtn(btnConfirm,"登录",true);
        toast(msg);
    }
}
