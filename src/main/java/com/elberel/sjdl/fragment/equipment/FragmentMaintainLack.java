/*
 * Shows a list of devices that are missing items, narrowed by three filter dialogs for role,
 * device type and missing count. Each dialog choice stores its value in a field and calls getData.
 * getData empties the shown list and asks BigHttpUtils for fresh data, with this fragment as the
 * callback. onResponse parses the reply into lack and passes its list to the adapter, which is
 * created on the first non-empty reply. Tapping a row reaches apadterCallback, which builds a
 * role-dependent action menu; a chosen action reads that row's entry from lack by position, so
 * lack must still hold the list the adapter shows.
 */
package com.elberel.sjdl.fragment.equipment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.MaintainLackListAdapter;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.connector.EquimentListApadterCallback;
import com.elberel.sjdl.connector.EquimentPopwCallback;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.ItmeData;
import com.elberel.sjdl.entity.MaintainLack;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.EquimentPopWindow;
import com.elberel.sjdl.popu.FilterDialog;
import com.elberel.sjdl.ui.equipment.RegulateActivity;
import com.elberel.sjdl.ui.myorder.OrderListActivity;
import com.elberel.sjdl.ui.operation.OperationDataActivity;
import com.elberel.sjdl.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 缺宝设备列表
 */
public class FragmentMaintainLack extends BaseFragment implements HttpRequestCallback, EquimentListApadterCallback {

    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvEquipmentType)
    TextView tvEquipmentType;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvEquipmentNumber)
    TextView tvEquipmentNumber;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Device type code sent with each request; only the type dialog changes it, by matching the
     * chosen label.
     */
    String equipmentType = "0";
    /**
     * Equals the chosen index in FilterList3, so picking the last entry (the 7-or-more one) sends
     * 7.
     */
    int missingCount = 0;
    /**
     * Equals filterIndex; getData sends it plus one, so the three roles go out as 1, 2 and 3.
     */
    int roleType = 0;
    /**
     * Last parsed reply; the row menu reads serial numbers and phone numbers from its list by
     * adapter position.
     */
    MaintainLack lack;
    MaintainLackListAdapter adapter;
    /**
     * Selected role index; it sets roleType and also decides which action menu apadterCallback
     * builds.
     */
    private int filterIndex = 0;
    private List<String> FilterList = new ArrayList<String>() {{
        add("我的设备");
        add("合伙人设备");
        add("直属服务商设备");
    }};
    private int filterIndex2 = 0;
    /**
     * The labels here must match the case strings in the type switch exactly, or choosing one
     * leaves equipmentType unchanged.
     */
    private List<String> FilterList2 = new ArrayList<String>() {{
        add("类型(全部)");
        add("三口机");
        add("七口机");
        add("彩虹机");
        add("新彩虹机");
        add("其他");
    }};
    private int filterIndex3 = 0;
    /**
     * The entry at index i stands for a missing count of i, and the index itself is what gets
     * sent.
     */
    private List<String> FilterList3 = new ArrayList<String>() {{
        add("缺宝数量：0个");
        add("缺宝数量：1个");
        add("缺宝数量：2个");
        add("缺宝数量：3个");
        add("缺宝数量：4个");
        add("缺宝数量：5个");
        add("缺宝数量：6个");
        add("缺宝数量：7+个");
    }};

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Lets onResume load only on the first resume, so returning to the fragment keeps the current
     * list and filters.
     */
    private boolean isInit = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!isInit) {
            getData();
            isInit = true;
        }

    }

    void getData() {
        // Clears the old rows at once so they are not shown while the new request runs; the list
        // cleared is the same one the adapter holds. All three checks are needed because neither
        // lack nor the adapter exists before the first reply.
        if (lack != null && lack.getData() != null && adapter != null) {
            lack.getData().clear();
            adapter.setDataList(lack.getData());
        }
        // Missing count and role are sent as strings, and the role goes out one higher than its
        // index: the partner filter (index 1) sends "2".
        BigHttpUtils.getBigHttpUtils().equipmentMissingPower(mContext, "https://agent.example/mapi/equipment/equipmentMissingPower?", equipmentType, missingCount + "", (roleType + 1) + "", this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain_lack;
    }

    @OnClick({R.id.tvState, R.id.tvEquipmentType, R.id.tvNumber})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvState: {
                FilterDialog dialog = new FilterDialog(getActivity(), tvState, FilterList, filterIndex);//选择角色
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        // The dialog's highlighted index and the request role both follow the new
                        // position.
                        filterIndex = position;
                        String tem = FilterList.get(filterIndex);
                        tvState.setText(tem);
                        roleType = filterIndex;
                        getData();
                    }
                });
                dialog.show();
                break;
            }

            case R.id.tvEquipmentType: {
                FilterDialog dialog = new FilterDialog(getActivity(), tvEquipmentType, FilterList2, filterIndex2);//设备型号
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        // The code is chosen from the label text, not the position, so reordering
                        // FilterList2 keeps the mapping; a label with no matching case keeps the
                        // previous code.
                        filterIndex2 = position;
                        String tem = FilterList2.get(filterIndex2);
                        tvEquipmentType.setText(tem);
                        //设备类型  0 全部     3三头机   88 彩虹机  66 新彩虹机  7七头机  99其他
                        switch (tem) {
                            case "三口机":
                                equipmentType = "3";
                                break;
                            case "七口机":
                                equipmentType = "7";
                                break;
                            case "彩虹机":
                                equipmentType = "88";
                                break;
                            case "新彩虹机":
                                equipmentType = "66";
                                break;
                            case "其他":
                                equipmentType = "99";
                                break;
                            case "类型(全部)":
                                equipmentType = "0";
                                break;
                        }
                        getData();
                    }
                });
                dialog.show();
                break;
            }
            case R.id.tvNumber: {
                FilterDialog dialog = new FilterDialog(getActivity(), tvNumber, FilterList3, filterIndex3);//缺宝数量
                dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(int position) {
                        // The position doubles as the count: choosing the entry at index 3 sends
                        // 3.
                        filterIndex3 = position;
                        String tem = FilterList3.get(filterIndex3);
                        tvNumber.setText(tem);
                        missingCount = filterIndex3;
                        getData();
                    }
                });
                dialog.show();
                break;
            }
        }
    }

    @Override
    public void onResponse(String json, String code, String tag) throws JSONException {
        // An empty or missing data list shows a count of 0 and the empty layout, then returns
        // early. In that case the adapter keeps the list that getData already emptied.
        lack = gson.fromJson(json, MaintainLack.class);
        if (lack.getData() == null || lack.getData().size() == 0) {//数据为空
            tvEquipmentNumber.setText("设备数量：0");
            emptyLayout(true);
            return;
        }
        emptyLayout(false);
        tvEquipmentNumber.setText("设备数量：" + lack.getData().size());
        // The adapter is built once, with the role index current at that moment; later replies
        // only swap its list.
        if (adapter == null) {
            adapter = new MaintainLackListAdapter(mContext, lack.getData(), roleType, this);
            recyclerview.setAdapter(adapter);
        } else {
            adapter.setDataList(lack.getData());
        }
    }

    @Override
    public void onFailure(String msg, String code, String tag) {
        // Only a toast is shown, so the list emptied by getData stays empty until a later request
        // succeeds.
        toast(msg);
    }

    /**
     * which is the tapped row's position, used later as an index into lack's list; which, x and y
     * are handed on unchanged to EquimentPopWindow.initPopWindow.
     */
    @Override
    public void apadterCallback(int which, int x, int y) {
        List<ItmeData> popList = new ArrayList<ItmeData>();
        // The menu depends on the role filter. Index 0 gets four entries, starting with device
        // management and ending with a merchant call. Indexes 1 and 2 get three entries each and
        // differ only in which call entry they add.
        switch (filterIndex) {
            case 0: {
                ItmeData data = new ItmeData();
                ItmeData data1 = new ItmeData();
                data1.tiem = R.string.home_title_device;
                data1.icon = R.mipmap.jiguiguangli;
                popList.add(data1);

                data.tiem = R.string.commercial_order;
                data.icon = R.mipmap.chakandingdan;
                popList.add(data);


                ItmeData data2 = new ItmeData();
                data2.tiem = R.string.commercial_operation;
                data2.icon = R.mipmap.yunyingshuju;
                popList.add(data2);
                ItmeData data4 = new ItmeData();
                data4.tiem = R.string.commercial_call_phone;
                data4.icon = R.mipmap.lianxishanghu;
                popList.add(data4);
                break;
            }

            case 1: {
                //------------------------合伙人设备-----------------------
                ItmeData data = new ItmeData();
                data.tiem = R.string.commercial_order;
                data.icon = R.mipmap.chakandingdan;
                popList.add(data);

                ItmeData data2 = new ItmeData();
                data2.tiem = R.string.commercial_operation;
                data2.icon = R.mipmap.yunyingshuju;
                popList.add(data2);

                ItmeData data4 = new ItmeData();
                data4.tiem = R.string.commercial_call_partner;
                data4.icon = R.mipmap.lianxishanghu;
                popList.add(data4);
                break;
            }
            case 2: {
                //------------------------直属服务商设备-----------------------
                ItmeData data = new ItmeData();
                data.tiem = R.string.commercial_order;
                data.icon = R.mipmap.chakandingdan;
                popList.add(data);

                ItmeData data2 = new ItmeData();
                data2.tiem = R.string.commercial_operation;
                data2.icon = R.mipmap.yunyingshuju;
                popList.add(data2);

                ItmeData data4 = new ItmeData();
                data4.tiem = R.string.commercial_call_agency;
                data4.icon = R.mipmap.lianxishanghu;
                popList.add(data4);
                break;
            }
        }

        new EquimentPopWindow().initPopWindow(which, popList, x, y, recyclerview, getActivity(), new EquimentPopwCallback() {
            @Override
            public void EmptyResponse(int which, int res) {
                // res is the string resource id of the chosen entry, so each case matches one menu
                // text; which is the row position the adapter reported.
                switch (res) {

                    case R.string.commercial_operation: {
                        startActivity(new Intent(mContext, OperationDataActivity.class).putExtra("roleType", "equipment").putExtra("sn", lack.getData().get(which).getSn()));
                        break;
                    }
                    case R.string.commercial_order: {
                        change(new Intent(mContext, OrderListActivity.class).putExtra("roleType", "equipment_my").putExtra("sn", lack.getData().get(which).getSn()), false);
                        break;
                    }
                    case R.string.commercial_call_partner:
                    case R.string.commercial_call_agency: {
                        // Dials only when requestPermissions returns true. Partner and agency
                        // calls both use the agent phone, while the merchant call uses the
                        // merchant phone.
                        if (requestPermissions("需要打开拨号权限", new String[]{Manifest.permission.CALL_PHONE}))
                            MyUtils.callPhone(mContext, lack.getData().get(which).getAgentPhone());
                        break;
                    }
                    case R.string.commercial_call_phone: {
                        if (requestPermissions("需要打开拨号权限", new String[]{Manifest.permission.CALL_PHONE}))
                            MyUtils.callPhone(mContext, lack.getData().get(which).getMerchantPhone());
                        break;
                    }
                    case R.string.home_title_device: {
                        change(new Intent(mContext, RegulateActivity.class).putExtra("TITLE", getResources(R.string.home_title_device)).putExtra("roleType", "equipment_my").putExtra("sn", lack.getData().get(which).getSn()), false);
                        break;
                    }
                }
            }
        });

    }
}
