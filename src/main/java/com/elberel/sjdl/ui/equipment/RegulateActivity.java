/*
 * Shows a screen whose body is one of three fragments, chosen first from the roleType extra and
 * then by the radio group. initView reads the intent extras and has addFramgnet build the three
 * fragments with those extras as arguments. It then adds the selected fragment to fl_show under
 * tag "1", "2" or "3", and only after that registers the activity as the group's listener.
 * onCheckedChanged passes the matching list index and tag to switchFragment. showRole backs the
 * title-right button with an explanatory dialog.
 */
package com.elberel.sjdl.ui.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.fragment.equipment.FragmentAgencyRegulate;
import com.elberel.sjdl.fragment.equipment.FragmentMyRegulate;
import com.elberel.sjdl.fragment.equipment.FragmentPartnerRegulate;
import com.elberel.sjdl.utils.DialogUtils;
import com.elberel.sjdl.utils.ViewShackUtil;

import java.util.ArrayList;
import java.util.List;

public class RegulateActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * 返回
     */
    ImageView backward;
    /**
     * 标题
     */
    TextView textTitle;
    /**
     * 右上角按钮
     */
    TextView btnTitleRight;

    /**
     * 我的设备
     */
    RadioButton rbMy;
    /**
     * 合作商设备
     */
    RadioButton rbPartner;
    /**
     * 代理商设备
     */
    RadioButton rbAgency;
    /**
     * 角色切换
     */
    RadioGroup rg;
    /**
     * Container that receives the fragments; its id fl_show is the one every transaction and
     * switchFragment call uses.
     */
    FrameLayout flShow;

    //人员身份
    private String roleType;
    //手机号
    private String phoneNum;
    //商家名称
    private String merchantName;
    //设备号
    private String sn;

    @Override
    public void initView() {
        //    设置顶部右边按钮
        if (AppConfig.CARSHOW == 1) {
            btnTitleRight.setVisibility(View.INVISIBLE);
        } else {
            titleDrawable(null, getResources().getDrawable(R.mipmap.question), null, null, "");
            ViewShackUtil.shackView(btnTitleRight, this);
        }
        textTitle.setText("设备列表");
        Intent intent = getIntent();
        roleType = intent.getStringExtra("roleType");
        phoneNum = intent.getStringExtra("phoneNum");
        merchantName = intent.getStringExtra("merchantName");
        sn = intent.getStringExtra("sn");
        // Must follow the getStringExtra calls, because addFramgnet copies these fields into the
        // fragment arguments, and must precede the fragmentList lookups below.
        addFramgnet();
        mFm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = mFm.beginTransaction();

        // Hiding the group only removes the tabs; the fragment for roleType is still chosen and
        // added below.
        if (AppConfig.MANAGEMENT_PARTNER.equals(AppConfig.MANAGEMENT)) {
            rg.setVisibility(View.GONE);
        }

        // Partner is tested before agency, so a roleType such as "agency_partner" opens the
        // partner tab; a null or empty roleType falls through to index 0.
        if (!TextUtils.isEmpty(roleType) && roleType.contains("partner")) {
            rg.check(R.id.rb_partner);
            mCurrentFragmen = fragmentList.get(1);
            // isAdded keeps a fragment that is already attached from being added a second time.
            if (!mCurrentFragmen.isAdded()) {
                beginTransaction.add(R.id.fl_show, mCurrentFragmen, "2");
            }
        } else if (!TextUtils.isEmpty(roleType) && roleType.contains("agency")) {
            rg.check(R.id.rb_agency);
            mCurrentFragmen = fragmentList.get(2);
            if (!mCurrentFragmen.isAdded()) {
                beginTransaction.add(R.id.fl_show, mCurrentFragmen, "3");
            }


        } else { //1  我的设备
            rg.check(R.id.rb_my);
            mCurrentFragmen = fragmentList.get(0);
            if (!mCurrentFragmen.isAdded()) {
                beginTransaction.add(R.id.fl_show, mCurrentFragmen, "1");
            }


        }
        // Registered after rg.check so the initial selection does not trigger onCheckedChanged and
        // switchFragment while this transaction is still uncommitted.
        rg.setOnCheckedChangeListener(this);

        // commitAllowingStateLoss does not throw if the activity state was already saved, though
        // the change may then be lost on restore.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Index 0 holds FragmentMyRegulate, 1 the partner fragment and 2 the agency fragment; initView
     * and onCheckedChanged depend on this order and on tags "1", "2" and "3" matching these
     * positions.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    void addFramgnet() {
        // One Bundle instance is set as the arguments of all three fragments, so they all receive
        // the same four extras.
        Bundle bundle = new Bundle();
        bundle.putString("roleType", roleType);
        bundle.putString("phoneNum", phoneNum);
        bundle.putString("merchantName", merchantName);
        bundle.putString("sn", sn);
        // Each fragment comes from restoredOr with its tag and a new instance; that tag must match
        // the one used when the fragment is added or switched to.
        FragmentMyRegulate fragmentMyRegulate = restoredOr("1", new FragmentMyRegulate());
        fragmentMyRegulate.setArguments(bundle);
        fragmentList.add(fragmentMyRegulate);


        FragmentPartnerRegulate fragmentPartnerRegulate = restoredOr("2", new FragmentPartnerRegulate());
        fragmentPartnerRegulate.setArguments(bundle);

        fragmentList.add(fragmentPartnerRegulate);

        FragmentAgencyRegulate fragmentAgencyRegulate = restoredOr("3", new FragmentAgencyRegulate());
        fragmentAgencyRegulate.setArguments(bundle);

        fragmentList.add(fragmentAgencyRegulate);

    }

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_regulate;
    }

    @Override
    public void initData() {


    }


    /**
     * 切换标签时显示对应页面
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed here are ignored, leaving the current fragment shown.
        switch (checkedId) {
            //合伙人
            case R.id.rb_partner:

                switchFragment(fragmentList.get(1), "2", R.id.fl_show);

                break;
            //代理商
            case R.id.rb_agency:

                switchFragment(fragmentList.get(2), "3", R.id.fl_show);

                break;
            case R.id.rb_my:
                switchFragment(fragmentList.get(0), "1", R.id.fl_show);
                break;
        }
    }

    /**
     * 提示弹窗
     */
    void showRole() {
        DialogUtils.INSTANCE.showNiceDialog(this, "流量资费说明", "出厂新机赠送首年流量费用，以下发第一个商家的时间为计费起始日期。首年免费只针对机器，旧机器多次更换商家，设备流量计费都以第一次下发商家的时间为准。" + "\n扣费规则：" + "\n1、设备流量在使用天数即将用完时，系统自动执行扣费。费用从绑定商家的账号扣除。" + "\n2、如果流量到期商家账户余额不足时，系统强制扣除商家余额，这是余额可能为负数。商家必须补足费用设备才可以进行解绑。" + "\n3、如果设备流量未到期从商家解绑，在流量到期后，设备还没有新的下发商家，此时不扣费，设备下发商家后，系统会对该商家进行扣取流量费，此费用请各服务商与对应商家商讨处理事宜。" + "\n4、如有需要，服务商可在APP的【流量账单】中支付设备的年卡费用。", null, null);
    }
}
