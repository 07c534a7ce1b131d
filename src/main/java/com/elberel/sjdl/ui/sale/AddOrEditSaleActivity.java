/*
 * Form screen that creates a channel record or edits an existing one, chosen by the intent's
 * "type" extra. initView reads that mode, locks the phone field when editing, and wires listeners
 * that keep profitType and detailType in step with the two radio groups. initData, when type is 2,
 * requests the existing record by the "id" extra. onResponse dispatches on the request URL: the
 * get reply fills the form and checks radio buttons, which fire those listeners, and a "200" reply
 * to save or editsave closes the screen. saveInfo, bound to the confirm button, sends a save or an
 * editsave request built from the trimmed field values.
 */
package com.elberel.sjdl.ui.sale;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.SaleItemData;
import com.elberel.sjdl.net.BigHttpUtils;

import org.json.JSONException;

public class AddOrEditSaleActivity extends BaseActivity implements HttpRequestCallback {

    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    EditText ce_phone;
    EditText ce_person;
    EditText ce_chance;
    EditText ce_line;
    RadioGroup fenrun_set;
    RadioButton fenrun_jicha;
    RadioButton fenrun_guding;
    RadioGroup fenrun_xq;
    RadioButton fenrun_xq_show;
    RadioButton fenrun_xq_hide;
    /**
     * Both start at 1, the values the hide and jicha choices map to; the radio listeners overwrite
     * them, and saveInfo sends whatever they hold at the time.
     */
    private int detailType = 1;
    private int profitType = 1;
    /**
     * 1 means create and any other value means edit; it is set from the intent in initView and
     * read by initData and saveInfo.
     */
    private int type = 1;

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.INVISIBLE);
        type = getIntent().getIntExtra("type", 1);
        textTitle.setText(type == 1 ? "新增渠道" : "修改渠道");
        // Editing disables the phone field; the editsave request in saveInfo sends the id, not the
        // phone, so the number cannot be changed from here.
        ce_phone.setEnabled(type == 1);
        ce_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // 输入完整手机号（非掩码）后查询渠道姓名
                if(s.toString().length()==11){
                    if(!s.toString().contains("**"))
                    BigHttpUtils.getBigHttpUtils().saleGetName(AddOrEditSaleActivity.this, "https://portal.example/mapi/agent/saleman/getname",s.toString(),AddOrEditSaleActivity.this);
                }

            }
        });
        // Jicha maps to profitType 1 and guding to 2; any other checked id leaves the value
        // unchanged.
        fenrun_set.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.fenrun_jicha:
                    profitType = 1;
                    break;
                case R.id.fenrun_guding:
                   profitType = 2;
                    break;

            }
        });
        // The mapping runs the other way from the order of the buttons: show gives detailType 2
        // and hide gives 1.
        fenrun_xq.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.fenrun_xq_show:
                    detailType = 2;
                    break;
                case R.id.fenrun_xq_hide:
                    detailType = 1;
                    break;

            }
        });
    }


    @Override
    public void initData() {
        if(type == 2){
            String id = getIntent().getStringExtra("id");
            BigHttpUtils.getBigHttpUtils().saleGet(this, "https://portal.example/mapi/agent/saleman/get",id,this);
        }
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_add_saler;
    }


    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // Each case matches the full URL literal passed when the request was sent, so a URL
        // changed at the call site must be changed here too.
        switch (url) {
            case "https://portal.example/mapi/agent/saleman/get"://获取渠道
                if ("200".equals(code)) {
                    SaleItemData dataBean = gson.fromJson(response, SaleItemData.class);
                    ce_person.setText(dataBean.getData().getConfigRemark());
                    ce_phone.setText(dataBean.getData().getCellphone());
                    ce_chance.setText(dataBean.getData().getPowerRatio());
                    ce_line.setText(dataBean.getData().getLineRatio());
                    // Any profitType other than 2 checks jicha. Because setChecked fires the group
                    // listener, profitType ends up as 1 or 2 to match.
                    if(dataBean.getData().getProfitType() == 2){
                        fenrun_jicha.setChecked(false);
                        fenrun_guding.setChecked(true);
                    }else {
                        fenrun_jicha.setChecked(true);
                        fenrun_guding.setChecked(false);
                    }
                    // Likewise, any detailType other than 2 checks hide, which resets detailType
                    // to 1.
                    if(dataBean.getData().getDetailType() == 2){
                        fenrun_xq_hide.setChecked(false);
                        fenrun_xq_show.setChecked(true);
                    }else {
                        fenrun_xq_hide.setChecked(true);
                        fenrun_xq_show.setChecked(false);
                    }
                }
                break;
            case "https://portal.example/mapi/agent/saleman/save"://创建渠道
                if ("200".equals(code)) {
                    toast("创建成功");
                    finish();
                }
                break;
                case "https://portal.example/mapi/agent/saleman/editsave"://修改渠道
                    if ("200".equals(code)) {
                        toast("修改成功");
                        finish();
                    }
                    break;
            // A successful lookup overwrites whatever the user typed in the person field with the
            // agent nickname.
            case "https://portal.example/mapi/agent/saleman/getname"://查询渠道姓名
                if ("200".equals(code)) {
                    SaleItemData dataBean = gson.fromJson(response, SaleItemData.class);
                    ce_person.setText(dataBean.getData().getAgentNickname());
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, String url) {
        // A failure of any of the four requests only shows the message, and the form stays open
        // with its input.
        toast(message);
    }

    /**
     * Phone, chance and line must be non-empty after trimming, while person may be empty. In
     * create mode the phone is sent; in edit mode the intent's "id" is sent in its place.
     */
    void saveInfo() {
        String person = ce_person.getText().toString().trim();
        String phone = ce_phone.getText().toString().trim();
        String chance = ce_chance.getText().toString().trim();
        String line = ce_line.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(chance)
                && !TextUtils.isEmpty(line)) {
            if(type == 1) {
                BigHttpUtils.getBigHttpUtils().saleNew(this, "https://portal.example/mapi/agent/saleman/save", phone,  person ,line, chance,detailType,profitType, this);
            }else {
                String id = getIntent().getStringExtra("id");
                BigHttpUtils.getBigHttpUtils().saleSave(this, "https://portal.example/mapi/agent/saleman/editsave",id,  person ,line, chance,detailType,profitType, this);
            }
        } else {
            toast("请填写完整信息");
        }
    }
}
