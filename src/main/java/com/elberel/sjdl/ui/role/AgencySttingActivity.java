/*
 * Edits one agent's settings: a phone, a remark, three ratio fields and three on/off options
 * chosen with radio groups. The agent id, phone and type arrive as intent extras. For type "1",
 * initData loads the saved settings and onResponse fills the form from them. onViewClicked checks
 * the required fields and sends the form; a save reply sets RESULT_OK and closes the screen. The
 * confirm button stays disabled while a request runs and is re-enabled on a failed check, a reply
 * or a failure.
 */
package com.elberel.sjdl.ui.role;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AgencySetting;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.EditextInput;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class AgencySttingActivity extends BaseActivity implements HttpRequestCallback {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    ClearEditTextNoSphe cePhone;
    ClearEditTextNoSphe ceRemark;
    ClearEditTextNoSphe ceChance;
    ClearEditTextNoSphe ceLine;
    ClearEditTextNoSphe ceLost;
    RadioButton rbDepositOpen;
    RadioButton rbDepositpOffer;
    RadioGroup rgDeposit;
    RadioButton rbVirtualOpen;
    RadioButton rbVirtualOffer;
    RadioGroup rgVirtual;
    RadioButton rbJgOpen;
    RadioButton rbJgOffer;
    RadioGroup rgJg;
    Button btnConfirm;
    /**
     * These are defaults only. initView replaces the first three with intent extras, and
     * getStringExtra gives null when an extra is absent.
     */
    String agentId = "";
    String agentPhone = "";
    /**
     * The three option flags hold "0" or "1" and are sent as they stand. onViewClicked and the
     * find reply both rewrite them from the radio buttons.
     */
    String cabinetTimeout = "0";
    String virtualProfit = "0";
    String withdrawalStatus = "0";
    String agentType = "0";

    @Override
    public void initView() {
        agentId = getIntent().getStringExtra("agentId");
        agentPhone = getIntent().getStringExtra("agentPhone");
        agentType = getIntent().getStringExtra("agentType");
        // Any type other than "0", null included, gets the second title. A find reply later resets
        // the title based on the saved remark.
        if ("0".equals(agentType)) {
            textTitle.setText("设置");
        } else {
            textTitle.setText("修改");
        }
        //输入监听
        EditextInput.inputWatch(ceChance, AgencySttingActivity.this, 100, 0);
        EditextInput.inputWatch(ceLine, AgencySttingActivity.this, 100, 0);
        cePhone.setText(agentPhone);
        btnTitleRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        // Only type "1" loads saved settings. Any other type opens with the layout's form plus the
        // phone from the intent.
        if ("1".equals(agentType)) {
            BigHttpUtils.getBigHttpUtils().agentOrPartnerFind(AgencySttingActivity.this,
                    "https://agent.example/mapi/myAesAgent/agentOrPartnerFind?", agentId, "1", this);
        }
    }


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_agency_stting;
    }

    public void onViewClicked() {
        // The button is disabled first, so each early return below must re-enable it or the screen
        // stays stuck.
        settingBtn(btnConfirm, "提交中...", false);
        //手机号
        String phone = cePhone.getText().toString();
        // Unlike the trimmed fields here, the phone is read untrimmed, so a phone of only spaces
        // passes its empty check.
        String remark = ceRemark.getText().toString().trim();
        String chance = ceChance.getText().toString().trim();
        String line = ceLine.getText().toString().trim();
        String lost = ceLost.getText().toString().trim();
        // The groups differ in polarity: the deposit open button maps to "0", while the virtual
        // and Jg open buttons map to "1". If neither button of a group is checked, its flag keeps
        // its earlier value.
        if (rbDepositOpen.isChecked()) {
            withdrawalStatus = "0";
        }
        if (rbDepositpOffer.isChecked()) {
            withdrawalStatus = "1";
        }
        if (rbVirtualOpen.isChecked()) {
            virtualProfit = "1";
        }
        if (rbVirtualOffer.isChecked()) {
            virtualProfit = "0";
        }
        if (rbJgOpen.isChecked()) {
            cabinetTimeout = "1";
        }
        if (rbJgOffer.isChecked()) {
            cabinetTimeout = "0";
        }
        //缺失必填项时进行的toast提示
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            settingBtn(btnConfirm, "确定", true);
            return;
        }
        if (TextUtils.isEmpty(chance)) {
            toast("请输入机柜分润");
            settingBtn(btnConfirm, "确定", true);
            return;
        }
        if (TextUtils.isEmpty(line)) {
            toast("请输入线充分润");
            settingBtn(btnConfirm, "确定", true);
            return;
        }
        if (TextUtils.isEmpty(lost)) {
            toast("请输入遗失分润");
            settingBtn(btnConfirm, "确定", true);
            return;
        }
        BigHttpUtils.getBigHttpUtils().agentOrPartnerSet(AgencySttingActivity.this,
                "https://agent.example/mapi/myAesAgent/agentOrPartnerSet", agentId, cabinetTimeout, phone, remark,
                line, chance, "1", virtualProfit, withdrawalStatus, lost, this);
    }

    @Override
    public void onResponse(String response, String code, String url) {
        settingBtn(btnConfirm, "确定", true);
        // Replies are told apart by exact URL text, so the case labels must match the strings
        // passed to the requests. That includes the trailing question mark on the find URL.
        switch (url) {
            case "https://agent.example/mapi/myAesAgent/agentOrPartnerFind?":
                AgencySetting bean = new Gson().fromJson(response, AgencySetting.class);
                cePhone.setText(bean.getData().getCellphone());
                ceRemark.setText(bean.getData().getConfigRemark());
                ceChance.setText(bean.getData().getPowerRatio());
                ceLine.setText(bean.getData().getLineRatio());
                if (TextUtils.isEmpty(bean.getData().getConfigRemark())) {
                    textTitle.setText("设置");
                } else {
                    textTitle.setText("修改");
                }
                // An empty or "0" value checks the same button that onViewClicked maps back to
                // "0", so an unchanged form resends what was loaded. For example, withdrawalStatus
                // "1" checks rbDepositpOffer, which gives "1" again on submit.
                if (TextUtils.isEmpty(bean.getData().getWithdrawalStatus()) ||
                        bean.getData().getWithdrawalStatus().equals("0")) {
                    withdrawalStatus = "0";
                    rgDeposit.check(R.id.rbDepositOpen);
                } else {
                    withdrawalStatus = "1";
                    rgDeposit.check(R.id.rbDepositpOffer);
                }

                if (TextUtils.isEmpty(bean.getData().getVirtualProfit()) ||
                        bean.getData().getVirtualProfit().equals("0")) {
                    virtualProfit = "0";
                    rgVirtual.check(R.id.rbVirtualOffer);
                } else {
                    virtualProfit = "1";
                    rgVirtual.check(R.id.rbVirtualOpen);
                }
                if (TextUtils.isEmpty(bean.getData().getCabinetTimeout()) ||
                        bean.getData().getCabinetTimeout().equals("0")) {
                    cabinetTimeout = "0";
                    rgJg.check(R.id.rbJgOffer);
                } else {
                    cabinetTimeout = "1";
                    rgJg.check(R.id.rbJgOpen);
                }
                ceLost.setText(bean.getData().getPowerLossRatio() + "");
                break;
            case "https://agent.example/mapi/myAesAgent/agentOrPartnerSet":
                toast("操作成功");
                // Tells a caller that started this screen for a result that the save succeeded.
                setResult(RESULT_OK);
                finish();
                break;
        }

    }

    @Override
    public void onFailure(String errorMsg, String code, String url) {
        toast(errorMsg);
        settingBtn(btnConfirm, "确定", true);
    }
}
