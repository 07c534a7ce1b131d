/*
 * Lets the user create or edit a delivery address and send it to the server. initView reads the
 * intent's "type" and "DetailAddress" extras and fills the form. Tapping the address row opens a
 * bottom dialog with three list columns (province, city, district). The columns are loaded one
 * level at a time by queryArea. The shared fields level and parentId decide what each query asks
 * for and which column onResponse fills. Save copies the chosen rows over the prefilled values,
 * checks the text fields, and sends an add or an update. Every reply comes back through
 * onResponse, which dispatches on the request URI and finishes the activity after a successful
 * add, update or delete.
 */
package com.elberel.sjdl.ui.equipment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.AddressAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.AreaData;
import com.elberel.sjdl.entity.PowerInitData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.utils.DialogUtils;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.ClearEditTextNoSphe;
import com.elberel.sjdl.view.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 编辑收货地址
 */

public class EditReceiveAddressActivity extends BaseActivity implements HttpRequestCallback {

    /**
     * Any nonzero "type" extra counts as edit. The value sets the title, shows the delete button,
     * and makes save send an update with id instead of an add.
     */
    private int performType = 0;//0新增，1编辑

    /**
     * Depth of the next area query: 0 for provinces, 1 for cities, 2 for districts. onResponse
     * reads it to decide which column a reply fills. parentId is the id of the row whose children
     * are asked for, and 0 at the top level.
     */
    private int level = 0;
    private long parentId = 0L;
    /**
     * Indexes into the lists below; -1 means no row chosen. They are reset when the picker opens
     * or a parent row changes, and every read checks the value and the list size first.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;
    private int areaPosition = 0;
    /**
     * These start empty and the positions start at 0, so before the picker loads anything the size
     * checks in save fail and the intent values are kept. onResponse replaces these list objects
     * rather than filling them.
     */
    private List<AreaData.DataBean> provinceList = new ArrayList<>();
    private List<AreaData.DataBean> cityList = new ArrayList<>();
    private List<AreaData.DataBean> areaList = new ArrayList<>();


    /**
     * Stays null in add mode. It is read only by the update and delete requests.
     */
    private String id;//地址id
    private String areaId = "";//区县id
    private String areaName = "";//区县名称
    private String cityId = "";//市级城市id
    private String cityName = "";//城市名称
    private String consignee = "";//收货人
    private String consigneeMobile = "";//收货人联系电话
    private String defaultAddress = "";//是否默认地址 1 0
    private String detailAddress = "";//区县以下详细地址
    private String provinceId = "";//省份id
    private String provinceName = "";//省份名称


    TextView textTitle;
    TextView btnTitleRight;
    Button btnDelete;
    LinearLayout llCheckbox;
    SmoothCheckBox checkBox;
    Button btnSave;
    ClearEditTextNoSphe ceReceiverName;
    ClearEditTextNoSphe cePhone;
    TextView tvAddress;
    ClearEditTextNoSphe ceDetailAddress;


    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_edit_receive_address;
    }


    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        // With no "type" extra, getIntExtra falls back to 0, so the screen opens in add mode. A
        // missing "DetailAddress" leaves every field at its empty default.
        Intent data = getIntent();
        if (data != null) {
            performType = data.getIntExtra("type", 0);
            PowerInitData.DataBean.DetailAddressBean add = (PowerInitData.DataBean.DetailAddressBean) data.getSerializableExtra("DetailAddress");
            if (add != null) {
                id = add.getId() + "";
                areaId = add.getAreaId() + "";
                areaName = MyUtils.notNull(add.getAreaName());
                cityId = add.getCityId() + "";
                cityName = MyUtils.notNull(add.getCityName());
                consignee = MyUtils.notNull(add.getConsignee());
                consigneeMobile = MyUtils.notNull(add.getConsigneeMobile());
                defaultAddress = add.getDefaultAddress() + "";
                detailAddress = MyUtils.notNull(add.getDetailAddress());
                provinceId = add.getProvinceId() + "";
                provinceName = MyUtils.notNull(add.getProvinceName());
            }

        }
        textTitle.setText(performType == 0 ? "新增收货地址" : "编辑收货地址");
        btnDelete.setVisibility(performType == 0 ? View.GONE : View.VISIBLE);
        btnTitleRight.setVisibility(View.GONE);

        // Each non-empty part after the first is prefixed with "-". So province P, empty city and
        // district D give "P-D", while an empty province with city C gives "-C".
        StringBuilder addressStr = new StringBuilder();
        if (!TextUtils.isEmpty(provinceName)) {
            addressStr.append(provinceName);
        }
        if (!TextUtils.isEmpty(cityName)) {
            addressStr.append("-");
            addressStr.append(cityName);
        }
        if (!TextUtils.isEmpty(areaName)) {
            addressStr.append("-");
            addressStr.append(areaName);
        }
        // When all three names are empty, tvAddress keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(addressStr.toString())) {
            tvAddress.setText(addressStr.toString());

        }

        if (!TextUtils.isEmpty(consignee)) {
            ceReceiverName.setText(consignee);
        }
        if (!TextUtils.isEmpty(consigneeMobile)) {
            cePhone.setText(consigneeMobile);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            ceDetailAddress.setText(detailAddress);
        }

        // Only the exact string "1" ticks the box. "0", "" or any other value leaves it unchecked.
        checkBox.setChecked("1".equals(defaultAddress));

    }

    private Dialog dialog;
    private RecyclerView wheelView1;
    private RecyclerView wheelView2;
    private RecyclerView wheelView3;


    /**
     * Dismissing here keeps the picker dialog from outliving its activity's window.
     */
    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    //获取行政区域信息
    private void queryArea() {
        // Snapshots the query's level and parent at send time so the callback can compare them
        // with the current values. Example: the user taps province A, then province B before A's
        // cities arrive. A's reply carries parent A while parentId is now B, so it is dropped and
        // cannot fill the city column with A's cities.
        final int requestLevel = level;
        final long requestParentId = parentId;
        BigHttpUtils.getBigHttpUtils().queryArea(this
                , "https://agent.example/mapi/equipment/queryArea"
                , level + ""
                , parentId + ""
                , new HttpRequestCallback() {
                    @Override
                    public void onResponse(String result, String code, String uri) throws JSONException {
                        // Only the reply to the latest query is used.
                        if (requestLevel == level && requestParentId == parentId) {
                            EditReceiveAddressActivity.this.onResponse(result, code, uri);
                        }
                    }

                    @Override
                    public void onFailure(String msg, String code, String uri) {
                        // Failures are passed on without the staleness check, so a late failure
                        // from an old query still shows its toast.
                        EditReceiveAddressActivity.this.onFailure(msg, code, uri);
                    }
                });
    }


    /**
     * Click handler keyed on view id. Delete and save send requests whose replies arrive in
     * onResponse. The checkbox row forwards its click to the box. The address row resets the
     * picker state and opens the dialog.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete: //删除收货地址
                // The delete request is sent only from the dialog's confirm callback. The delete
                // button is hidden in add mode, where id would still be null.
                DialogUtils.INSTANCE.showNiceDialog(this, "提示", "确定删除吗？", (dialog, which) -> {
                    BigHttpUtils.getBigHttpUtils().delPowerAddress(this
                            , "https://agent.example/mapi/equipment/delPowerAddress"
                            , id
                            , this);
                }, null);

                break;
            case R.id.btn_save:
                // Returns before anything is read or sent whenever MyUtils.isFastClick() reports a
                // fast repeat.
                if (MyUtils.isFastClick()) {
                    return;
                }
                //取弹窗中已选的省市区，未加载时保留原有值
                defaultAddress = checkBox.isChecked() ? "1" : "0";

                // Trimming makes input made only of spaces fail the empty checks below.
                consignee = ceReceiverName.getText().toString().trim();
                consigneeMobile = cePhone.getText().toString().trim();
                detailAddress = ceDetailAddress.getText().toString().trim();

                // Once a row is chosen in a column, it replaces the intent value. Columns with no
                // chosen row keep the values from the intent.
                if (provinceList != null
                        && provincePosition >= 0 && provinceList.size() > provincePosition) {
                    provinceId = MyUtils.notNull(provinceList.get(provincePosition).getId() + "");
                    provinceName = MyUtils.notNull(provinceList.get(provincePosition).getAreaname() + "");
                }

                if (cityList != null
                        && cityPosition >= 0 && cityList.size() > cityPosition) {
                    cityId = MyUtils.notNull(cityList.get(cityPosition).getId() + "");
                    cityName = MyUtils.notNull(cityList.get(cityPosition).getAreaname());
                }

                if (areaList != null
                        && areaPosition >= 0 && areaList.size() > areaPosition) {
                    areaId = MyUtils.notNull(areaList.get(areaPosition).getId() + "");
                    areaName = MyUtils.notNull(areaList.get(areaPosition).getAreaname());
                }

                // Checks run after the picker values have been copied into the fields, so a failed
                // check still keeps them for the next save. Name, phone and detail are tested in
                // that order, and only the first empty one is reported.
                if (consignee.isEmpty()) {
                    toast("收货人不能为空");
                    return;
                }
                if (consigneeMobile.isEmpty()) {
                    toast("收货人电话不能为空");
                    return;
                }
                if (detailAddress.isEmpty()) {
                    toast("收货详细地址不能为空");
                    return;
                }
                // 0 sends an add without an id. Any other value sends an update for the id from
                // the intent.
                if (performType == 0) {
                    BigHttpUtils.getBigHttpUtils().addPowerAddress(this
                            , "https://agent.example/mapi/equipment/addPowerAddress"
                            , areaId
                            , areaName
                            , cityId
                            , cityName
                            , consignee
                            , consigneeMobile
                            , defaultAddress
                            , detailAddress
                            , provinceId
                            , provinceName
                            , this);
                } else {
                    BigHttpUtils.getBigHttpUtils().updatePowerAddress(this
                            , "https://agent.example/mapi/equipment/updatePowerAddress"
                            , id
                            , areaId
                            , areaName
                            , cityId
                            , cityName
                            , consignee
                            , consigneeMobile
                            , defaultAddress
                            , detailAddress
                            , provinceId
                            , provinceName
                            , this);
                }

                break;
            case R.id.ll_checkbox:
                checkBox.performClick();
                break;
            // Every opening starts over at the top level. Positions go to -1 and the lists are
            // emptied, so a save made after opening the picker but before choosing anything keeps
            // the intent's province, city and district.
            case R.id.rl_select_address:
                //弹出选择地址框
                level = 0;
                parentId = 0L;
                provincePosition = -1;
                cityPosition = -1;
                areaPosition = -1;
                if (provinceList != null) {
                    provinceList.clear();
                }
                if (cityList != null) {
                    cityList.clear();
                }
                if (areaList != null) {
                    areaList.clear();
                }
                // Each opening builds a new Dialog and replaces the dialog field with it.
                pickAddress();

                break;
            default:
                break;

        }

    }


    private TextView tvResultAddress;

    /*
    * 地址弹窗
    * */
    private void pickAddress() {
        dialog = new Dialog(this, R.style.FullscreenTheme);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View popView = LayoutInflater.from(this).inflate(R.layout.dialog_address_pick, null);
        dialog.setContentView(popView);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        tvResultAddress = popView.findViewById(R.id.tv_address);

        popView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // These column fields are set again on every opening. setDataList and onResponse always
        // use the current dialog's columns.
        wheelView1 = popView.findViewById(R.id.wheelview1);
        wheelView2 = popView.findViewById(R.id.wheelview2);
        wheelView3 = popView.findViewById(R.id.wheelview3);

        dialog.show();

        // Sent after show() with the level 0 and parent 0 set by the click handler, so the reply
        // fills the province column.
        queryArea();

    }


    /**
     * Gives a column a fresh layout manager and adapter. The adapter callback checks the column's
     * id to know which level was tapped. A province tap queries its cities, a city tap queries its
     * districts, and a district tap ends the choice and closes the dialog. Every tap then rebuilds
     * the summary line at the top of the dialog.
     */
    private void setDataList(final RecyclerView wheelView, List<AreaData.DataBean> list) {
        wheelView.setLayoutManager(new LinearLayoutManager(this));
        wheelView.setAdapter(new AddressAdapter(list, this, new ItmeApadterCallback() {
            @Override
            public void apadterCallback(int position) {
                StringBuilder sb = new StringBuilder();
                switch (wheelView.getId()) {
                    case R.id.wheelview1:
                        //改变级别
                        level = 1;
                        // parentId still holds the id of the last row tapped in either column, or
                        // 0. The lower columns are kept only when this same province was the last
                        // row tapped. Otherwise their lists and positions are cleared before the
                        // new query.
                        if (parentId != provinceList.get(position).getId()) {  //点击了不同省级
                            //把市级及市级以下清空后重新加载
                            cityPosition = -1;
                            areaPosition = -1;
                            if (cityList != null && wheelView2.getAdapter() != null) {
                                cityList.clear();
                                wheelView2.getAdapter().notifyDataSetChanged();
                            }
                            if (areaList != null && wheelView3.getAdapter() != null) {
                                areaList.clear();
                                wheelView3.getAdapter().notifyDataSetChanged();
                            }
                        }

                        parentId = provinceList.get(position).getId();
                        provinceList.get(position).setSelect(true);
                        provincePosition = position;
                        // Leaves exactly one selected flag set in the column, on the tapped row,
                        // so the adapter can show it as chosen.
                        for (int i = 0; i < provinceList.size(); i++) {
                            provinceList.get(i).setSelect(i == position);
                        }
                        if (wheelView1.getAdapter() != null) {
                            wheelView1.getAdapter().notifyDataSetChanged();
                        }

                        // Sent with level 1 and the province id, so onResponse puts the reply in
                        // the city column.
                        queryArea();
                        break;
                    case R.id.wheelview2:
                        //改变级别
                        level = 2;
                        // The same check as for provinces, one level down. Only the district
                        // column is cleared when a different city is tapped.
                        if (parentId != cityList.get(position).getId()) {  //点击了不同市级
                            //把区县及区县以下清空后重新加载
                            areaPosition = -1;
                            if (areaList != null && wheelView3.getAdapter() != null) {
                                areaList.clear();
                                wheelView3.getAdapter().notifyDataSetChanged();
                            }
                        }

                        parentId = cityList.get(position).getId();
                        cityList.get(position).setSelect(true);
                        cityPosition = position;
                        for (int i = 0; i < cityList.size(); i++) {
                            cityList.get(i).setSelect(i == position);
                        }
                        if (wheelView2.getAdapter() != null) {
                            wheelView2.getAdapter().notifyDataSetChanged();
                        }

                        // Sent with level 2 and the city id, so onResponse puts the reply in the
                        // district column.
                        queryArea();
                        break;
                    case R.id.wheelview3:
                        // A district is the last level. No query is sent, and level and parentId
                        // stay as the city tap left them.
                        areaPosition = position;
                        areaList.get(position).setSelect(true);
                        for (int i = 0; i < areaList.size(); i++) {
                            areaList.get(i).setSelect(i == position);
                        }
                        if (wheelView3.getAdapter() != null) {
                            wheelView3.getAdapter().notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }


                // The summary uses the stored positions. A column with no chosen row, or whose
                // list is too short for its position, is left out.
                if (provinceList != null && provincePosition >= 0 && provinceList.size() > provincePosition) {
                    // Example: provincePosition 3, cityPosition -1, areaPosition -1 gives just the
                    // province name. After a city tap the text becomes "province-city".
                    sb.append(MyUtils.notNull(provinceList.get(provincePosition).getAreaname()));
                }

                if (cityList != null && cityPosition >= 0 && cityList.size() > cityPosition) {
                    sb.append("-");
                    sb.append(MyUtils.notNull(cityList.get(cityPosition).getAreaname()));
                }

                if (areaList != null && areaPosition >= 0 && areaList.size() > areaPosition) {
                    sb.append("-");
                    sb.append(MyUtils.notNull(areaList.get(areaPosition).getAreaname()));
                }

                tvResultAddress.setText(sb.toString());
                // Only a district tap copies the summary to the form and closes the dialog, with a
                // 500 ms delay. The isFinishing check skips posting the dismiss for an activity
                // that is already closing.
                if (wheelView.getId() == R.id.wheelview3) {
                    tvAddress.setText(tvResultAddress.getText().toString());
                    if (dialog != null && !isFinishing()) {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 500); // 延时半秒
                    }
                }
            }
        }));
    }


    @Override
    public void onResponse(String result, String code, String uri) throws JSONException {
        // Only the code "200" counts as success; other codes are ignored here.
        if ("200".equals(code)) {
            // Turns the request URI into an action code: 0 area list, 1 delete, 2 add, 3 update.
            // Any other URI gives -1 and falls through to nothing.
            int typePos;
            switch (uri) {
                case "https://agent.example/mapi/equipment/addPowerAddress":
                    typePos = 2;
                    break;
                case "https://agent.example/mapi/equipment/queryArea":
                    typePos = 0;
                    break;
                case "https://agent.example/mapi/equipment/delPowerAddress":
                    typePos = 1;
                    break;
                case "https://agent.example/mapi/equipment/updatePowerAddress":
                    typePos = 3;
                    break;
                default:
                    typePos = -1;
                    break;
            }

            switch (typePos) {
                case 0:
                    //行政区域
                    AreaData areaData = gson.fromJson(result, AreaData.class);
                    // The level read here is the current one. For area replies that came through
                    // queryArea's callback, it equals the level the request was sent with.
                    if (areaData != null && areaData.getData() != null) {
                        if (level == 0) {
                            //省级
                            provinceList = areaData.getData();
                            // The list field is replaced by the reply's list, and setDataList
                            // binds it to the column with a new adapter.
                            setDataList(wheelView1, provinceList);
                        }
                        if (level == 1) {
                            //市级
                            cityList = areaData.getData();
                            setDataList(wheelView2, cityList);
                        }
                        if (level == 2) {
                            //区县级
                            areaList = areaData.getData();
                            setDataList(wheelView3, areaList);

                            // An empty district list means the chosen city has no districts. The
                            // dialog summary becomes the address and the dialog closes after 500
                            // ms, just as if a district had been tapped.
                            if (areaData.getData().size() == 0) {  //选到最后一级市区县后关闭弹窗
                                tvAddress.setText(tvResultAddress.getText().toString());
                                if (dialog != null && !isFinishing()) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dialog.dismiss();
                                        }
                                    }, 500); // 延时半秒
                                }
                            }


                        }
                    }

                    break;
                case 1:
                    //删除
                    toast("删除成功");
                    // Add, update and delete share the same ending: a toast, then the activity
                    // closes.
                    finish();
                    break;
                case 2:
                    //添加
                    toast("添加成功");
                    finish();
                    break;
                case 3:
                    //修改
                    toast("修改成功");
                    finish();
                    break;
                default:
                    break;


            }


        }
    }

    /**
     * All requests share this handler. The picker and the form are left as they were, so the user
     * can retry.
     */
    @Override
    public void onFailure(String msg, String code, String uri) {
        // Shows the msg, not code.
        toast(msg);
    }
}
