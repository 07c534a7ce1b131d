/*
 * Runs the screen that issues equipment to one recipient role: a service provider, a partner or a
 * merchant. The user picks a recipient through SelectRoleActivity, or arrives with a merchant in
 * the "data" extra, and enters or scans one SN or a start/end SN range. Each add, delete or list
 * request goes to the server and comes back through onResponse. showData then refills the shared
 * listData and rebinds the adapter. listData also feeds edit-mode deletion, the checked counter
 * and the final submit. The final submit sends every listed SN together with the start/end SN
 * captured at the last add.
 */
package com.elberel.sjdl.ui.equipment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.EquipmentIssueListAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.EquipmentIssueListApadterCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.CommHttpPutData;
import com.elberel.sjdl.entity.EquipmentIssueData;
import com.elberel.sjdl.entity.SelectRoleData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能:设备下发
 */
public class IssueActivity extends BaseActivity implements HttpRequestCallback, EquipmentIssueListApadterCallback {

    @BindView(R.id.ivScan)
    ImageView ivScan;
    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.ivEndScan)
    ImageView ivEndScan;
    @BindView(R.id.llPosition)
    LinearLayout llPosition;
    @BindView(R.id.rbEquipmentOne)
    RadioButton rbEquipmentOne;
    @BindView(R.id.rbEquipmentMore)
    RadioButton rbEquipmentMore;
    @BindView(R.id.rgEquipment)
    RadioGroup rgEquipment;
    @BindView(R.id.editStrat)
    MyEditText editStrat;
    @BindView(R.id.editEnd)
    MyEditText editEnd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.equipmentNumber)
    TextView equipmentNumber;
    @BindView(R.id.tvCheNumber)
    TextView tvCheNumber;
    @BindView(R.id.llEquipmentNumber)
    LinearLayout llEquipmentNumber;
    @BindView(R.id.llEditNumber)
    LinearLayout llEditNumber;
    @BindView(R.id.tvSearchRole)
    TextView tvSearchRole;
    @BindView(R.id.rbRoleAgency)
    RadioButton rbRoleAgency;
    @BindView(R.id.rbRolePartner)
    RadioButton rbRolePartner;
    @BindView(R.id.rbRoleShop)
    RadioButton rbRoleShop;
    @BindView(R.id.rgRole)
    RadioGroup rgRole;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvTileName)
    TextView tvTileName;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvStartEquipment)
    TextView tvStartEquipment;
    @BindView(R.id.chebox)
    CheckBox chebox;
    @BindView(R.id.tvBtnAdd)
    TextView tvBtnAdd;
    @BindView(R.id.tvBtnDelete)
    TextView tvBtnDelete;
    @BindView(R.id.tvBtnEdit)
    TextView tvBtnEdit;
    @BindView(R.id.tvBtnSave)
    TextView tvBtnSave;
    @BindView(R.id.tvBtnIssue)
    TextView tvBtnIssue;
    @BindView(R.id.llEnd)
    LinearLayout llEnd;
    @BindView(R.id.llStart)
    LinearLayout llStart;
    @BindView(R.id.llShopName)
    LinearLayout llShopName;
    @BindView(R.id.cePosition)
    ClearEditTextNoSphe cePosition;
    @BindView(R.id.llEquipent)
    LinearLayout llEquipent;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;

    /**
     * Created lazily. Every place that rebinds uses the same pattern: build it and attach it to
     * the RecyclerView if it is null, otherwise call setDataList with the current listData and
     * cheBoxFlag.
     */
    EquipmentIssueListAdapter adapter;

    /**
     * Declared private final with constant initializers, so these are compile-time constants. That
     * is why they can serve as case labels in the switches on roleType.
     */
    private final int ROLEAGENCY = 1;
    private final int ROLEPARTNER = 2;
    private final int ROLESHOP = 3;
    private int roleType = ROLEAGENCY;

    /**
     * One selected recipient is kept per role. Switching roles in rgRole can then redisplay
     * whatever was chosen earlier for that role. A null bean means nothing has been chosen for
     * that role yet.
     */
    private SelectRoleData.DataBean.ListBean roleagency;
    private SelectRoleData.DataBean.ListBean rolepartner;
    private SelectRoleData.DataBean.ListBean roleshop;

    public final int REQUEST_CAMERA_PERM = 101;
    /**
     * sendType follows the radio selection. The request codes 2, 3 and 4 separate the start-scan,
     * end-scan and multiple-add results in onActivityResult. Role selection uses request code 100.
     */
    private int SENDONE = 1;
    private int SENDTOW = 2;
    private int sendType = SENDONE;
    private int REQUEST_CODE_START = 2;
    private int REQUEST_CODE_END = 3;
    private int REQUEST_CODE_MULTIPLE = 4;

    /**
     * Null until the first showData call or a null-guarded branch. showData clears and refills
     * this same instance, so the adapter keeps pointing at the current list.
     */
    List<EquipmentIssueData.DataBean> listData;

    /**
     * Captured when the add request is sent, not when issuing. The submit uses these values even
     * if the edit fields have changed since.
     */
    private String startSn = "";
    private String endSn = "";

    /**
     * 下发类型: 1.单个下发 2.批量下发
     */
    public int snType = SENDONE;

    /**
     * Edit-mode flag passed to every adapter binding. tvBtnEdit sets it true and tvBtnSave sets it
     * false.
     */
    private boolean cheBoxFlag = false;

    @Override
    public void initView() {

        // Single mode is the default, so the end-SN row starts hidden and the start label reads as
        // a plain SN label.
        btnTitleRight.setText("设备下发记录>>");
        textTitle.setText("设备下发");
        tvStartEquipment.setText("设备(SN)：");
        llEnd.setVisibility(View.GONE);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // Check-all box: it sets every item's flag to the new state and rebinds the list. It does
        // nothing while listData is still null.
        chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (listData == null) return;

                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setFlag(isChecked);
                }

                // The count is set to the full list size when checking and to 0 when unchecking.
                tvCheNumber.setText((isChecked ? listData.size() : 0) + "");

                // Passes the current cheBoxFlag unchanged. Checking all changes only the item
                // flags, not whether checkboxes are shown.
                if (adapter == null) {
                    adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, IssueActivity.this);
                    recycler.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData, cheBoxFlag);
                }

            }
        });

        // Switches between single mode (one SN field) and batch mode (start and end SN fields).
        // Only sendType and the visibility of the end row really differ between the two cases.
        rgEquipment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbEquipmentOne:   //1 模式
                        sendType = SENDONE;
                        tvStartEquipment.setText("设备(SN)：");
                        llEnd.setVisibility(View.GONE);
                        llStart.setVisibility(View.VISIBLE);
                        llEquipmentNumber.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rbEquipmentMore:    //2 模式
                        sendType = SENDTOW;
                        tvStartEquipment.setText("起始设备(SN)：");
                        llEnd.setVisibility(View.VISIBLE);
                        llStart.setVisibility(View.VISIBLE);
                        llEquipmentNumber.setVisibility(View.VISIBLE);
                        recycler.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Each role case resets the recipient texts with reTextAll, then refills them from that
        // role's stored bean. If no bean has been chosen for the role, it returns early and the
        // fields stay blank.
        rgRole.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbRoleAgency:   //1 服务商
                        roleType = ROLEAGENCY;
                        llShopName.setVisibility(View.GONE);
                        llPosition.setVisibility(View.GONE);
                        tvTileName.setText("服务商名称：");
                        tvSearchRole.setText("服务商查询：");
                        reTextAll();

                        if (roleagency == null) return;

                        String alias = "";

                        // The alias is appended in parentheses only when present. For example,
                        // nickname "Li" and alias "East" display as "Li (East)", and an empty
                        // alias displays just "Li".
                        if (!TextUtils.isEmpty(roleagency.getAlias())) {
                            alias = " (" + roleagency.getAlias() + ")";
                        }

                        tvName.setText(MyUtils.notNull(roleagency.getNickname()) + alias);
                        tvPhone.setText(MyUtils.notNull(roleagency.getCellphone()));
                        break;
                    case R.id.rbRolePartner:    //2 合伙人
                        roleType = ROLEPARTNER;
                        llShopName.setVisibility(View.GONE);
                        llPosition.setVisibility(View.GONE);
                        tvTileName.setText("合伙人名称：");
                        tvSearchRole.setText("合伙人查询：");
                        reTextAll();

                        if (rolepartner == null) return;

                        String rolepartnerAlias = "";

                        if (!TextUtils.isEmpty(rolepartner.getAlias())) {
                            rolepartnerAlias = " (" + rolepartner.getAlias() + ")";
                        }

                        tvName.setText(MyUtils.notNull(rolepartner.getNickname()) + rolepartnerAlias);
                        tvPhone.setText(MyUtils.notNull(rolepartner.getCellphone()));
                        break;
                    case R.id.rbRoleShop:   //3 商户
                        roleType = ROLESHOP;
                        tvTileName.setText("商户名：");
                        llShopName.setVisibility(View.VISIBLE);
                        llPosition.setVisibility(View.VISIBLE);
                        tvSearchRole.setText("商户查询：");
                        reTextAll();

                        // For merchants, the bean's nickname is shown as the shop name and its
                        // alias as the contact name. The service provider and partner cases show
                        // these two values differently.
                        if (roleshop == null) return;

                        tvShopName.setText(MyUtils.notNull(roleshop.getNickname()));
                        tvName.setText(MyUtils.notNull(roleshop.getAlias()));
                        tvPhone.setText(MyUtils.notNull(roleshop.getCellphone()));
                        break;
                }
            }
        });

        // When the management mode equals the partner value, only the merchant role is offered.
        // The merchant radio is checked and the other two role buttons are hidden.
        if (AppConfig.MANAGEMENT.equals(AppConfig.MANAGEMENT_PARTNER)) {
            rbRoleShop.setChecked(true);
            rbRoleAgency.setVisibility(View.GONE);
            rbRolePartner.setVisibility(View.GONE);
        }

    }

    /**
     * Blanks the three recipient text views so that a role switch never shows the previous role's
     * recipient.
     */
    void reTextAll() {
        tvShopName.setText("");
        tvName.setText("");
        tvPhone.setText("");
    }

    private CommHttpPutData data;

    @Override
    public void initData() {
        // A merchant passed in through the "data" extra is preselected as the recipient. Its
        // fields are copied into a new roleshop bean, so the later issue and delete calls can read
        // its id.
        Intent intent = getIntent();
        if (intent != null) {
            data = (CommHttpPutData) intent.getSerializableExtra("data");
            if (data != null) {
                // Checking the radio first matters. If the check changes, the listener runs
                // reTextAll while roleshop is still null and returns. The texts set below are
                // therefore not wiped afterwards.
                rbRoleShop.setChecked(true);
                roleshop = new SelectRoleData.DataBean.ListBean();
                roleshop.setNickname(data.name);
                roleshop.setAlias(data.contactor);
                roleshop.setCellphone(data.merchantPhone);
                // data.id must be a decimal number string, or Long.parseLong throws
                // NumberFormatException.
                roleshop.setId(Long.parseLong(data.id));
                cePosition.setText(MyUtils.notNull(data.position));

                tvShopName.setText(MyUtils.notNull(data.name));  //商户名
                tvName.setText(MyUtils.notNull(data.contactor));  //联系人
                tvPhone.setText(MyUtils.notNull(data.merchantPhone));  //商户电话
            }
        }

        // Runs whether or not an intent extra was present, so the pending equipment list always
        // loads on entry.
        initEquipmentList();
    }

    //获取设备列表
    private void initEquipmentList() {
        // The URL doubles as the response tag, so the reply is routed to showData through the
        // initAddEquipmentList case in onResponse.
        BigHttpUtils.getBigHttpUtils().initAddEquipmentList(this
                , "https://agent.portal.example/mapi/equipment/initAddEquipmentList", this);
    }

    @OnClick({R.id.btn_title_right, R.id.ivEndScan, R.id.ivScan, R.id.tvEquipmentAdd, R.id.tvBtnAdd, R.id.tvBtnDelete, R.id.tvBtnEdit
            , R.id.tvBtnSave, R.id.tvBtnIssue,R.id.bt_multipleAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_right: //下发记录
                change(new Intent(this, EquipmentRecordActivity.class).putExtra("RecordType", 2), false);
                break;
            case R.id.ivEndScan:
                // The scanner opens only when requestPermissions returns true for camera and
                // storage. cameraTask's request code decides which SN field receives the result.
                if (requestPermissions("需要打开相机和文件读取权限", new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                    cameraTask(REQUEST_CODE_END);
                }
                break;
            case R.id.ivScan:
                if (requestPermissions("需要打开相机和文件读取权限", new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE})) {

                    cameraTask(REQUEST_CODE_START);
                }
                break;
            // Adds equipment to the pending list on the server. A recipient is required first,
            // because receiveUserIdjuag returns an empty string when the current role has none.
            // The server reply replaces listData through showData.
            case R.id.tvEquipmentAdd:
                String receiveUserId = receiveUserIdjuag();
                if (TextUtils.isEmpty(receiveUserId)) {
                    toast("请选择下发角色");
                    return;
                }
                // Batch mode needs both a start and an end SN.
                if (sendType == SENDTOW) {
                    if (TextUtils.isEmpty(editStrat.getText().toString())) {
                        toast("请输入或扫描起始设备SN号");
                        return;
                    }
                    if (TextUtils.isEmpty(editEnd.getText().toString())) {
                        toast("请输入或扫描截止设备SN号");
                        return;
                    }

                    startSn = editStrat.getText().toString();
                    endSn = editEnd.getText().toString();
                    snType = SENDTOW;

                    showLoadingDialog("获取设备中...", false);
                    // The batch call puts the end SN in the first text argument and the start SN
                    // in the fifth, leaving the second empty. The single-mode call below fills
                    // only the second.
                    BigHttpUtils.getBigHttpUtils().equipmentAdd(mContext, "https://agent.portal.example/mapi/equipment/equipmentAdd?"
                            , editEnd.getText().toString(), "", receiveUserId, "" + roleType, editStrat.getText().toString(), this);

                } else {
                    if (TextUtils.isEmpty(editStrat.getText().toString())) {
                        toast("请输入或扫描设备SN号");
                        return;
                    }
                    snType = SENDONE;
                    startSn = editStrat.getText().toString();

                    showLoadingDialog("获取设备中...", false);
                    BigHttpUtils.getBigHttpUtils().equipmentAdd(mContext, "https://agent.portal.example/mapi/equipment/equipmentAdd?"
                            , "", editStrat.getText().toString(), receiveUserId, roleType + "", "", this);
                }
                break;
            // Opens role selection for the current roleType with request code 100. The chosen bean
            // comes back under "RETYPEDATA", with its role under "RETYPE".
            case R.id.tvBtnAdd:
                Intent intentRole = new Intent(this, SelectRoleActivity.class);
                intentRole.putExtra("ROLETYPE", roleType);
                changeResult(intentRole, 100, false);
                break;
            case R.id.tvBtnDelete:
                // Collects the SNs of checked items into a comma-terminated list and counts them.
                // For example, checked items "A1" and "B2" give "A1,B2," and a count of 2.
                StringBuffer stringBuffer = new StringBuffer();
                int snCountType = 0;  //出现要删除的SN数

                if (listData == null || listData.size() == 0) {
                    return;
                }

                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getFlag()) {

                        stringBuffer.append(listData.get(i).getSn() + ",");
                        snCountType++;
                    }
                }

                // The buffer is empty exactly when no item is checked, so this catches a delete
                // request with nothing selected.
                if (TextUtils.isEmpty(stringBuffer.toString())) {
                    toast("请选择需要删除的SN号");
                    return;
                }

                alertMsg("已选设备" + snCountType + "台", "确定要删除已选设备吗?", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The recipient id is worked out again when the dialog is confirmed, from
                        // the bean for the role selected at that moment. It stays empty if that
                        // role has no bean.
                        String receiveUserId = "";
                        switch (roleType) {
                            case ROLEAGENCY:
                                if (roleagency != null) receiveUserId = roleagency.getId() + "";
                                break;
                            case ROLEPARTNER:
                                if (rolepartner != null) receiveUserId = rolepartner.getId() + "";
                                break;
                            case ROLESHOP:
                                if (roleshop != null) receiveUserId = roleshop.getId() + "";
                                break;
                        }

                        showLoadingDialog("删除中...", false);
                        BigHttpUtils.getBigHttpUtils().equipmentDelSn(mContext, "https://agent.portal.example/mapi/equipment/equipmentDelSn?", receiveUserId, roleType + "", stringBuffer.toString(), IssueActivity.this);
                    }
                }, null, true);

                break;
            // Enters edit mode: save, delete and the checked counter appear, and edit and issue
            // are hidden. When listData is null, only the buttons change and checkbox mode is not
            // switched on.
            case R.id.tvBtnEdit:
                tvBtnSave.setVisibility(View.VISIBLE);
                tvBtnDelete.setVisibility(View.VISIBLE);
                llEditNumber.setVisibility(View.VISIBLE);
                tvBtnEdit.setVisibility(View.GONE);
                tvBtnIssue.setVisibility(View.GONE);

                if (listData == null) return;

                cheBoxFlag = true;
                if (adapter == null) {
                    adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, this);
                    recycler.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData, cheBoxFlag);
                }

                break;
            // Leaves edit mode. setChecked(false) fires the check-all listener only if the box was
            // checked, and that clears the flags too. The loop below also clears them when the box
            // was already unchecked.
            case R.id.tvBtnSave:
                tvBtnSave.setVisibility(View.GONE);
                tvBtnDelete.setVisibility(View.GONE);
                tvBtnEdit.setVisibility(View.VISIBLE);
                tvBtnIssue.setVisibility(View.VISIBLE);
                llEditNumber.setVisibility(View.GONE);
                chebox.setChecked(false);

                if (listData == null) return;

                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setFlag(false);
                }

                cheBoxFlag = false;
                if (adapter == null) {
                    adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, this);
                    recycler.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData, cheBoxFlag);
                }
                break;
            // Issues every listed SN, checked or not, to the selected recipient. On success,
            // onResponse closes the screen.
            case R.id.tvBtnIssue:  //下发

                //接收下发的人
                String receiveUserIds = receiveUserIdjuag();

                if (TextUtils.isEmpty(receiveUserIds)) {
                    toast("请选择下发角色");
                    return;
                }

                if (listData == null || listData.size() == 0) {
                    toast("请添加下发设备");
                    return;
                }

                StringBuffer stringBufferIds = new StringBuffer();

                for (int i = 0; i < listData.size(); i++) {
                    stringBufferIds.append(listData.get(i).getSn() + ",");
                }

                // Drops the trailing comma left by the loop. For example, "A1,B2," becomes
                // "A1,B2". listData is known to be non-empty here, so the buffer has at least one
                // character.
                String snArray = stringBufferIds.toString().substring(0, stringBufferIds.toString().length() - 1);

                if (TextUtils.isEmpty(stringBufferIds.toString())) {
                    toast("请选择下发设备");
                    return;
                }

                alertMsg("下发对象：" + tvName.getText().toString(), "已选设备：" + listData.size() + "台", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The mode is read when the dialog is confirmed, but startSn and endSn
                        // come from the last add request. Switching the radio after adding
                        // therefore changes which SN fields are sent.
                        if (sendType == SENDTOW) {

                            showLoadingDialog("数据提交中...", false);
                            BigHttpUtils.getBigHttpUtils().equipmentSendSubmit(mContext, "https://agent.portal.example/mapi/equipment/equipmentSendSubmit?", endSn
                                    , "", receiveUserIds, roleType + "", startSn, snArray
                                    , cePosition.getText().toString(), IssueActivity.this);

                        } else {

                            showLoadingDialog("数据提交中...", false);
                            BigHttpUtils.getBigHttpUtils().equipmentSendSubmit(mContext, "https://agent.portal.example/mapi/equipment/equipmentSendSubmit?", ""
                                    , startSn, receiveUserIds, roleType + "", "", snArray
                                    , cePosition.getText().toString(), IssueActivity.this);

                        }

                    }
                }, null, true);

                break;
            // Opens NotDistributedActivity for the current recipient, with type 0 and request code
            // 4. The early check with receiveUserIdjuag ensures the bean for roleType is non-null
            // before getId is called below.
            case R.id.bt_multipleAdd:
                String userType = receiveUserIdjuag();
                if(TextUtils.isEmpty(userType)){
                    toast("请选择下发角色");
                    return;
                }
                String userId = "";
                switch (roleType) {
                    case ROLEAGENCY:
                        userId = roleagency.getId() + "";
                        break;
                    case ROLEPARTNER:
                        userId = rolepartner.getId() + "";
                        break;
                    case ROLESHOP:
                        userId = roleshop.getId() + "";
                        break;
                }
                Intent intent = new Intent(this,NotDistributedActivity.class);
                intent.putExtra("userId",userId);
                intent.putExtra("userType",roleType+"");
                intent.putExtra("type",0);
                startActivityForResult(intent,REQUEST_CODE_MULTIPLE);
                break;
        }
    }

    /**
     * Returns the selected recipient's id for the current roleType. If that role has no bean, it
     * toasts a role-specific prompt and returns an empty string. Callers treat the empty string as
     * missing and show their own prompt as well.
     */
    String receiveUserIdjuag() {  //根据角色类型拿到用户ID

        String receiveUserId = "";
        switch (roleType) {
            case ROLEAGENCY:
                if (roleagency == null) {
                    toast("请选择下发服务商");
                    return "";
                }
                receiveUserId = roleagency.getId() + "";
                break;
            case ROLEPARTNER:
                if (rolepartner == null) {
                    toast("请选择下发合伙人");
                    return "";
                }
                receiveUserId = rolepartner.getId() + "";
                break;
            case ROLESHOP:
                if (roleshop == null) {
                    toast("请选择下发商户");
                    return "";
                }
                receiveUserId = roleshop.getId() + "";
                break;
        }

        return receiveUserId;
    }

    /**
     * Launches the scanner activity. The request code given here comes back in onActivityResult
     * and decides which SN field receives the scanned text.
     */
    public void cameraTask(int REQUEST_CODE) {

        Intent secondIntent = new Intent(mContext, SecondActivity.class);
        startActivityForResult(secondIntent, REQUEST_CODE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is handled here: a scan, a role selection or a return from the
        // multiple-add screen. Each one ends by reloading the equipment list.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 扫描成功, 2 扫描失败
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");

                    // A scan started with request code 4 or 100 fills neither field, because only
                    // the start and end codes are matched.
                    if (requestCode == REQUEST_CODE_START) {
                        editStrat.setText(result);   //起始设备(SN)或设备
                    }

                    if (requestCode == REQUEST_CODE_END) {
                        editEnd.setText(result);    //结束设备(SN)或设备SN
                    }
                } else if (bundle.getInt("result_type") == 2) {
                    toast("扫描二维码失败");
                }
            }

            if (data != null) {
                // A result without "RETYPE" defaults to 0. That matches no role, so for scans and
                // multiple-add returns only the list refresh below runs.
                int type = data.getIntExtra("RETYPE", 0);
                switch (type) {
                    case ROLEAGENCY:
                        // The role's bean is replaced and its display refreshed. The returned bean
                        // must be non-null, because getAlias is called on it right away.
                        roleagency = (SelectRoleData.DataBean.ListBean) data.getSerializableExtra("RETYPEDATA");

                        String alisa = "";
                        if (!TextUtils.isEmpty(roleagency.getAlias())) {
                            alisa = "(" + roleagency.getAlias() + ")";
                        }

                        tvName.setText(MyUtils.notNull(roleagency.getNickname()) + alisa);
                        tvPhone.setText(roleagency.getCellphone());                 //显示手机号
                        tvTileName.setText("服务商名称：");
                        llShopName.setVisibility(View.GONE);
                        llPosition.setVisibility(View.GONE);
                        break;
                    case ROLEPARTNER:
                        rolepartner = (SelectRoleData.DataBean.ListBean) data.getSerializableExtra("RETYPEDATA");

                        String aliserPartner = "";
                        if (!TextUtils.isEmpty(rolepartner.getAlias())) {
                            aliserPartner = "(" + rolepartner.getAlias() + ")";
                        }

                        tvName.setText(MyUtils.notNull(rolepartner.getNickname()) + aliserPartner);
                        tvPhone.setText(MyUtils.notNull(rolepartner.getCellphone()));                 //显示手机号
                        tvTileName.setText("合伙人名称：");
                        llShopName.setVisibility(View.GONE);
                        llPosition.setVisibility(View.GONE);
                        break;
                    case ROLESHOP:
                        roleshop = (SelectRoleData.DataBean.ListBean) data.getSerializableExtra("RETYPEDATA");

                        tvShopName.setText(MyUtils.notNull(roleshop.getNickname()));  //商户名
                        tvTileName.setText("商户名：");
                        tvName.setText(MyUtils.notNull(roleshop.getAlias()));  //联系人
                        tvPhone.setText(MyUtils.notNull(roleshop.getCellphone()));  //商户电话
                        llShopName.setVisibility(View.VISIBLE);
                        llPosition.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Reloads the pending list after every successful result, so the list reflects any
            // change made on another screen.
            initEquipmentList();
        }
    }

    /**
     * Always closes the loading dialog first. Then it maps the tag to an index and acts on it. The
     * add, list and delete replies all rebuild the list, and a successful submit closes the
     * activity.
     */
    @Override
    public void onResponse(String responseString, String code, String tag) throws JSONException {
        closeLoadingDialog();
        int i = -1;
        // Responses are routed by the tag string, which must equal the URL passed to the request
        // exactly, including the trailing "?", or the response is silently ignored.
        switch (tag) {
            case "https://agent.portal.example/mapi/equipment/equipmentAdd?":
                i = 0;
                break;
            case "https://agent.portal.example/mapi/equipment/initAddEquipmentList":
                i = 1;
                break;
            case "https://agent.portal.example/mapi/equipment/equipmentDelSn?":
                i = 2;
                break;
            case "https://agent.portal.example/mapi/equipment/equipmentSendSubmit?":
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                showData(responseString);
                break;
            case 1:
                showData(responseString);
                break;
            case 2:
                showData(responseString);
                // The reply to a delete is the updated list, so showData runs before the success
                // toast.
                toast("删除成功!");
                break;
            case 3:
                toast("下发成功!");
                finish();
                break;
        }
    }

    /**
     * Rebuilds listData from an EquipmentIssueData JSON reply. The list is cleared first, so a
     * reply with no data leaves it empty. Any message other than "success" is shown in a dialog.
     */
    void showData(String responseString) {

        if (listData == null) {
            listData = new ArrayList<>();
        }

        listData.clear();

        EquipmentIssueData equipmentIssueData = gson.fromJson(responseString, EquipmentIssueData.class);

        // An empty message or "success" is not shown. Any other text, such as an explanation for a
        // rejected SN, is shown while the returned data is still applied.
        if (equipmentIssueData != null && !"success".equals(equipmentIssueData.getMsg()) && !TextUtils.isEmpty(equipmentIssueData.getMsg())) {
            alertMsg(equipmentIssueData.getMsg(), "", "确定", "取消", null, null, true);
        }

        if (equipmentIssueData != null && equipmentIssueData.getData() != null) {
            listData.addAll(equipmentIssueData.getData());
        }

        // A null reply, null data or an empty data list all show a count of 0. Otherwise the count
        // is the new list size.
        if (equipmentIssueData == null || equipmentIssueData.getData() == null || equipmentIssueData.getData().size() == 0) {
            equipmentNumber.setText("设备数量：" + 0);
        } else {
            equipmentNumber.setText("设备数量：" + listData.size());
        }

        // The checked counter is reset because the rebuilt list replaces the items counted before.
        tvCheNumber.setText("0");

        if (adapter == null) {
            adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, this);
            recycler.setAdapter(adapter);
        } else {
            adapter.setDataList(listData, cheBoxFlag);
        }

    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        toast(msg);
        closeLoadingDialog();
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_button_send;
    }

    @Override
    public void adapterCallback(int position, String info) {

        listData.get(position).setFlag(!listData.get(position).getFlag());

        int ischeNumber = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getFlag()) {
                ischeNumber++;
            }
        }

        tvCheNumber.setText(ischeNumber + "");

        if (adapter == null) {
            adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, this);
            recycler.setAdapter(adapter);
        } else {
            adapter.setDataList(listData, cheBoxFlag);
        }

    }
}
