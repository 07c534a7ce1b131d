/*
 * First step of a two-screen form that adds or edits a merchant. initView reads the "isEidt"
 * extra, locks the phone field when editing, and sends a permission request; in edit mode it also
 * sends a find request that loads the record. onResponse tells the replies apart by URL: the find
 * reply fills the fields and the chosen salesperson, and the permission reply shows or hides
 * optional sections. Confirm checks the required fields, packs them into the CommHttpPutData kept
 * in data, and sends a merchant check; only a "200" check reply opens AddCommercialActivityTow
 * with that object.
 */
package com.elberel.sjdl.ui.commercial;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.dialog.ListDialog;
import com.elberel.sjdl.entity.CommHttpPutData;
import com.elberel.sjdl.entity.EditCommData;
import com.elberel.sjdl.entity.PermissionShowData;
import com.elberel.sjdl.entity.SaleMerData;
import com.elberel.sjdl.entity.SelectRoleData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.EditextInput;
import com.elberel.sjdl.utils.MyAnimationUtil;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * One instance is the callback for the find, permission and merchant-check requests, and
 * onResponse separates them by URL. The RadioGroup listener method it implements is empty; rgList
 * gets its own anonymous listener in initView.
 */
public class AddCommercialActivityOne extends BaseActivity implements RadioGroup.OnCheckedChangeListener, HttpRequestCallback {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.ce_phone)
    ClearEditTextNoSphe cePhone;
    @BindView(R.id.ce_person)
    ClearEditTextNoSphe cePerson;
    @BindView(R.id.ce_chance)
    ClearEditTextNoSphe ceChance;
    @BindView(R.id.ce_line)
    ClearEditTextNoSphe ceLine;
    @BindView(R.id.ce_idcard)
    ClearEditTextNoSphe ce_idcard;
    @BindView(R.id.cb_fenrun_set)
    CheckBox cbFenrunSet;
    @BindView(R.id.ce_line_virtual)
    ClearEditTextNoSphe ceLineVirtual;
    @BindView(R.id.ce_device_virtual)
    ClearEditTextNoSphe ceDeviceVirtual;
    @BindView(R.id.server_fee)
    ClearEditTextNoSphe server_fee;
    @BindView(R.id.btn_subtract)
    Button btnSubtract;
    @BindView(R.id.ce_number)
    ClearEditTextNoSphe ceNumber;
    @BindView(R.id.btn_plus)
    Button btnPlus;
    @BindView(R.id.rb_comn_order)
    RadioButton rbComnOrder;
    @BindView(R.id.rb_comn_collect)
    RadioButton rbComnCollect;
    @BindView(R.id.rg_list)
    RadioGroup rgList;
    @BindView(R.id.ll_fenrun_set)
    LinearLayout llFenrunSet;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_line_virtual)
    LinearLayout llLineVirtual;
    @BindView(R.id.ll_power_virtual)
    LinearLayout llPowerVirtual;
    @BindView(R.id.ll_merchant_flag)
    LinearLayout llMerchantFlag;
    @BindView(R.id.ll_merchant_flag_list)
    LinearLayout llMerchantFlagList;
    @BindView(R.id.id_layout)
    View id_layout;
    @BindView(R.id.ec_sale)
    TextView ec_sale;
    @BindView(R.id.del_sale)
    View del_sale;

    @BindView(R.id.server_fee_layout)
    View server_fee_layout;



    /**
     * Rebuilt on each confirm press and read later, when the merchant-check reply arrives, so that
     * reply forwards whatever the last press built.
     */
    private CommHttpPutData data;
    /**
     * Holds "0", "1" or "2", set from the checked radio button or from the loaded record; it
     * defaults to "1".
     */
    public String orderDetailPublic = "1";
    /**
     * "0" means add and "1" means edit; a non-empty extra replaces the default.
     */
    public String isEidt = "0";
    /**
     * Empty when adding; in edit mode it comes from the "ids" extra and is sent as data.id.
     */
    public String id="";
    /**
     * Set only by the find reply, so it stays null in add mode; in edit mode it is forwarded to
     * the next screen.
     */
    EditCommData editCommData;
    PermissionShowData permissionShowData;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_add_commercial;
    }

    @Override
    public void initView() {
        setStatusBarTextColor(true);
        Intent intent = getIntent();
        if (intent != null) {
            String editCom = intent.getStringExtra("isEidt");
            if (!TextUtils.isEmpty(editCom)) {
                isEidt = editCom;
            }
        }
        // Any value other than "0" gives the edit title and a locked phone field, but the find
        // request below runs only for exactly "1".
        textTitle.setText(isEidt.equals("0") ? "添加商户" : "修改商戶");
        cePhone.setEnabled(isEidt.equals("0")?true:false);
        btnTitleRight.setVisibility(View.INVISIBLE);
        EditextInput.inputWatch(ceChance, this, 100, 0);
        EditextInput.inputWatch(ceLineVirtual, this, 100, 0);
        EditextInput.inputWatch(ceDeviceVirtual, this, 100, 0);
        EditextInput.inputWatch(ceLine, this, 100, 0);
        // ceNumber uses the number watcher with 180, the same ceiling the plus button enforces.
        EditextInput.inputWatchNumber(ceNumber, this, 180, 0);

        if (!TextUtils.isEmpty(isEidt) && isEidt.equals("1")) {
            id = getIntent().getStringExtra("ids");
            // Confirm stays disabled until the find reply or onFailure enables it again, so it
            // can't be pressed before the fields are loaded.
            settingBtn(btnConfirm, "获取中...", false);
            BigHttpUtils.getBigHttpUtils().find(AddCommercialActivityOne.this, "https://api.example/mapi/aesmerchant/find?", id, this);
        }
        // Sent in both add and edit mode; its reply only changes which sections are visible.
        BigHttpUtils.getBigHttpUtils().permissionShow(this, "https://api.example/mapi/merchant/permissionShow", this);

        cbFenrunSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fades llFenrunSet in or out to match the checkbox state.
                MyAnimationUtil.gradual(llFenrunSet, isChecked);
                cbFenrunSet.setChecked(isChecked);
            }
        });

        rgList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than these three leave orderDetailPublic unchanged.
                switch (checkedId) {
                    case R.id.rb_comn_collect:
                        orderDetailPublic = "0";
                        break;
                    case R.id.rb_comn_order:
                        orderDetailPublic = "1";
                        break;
                    case R.id.rb_total_income:
                        orderDetailPublic = "2";
                        break;
                }
            }
        });


    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.cb_fenrun_set, R.id.btn_confirm, R.id.btn_plus, R.id.btn_subtract})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String merchantPhone = cePhone.getText().toString().trim();
                String contactor = cePerson.getText().toString().trim();
                String xcProfitRate = ceLine.getText().toString().trim();
                String jgProfitRate = ceChance.getText().toString().trim();
                String idCard = ce_idcard.getText().toString().trim();
                String xcVirtualProfitValue = ceLineVirtual.getText().toString().trim();
                String jgVirtualProfitValue = ceDeviceVirtual.getText().toString().trim();
                String timeoutHours = ceNumber.getText().toString().trim();
                String serviceFee = server_fee.getText().toString().trim();

                // Phone, contact and both profit rates are required, checked in that order, and
                // only the first empty one is reported. idCard is not checked and may be sent
                // empty.
                if (TextUtils.isEmpty(merchantPhone)) {
                    toast("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(contactor)) {
                    toast("请输入联系人");
                    return;
                }

                if (TextUtils.isEmpty(xcProfitRate)) {
                    toast("请输入线充分润比例");
                    return;
                }

                if (TextUtils.isEmpty(jgProfitRate)) {
                    toast("请输入机柜分润比例");
                    return;
                }

                // Optional values default to "0", so a blank timeout field sends "0" rather than
                // an empty string. Fields hidden by the permission reply are still read here.
                xcVirtualProfitValue = TextUtils.isEmpty(xcVirtualProfitValue) ? "0" : xcVirtualProfitValue;

                jgVirtualProfitValue = TextUtils.isEmpty(jgVirtualProfitValue) ? "0" : jgVirtualProfitValue;
                timeoutHours = TextUtils.isEmpty(timeoutHours) ? "0" : timeoutHours;
                serviceFee = !TextUtils.isEmpty(serviceFee) ? serviceFee:"0";

                data = new CommHttpPutData();
                data.merchantPhone = merchantPhone;
                data.contactor = contactor;
                data.jgProfitRate = jgProfitRate;
                data.xcProfitRate = xcProfitRate;
                data.xcVirtualProfitValue = xcVirtualProfitValue;
                data.jgVirtualProfitValue = jgVirtualProfitValue;
                data.timeoutHours = timeoutHours;
                data.orderDetailPublic = orderDetailPublic;
                data.id = id;
                data.idCard = idCard;
                data.serviceRate = serviceFee;
                // Sends an empty saleAgentId when no salesperson was picked or after delSale
                // cleared the choice.
                if(roleagency != null)
                    data.saleAgentId = roleagency.getSaleAgentId();
                else
                    data.saleAgentId = "";
                // Only the phone, both rates and the sale agent id are checked here; the full data
                // waits in the field until a "200" reply.
                BigHttpUtils.getBigHttpUtils().merchantCheck(AddCommercialActivityOne.this, "https://api.example/mapi/aesmerchant/merchantCheck?", merchantPhone, jgProfitRate,xcProfitRate,data.saleAgentId, AddCommercialActivityOne.this);
                break;

            case R.id.btn_plus:
                // An empty field becomes "0" without counting up. Otherwise the value is capped at
                // 180, so 179 becomes 180 and 180 stays 180.
                String num = ceNumber.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ceNumber.setText("0");
                    // Moves the cursor to the end of the new text.
                    ceNumber.setSelection(ceNumber.getText().toString().trim().length());
                    return;
                }

                int i = Integer.parseInt(ceNumber.getText().toString().trim());
                if (i >= 180)
                    ceNumber.setText("180");
                else {
                    i++;
                    ceNumber.setText("" + i + "");
                }
                ceNumber.setSelection(ceNumber.getText().toString().trim().length());
                break;

            case R.id.btn_subtract:
                // Mirrors plus with a floor of 0: an empty field becomes "0", 1 becomes 0 and 0
                // stays 0.
                String number = ceNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ceNumber.setText("0");
                    ceNumber.setSelection(ceNumber.getText().toString().trim().length());
                    return;
                }

                int ii = Integer.parseInt(ceNumber.getText().toString().trim());
                if (ii <= 0)
                    ceNumber.setText("0");
                else {
                    ii--;
                    ceNumber.setText("" + ii + "");
                }
                ceNumber.setSelection(ceNumber.getText().toString().trim().length());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 52013 from a child screen is passed up as RESULT_OK with the same
        // intent, and this screen finishes too, so the whole flow closes at once.
        if (resultCode == 52013) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onResponse(String response, String code, String url) {
        // Codes other than "200" are ignored here. The URL cases must match the strings passed
        // when each request was sent.
        if ("200".equals(code)) {
            switch (url) {
                case "https://api.example/mapi/aesmerchant/merchantCheck?":
                    Intent intent = new Intent(AddCommercialActivityOne.this, AddCommercialActivityTow.class);
                    intent.putExtra("CommHttpPutData", data);
                    // In edit mode the loaded record and the flag go along with the form data.
                    if (!TextUtils.isEmpty(isEidt) && isEidt.equals("1")) {
                        intent.putExtra("EditCommData",editCommData);
                        intent.putExtra("isEidt",isEidt);
                    }
                    changeResult(intent, 1, false);
                    break;

                case "https://api.example/mapi/aesmerchant/find?":
                    // Each value is joined with "" so that numbers can be set as text.
                    editCommData = new Gson().fromJson(response, EditCommData.class);
                    cePhone.setText(""+editCommData.getData().getMerchantPhone());
                    cePerson.setText(""+editCommData.getData().getContactor());
                    ceChance.setText(""+editCommData.getData().getJgProfitRate());
                    ceLine.setText(""+editCommData.getData().getXcProfitRate());
                    ceLineVirtual.setText(""+editCommData.getData().getXcVirtualProfitValue());
                    ceDeviceVirtual.setText(""+editCommData.getData().getJgVirtualProfitValue());
                    ceNumber.setText(""+editCommData.getData().getTimeoutHours());
                    // Filled from getTaxBi, while confirm sends this field as serviceRate.
                    server_fee.setText(""+editCommData.getData().getTaxBi());
                    // A salesperson is restored only when the record has a non-empty sale agent
                    // id, so a later confirm sends the same id.
                    if(!TextUtils.isEmpty(editCommData.getData().getSaleAgentId())){
                        roleagency = new SelectRoleData.DataBean.ListBean();
                        roleagency.setCellphone(editCommData.getData().getSalemanPhone());
                        roleagency.setConfigRemark(editCommData.getData().getConfigRemark());
                        roleagency.setSaleAgentId(editCommData.getData().getSaleAgentId());
                        ec_sale.setText(roleagency.getConfigRemark() + "(" + roleagency.getCellphone() + ")");
                        del_sale.setVisibility(View.VISIBLE);
                    }

                    // Checks the matching radio button and also sets the string directly. Values
                    // other than 0 to 2 leave the default "1" and the current radio button.
                    switch (editCommData.getData().getOrderDetailPublic()) {
                        case 0:
                            rgList.check(R.id.rb_comn_collect);
                            orderDetailPublic = "0";
                            break;
                        case 1:
                            rgList.check(R.id.rb_comn_order);
                            orderDetailPublic = "1";
                            break;
                        case 2:
                            rgList.check(R.id.rb_total_income);
                            orderDetailPublic = "2";
                            break;
                    }
                    // Enables confirm again once the fields are filled.
                    settingBtn(btnConfirm, "下一步", true);
                    break;

                case "https://api.example/mapi/merchant/permissionShow":
                    // Uses the inherited gson instance rather than a new Gson as the find case
                    // does.
                    permissionShowData = gson.fromJson(response, PermissionShowData.class);
                    if (permissionShowData != null) {
                        int merchantHideFlag = permissionShowData.getData().getMerchantHideFlag();
                        int profitTimesFlag = permissionShowData.getData().getProfitTimesFlag();
                        int taxOpen = permissionShowData.getData().getTaxOpen();

                        /**
                         * merchantHideFlag: = 1 显示 = 0 隐藏
                         * profitTimesFlag: = 1 显示 = 0 隐藏
                         * taxOpen: = 1 显示 = 0 隐藏
                         */

                        cbFenrunSet.setVisibility(merchantHideFlag == 0 && profitTimesFlag == 0 ? View.GONE : View.VISIBLE);
                        // The checkbox and this list stay visible while either flag is non-zero.
                        llMerchantFlagList.setVisibility(merchantHideFlag == 0 && profitTimesFlag == 0 ? View.GONE : View.VISIBLE);

                        // The two virtual rows follow merchantHideFlag alone, and llMerchantFlag
                        // follows profitTimesFlag alone. For example, merchantHideFlag 0 with
                        // profitTimesFlag 1 hides both virtual rows but shows the checkbox, the
                        // list and llMerchantFlag.
                        llLineVirtual.setVisibility(merchantHideFlag == 0 ? View.GONE : View.VISIBLE);
                        llPowerVirtual.setVisibility(merchantHideFlag == 0 ? View.GONE : View.VISIBLE);

                        llMerchantFlag.setVisibility(profitTimesFlag == 0 ? View.GONE : View.VISIBLE);
                        server_fee_layout.setVisibility(taxOpen == 0 ? View.GONE : View.VISIBLE);
                    }

                    break;

            }


        }
    }


    @Override
    public void onFailure(String msg, String code, String url) {
        // Handles a failure from any of the three requests. After a failed find the button is
        // enabled again with empty fields.
        toast(msg);
        settingBtn(btnConfirm, "下一步", true);
    }


    @OnClick({R.id.ec_sale})
    void selectSaler(){
        // Uses its own callback, so this reply never reaches the URL switch in onResponse.
        BigHttpUtils.getBigHttpUtils().saleMerList(this,"https://api.example/mapi/aesmerchant/salemanList", new HttpRequestCallback() {
            @Override
            public void onResponse(String response, String code, String url) throws JSONException {
                if ("200".equals(code)) {
                    SaleMerData saleMerData=gson.fromJson(response,SaleMerData.class);
                    // Labels are built in the same order as the data list given to the dialog, so
                    // a chosen label lines up with its entry.
                    final List<String> list=new ArrayList<>();
                    for(SaleMerData.DataBean r : saleMerData.getData()){
                        list.add(r.getConfigRemark());
                    }
                    ListDialog<SaleMerData.DataBean> listDialog=new ListDialog(AddCommercialActivityOne.this, list, saleMerData.getData(), (dialog,status,data)->{
                        if("OK".equals(status)){
                            SaleMerData.DataBean l=(SaleMerData.DataBean)data;
                            roleagency = new SelectRoleData.DataBean.ListBean();
                            // The phone is set to "", so the label reads as the remark followed by
                            // "()".
                            roleagency.setCellphone("");
                            roleagency.setConfigRemark(l.getConfigRemark());
                            roleagency.setSaleAgentId(l.getSaleAgentId());
                            ec_sale.setText(roleagency.getConfigRemark() + "(" + roleagency.getCellphone() + ")");
                            del_sale.setVisibility(View.VISIBLE);

                        }
                    });
                    listDialog.show();
                }
            }
            @Override
            public void onFailure(String msg, String code, String url) {
                toast(msg);
            }
        });
    }

    /**
     * The selected salesperson; null means none, and confirm then sends an empty id. It is set by
     * the find reply or the dialog and cleared by delSale.
     */
    SelectRoleData.DataBean.ListBean roleagency;

    @OnClick({R.id.del_sale})
    void delSale(){
        del_sale.setVisibility(View.GONE);
       ec_sale.setText("");
       roleagency=null;
    }
}
