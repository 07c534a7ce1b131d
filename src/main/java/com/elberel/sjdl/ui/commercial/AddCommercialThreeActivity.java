/*
 * Final step of a create-or-edit merchant flow: it takes a partly filled CommHttpPutData from the
 * intent, collects two pricing strategies, and submits the whole record. The cabinet pricing comes
 * from a CommeecialPopWindow and the line-charge pricing from a CommeecialLinePopWindow; both
 * report back through popItemSelected into string fields. In edit mode those fields are first
 * filled from an EditCommData extra. On confirm the fields are copied into data and sent to the
 * add or update endpoint, and onResponse chooses the follow-up from the endpoint that answered.
 */
package com.elberel.sjdl.ui.commercial;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.CommHttpPutData;
import com.elberel.sjdl.entity.EditCommData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.CommeecialLinePopWindow;
import com.elberel.sjdl.popu.CommeecialPopWindow;
import com.elberel.sjdl.popu.CustomizeDialog;
import com.elberel.sjdl.ui.equipment.IssueActivity;
import com.elberel.sjdl.view.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCommercialThreeActivity extends BaseActivity implements CommeecialPopWindow.OnPopItemSelectedListener, CommeecialLinePopWindow.OnPopItemSelectedListener, HttpRequestCallback {
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView ceName;

    TextView tvLineMoney;
    LinearLayout llLineMoney;
    TextView tvChanceMoney;
    LinearLayout llChanceMoney;
    Button btnConfirm;
    TextView tvTypeImg;

    /**
     * "1" means edit mode; any other value, including a missing extra, gets the add title and
     * skips loading existing pricing.
     */
    String isEidt = "0";
    /**
     * Pricing kept as strings, filled either from edit data or from the popups, and copied into
     * data only when confirm is pressed.
     */
    String powerFreeTime = "";
    String price = "";
    String rentUnit = "";
    String priceLimit = "";
    String lv1Price = "";
    String lv2Price = "";
    String lv3Price = "";
    String lv4Price = "";

    /**
     * Request payload passed in from the previous screen; it is changed in place and also returned
     * to the caller after a successful update.
     */
    CommHttpPutData data;

    EditCommData editCommData;

    @Override
    public void initView() {

        // The extra must be present, because its name is read straight away.
        data = (CommHttpPutData) getIntent().getSerializableExtra("CommHttpPutData");

        btnTitleRight.setVisibility(View.INVISIBLE);
        ceName.setText(data.name);

        //编辑
        isEidt = getIntent().getStringExtra("isEidt");
        if (TextUtils.isEmpty(isEidt)) {
            isEidt = "0";
        }
        // Only "0" gives the add title, so a value such as "2" shows the edit title without
        // loading edit data.
        textTitle.setText("0".equals(isEidt) ? "添加商户" : "修改商戶");

        if (isEidt.equals("1")) {
            editCommData = (EditCommData) getIntent().getSerializableExtra("EditCommData");

            // Appending "" turns each getter result into its string form, so the fields match what
            // the popups write.
            powerFreeTime = editCommData.getData().getPowerFreeTime() + "";
            price = editCommData.getData().getPrice() + "";
            rentUnit = editCommData.getData().getRentUnit() + "";
            priceLimit = editCommData.getData().getPriceLimit() + "";
            lv2Price = editCommData.getData().getLv2Price() + "";
            lv3Price = editCommData.getData().getLv3Price() + "";
            lv4Price = editCommData.getData().getLv4Price() + "";

            // rentUnit "1" is shown as a 60-minute period and any other value as 30 minutes, the
            // same mapping popItemSelected uses when writing it.
            if (rentUnit.equals("1")) {
                tvLineMoney.setText(powerFreeTime + "分钟免费， " + "60分钟" + (price + "") + "元，日封顶" + (priceLimit + "") + "元");
            } else {
                tvLineMoney.setText(powerFreeTime + "分钟免费，" + "30分钟" + (price + "") + "元，日封顶" + (priceLimit + "") + "元");
            }

            tvChanceMoney.setText("3小时收费" + (lv2Price + "") + "元，5小时收费" + (lv3Price + "") + "元，12小时收费" + (lv4Price + "") + "元");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_add_commercial_three;
    }

    public void onViewClicked(View paramView) {
        switch (paramView.getId()) {
            default:
                return;
            case R.id.btn_confirm:
                // powerFreeTime is set only by the cabinet popup and lv2Price only by the line
                // popup, so in add mode this check requires both to have been used.
                if (TextUtils.isEmpty(powerFreeTime) || TextUtils.isEmpty(lv2Price)) {
                    toast("请选择机柜收费策略及线充收费策略");
                    return;
                }

                data.powerFreeTime = powerFreeTime;
                data.price = price;
                data.rentUnit = rentUnit;
                data.priceLimit = priceLimit;

                // The first tier is always sent as "0", whatever lv1Price holds.
                data.lv1Price = "0";
                data.lv2Price = lv2Price;
                data.lv3Price = lv3Price;
                data.lv4Price = lv4Price;

                // The button stays disabled until onResponse or onFailure re-enables it, which
                // blocks a second submit while the request is pending.
                settingBtn(btnConfirm, "提交中...", false);

                if (isEidt.equals("1")) {
                    BigHttpUtils.getBigHttpUtils().update(AddCommercialThreeActivity.this, "https://agent.example/mapi/aesmerchant/update?", data, this);
                } else {
                    BigHttpUtils.getBigHttpUtils().add(AddCommercialThreeActivity.this, "https://agent.example/mapi/aesmerchant/add?", data, this);
                }

                break;
            case R.id.llChanceMoney:
                // A new popup is built on each click, attached to this activity as listener and
                // dropped below the back icon.
                CommeecialLinePopWindow p = new CommeecialLinePopWindow(this);
                p.setOnItemSelectedListener(this);
                if (p.isShowing()) {
                    p.dismiss();
                } else {
                    p.showAsDropDown(backward);
                }
                break;
            case R.id.llLineMoney:
                CommeecialPopWindow m = new CommeecialPopWindow(this);
                m.setOnItemSelectedListener(this);
                if (m.isShowing()) {
                    m.dismiss();
                } else {
                    m.showAsDropDown(backward);
                }
                break;
        }
    }

    @Override
    public void popItemSelected(String str, String powerFreeTime, String price, String priceLimit) {
        // Only the first character of the passed value is kept; an empty string would throw
        // StringIndexOutOfBoundsException here.
        this.powerFreeTime = powerFreeTime.substring(0, 1);
        this.price = price;
        // For example str "60" gives rentUnit "1", while "30" or any other value gives "2".
        if (str.equals("60")) {
            this.rentUnit = "1";
        } else {
            this.rentUnit = "2";
        }
        this.priceLimit = priceLimit;
        tvLineMoney.setText(this.powerFreeTime + "分钟免费，" + str + "分钟" + this.price + "元，日封顶" + this.priceLimit + "元");
    }

    @Override
    public void popItemSelected(String lv2Price, String lv3Price, String lv4Price) {
        tvChanceMoney.setText("3小时收费" + lv2Price + "元，5小时收费" + lv3Price + "元，12小时收费" + lv4Price + "元");
        this.lv1Price = "0";
        this.lv2Price = lv2Price;
        this.lv3Price = lv3Price;
        this.lv4Price = lv4Price;
    }

    @Override
    public void onResponse(String response, String code, String api) {
        // Re-enabled first so the button is usable again whichever branch follows.
        settingBtn(btnConfirm, "确定", true);
        // api is matched against the same URL strings used in onViewClicked; any other value
        // leaves the screen open with only the button restored.
        switch (api) {
            case "https://agent.example/mapi/aesmerchant/update?":
                toast("修改成功!");
                Intent result = new Intent();
                result.putExtra("CommHttpPutData", data);
                // Returns result code 52013 together with the updated payload so the caller can
                // refresh.
                setResult(52013, result);
                finish();
                break;
            case "https://agent.example/mapi/aesmerchant/add?":
                // After an add, a dialog asks whether to issue devices to the new merchant; its
                // input field is hidden so only the title and two buttons show.
                CustomizeDialog editDialog = new CustomizeDialog(mContext, R.style.DialogUtilStyle);
                editDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    public void onShow(DialogInterface param1DialogInterface) {
                        TextView tvTitle = (TextView) editDialog.findViewById(R.id.tvTitle);
                        ClearEditText ceContent = (ClearEditText) editDialog.findViewById(R.id.ceContent);

                        tvTitle.setText("商户创建成功\n是否下发设备？");
                        ceContent.setVisibility(View.GONE);

                        (editDialog.findViewById(R.id.btnClean)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View param2View) {
                                editDialog.dismiss();
                                // Declining still sets 52013 before finishing, so the caller
                                // reacts in the same way as after an edit.
                                setResult(52013);
                                finish();
                            }
                        });
                        (editDialog.findViewById(R.id.btnConfirm)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View param2View) {
                                editDialog.dismiss();
                                setResult(52013);
                                try {
                                    JSONObject object = new JSONObject(response);
                                    // The new id is read from merchantId in the response; optLong
                                    // gives 0 when the key is missing, and a parse failure only
                                    // prints the trace and leaves this screen open.
                                    data.id = object.optLong("merchantId") + "";
                                    // Opens IssueActivity with the payload now carrying the new
                                    // id; the true flag is passed through to the base class's
                                    // change.
                                    change(new Intent(AddCommercialThreeActivity.this, IssueActivity.class).putExtra("data", data), true);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                editDialog.showDialog(R.layout.pop_input_show);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, String api) {
        // Restores the button so the user can retry after the message.
        settingBtn(btnConfirm, "确定", true);
        toast(msg);
    }
}
