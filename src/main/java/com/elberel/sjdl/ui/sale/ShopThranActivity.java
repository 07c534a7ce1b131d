/*
 * Transfers all merchants of one sales person to another sales person picked from a list. initData
 * reads the id, name and number extras, fills the form and requests transfer info for that id. The
 * gettransfer response builds a ListDialog of candidates, and picking one stores it in roleagency.
 * selectSaler shows that dialog; confirm sends id, the entered password and the chosen candidate's
 * id to transfersave, and a success there closes the screen. Responses whose code is not "200" are
 * ignored without any message.
 */
package com.elberel.sjdl.ui.sale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.dialog.ListDialog;
import com.elberel.sjdl.entity.SaleTranData;
import com.elberel.sjdl.entity.SelectRoleData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShopThranActivity extends BaseActivity implements HttpRequestCallback {
    ImageView backward;
    TextView btnTitleRight, textTitle, other_sale;
    ClearEditTextNoSphe ce_person, ce_number, pwd;

    @Override
    public void initView() {
        btnTitleRight.setVisibility(View.INVISIBLE);
        textTitle.setText("商戶转让");
    }

    @Override
    public void initData() {
        // id is used in both requests, so the merchants to transfer are fixed when the screen
        // opens.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        ce_person.setText(name);
        ce_number.setText(number);
        BigHttpUtils.getBigHttpUtils().saleGetInfo(this, "https://agent.payment.example/mapi/agent/saleman/gettransfer", id, this);
    }

    String id, name, number;

    @Override
    public void onResponse(String json, String code, String apinamea) throws JSONException {
        // The request URL is passed back as the tag, which tells which call answered.
        if ("200".equals(code)) switch (apinamea) {
            case "https://agent.payment.example/mapi/agent/saleman/transfersave":
                toast("全部转让成功");
                finish();
                break;
            case "https://agent.payment.example/mapi/agent/saleman/gettransfer":
                SaleTranData obj = gson.fromJson(json, SaleTranData.class);
                // The merchant count from the server replaces the number taken from the intent.
                ce_number.setText(obj.getData().getMerchantNum());
                // With no candidates, dialog stays null and selectSaler shows a toast instead.
                if (obj.getData().getSalemanList() == null || obj.getData().getSalemanList().size() == 0)
                    return;
                List<String> tiemList = new ArrayList<>();
                for (SaleTranData.DataBean.ListBean b : obj.getData().getSalemanList())
                    tiemList.add(b.getConfigRemark() + "(" + b.getCellphone() + ")");
                dialog = new ListDialog(this, tiemList, obj.getData().getSalemanList(), (tag, s, in) -> {
                    // Only an "OK" result is handled. The chosen item is copied into a
                    // SelectRoleData bean, with its id stored as saleAgentId, which confirm reads.
                    if ("OK".equals(s)) {
                        SaleTranData.DataBean.ListBean item = (SaleTranData.DataBean.ListBean) in;
                        roleagency = new SelectRoleData.DataBean.ListBean();
                        roleagency.setCellphone(item.getCellphone());
                        roleagency.setConfigRemark(item.getConfigRemark());
                        roleagency.setSaleAgentId(item.getId());
                        other_sale.setText(roleagency.getConfigRemark() + "(" + roleagency.getCellphone() + ")");
                    }
                });
                break;
        }
    }

    ListDialog dialog;

    @Override
    public void onFailure(String message, String code, String tag) {
        toast(message);
    }

    void selectSaler() {
        // dialog is null until a gettransfer response with at least one candidate has arrived.
        if (dialog != null)
            dialog.show();
        else
            toast("没有可选的渠道");
    }

    void confirm() {
        String p = pwd.getText().toString().trim();
        // A chosen candidate and a non-empty trimmed password are both needed before the request
        // is sent.
        if (roleagency == null || TextUtils.isEmpty(p)) {
            toast("请填写完整信息");
            return;
        }
        BigHttpUtils.getBigHttpUtils().saleTran(this, "https://agent.payment.example/mapi/agent/saleman/transfersave", id, p, roleagency.getSaleAgentId() + "", this);
    }

    SelectRoleData.DataBean.ListBean roleagency;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_sale_tran;
    }
}
