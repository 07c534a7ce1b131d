/*
 * Lets the user edit a partner's phone, remark, profit ratios and a set of on/off permissions,
 * then submits them all in one request. initView wires the seven switches to onCheckedChanged,
 * which mirrors each switch into a string flag field. initData asks which optional rows to show
 * and, when an agent id and the matching perform type were passed, loads the partner's current
 * settings, which onResponse copies into the fields and widgets. onViewClicked checks the four
 * ratio inputs and sends the current field values; onResponse and onFailure, routed by request
 * address, restore the confirm button.
 */
package com.elberel.sjdl.ui.partner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.AgencySetting;
import com.elberel.sjdl.entity.PermissionShowData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.EditextInput;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

public class EditPartnerActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, HttpRequestCallback {

    /**
     * Package-visible so EditPartnerActivity_ViewBinding can assign these views.
     */
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    Switch swhehrxdfrpz;
    ClearEditTextNoSphe cePhone;
    ClearEditTextNoSphe ceRemark;
    ClearEditTextNoSphe ceChance;
    ClearEditTextNoSphe ceLine;
    ClearEditTextNoSphe ceTallChance;
    ClearEditTextNoSphe ceTallLine;
    Switch swLongin;
    Switch swBall;
    Switch swOvertime;
    Switch swVirtual;
    Switch tixian;
    Switch puhuo;
    Button btnConfirm;
    LinearLayout llOverTime;
    LinearLayout llVirtual;
    //是否允许开启超时
    String cabinetTimeout = "1";
    /**
     * Each flag is sent as a string and maps to one switch in onCheckedChanged. A checked switch
     * gives "0" for popUpAuth, loginAuth, partnerFenrunAuth and tiXianT, but "1" for
     * cabinetTimeout, virtualProfit and puHuoT.
     */
    String popUpAuth = "0";//0允许弹窗 1不允许
    String loginAuth = "0";//0允许登录 1不允许
    String partnerFenrunAuth = "0";//0允许下级合伙人分润 1不允许
    String virtualProfit = "0";
    String phone, agentId;
    /**
     * Last loaded ratios, kept so that turning swhehrxdfrpz back on can restore them into ceChance
     * and ceLine; they stay "0" when no settings were loaded.
     */
    String powerRatio = "0";
    String lineRatio = "0";

    String tiXianT = "0";
    String puHuoT = "0";
    /**
     * Compared with a fixed literal in initData to decide whether existing settings are fetched;
     * it is null when the extra is absent, which skips the fetch.
     */
    String performType = "";//operation

    @Override
    public void initView() {
        swhehrxdfrpz.setOnCheckedChangeListener(this);
        swLongin.setOnCheckedChangeListener(this);
        swBall.setOnCheckedChangeListener(this);
        swOvertime.setOnCheckedChangeListener(this);
        swVirtual.setOnCheckedChangeListener(this);
        tixian.setOnCheckedChangeListener(this);
        puhuo.setOnCheckedChangeListener(this);

        textTitle.setText("设置");
        btnTitleRight.setVisibility(View.INVISIBLE);

        // cePhone is prefilled from the agentPhone extra and overwritten if settings load later.
        agentId = getIntent().getStringExtra("agentId");
        phone = getIntent().getStringExtra("agentPhone");
        performType = getIntent().getStringExtra("performType");
        cePhone.setText(phone);

        // All four ratio inputs get the same watcher arguments.
        EditextInput.inputWatch(ceChance, this, 100, 0);
        EditextInput.inputWatch(ceLine, this, 100, 0);
        EditextInput.inputWatch(ceTallChance, this, 100, 0);
        EditextInput.inputWatch(ceTallLine, this, 100, 0);

        // Both ratio fields start disabled at "0". They become editable only through swhehrxdfrpz,
        // or through loaded data whose partnerFenrunAuth is "0".
        ceChance.setEnabled(false);
        ceChance.setText("0");
        ceLine.setEnabled(false);
        ceLine.setText("0");
    }

    @Override
    public void initData() {
        // The visibility request is always sent; its result toggles llOverTime and llVirtual in
        // onResponse.
        BigHttpUtils.getBigHttpUtils().permissionShow(this, "https://agent.example/mapi/merchant/permissionShow", this);

        // TextUtils.isEmpty covers a null agentId, and calling equals on the literal tolerates a
        // null performType.
        if (!TextUtils.isEmpty(agentId) && "操作".equals(performType))
            BigHttpUtils.getBigHttpUtils().agentOrPartnerFind(this, "https://agent.example/mapi/myAesAgent/agentOrPartnerFind?", agentId, "2", this);
    }

    public void onViewClicked() {
        //加盟：手机号,机柜分润比例,线充分润比例,最高机柜，最高线充,机柜超时回退，允许登录，允许展示
        //合伙人：手机号，允许登录
        //机柜超时回退，允许展示
        String phone = cePhone.getText().toString().trim();
        String chancePowerRatio = ceChance.getText().toString().trim();
        String chanceLineRatio = ceLine.getText().toString().trim();
        String tallLineRatio = ceTallLine.getText().toString().trim();
        String tallPowerRatio = ceTallChance.getText().toString().trim();
        String remark = ceRemark.getText().toString().trim();

        // Checks run in order and stop at the first empty ratio before the button is disabled, so
        // a failed check leaves it usable. The phone and remark values are not checked and may be
        // sent empty. The phone sent is the local value read from cePhone, not the field.
        if (TextUtils.isEmpty(chancePowerRatio)) {
            toast("请输入机柜分润比例");
            return;
        }
        if (TextUtils.isEmpty(chanceLineRatio)) {
            toast("请输入线充分润比例");
            return;
        }
        if (TextUtils.isEmpty(tallPowerRatio)) {
            toast("请输入机柜最高分润比例");
            return;
        }
        if (TextUtils.isEmpty(tallLineRatio)) {
            toast("请输入线充最高分润比例");
            return;
        }

        // Disabled with a progress label so the request is not sent twice; it is re-enabled in
        // onResponse or onFailure.
        settingBtn(btnConfirm, "提交中...", false);

        // The flag fields go out as last set by a switch or by loaded data; the ratio strings are
        // sent unparsed.
        BigHttpUtils.getBigHttpUtils().agentOrPartnerSet(this, "https://agent.example/mapi/myAesAgent/agentOrPartnerSet", agentId, phone, chanceLineRatio, loginAuth,
                partnerFenrunAuth, tallLineRatio, tallPowerRatio, popUpAuth,
                chancePowerRatio, "2", cabinetTimeout, remark, virtualProfit, puHuoT, tiXianT, this);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls in onResponse reach this method only when a switch's state actually
        // changes.
        switch (buttonView.getId()) {
            case R.id.swhehrxdfrpz:
                // Example: turning the switch off sets partnerFenrunAuth to "1", disables both
                // ratio fields and forces them to "0"; turning it on enables them and restores
                // powerRatio and lineRatio.
                partnerFenrunAuth = isChecked ? "0" : "1";
                ceChance.setEnabled(isChecked);
                ceLine.setEnabled(isChecked);
                ceChance.setText(isChecked ? powerRatio : "0");
                ceLine.setText(isChecked ? lineRatio : "0");
                break;
            case R.id.swLongin:
                loginAuth = isChecked ? "0" : "1";
                break;
            case R.id.swBall:
                popUpAuth = isChecked ? "0" : "1";
                break;
            case R.id.swOvertime:
                cabinetTimeout = isChecked ? "1" : "0";
                break;
            case R.id.swVirtual:
                virtualProfit = isChecked ? "1" : "0";
                break;
            case R.id.tixian:
                tiXianT = isChecked ? "0" : "1";
                break;
            case R.id.puhuo:
                puHuoT = isChecked ? "1" : "0";
                break;
        }
    }

    @Override
    public void onResponse(String json, String code, String url) {
        // Dispatches on the exact address string, so each case label must match, character for
        // character, the string passed to BigHttpUtils, including the trailing question mark on
        // the find address.
        switch (url) {
            case "https://agent.example/mapi/myAesAgent/agentOrPartnerSet"://设置
                // On a successful save the button is restored, RESULT_OK goes back to the caller
                // and the screen closes.
                settingBtn(btnConfirm, "确定", true);
                toast("操作成功");
                setResult(RESULT_OK);
                finish();
                break;
            case "https://agent.example/mapi/myAesAgent/agentOrPartnerFind?":
                AgencySetting agencySetting = new Gson().fromJson(json, AgencySetting.class);

                //加盟：手机号,机柜分润比例,线充分润比例,最高机柜，最高线充,机柜超时回退，允许登录，允许展示
                //合伙人：手机号，允许登录
                //机柜超时回退，允许展示
                cePhone.setText(MyUtils.notNull(agencySetting.getData().getCellphone()));
                ceRemark.setText(MyUtils.notNull(agencySetting.getData().getConfigRemark()));
                // The ratios go into fields rather than straight into ceChance and ceLine, because
                // those show them only while partnerFenrunAuth is "0".
                powerRatio = MyUtils.notNull(agencySetting.getData().getPowerRatio());
                lineRatio = MyUtils.notNull(agencySetting.getData().getLineRatio());
                ceTallLine.setText(MyUtils.notNull(agencySetting.getData().getPartnerLineMaxRatio()));
                ceTallChance.setText(MyUtils.notNull(agencySetting.getData().getPartnerPowerMaxRatio()));
                virtualProfit = MyUtils.notNull(agencySetting.getData().getVirtualProfit());
                popUpAuth = MyUtils.notNull(agencySetting.getData().getPopUpAuth());
                loginAuth = MyUtils.notNull(agencySetting.getData().getLoginAuth());
                cabinetTimeout = MyUtils.notNull(agencySetting.getData().getCabinetTimeout());
                partnerFenrunAuth = MyUtils.notNull(agencySetting.getData().getPartnerFenrunAuth());

                tiXianT = MyUtils.notNull(agencySetting.getData().getWithdrawalStatus());
                puHuoT = MyUtils.notNull(agencySetting.getData().getDistributionLimit());

                // Each switch is set by the reverse of its mapping in onCheckedChanged, so a
                // loaded flag is sent back unchanged. Example: popUpAuth "1" unchecks swBall, and
                // an unchecked swBall gives "1" again.
                swVirtual.setChecked("1".equals(virtualProfit));
                swBall.setChecked("0".equals(popUpAuth));
                swLongin.setChecked("0".equals(loginAuth));
                swOvertime.setChecked("1".equals(cabinetTimeout));
                swhehrxdfrpz.setChecked("0".equals(partnerFenrunAuth));

                tixian.setChecked("0".equals(tiXianT));
                puhuo.setChecked("1".equals(puHuoT));

                // Repeated here because setChecked on swhehrxdfrpz fires the listener only when
                // its state changes. If the switch was already in the loaded state, the ratio
                // fields would keep their initial disabled "0".
                ceChance.setEnabled("0".equals(partnerFenrunAuth));
                ceLine.setEnabled("0".equals(partnerFenrunAuth));
                ceChance.setText("0".equals(partnerFenrunAuth) ? powerRatio : "0");
                ceLine.setText("0".equals(partnerFenrunAuth) ? lineRatio : "0");

                break;
            case "https://agent.example/mapi/merchant/permissionShow":
                PermissionShowData permissionShowData = gson.fromJson(json, PermissionShowData.class);
                // Example: profitTimesFlag 0 hides llOverTime and any other value shows it;
                // merchantHideFlag drives llVirtual the same way.
                if (permissionShowData != null) {
                    int merchantHideFlag = permissionShowData.getData().getMerchantHideFlag();//商户隐藏标志位；0不显示，1显示
                    int profitTimesFlag = permissionShowData.getData().getProfitTimesFlag();//0不显示，1显示

                    llOverTime.setVisibility(profitTimesFlag != 0 ? View.VISIBLE : View.GONE);
                    llVirtual.setVisibility(merchantHideFlag != 0 ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        toast(msg);
        settingBtn(btnConfirm, "确定", true);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_edit_partner;
    }

}
