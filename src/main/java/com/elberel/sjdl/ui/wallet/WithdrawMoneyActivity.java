/*
 * Runs the withdrawal form. On every resume it requests the withdrawal index, and onResponse uses
 * the reply to fill in the account, balance and fee-rule text and to store the rule values in
 * dataBean and accountId. As an amount is typed, the text watcher uses dataBean to show the net
 * amount after the fixed fee and the rate. The code button sends an SMS request and then starts a
 * countdown through mHandler and runnable. Confirm checks the account and the code, then opens
 * PayFragment, whose onInputFinish callback submits the withdrawal with the entered password. All
 * three requests report back to onResponse or onFailure, which tell them apart by the request URL.
 */
package com.elberel.sjdl.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.WithDrawIndexBean;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.PayFragment;
import com.elberel.sjdl.utils.EditTextUtils;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.utils.SPUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;
import com.elberel.sjdl.view.PayPwdView;

import java.text.DecimalFormat;

import org.json.JSONException;

public class WithdrawMoneyActivity extends BaseActivity implements PayPwdView.InputCallBack, HttpRequestCallback {
/**
 * Account id from the index reply. It is empty while no account is bound, and confirm refuses to
 * continue in that case.
 */
private String accountId="";
    private String smsCode="";
    /**
     * Wallet balance as text, used by the tv_carry_money tap to fill in the whole balance. It
     * stays empty until the first index reply.
     */
    private String totalMoney="";
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvPhoneReceived;
    LinearLayout llPayType;
    TextView tvPayType;
    TextView tvPhoneNum;
    ClearEditTextNoSphe etInputMoney;
    TextView tvCarryMoney;
    ClearEditTextNoSphe tvInputCheckNum;
    Button btnGetCode;
    Button btnConfirm;
    LinearLayout llAddPayType;
    LinearLayout llDefaultType;
    TextView tvCanWithdraw;
    TextView tvCanWithdrawPerDay;
    TextView tvName;
    TextView tvDescription;
    TextView finalMoney;
    /**
     * Null until the first successful index reply. The amount watcher needs it for the minimum,
     * the fee and the rate.
     */
    private WithDrawIndexBean.DataBean dataBean;

    /**
     * Account type from the index reply. Value 2 selects the blue badge and its label, and any
     * other value selects the green badge and the other label. It is also passed to the pay
     * fragment as "type".
     */
    private int mType;
    /**
     * Seconds left in the code-button countdown. A value of 0 or less means no countdown is
     * running.
     */
    private int timer = 0;
    private Handler mHandler = new Handler();
    /**
     * Runs once per second: it decrements timer, shows the count and posts itself again. When
     * timer reaches 0 it re-enables the button. Starting from 60, the button shows 59 down to 0,
     * and the next tick re-enables it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (timer > 0) {
                --timer;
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
        return R.layout.activity_carry_money;
    }

    @Override
    public void initView() {
        textTitle.setText("提现");
        // The title's right-hand button becomes the link to the withdrawal records (see
        // onViewClicked).
        titleDrawable(null, null, getResources().getDrawable(R.mipmap.pull), null, "提现记录 ");
        // Hidden until an SMS send succeeds, which shows it with the masked phone number.
        tvPhoneReceived.setVisibility(View.GONE);
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Before the index reply arrives there is no minimum, fee or rate to compute with,
                // so the watcher only warns.
                if (dataBean==null){
                    toast("网络异常，请退出重试");
                    return;
                }
                // Empty input shows a net amount of 0.00 rather than parsing an empty string.
                if (TextUtils.isEmpty(s)){
                    finalMoney.setText("0.00");
                }else {
                    LogUtils.loge("Editable"+s);

                    Double editTextMoney = Double.parseDouble(s.toString());

                    // Below the minimum, the net amount is blanked and nothing is computed.
                    if (editTextMoney<dataBean.getMinWithdrawalAmount()){
                        finalMoney.setText("");
                        toast("请输入大于最小提现金额的数");
                        return;
                    }
                    // Net amount = amount − fixed fee − rate × amount. For example, 100 with a fee
                    // of 2 and a rate of 0.006 gives 100 − 2 − 0.6 = 97.4, which the "0.00" format
                    // shows as 97.40.
                    Double afterR = editTextMoney- dataBean.getWithdrawalFee() - dataBean.getWithdrawalRate()*editTextMoney;
                    DecimalFormat df = new DecimalFormat("0.00");
                    finalMoney.setText(df.format(afterR));
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * Refetched on every resume, so data changed while another screen was on top, such as a newly
     * chosen account, is shown on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        withdrawIndex();
    }

    /**
     * One instance is reused for every confirm tap; its arguments and callback are set again
     * before each show.
     */
    PayFragment fragment = new PayFragment();

    /**
     * Called by the view binding for five clickable views, and the view id selects the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_right:
                Intent intent = new Intent(this, WithdrawMoneyRecordActivity.class);
                change(intent, false);
                break;
            case R.id.ll_pay_type:
                Intent intent1 = new Intent(this, WithdrawAccountListActivity.class);
                change(intent1, false);
                break;
            case R.id.tv_carry_money:
                //将金额设置到输入框
               if (!TextUtils.isEmpty(totalMoney)){
                   etInputMoney.setText(totalMoney);
               }
                break;
            case R.id.btn_get_code:
                // The phone number is read from saved preferences. The button is disabled and
                // relabelled before the request so repeated taps don't resend, and onFailure
                // restores it if the send fails.
                String loginphone = SPUtils.getString(this, "LOGINPHONE", "");
                settingBtn(btnGetCode,"获取中...",false);
                BigHttpUtils.getBigHttpUtils().smsSend(this,"https://agent.service.example/mapi/sms/send?","COMMON", loginphone,"true",this);
                break;
            case R.id.btn_confirm:
                // Both checks run before the password keyboard opens. The amount itself is not
                // checked here.
                if (TextUtils.isEmpty(accountId)){
                    toast("请选择提现账号");
                    return;
                }
                if (TextUtils.isEmpty(tvInputCheckNum.getText().toString().trim())){
                    toast("请输入手机验证码");
                    return;
                }
                Bundle bundle = new Bundle();
                // The fragment receives the amount and the account type as strings.
                bundle.putString("extra_content", "" + etInputMoney.getText().toString().trim());
                bundle.putString("type", "" + mType);
                fragment.setArguments(bundle);
                fragment.setPaySuccessCallBack(WithdrawMoneyActivity.this);
                fragment.show(getSupportFragmentManager(), "Pay"); //打开自定义支付键盘
                break;

        }
    }

    /**
     * PayFragment calls this with the entered password. The fragment is dismissed first, then the
     * account, amount, password and SMS code are submitted, and the reply arrives in onResponse.
     */
    @Override
    public void onInputFinish(String result) {
        //输入密码完成后
        fragment.dismiss();
        BigHttpUtils.getBigHttpUtils().withdrawSubmit(this,"https://agent.service.example/mapi/wallet/withdrawSubmit",accountId,etInputMoney.getText().toString().trim(),result,tvInputCheckNum.getText().toString().trim(),this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void withdrawIndex() {
        BigHttpUtils.getBigHttpUtils().withdrawIndex(this,"https://agent.service.example/mapi/wallet/withdrawIndex",this);
    }

    @Override
    public void onResponse(String response, String code, String url) throws JSONException {

        // Only code "200" is handled. Any other code reaching this method is ignored with no
        // message. The URL is matched against the exact string passed when the request was made.
        if ("200".equals(code)){
            switch (url){
                case "https://agent.service.example/mapi/wallet/withdrawIndex":
                    WithDrawIndexBean indexBean = gson.fromJson(response, WithDrawIndexBean.class);
                    if (indexBean==null||indexBean.getData()==null){
                        return;
                    }
                    // Stored here so the amount watcher and the confirm check can use them.
                    dataBean = indexBean.getData();
                    accountId=indexBean.getData().getAccountId();
                    String perday="";
                    if (!TextUtils.isEmpty(accountId)){
                        llAddPayType.setVisibility(View.GONE);
                        llDefaultType.setVisibility(View.VISIBLE);

                        // The rate is shown as a percentage, so 0.006 appears as 0.6% followed by
                        // the fixed fee. When the rate is 0 or less, only the fixed fee part is
                        // shown.
                        perday ="提现技术服务费每笔"+dataBean.getWithdrawalRate()*100.0+"%+";
                        if (dataBean.getWithdrawalRate()<=0){
                            perday = "提现服务费每笔";
                        }
                        perday+=dataBean.getWithdrawalFee()  + "元"+"\n"+"单笔提现金额" + dataBean.getMinWithdrawalAmount() + "-" + dataBean.getMaxWithdrawalAmount()
                                + "元\n单日限提" + dataBean.getWithdrawalNumberLimit() +"笔"+"，每日最高提现金额"+ dataBean.getDayMaxLimit() + "元"+"\n提现时间为每日"+dataBean.getTxTime();
                    }else {
                        llAddPayType.setVisibility(View.VISIBLE);
                        llDefaultType.setVisibility(View.GONE);
                        // With no account bound, the add-account layout replaces the default
                        // account row.
                        perday="请选择提现账号，查看提现规则";
                    }

                    tvCanWithdraw.setText("" + indexBean.getData().getMyWalletAmount());
                    tvCanWithdrawPerDay.setText(perday);
                    tvName.setText(MyUtils.notNull(indexBean.getData().getName()));
                    // Account type 2 shows the phone number, and any other type shows the
                    // nickname.
                    if (indexBean.getData().getAccountType()==2){
                        tvPhoneNum.setText(MyUtils.notNull(indexBean.getData().getPhone()));
                    }else {
                        tvPhoneNum.setText(MyUtils.notNull(indexBean.getData().getNickName()));
                    }

                    mType = indexBean.getData().getAccountType();
                    tvPayType.setText(2 == mType ? "支付宝" : "微信");
                    tvPayType.setBackground(getResources().getDrawable(indexBean.getData().getAccountType()==2?R.drawable.shape_order_state_blue:R.drawable.shape_order_state_green));
                    // Saved as text for the fill-in-all tap in onViewClicked.
                    totalMoney=indexBean.getData().getMyWalletAmount()+"";
                    EditTextUtils.setDecimalDigits(etInputMoney,16,2,0.01,indexBean.getData().getMyWalletAmount());
                    break;
                case "https://agent.service.example/mapi/sms/send?":
                    toast("验证码发送成功");
                    // Masks characters at index 3 to 6 when the number is longer than 6, so
                    // 12345678901 becomes 123****8901. This reads AppConfig.LOGINPHONE, not the
                    // preference value the request was sent with.
                    String phoneNum = AppConfig.LOGINPHONE;
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 6) {//隐藏手机号
                        for (int i = 0; i < phoneNum.length(); i++) {
                            char c = phoneNum.charAt(i);
                            if (i >= 3 && i <= 6) {
                                sb.append('*');
                            } else {
                                sb.append(c);
                            }
                        }
                        tvPhoneReceived.setVisibility(View.VISIBLE);
                        tvPhoneReceived.setText("验证码已发送到" + sb.toString() + "手机上");
                    }
                    // A new countdown of AppConfig.SEND_SMS_CODE_EXPIRE_TIME seconds starts only
                    // if none is running, so two replies cannot run runnable twice at once.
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
                case "https://agent.service.example/mapi/wallet/withdrawSubmit":
                    toast("提交成功");
                    // After a successful submit, the record screen opens.
                    Intent intent = new Intent(this, WithdrawMoneyRecordActivity.class);
                    change(intent, true);
                    break;
            }
        }
    }

    @Override
    public void onFailure(String error, String code, String url) {
        // On a failed SMS send the button is relabelled, then a 10-second countdown disables it
        // again. Failures of other requests only show the error text.
        if ("https://agent.service.example/mapi/sms/send?".equals(url)) {
            settingBtn(btnGetCode,"获取",true);

        }
        toast(error);
        if (url.equals("https://agent.service.example/mapi/sms/send?")) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (timer <= 0) {
                        btnGetCode.setEnabled(false);
                        timer = 10;
                        mHandler.post(runnable);
                    }
                }
            });
        }

    }
    @Override
    protected void onDestroy() {
        // Removes the pending countdown ticks so runnable does not touch the button after the
        // activity is destroyed.
        super.onDestroy();
        // 移除Handler消息队列
        mHandler.removeCallbacksAndMessages(null);

    }

}
