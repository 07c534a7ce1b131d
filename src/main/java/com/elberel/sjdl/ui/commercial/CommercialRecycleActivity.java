/*
 * Lets the logged-in user transfer the merchant passed in the intent extras (merchantId, logo,
 * contact, merchantName) to themselves, to a chosen service provider or to a chosen partner. The
 * radio group sets roleType and clears any earlier pick. searchUser opens the role search screen,
 * and onActivityResult stores the returned target id in agentId. handleClick shows a password
 * dialog whose input callback or confirm button posts the migration request with agentId, the
 * merchant id, the password and roleType + 1. onResponse closes the screen with RESULT_OK when the
 * server code is "200".
 */
package com.elberel.sjdl.ui.commercial;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.BaseEntity;
import com.elberel.sjdl.entity.SelectRoleData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.CustomizeDialog;
import com.elberel.sjdl.ui.equipment.SelectRoleActivity;
import com.elberel.sjdl.utils.GlideRoundTransform;
import com.elberel.sjdl.utils.InputUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.utils.ToastUtil;
import com.toxicant.hua.pswinputview.PswInputView;

import org.json.JSONException;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商户转移
 */
public class CommercialRecycleActivity extends BaseActivity implements HttpRequestCallback {


    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_search_role)
    TextView tv_search_role;
    @BindView(R.id.tvTileName)
    TextView tvTileName;
    @BindView(R.id.tvName)
    TextView llName;
    @BindView(R.id.tvPhone)
    TextView llPhone;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.store_contact)
    TextView store_contact;
    @BindView(R.id.select_review_layout)
    View select_review_layout;
    @BindView(R.id.rbRoleAgency)
    RadioButton rbRoleAgency;
    @BindView(R.id.rbRolePartner)
    RadioButton rbRolePartner;
    @BindView(R.id.rbSelf)
    RadioButton rbSelf;
    @BindView(R.id.rgRole)
    RadioGroup rgRole;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    /**
     * SELF, ROLEAGENCY and ROLEPARTNER are 0, 1 and 2. The request sends them plus one, so it
     * sends 1, 2 or 3. The same values go to the search screen as ROLETYPE and are compared with
     * the RETYPE it returns.
     */
    public final int SELF = 0;
    public final int ROLEAGENCY = SELF + 1;
    public final int ROLEPARTNER = ROLEAGENCY + 1;


    /**
     * Starts as SELF, the role the layout checks, and is changed only by the radio group listener.
     * It decides what the search screen lists and which code is submitted.
     */
    private int roleType = SELF;

    private long storeId;
    /**
     * Id of the target that receives the merchant. An empty value means none is chosen, and both
     * submit paths stop on it. Under SELF it holds AppConfig.LOGIN_ID.
     */
    private String agentId = "";
    /**
     * Set only by the password view's input callback and read by the confirm button, so the input
     * must complete before confirm passes its check. It is never cleared here, so a value from an
     * earlier dialog remains.
     */
    private String password;
    /**
     * Last picked service provider and partner. Both are reset to null whenever the role changes.
     */
    private SelectRoleData.DataBean.ListBean roleagency;
    private SelectRoleData.DataBean.ListBean rolepartner;
    private ToastUtil toastUtil = ToastUtil.INSTANCE;

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_recycle_store;
    }

    @Override
    public void initView() {
        btnTitleRight.setText("商户转移记录>>");
        textTitle.setText("商户转移");
        String logo = getIntent().getStringExtra("logo");
        // -1 is the fallback when the extra is absent, and the check below handles it.
        storeId = getIntent().getLongExtra("merchantId", -1);
        String contact = getIntent().getStringExtra("contact");
        String merchantName = getIntent().getStringExtra("merchantName");
        // Matches SELF being the role checked at start, so submitting without touching the radio
        // group transfers to the logged-in user.
        agentId = AppConfig.LOGIN_ID;
        // Without a merchant id there is nothing to transfer, so the screen closes with
        // RESULT_CANCELED. The return skips loading the logo and attaching the role listener.
        if (storeId == -1) {
            toastUtil.showToast(this, "商户信息异常");
            this.setResult(RESULT_CANCELED);
            this.finish();
            return;
        }

        Glide.with(this)
                .load(logo)
                .asBitmap()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.merchant_default)
                .transform(new CenterCrop(this), new GlideRoundTransform(this))
                .into(ivImg);
        store_name.setText(merchantName);
        store_contact.setText(contact);
        // Every role change clears the shown name and phone and both picked beans, so a target
        // from the other role cannot be submitted. Agency and partner empty agentId until a search
        // result arrives. SELF hides the search area and restores the login id.
        rgRole.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                llName.setText("");
                llPhone.setText("");
                roleagency = null;
                rolepartner = null;
                switch (checkedId) {
                    case R.id.rbRoleAgency:
                        roleType = ROLEAGENCY;
                        select_review_layout.setVisibility(View.VISIBLE);
                        tvTileName.setText("服务商名称：");
                        tv_search_role.setText("服务商查询：");
                        agentId = "";
                        break;
                    case R.id.rbRolePartner:
                        roleType = ROLEPARTNER;
                        select_review_layout.setVisibility(View.VISIBLE);
                        tvTileName.setText("合伙人名称：");
                        tv_search_role.setText("合伙人查询：");
                        agentId = "";
                        break;
                    case R.id.rbSelf:
                        roleType = SELF;
                        select_review_layout.setVisibility(View.GONE);
                        agentId = AppConfig.LOGIN_ID;
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    //查询对象
    @OnClick(R.id.tvBtnAdd)
    void searchUser() {
        // The search screen gets the current roleType under ROLETYPE, and 100 is handed to
        // changeResult. onActivityResult never checks the request code, only the result code and
        // RETYPE.
        Intent intent = new Intent(this, SelectRoleActivity.class);
        intent.putExtra("ROLETYPE", roleType);
        changeResult(intent, 100, false);
    }

    //开始回收
    @OnClick(R.id.tvBtnIssue)
    void handleClick(View view) {
        CustomizeDialog dialog = new CustomizeDialog(this, R.style.DialogUtilStyle);
        // The listener is registered before showDialog so it is in place when the dialog appears.
        // The input, title and buttons are fetched there from the pop_password layout passed
        // below.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                PswInputView pswInputView = (PswInputView) dialog.findViewById(R.id.dialog_input);
                TextView tvTitle = (TextView) dialog.findViewById(R.id.notice_detail);
                Button btnSubmit = (Button) dialog.findViewById(R.id.btnConfirm);
                Button btnCancel = (Button) dialog.findViewById(R.id.btnClean);
                tvTitle.setText("确定回收当前商铺？");
                pswInputView.requestFocus();

                InputUtils.showSoftInput(CommercialRecycleActivity.this);
                // With no target chosen, this path returns silently and leaves the dialog open,
                // though the password is already stored. Otherwise it submits at once. For a
                // partner, roleType 2 is sent as 3. storeId is sent as its decimal string.
                pswInputView.setInputCallBack(pwd -> {
                    password = pwd;
                    InputUtils.hideSoftInput(btnSubmit, CommercialRecycleActivity.this);

                    if (TextUtils.isEmpty(agentId)) return;
                    //正式提交
                    BigHttpUtils.getBigHttpUtils().migrationMerchant(CommercialRecycleActivity.this, "https://agent.example/mapi/merchant/merchantMigration", agentId, storeId + "", password, roleType + 1, CommercialRecycleActivity.this);
                    dialog.dismiss();
                });

                // Checks the target first and then the password. On either failure it shows a
                // toast and keeps the dialog open.
                btnSubmit.setOnClickListener(v->{
                    InputUtils.hideSoftInput(btnSubmit, CommercialRecycleActivity.this);
                    if (TextUtils.isEmpty(agentId)){
                        toastUtil.showToast( CommercialRecycleActivity.this,"请选择回收的对象");
                        return;
                    }
                    if (TextUtils.isEmpty(password)) {
                        toastUtil.showToast(CommercialRecycleActivity.this, "请输入密码");
                        return;
                    }
                    //正式提交
                    BigHttpUtils.getBigHttpUtils().migrationMerchant(CommercialRecycleActivity.this, "https://agent.example/mapi/merchant/merchantMigration", agentId, storeId + "", password, roleType + 1, CommercialRecycleActivity.this);
                    dialog.dismiss();
                });

                // Only hides the keyboard and closes the dialog. The stored password is kept.
                btnCancel.setOnClickListener(v -> {
                    InputUtils.hideSoftInput(btnSubmit, CommercialRecycleActivity.this);
                    dialog.dismiss();
                });
            }
        });
        dialog.showDialog(R.layout.pop_password);

    }

    @Override
    public void onResponse(String response, String errorCode, String interfaceUrl) throws JSONException {
        // The callback is shared by requests, so it dispatches on the URL and ignores any other
        // URL.
        switch (interfaceUrl) {
            case "https://agent.example/mapi/merchant/merchantMigration":
                // The body is parsed before the code is checked, so the server message is ready
                // for the failure toast.
                BaseEntity baseEntity = gson.fromJson(response, BaseEntity.class);
                if ("200".equals(errorCode)) {
                    toastUtil.showToast(this, "回收成功");
                    // Success returns RESULT_OK to the screen that started this one and closes.
                    setResult(RESULT_OK);
                    this.finish();
                } else {
                    toastUtil.showToast(this,baseEntity.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String errorCode, String interfaceUrl) {
        // Only the message is shown. The dialog is already dismissed and the screen stays open, so
        // the user can try again.
        toastUtil.showToast(this, msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the current selection unchanged.
        if (resultCode == RESULT_OK) {
            // A result intent without extras is ignored. A null intent passes this check but is
            // skipped by the next one.
            if (data != null && data.getExtras() == null) return;

            if (data != null) {
                // The branch comes from the returned RETYPE, not from roleType. A missing RETYPE
                // defaults to ROLEAGENCY - 1, which is 0 (SELF). That matches no case, so nothing
                // changes.
                switch (data.getIntExtra("RETYPE", ROLEAGENCY - 1)) {
                    case ROLEAGENCY://服务商
                        roleagency = (SelectRoleData.DataBean.ListBean) data.getSerializableExtra("RETYPEDATA");
                        // The picked id, as a string, becomes the submitted target.
                        agentId = roleagency.getId() + "";
                        // A non-empty alias is appended in parentheses. For example, nickname
                        // "Shop" with alias "East" shows "Shop (East)".
                        String remarks = "";
                        if (!TextUtils.isEmpty(roleagency.getAlias()))
                            remarks = " (" + roleagency.getAlias() + ")";
                        llName.setText(MyUtils.notNull(roleagency.getNickname()) + remarks);
                        llPhone.setText(MyUtils.notNull(roleagency.getCellphone()));
                        tvTileName.setText("服务商名称：");
                        break;
                    case ROLEPARTNER://合伙人
                        rolepartner = (SelectRoleData.DataBean.ListBean) data.getSerializableExtra("RETYPEDATA");
                        agentId = rolepartner.getId() + "";
                        String remarkspartner = "";
                        if (!TextUtils.isEmpty(rolepartner.getAlias()))
                            remarkspartner = " (" + rolepartner.getAlias() + ")";
                        llName.setText(MyUtils.notNull(rolepartner.getNickname()) + remarkspartner);
                        llPhone.setText(MyUtils.notNull(rolepartner.getCellphone()));
                        tvTileName.setText("合伙人名称：");
                        break;
                }

            }

        }
    }

    //商户转移记录
    @OnClick(R.id.btn_title_right)
    void showRecord() {
        // The record screen receives the merchant id as a long extra named storeId.
        Intent intent = new Intent(this, CommercialRecordActivity.class);
        intent.putExtra("storeId", storeId);
        startActivity(intent);
    }
}
