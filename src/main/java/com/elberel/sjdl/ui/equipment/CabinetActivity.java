/*
 * Manages one cabinet's slots: it shows the cabinet's counters and online state, lists each slot,
 * pops a device out of a slot, and locks or unlocks slots. initData fills the header from the
 * "dataBean" intent extra and requests the slot list. onResponse parses that list with
 * getDeviceSnsData, sorts it, and hands it to CabinetAdapter, whose row actions come back through
 * apadterCallback (pop) and lockStateChangeListener (lock). A lock change asks for the pay
 * password first when none is stored. A pop is sent at once; on failure code 1008 the shared
 * PwdFragment asks for the password and onInputFinish resends the pop. The entered password stays
 * in payPwd until a failure other than 1008 clears it.
 */
package com.elberel.sjdl.ui.equipment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.adapter.CabinetAdapter;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.connector.ItmeApadterCallback;
import com.elberel.sjdl.entity.EquipmentListData;
import com.elberel.sjdl.entity.PopListData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.popu.PwdFragment;
import com.elberel.sjdl.utils.MyUtils;
import com.elberel.sjdl.view.PayPwdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CabinetActivity extends BaseActivity implements HttpRequestCallback, ItmeApadterCallback, PayPwdView.InputCallBack {
    RecyclerView recyclerveiw;
    ImageView backward;
    TextView textTitle;
    TextView btnTitleRight;
    TextView tvSn;
    TextView tvSnType;
    TextView tvCanLend;
    TextView tvCanReturn;
    TextView tvOnlineStatus;
    RadioGroup typeChange;
    TextView tv_lock_num;
    LinearLayout llItmeClick;

    /**
     * payPwd, seq and sn are shared by the lock and pop flows; seq holds the slot chosen last, so
     * onInputFinish can resend a pop for that slot after the password prompt.
     */
    private String payPwd = "";
    private String seq = "";
    private String sn = "";
    private CabinetAdapter mAdapter;
    private List<PopListData.DataBean.DeviceSnsBean> listData = new ArrayList<>();
    /**
     * curType 0 is pop mode and 1 is lock mode, matching the popMode and lockMode radio buttons;
     * it is applied again to each newly built adapter.
     */
    private int curType = 0;
    /**
     * Time of the last accepted refresh click, in milliseconds since the epoch.
     */
    private long clickTime = 0;
    /**
     * One PwdFragment instance serves both the lock flow and the pop retry; each flow sets its own
     * arguments and password callback before showing it.
     */
    PwdFragment fragment = new PwdFragment();

    private CabinetAdapter.LockStateChangeListener lockStateChangeListener = (position, isLock) -> {
        // With no stored password, the change waits until one is entered; once payPwd is set,
        // later toggles skip the prompt and go straight to the request.
        if(TextUtils.isEmpty(payPwd) && fragment != null){
            Bundle bundle = new Bundle();
            bundle.putString("extra_content", "请输入支付密码来更改槽位状态" + "\n" + "设置后请断电重启设备生效设置");
            fragment.setArguments(bundle);
            fragment.setCancelable(false);
            //点击取消，关闭弹窗，刷新数据
            fragment.setCancelCallback(() -> initData());

            //密码点击完成回调
            fragment.setPaySuccessCallBack(pwd -> {
                // Storing the password lets later lock toggles and pops reuse it without asking
                // again.
                payPwd = pwd;
                fragment.dismiss();
                if(listData != null && listData.size() > 0)
                    seq = "" + listData.get(position).getSequence();
                // The state sent is the reverse of isLock: true sends 0 and false sends 1.
                BigHttpUtils.getBigHttpUtils().changeLockState(CabinetActivity.this, "https://agent.example/mapi/equipment/lock?",
                        isLock?0:1, payPwd, seq, sn, CabinetActivity.this);
            });
            fragment.show(getSupportFragmentManager(), "pwd");
        } else {
            if(listData != null && listData.size() > 0)
                seq = "" + listData.get(position).getSequence();
            BigHttpUtils.getBigHttpUtils().changeLockState(CabinetActivity.this, "https://agent.example/mapi/equipment/lock?",
                    isLock?0:1, payPwd, seq, sn, CabinetActivity.this);
        }
    };

    @Override
    public void initView() {
        textTitle.setText("机柜管理");
        btnTitleRight.setBackground(getResources().getDrawable(R.drawable.bg_btn_circular));
        btnTitleRight.setTextColor(Color.WHITE);
        Drawable drawable = getResources().getDrawable(R.mipmap.refresh_icon);
        btnTitleRight.setPadding(15, 0, 15, 0);
        titleDrawable(null, drawable, null, null, "刷新");
        btnTitleRight.setOnClickListener(view -> {
            // Clicks within 5000 ms of the last accepted one are ignored: a click at 0 ms reloads,
            // one at 3000 ms is dropped, and one at 6000 ms reloads again.
            if(System.currentTimeMillis() - clickTime < 5000){
                return;
            }
            clickTime = System.currentTimeMillis();
            initData();
        });

        recyclerveiw.setLayoutManager(new LinearLayoutManager(this));
        typeChange.setOnCheckedChangeListener((view, viewId) ->{
            // Before the first list arrives there is no adapter to switch, so this only records the
            // mode and starts a load.
            if(null == mAdapter){
                curType = viewId == R.id.lockMode ? 1 : 0;
                initData();
                return;
            }
            // Once an adapter exists, switching modes only changes its display type and does not
            // reload.
            switch (viewId){
                case R.id.popMode:
                    curType = 0;
                    mAdapter.setType(0);
                    break;
                case R.id.lockMode:
                    curType = 1;
                    mAdapter.setType(1);
                    break;
            }
        });
    }

    @Override
    public void initData() {
        // Dropping the adapter makes the next slot-list response build a new one with the listener
        // and curType; until then, the mode switch takes the reload branch.
        mAdapter = null;
        EquipmentListData.DataBean.ListBean dataBean = (EquipmentListData.DataBean.ListBean)getIntent().getSerializableExtra("dataBean");
        if(null != dataBean){
            sn = dataBean.getSn();
            tvSn.setText(sn);
            // These header counters come from the intent extra and are overwritten when
            // getDeviceSnsData parses the slot-list response.
            tvSnType.setText(MyUtils.getSlotType(dataBean.getSlotType(), dataBean.getCabinetType()));
            tvCanLend.setText(""+dataBean.getValidCount());
            tvCanReturn.setText("" + dataBean.getNullCount());
            tv_lock_num.setText(""+dataBean.getLockNum());
            // Status 11 shows as online; every other value shows as offline.
            if(dataBean.getStatus() == 11){
                tvOnlineStatus.setText("在线");
                tvOnlineStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                tvOnlineStatus.setText("离线");
                tvOnlineStatus.setTextColor(getResources().getColor(R.color.ff5500_color));
            }
        }
        // When the extra is missing, sn keeps its previous value and the request is still sent.
        BigHttpUtils.getBigHttpUtils().popList(this, "https://agent.example/mapi/equipment/popList?", sn, this);
    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_cabinet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResponse(String result, String code, String path) {
        // Only code "200" is handled; a reply with any other code is ignored here.
        if("200".equals(code)){
            switch (path){
                case "https://agent.example/mapi/equipment/popList?":
                    if(listData == null){
                        listData = new ArrayList<>();
                    }
                    listData.clear();
                    List<PopListData.DataBean.DeviceSnsBean> bean = getDeviceSnsData(result);
                    // Rows are sorted by the bean's own natural order before display, since they
                    // come from JSON object keys.
                    if(bean != null && bean.size() > 0){
                        Collections.sort(bean);
                        listData.addAll(bean);
                    }
                    if(null == mAdapter){
                        mAdapter = new CabinetAdapter(listData, this);
                        mAdapter.setLockStateChangeListener(lockStateChangeListener);
                        recyclerveiw.setAdapter(mAdapter);
                    } else {
                        mAdapter.setDataList(listData);
                    }
                    mAdapter.setType(curType);
                    break;
                case "https://agent.example/mapi/equipment/popOk?":
                    toast("弹出成功");
                    break;
                case "https://agent.example/mapi/equipment/lock?":
                    toast("设置成功,重启设备后生效");
                    break;
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, String path) {
        // Code 1008 on any path opens the password prompt; its result goes to onInputFinish, which
        // repeats the pop for the slot in seq.
        if ("1008".equals(code)){
            //支付，再弹出
            Bundle bundle = new Bundle();
            bundle.putString("extra_content", "请输入支付密码弹出设备");
            fragment.setArguments(bundle);
            fragment.setPaySuccessCallBack(this);
            fragment.show(getSupportFragmentManager(), "pwd");
        } else {
            // Any other failure forgets the stored password, so the next lock change asks for it
            // again, and the slot list reloads unless the message contains the busy-system text.
            payPwd = "";
            toast(msg);
            if(msg.contains("系统正在开小差，稍后再试")) return;
            initData();
        }
    }

    private List<PopListData.DataBean.DeviceSnsBean> getDeviceSnsData(String result){
        List<PopListData.DataBean.DeviceSnsBean> beans = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(result);
            JSONObject jsonObject = json.optJSONObject("data");
            // The header counters are replaced by bwCount, rsCount and lockNum; getString throws
            // JSONException when a key is missing, which ends parsing and returns the slots
            // collected so far.
            tvCanLend.setText(jsonObject.getString("bwCount"));
            tvCanReturn.setText(jsonObject.getString("rsCount"));
            tv_lock_num.setText(jsonObject.getString("lockNum"));
            JSONObject deviceSnsjson = jsonObject.optJSONObject("deviceSns");
            if(deviceSnsjson == null) return beans;
            // Each key of deviceSns maps to one slot object, and missing numeric fields default to
            // 0.
            JSONObject j = new JSONObject(deviceSnsjson.toString());
            for (Iterator iterator = j.keys(); iterator.hasNext(); ) {
                JSONObject object = j.optJSONObject((String)iterator.next());
                String sn = object.optString("sn");
                int sequence = object.optInt("sequence", 0);
                int energy = object.optInt("energy", 0);
                int slotLock = object.optInt("slotLock", 0);
                PopListData.DataBean.DeviceSnsBean deviceSnsBean = new PopListData.DataBean.DeviceSnsBean();
                deviceSnsBean.setSn(sn);
                deviceSnsBean.setSequence(sequence);
                deviceSnsBean.setEnergy(energy);
                deviceSnsBean.setSlotLock(slotLock);
                beans.add(deviceSnsBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return beans;
    }

    @Override
    public void apadterCallback(int itme) {
        if (listData != null && listData.size() > 0){
            // The row's sequence is kept in seq so a password-driven retry in onInputFinish
            // targets the same slot; this first pop is sent with whatever payPwd currently holds.
            seq = "" + listData.get(itme).getSequence();
            BigHttpUtils.getBigHttpUtils().popOK(this, "https://agent.example/mapi/equipment/popOk?", payPwd, seq, sn, this);
        }
    }

    @Override
    public void onInputFinish(String password) {
        // The password is stored for later requests and the prompt is closed before the pop is
        // resent with the saved seq and sn.
        payPwd = password;
        fragment.dismiss();
        BigHttpUtils.getBigHttpUtils().popOK(this, "https://agent.example/mapi/equipment/popOk?", payPwd, seq, sn, this);
    }
}
