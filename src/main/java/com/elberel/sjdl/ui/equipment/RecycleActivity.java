/*
 * Drives a screen for taking devices back from a chosen service provider, partner or merchant. The
 * user picks a role type and then a party through SelectRoleActivity, and adds devices by typed or
 * scanned SN, as one SN, as a start and end range, or in bulk through NotDistributedActivity. Each
 * load, add and delete is a BigHttpUtils request. Its reply reaches onResponse, where the URL tag
 * routes it to showData, which rebuilds the shared listData and refreshes the one adapter. A party
 * must be chosen before any add, scan, bulk add or submit, and a successful submit closes the
 * screen.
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
import com.elberel.sjdl.entity.EquipmentIssueData;
import com.elberel.sjdl.entity.SelectRoleData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.scan.SecondActivity;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.MyEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 设备回收
 */
public class RecycleActivity extends BaseActivity implements HttpRequestCallback, EquipmentIssueListApadterCallback {
    /**
     * Role codes serve three uses: the value of roleType, the string sent as the user type in
     * every request (for example "3" for a merchant), and the RETYPE value matched in
     * onActivityResult.
     */
    public final int ROLEAGENCY = 1;
    public final int ROLEPARTNER = 2;
    public final int ROLESHOP = 3;
    LinearLayout llShopName;
    TextView tvTileName;
    TextView tvName;
    TextView tvPhone;
    TextView tvShopName;
    TextView tvSearchRole;
    ImageView ivEndScan;
    RecyclerView recycler;
    TextView tvBtnEdit;
    TextView tvBtnSave;
    TextView tvBtnIssue;
    CheckBox chebox;
    TextView tvBtnAdd;
    TextView tvBtnDelete;
    TextView equipmentNumber;
    TextView tvCheNumber;
    LinearLayout llEditNumber;
    EquipmentIssueListAdapter adapter;
    /**
     * The last chosen party is kept separately per role type, so switching the radio button back
     * to a type restores its earlier choice; null means no party of that type has been chosen yet.
     */
    private SelectRoleData.DataBean.ListBean roleagency;
    private SelectRoleData.DataBean.ListBean rolepartner;
    private SelectRoleData.DataBean.ListBean roleshop;
    /**
     * Current role type; receiveUserIdjuag, initEquipmentList and the delete step all read the
     * matching role field through it.
     */
    private int roleType = ROLEAGENCY;
    private final int SENDONE = 1;
    private final int SENDTOW = 2;
    ImageView backward;
    TextView btnTitleRight;
    TextView textTitle;
    /**
     * SENDONE submits with a single SN and SENDTOW with a start and end SN; the equipment radio
     * group switches it and shows or hides the end-SN row.
     */
    private int sendType = SENDONE;
    private final int REQUEST_CAMERA_PERM = 101;
    RadioGroup rgRole;
    RadioButton rbRolePartner;
    RadioButton rbEquipmentOne;
    RadioButton rbEquipmentMore;
    RadioGroup rgEquipment;
    ImageView ivScan;
    MyEditText editStrat;
    LinearLayout llStart;
    TextView tvStartEquipment;
    MyEditText editEnd;
    LinearLayout llEnd;
    RadioButton rbRoleShop;
    RadioButton rbRoleAgency;
    LinearLayout llName;
    LinearLayout llPhone;
    LinearLayout llEquipent;
    /**
     * Request codes for the start scan, the end scan and the bulk-add screen; the role picker uses
     * the literal 100. onActivityResult routes a scanned SN to a field by these values.
     */
    private int REQUEST_CODE_START = 2;// 开始扫描
    private int REQUEST_CODE_END = 3;//结束扫描
    private int REQUEST_CODE_MULTIPLE = 4;//批量添加
    /**
     * Shared device list, created lazily by showData and then cleared and refilled in place, so
     * the adapter keeps the same instance across refreshes.
     */
    List<EquipmentIssueData.DataBean> listData;
    /**
     * The SNs recorded when the add button passes validation, not what the edit fields hold later;
     * submit sends these values.
     */
    private String startSn = "";
    private String endSn = "";
    private int snType = 1;//输入的SN类型  1 单个 2 范围

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {

        return R.layout.activity_recycle;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        btnTitleRight.setText("设备回收记录>>");
        textTitle.setText("设备回收");
        tvStartEquipment.setText("设备(SN)：");
        llEnd.setVisibility(View.GONE);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        //全选与全不选
        chebox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Until the first server reply, listData is null and the select-all box has
                // nothing to act on.
                if (listData == null) {
                    return;
                }
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setFlag(isChecked);
                }
                // The count is set to the full list size when checking and to 0 when unchecking.
                tvCheNumber.setText("" + (isChecked ? listData.size() : 0));
                // This create-or-update step recurs across the class: the first call builds the
                // adapter around listData and the edit flag, and later calls hand both to
                // setDataList.
                if (adapter == null) {
                    adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, RecycleActivity.this);
                    recycler.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData, cheBoxFlag);
                }

            }
        });
        //单个设备与范围设备的选择
        rgEquipment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbEquipmentOne:
                        // Only the mode and labels change here; text already typed in the start
                        // and end fields is kept.
                        sendType = SENDONE;
                        tvStartEquipment.setText("设备(SN)：");
                        llEnd.setVisibility(View.GONE);
                        break;
                    case R.id.rbEquipmentMore:
                        sendType = SENDTOW;
                        tvStartEquipment.setText("起始设备(SN)：");
                        llEnd.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        //角色选择
        rgRole.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case blanks the name, phone and shop text. If a party of the new type was
                // chosen earlier, it is shown again and the device list is emptied, since that
                // list belonged to the previous party.
                switch (checkedId) {
                    case R.id.rbRoleAgency:
                        roleType = ROLEAGENCY;
                        llShopName.setVisibility(View.GONE);
                        tvTileName.setText("服务商名称：");
                        tvSearchRole.setText("服务商查询：");
                        reTextAll();
                        // With no party of this type chosen yet, the method returns before
                        // clearApadter, so the list on screen is left as it was.
                        if (roleagency == null) {
                            return;
                        }
                        // The name shows the nickname plus the alias in parentheses when an alias
                        // exists: nickname A with alias B displays "A (B)".
                        tvName.setText(MyUtils.notNull(roleagency.getNickname()) + (TextUtils.isEmpty(roleagency.getAlias()) ? "" : " (" + roleagency.getAlias() + ")"));
                        tvPhone.setText(MyUtils.notNull(roleagency.getCellphone()));
                        clearApadter();
                        break;
                    case R.id.rbRolePartner:
                        roleType = ROLEPARTNER;
                        llShopName.setVisibility(View.GONE);
                        tvTileName.setText("合伙人名称：");
                        tvSearchRole.setText("合伙人查询：");
                        reTextAll();
                        if (rolepartner == null) {
                            return;
                        }
                        tvName.setText(MyUtils.notNull(rolepartner.getNickname()) + (TextUtils.isEmpty(rolepartner.getAlias()) ? "" : " (" + rolepartner.getAlias() + ")"));
                        tvPhone.setText(MyUtils.notNull(rolepartner.getCellphone()));
                        clearApadter();
                        break;
                    case R.id.rbRoleShop:
                        roleType = ROLESHOP;
                        tvTileName.setText("商户名：");
                        llShopName.setVisibility(View.VISIBLE);
                        tvSearchRole.setText("商户查询：");
                        reTextAll();
                        if (roleshop == null) {
                            return;
                        }
                        // Merchants use a different layout: the nickname goes to the shop-name row
                        // and the alias to the name row.
                        tvShopName.setText(MyUtils.notNull(roleshop.getNickname()));
                        tvName.setText(MyUtils.notNull(roleshop.getAlias()));
                        tvPhone.setText(MyUtils.notNull(roleshop.getCellphone()));
                        clearApadter();
                        break;
                }
            }
        });
        // The role listener is registered above, so if the merchant button was not already
        // checked, this call runs the merchant case and sets roleType to ROLESHOP before the other
        // two roles are hidden.
        if (AppConfig.MANAGEMENT.equals(AppConfig.MANAGEMENT_PARTNER)) {
            rbRoleShop.setChecked(true);
            rbRoleAgency.setVisibility(View.GONE);
            rbRolePartner.setVisibility(View.GONE);
        }
    }

    /**
     * Empties listData in place rather than replacing it, redraws through the adapter and resets
     * the added-device label to 0; when no list exists yet, only the label changes.
     */
    void clearApadter() {
        if (listData != null) {
            listData.clear();
            if (adapter == null) {
                adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, RecycleActivity.this);
                recycler.setAdapter(adapter);
            } else {
                adapter.setDataList(listData, cheBoxFlag);
            }
        }
        equipmentNumber.setText("已添加设备：" + 0);
    }

    /**
     * Blanks the shown party details; the role listener then refills them if a party of the new
     * type exists.
     */
    void reTextAll() {
        tvShopName.setText("");
        tvName.setText("");
        tvPhone.setText("");
    }


    /**
     * 设备列表初始化
     */
    private void initEquipmentList() {
        // Precondition: the role field for the current roleType is non-null, or getId throws a
        // NullPointerException. An unknown roleType would send an empty user id.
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
        // No loading dialog is opened here; the reply comes to onResponse with this exact URL as
        // its tag and is rendered by showData.
        BigHttpUtils.getBigHttpUtils().recycleInitAddEquipmentList(this, "https://agent.service.example/mapi/equipment/recycleInitAddEquipmentList", userId, roleType + "", this);
    }


    /**
     * 点击事件
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_title_right:
                change(new Intent(this, EquipmentRecordActivity.class).putExtra("RecordType", 4), false);
                break;
            //角色选择
            case R.id.tvBtnAdd:
                // Opens the party picker for the current role type; the chosen party comes back in
                // onActivityResult under RETYPE and RETYPEDATA.
                intent = new Intent(this, SelectRoleActivity.class);
                intent.putExtra("ROLETYPE", roleType);
                changeResult(intent, 100, false);
                break;
            //编辑(正在编辑)
            case R.id.tvBtnEdit:
                // Edit mode shows save, delete and the tick counter and hides edit and submit; the
                // buttons switch even when there is no list yet.
                tvBtnSave.setVisibility(View.VISIBLE);
                tvBtnDelete.setVisibility(View.VISIBLE);
                llEditNumber.setVisibility(View.VISIBLE);
                tvBtnEdit.setVisibility(View.GONE);
                tvBtnIssue.setVisibility(View.GONE);
                if (listData == null) {
                    return;
                }
                // The edit flag is stored in the field so that later refreshes from showData and
                // the tap callback keep passing it to the adapter.
                cheBoxFlag = true;
                if (adapter == null) {
                    adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, RecycleActivity.this);
                    recycler.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData, cheBoxFlag);
                }
                break;
            //保存(编辑完成)
            case R.id.tvBtnSave:
                tvBtnSave.setVisibility(View.GONE);
                tvBtnDelete.setVisibility(View.GONE);
                tvBtnEdit.setVisibility(View.VISIBLE);
                tvBtnIssue.setVisibility(View.VISIBLE);
                llEditNumber.setVisibility(View.GONE);
                // If the select-all box was ticked, unchecking it fires its listener, which
                // already clears every flag and sets the count to 0. The loop below also covers
                // single items ticked without select-all.
                chebox.setChecked(false);
                if (listData == null) {
                    return;
                }
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setFlag(false);
                }
                cheBoxFlag = false;
                if (adapter == null) {
                    adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, RecycleActivity.this);
                    recycler.setAdapter(adapter);
                } else {
                    adapter.setDataList(listData, cheBoxFlag);
                }
                break;
            //提交回收
            case R.id.tvBtnIssue:
                // receiveUserIdjuag shows its own role-specific toast when no party is chosen, so
                // an empty result here is followed by this second, general toast.
                String receiveUserId = receiveUserIdjuag();
                if (TextUtils.isEmpty(receiveUserId)) {
                    toast("请选择回收角色");
                    return;
                }
                if (listData == null || listData.size() == 0) {
                    toast("请添加回收设备");
                    return;
                }
                // Joins every SN in the list, ticked or not, with commas and cuts the trailing
                // comma: SNs A1 and B2 build "A1,B2," and send "A1,B2". The list was checked to be
                // non-empty above, so there is always a comma to cut.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < listData.size(); i++) {
                    sb.append(listData.get(i).getSn() + ",");
                }
                String snArray = sb.toString().substring(0, sb.toString().length() - 1);
                if (TextUtils.isEmpty(sb.toString())) {
                    toast("请选择回收设备");
                    return;
                }
                // Nothing is sent until the confirm button is pressed; the dialog shows the shown
                // name and the full list size.
                alertMsg("回收对象：" + tvName.getText().toString(), "已选设备：" + listData.size() + "台", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both branches send the startSn and endSn recorded at the last add, not
                        // the current field text. In range mode endSn fills the first SN argument
                        // and startSn the fifth; in single mode startSn fills the second.
                        if (sendType == SENDTOW) {//范围设备回收
                            showLoadingDialog("数据提交中...", false);
                            BigHttpUtils.getBigHttpUtils().equipmentRecycleSubmit(mContext, "https://agent.service.example/mapi/equipment/equipmentRecycleSubmit?", endSn, "", receiveUserId, roleType + "", startSn, snArray, RecycleActivity.this);
                        } else {//单台设备回收
                            showLoadingDialog("数据提交中...", false);
                            BigHttpUtils.getBigHttpUtils().equipmentRecycleSubmit(mContext, "https://agent.service.example/mapi/equipment/equipmentRecycleSubmit?", "", startSn, receiveUserId, roleType + "", "", snArray, RecycleActivity.this);
                        }
                    }
                }, null, true);
                break;
            //删除选中设备
            case R.id.tvBtnDelete:
                // Unlike submit, only ticked items are gathered, and the trailing comma stays in
                // what is sent: ticked A1 and C3 give "A1,C3," and a count of 2.
                StringBuffer stringBuffer = new StringBuffer();
                if (listData == null || listData.size() == 0) {
                    return;
                }
                int intflagg = 0;
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getFlag()) {
                        stringBuffer.append(listData.get(i).getSn() + ",");
                        intflagg++;
                    }

                }
                if (TextUtils.isEmpty(stringBuffer.toString())) {
                    toast("请选择需要删除的SN号");
                    return;
                }
                alertMsg("已选设备" + intflagg + "台", "确定要删除已选设备吗?", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // At confirm time the party is looked up again for the current roleType;
                        // with none, the dialog closes and nothing is sent.
                        if (TextUtils.isEmpty(receiveUserIdjuag())) {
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
                        showLoadingDialog("删除中...", false);
                        // The reply is handled like a fresh list: showData replaces listData with
                        // it and then the success toast appears.
                        BigHttpUtils.getBigHttpUtils().equipmentDelRecycleSn(mContext, "https://agent.service.example/mapi/equipment/equipmentDelRecycleSn?", userId, roleType + "", stringBuffer.toString(), RecycleActivity.this);
                    }
                }, null, true);
                break;
            //点击扫描
            case R.id.ivScan:
                // cameraTask runs only when requestPermissions returns true; the request code
                // later tells onActivityResult which field gets the scanned SN.
                if (requestPermissions("需要打开相机和文件读取权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    cameraTask(REQUEST_CODE_START);
                }
                break;
            //结束扫描
            case R.id.ivEndScan:
                if (requestPermissions("需要打开相机和文件读取权限", new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    cameraTask(REQUEST_CODE_END);
                }
                break;
            /**
             * 点击添加
             */
            case R.id.tvEquipmentAdd:
                String recycleUserId = receiveUserIdjuag();//回收人ID
                if (TextUtils.isEmpty(recycleUserId)) {
                    toast("请选择回收角色");
                    return;
                }
                // Range mode needs both fields filled. The end SN is passed before the start SN,
                // and the reply replaces the whole list in showData.
                if (sendType == SENDTOW) {//范围设备
                    if (TextUtils.isEmpty(editStrat.getText().toString())) {
                        toast("请输入或扫描起始设备SN号");
                        return;
                    }
                    if (TextUtils.isEmpty(editEnd.getText().toString())) {
                        toast("请输入或扫描截止设备SN号");
                        return;
                    }
                    // startSn and endSn are stored before the request is sent, so they change even
                    // if the request then fails.
                    startSn = editStrat.getText().toString();
                    endSn = editEnd.getText().toString();
                    snType = 2;
                    showLoadingDialog("获取设备中...", false);
                    BigHttpUtils.getBigHttpUtils().equipmentRecycleAdd(mContext, "https://agent.service.example/mapi/equipment/equipmentRecycleAdd?", editEnd.getText().toString(), "", recycleUserId, roleType + "", editStrat.getText().toString(), this);
                } else {
                    //单个设备
                    if (TextUtils.isEmpty(editStrat.getText().toString())) {
                        toast("请输入或扫描设备SN号");
                        return;
                    }
                    // Single mode leaves endSn at its earlier value; submit in single mode does
                    // not send it.
                    snType = 1;
                    startSn = editStrat.getText().toString();
                    showLoadingDialog("获取设备中...", false);
                    BigHttpUtils.getBigHttpUtils().equipmentRecycleAdd(mContext, "https://agent.service.example/mapi/equipment/equipmentRecycleAdd?", "", editStrat.getText().toString(), recycleUserId, roleType + "", "", RecycleActivity.this);
                }
                break;
            /**
             * 批量添加
             */
            case R.id.bt_multipleAdd:
                String userId = receiveUserIdjuag();
                if (TextUtils.isEmpty(userId)) {
                    toast("请选择回收角色");
                    return;
                }
                // The party id, role type and type 1 go to the bulk screen; on RESULT_OK the list
                // is fetched again from the server rather than read from the returned intent.
                intent = new Intent(this, NotDistributedActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userType", roleType + "");
                intent.putExtra("type", 1);
                startActivityForResult(intent, REQUEST_CODE_MULTIPLE);
                break;
        }
    }

    /**
     * 判断是否选择了回收角色
     */
    String receiveUserIdjuag() {
        // Returns the chosen party's id as a string, or an empty string after a role-specific
        // toast when that type has no party; callers treat empty as not selected. A roleType
        // outside the three codes also yields an empty string, without a toast.
        String receiveUserId = "";
        switch (roleType) {
            case ROLEAGENCY:
                if (roleagency == null) {
                    toast("请选择回收服务商");
                    return "";
                }
                receiveUserId = "" + roleagency.getId();
                break;
            case ROLEPARTNER:
                if (rolepartner == null) {
                    toast("请选择回收合伙人");
                    return "";
                }
                receiveUserId = "" + rolepartner.getId();
                break;
            case ROLESHOP:
                if (roleshop == null) {
                    toast("请选择回收商户");
                    return "";
                }
                receiveUserId = "" + roleshop.getId();
                break;
        }
        return receiveUserId;
    }

    /**
     * 进入扫码界面
     */
    public void cameraTask(int requestCode) {
        // Scanning also needs a party, because its id and role type are passed on to the scan
        // screen.
        String recycleUserId = receiveUserIdjuag();
        if (TextUtils.isEmpty(recycleUserId)) {
            toast("请选择回收角色");
            return;
        }
        Intent intent = new Intent(mContext, SecondActivity.class);
        intent.putExtra("isEquipmentRecycle", true);
        intent.putExtra("recycleUserId", recycleUserId);
        intent.putExtra("recycleUserType", roleType + "");
        startActivityForResult(intent, requestCode);
    }

    /**
     * 扫码、角色选择及批量添加的返回结果
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; cancelled scans and pickers leave the screen unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type 1 carries the scanned text, which goes to the start or end field by
                // request code; result_type 2 shows a scan-failed toast.
                if (bundle.getInt("result_type") == 1) {

                    String words = bundle.getString("result_string");
                    if (requestCode == REQUEST_CODE_START) {
                        editStrat.setText(words);
                    } else if (requestCode == REQUEST_CODE_END) {
                        editEnd.setText(words);
                    }

                } else if (bundle.getInt("result_type") == 2) {
                    toast("扫描二维码失败");
                }
            }
            // A missing RETYPE reads as 0, which matches no role code, so this switch acts only on
            // intents that set RETYPE.
            if (data != null) {
                switch (data.getIntExtra("RETYPE", 0)) {
                    case ROLEAGENCY:
                        // Store the party, show it, empty the old list and then load its devices:
                        // initEquipmentList reads the role field set on this line, so the order
                        // must stay.
                        roleagency = (SelectRoleData.DataBean.ListBean) data.getSerializableExtra("RETYPEDATA");
                        tvName.setText(MyUtils.notNull(roleagency.getNickname()) + (TextUtils.isEmpty(roleagency.getAlias()) ? "" : " (" + roleagency.getAlias() + ")"));
                        tvPhone.setText(MyUtils.notNull(roleagency.getCellphone()));
                        tvTileName.setText("服务商名称：");
                        llShopName.setVisibility(View.GONE);
                        clearApadter();
                        initEquipmentList();//获取设备列表
                        break;
                    case ROLEPARTNER:
                        rolepartner = (SelectRoleData.DataBean.ListBean) data.getSerializableExtra("RETYPEDATA");
                        tvName.setText(MyUtils.notNull(rolepartner.getNickname()) + (TextUtils.isEmpty(rolepartner.getAlias()) ? "" : " (" + rolepartner.getAlias() + ")"));
                        tvPhone.setText(MyUtils.notNull(rolepartner.getCellphone()));
                        tvTileName.setText("合伙人名称：");
                        llShopName.setVisibility(View.GONE);
                        clearApadter();
                        initEquipmentList();//获取设备列表
                        break;
                    case ROLESHOP:
                        roleshop = (SelectRoleData.DataBean.ListBean) data.getSerializableExtra("RETYPEDATA");
                        tvShopName.setText(roleshop.getNickname());
                        tvTileName.setText("商户名：");
                        tvName.setText(roleshop.getAlias());
                        tvPhone.setText(roleshop.getCellphone());
                        llShopName.setVisibility(View.VISIBLE);
                        clearApadter();
                        initEquipmentList();//获取设备列表
                        break;
                }

            }
            // Devices added in bulk appear only after this reload, because the list is rebuilt
            // solely from server replies.
            if (requestCode == REQUEST_CODE_MULTIPLE) {//批量添加后
                initEquipmentList();
            }
        }
    }

    /**
     * 请求成功回调数据
     */
    @Override
    public void onResponse(String response, String code, String tag) throws JSONException {
        // The dialog is closed for every tag, including the initial load, which opens none.
        closeLoadingDialog();
        // The tag is the exact URL string passed to the request, so each case label must match it
        // character for character. The init URL has no trailing "?" and the other three do.
        switch (tag) {
            case "https://agent.service.example/mapi/equipment/recycleInitAddEquipmentList"://初始化设备列表
            case "https://agent.service.example/mapi/equipment/equipmentRecycleAdd?"://添加回收设备
                showData(response);
                break;
            case "https://agent.service.example/mapi/equipment/equipmentDelRecycleSn?"://删除列表设备
                showData(response);
                toast("删除成功!");
                break;
            // A successful submit closes the screen instead of refreshing the list.
            case "https://agent.service.example/mapi/equipment/equipmentRecycleSubmit?"://设备回收
                toast("回收成功!");
                finish();
                break;
        }
    }

    /**
     * Rebuilds listData in place from the reply; it is cleared first, so a reply without data
     * leaves an empty list. A message other than "success" is shown in a dialog, but any data in
     * that same reply is still added.
     */
    void showData(String response) {
        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        EquipmentIssueData data;
        data = gson.fromJson(response, EquipmentIssueData.class);
        if (data != null) {
            if (!"success".equals(data.getMsg()) && !TextUtils.isEmpty(data.getMsg())) {
                alertMsg(data.getMsg(), "", "确定", "取消", null, null, true);
            }
        }
        if (data != null && data.getData() != null) {
            listData.addAll(data.getData());
        }
        // The count label shows the list size, or 0 when the reply has no items; the tick counter
        // is reset to 0.
        if (data != null && data.getData() != null && data.getData().size() != 0) {
            equipmentNumber.setText("设备数量：" + listData.size());
        } else {
            equipmentNumber.setText("设备数量：" + 0);
        }
        tvCheNumber.setText("" + 0);
        if (adapter == null) {
            adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, RecycleActivity.this);
            recycler.setAdapter(adapter);
        } else {
            adapter.setDataList(listData, cheBoxFlag);
        }
    }

    /**
     * 请求错误
     */
    @Override
    public void onFailure(String msg, String code, String tag) {
        // The message is shown as received and listData is left unchanged, so a failed add or
        // delete keeps the earlier devices.
        toast(msg);
        closeLoadingDialog();
    }

    /**
     * Edit flag handed to the adapter on every refresh; only the edit and save buttons change it.
     */
    private boolean cheBoxFlag = false;

    /**
     * 选中or取消展示
     */
    @Override
    public void adapterCallback(int position, String type) {
        // The adapter reports a tap by position. The flag is toggled here, and the tick count is
        // recounted over the whole list rather than adjusted by one.
        listData.get(position).setFlag(!listData.get(position).getFlag());

        int checkNumber = 0;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getFlag()) {
                checkNumber++;
            }
        }
        tvCheNumber.setText("" + checkNumber);
        if (adapter == null) {
            adapter = new EquipmentIssueListAdapter(mContext, listData, cheBoxFlag, RecycleActivity.this);
            recycler.setAdapter(adapter);
        } else {
            adapter.setDataList(listData, cheBoxFlag);
        }
    }
}
