/*
 * Runs the user profile screen: it shows the nickname, the role label, the avatar, a push-reminder
 * switch, two percentage ratios and a set of navigation rows. initView fills the views from
 * AppConfig and from the saved PUSH_SWITCH_TYPE value. setUserData runs from initData, when the
 * fragment is shown again and on later resumes; it reloads the avatar and asks BigHttpUtils to
 * refresh the user. Replies come back through onResponse, which picks its branch by request URL,
 * then overwrites the views and the saved switch value. FragmentUser_ViewBinding fills the view
 * fields in onCreateView and clears them in onDestroyView, so they hold views only between those
 * two calls.
 */
package com.elberel.sjdl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.elberel.sjdl.AgreementActivity;
import com.elberel.sjdl.R;
import com.elberel.sjdl.RuleUseActivity;
import com.elberel.sjdl.UserAgreementActivity;
import com.elberel.sjdl.base.BaseFragment;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.BaseEntity;
import com.elberel.sjdl.entity.UserData;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.InviteAgencyOrPartnerActivity;
import com.elberel.sjdl.ui.user.SettingActivity;
import com.elberel.sjdl.ui.user.UserDetailsActivity;
import com.elberel.sjdl.ui.user.UserRelationActivity;
import com.elberel.sjdl.ui.user.UserServiceActivity;
import com.elberel.sjdl.utils.SPUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;

public class FragmentUser extends BaseFragment implements HttpRequestCallback{
    ImageView ivHeader;
    TextView tvNeckName;
    TextView tvUserType;
    Switch swBenefitRemindPush;
    TextView tvEquipmentBonus;
    TextView tvLineBonus;
    LinearLayout llItemClick;
    LinearLayout llItmeClick3;
    LinearLayout llItmeClick4;
    /**
     * Last push setting this screen knows of, 1 for on and 0 for off. onResponse reads it after a
     * switchPower reply to choose the toast, so each listener sets it before sending the request.
     */
    private int switchType = 0;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        tvNeckName.setText(AppConfig.NICKNAME);
        // The role label follows the MANAGEMENT value cached in AppConfig until the refresh reply
        // replaces it with the server's management code.
        if (AppConfig.MANAGEMENT.equals(AppConfig.MANAGEMENT_AGENCT))
            tvUserType.setText("服务商");
        else {
            tvUserType.setText("合伙人");
            // Only the role that matches MANAGEMENT_AGENCT keeps the two invite rows; the other
            // role hides both of them.
            llItmeClick3.setVisibility(View.GONE);
            llItmeClick4.setVisibility(View.GONE);
        }


        // A default of -1 means nothing is saved yet; neither branch below matches, so the switch
        // keeps its layout state.
        switchType = SPUtils.getInt(mContext, "PUSH_SWITCH_TYPE", -1);
        if (switchType == 0) {
            swBenefitRemindPush.setChecked(false);
        }
        if (switchType == 1) {
            swBenefitRemindPush.setChecked(true);
        }
        // The listener is attached only after the saved state is restored, so the setChecked calls
        // above do not send a switchPower request.
        swBenefitRemindPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchType = isChecked?1:0;
                // Sends the new value as a string, for example "1" when turned on; the reply
                // reaches onResponse and is matched by this exact URL.
                BigHttpUtils.getBigHttpUtils().switchPower(getActivity(), "https://service.example/mapi/push/switchPower", switchType + "", FragmentUser.this);
            }
        });

        // This row is hidden for every role, though it is still bound and clickable in code.
        llItemClick.setVisibility(View.GONE);
    }


    @Override
    public void initData() {
        setUserData();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {//展示的时候进行刷新页面
            setUserData();
        }
    }
    /**
     * Set by the first onResume, so only later resumes trigger a refresh; initData covers the
     * first load.
     */
    private boolean isInit = false;
    private boolean isHidden = false;

    @Override
    public void onResume() {
        super.onResume();
        if (isInit == true) {
            if (isHidden == false) {
                setUserData();
            }
        } else {
            isInit = true;
        }
    }

    /**
     * Shows the cached avatar at once, then starts the refresh request whose reply overwrites the
     * header, role, switch and ratio views.
     */
    private void setUserData() {
        Glide.with(getActivity())
                .load(AppConfig.HEADIMAGE)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .bitmapTransform(new CenterCrop(getActivity()), new CropCircleTransformation(getActivity()))
                .placeholder(R.mipmap.icon_agency_header)
                .into(ivHeader);
        BigHttpUtils.getBigHttpUtils().refreshAppUser(getActivity(), "https://service.example/mapi/agent/refreshAesAppUser",this);
    }

    /**
     * Receives every click that FragmentUser_ViewBinding wires to this method and opens the screen
     * for the clicked row or link.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSetting:
                change(new Intent(mContext, SettingActivity.class), false);
                break;
            case R.id.ll_itme_click:
                change(new Intent(mContext, UserRelationActivity.class), false);
                break;
            case R.id.lldetails:
                change(new Intent(mContext, UserDetailsActivity.class), false);
                break;
            case R.id.tv_privacy_agreement:
                startActivity(new Intent(mContext,AgreementActivity.class));
                break;
            // Opens the same details screen as the lldetails row.
            case R.id.ll_itme_click1:
                change(new Intent(mContext, UserDetailsActivity.class), false);
                break;
            case R.id.ll_itme_click3:
                // Both invite rows open the same screen; only the "type" extra differs, and it
                // carries the role label text.
                change(new Intent(mContext, InviteAgencyOrPartnerActivity.class).putExtra("type", "合伙人"), false);
                break;
            case R.id.ll_itme_click4:
                change(new Intent(mContext, InviteAgencyOrPartnerActivity.class).putExtra("type", "服务商"), false);
                break;
            case R.id.ll_itme_click2:
                change(new Intent(mContext, UserServiceActivity.class), false);
                break;
                /**
                 * 用户使用规则
                 */
            case R.id.tv_use_rule:
                startActivity(new Intent(mContext,RuleUseActivity.class));
                break;
                /**
                 * 用户协议
                 */
            case R.id.tv_user_agreement:
                startActivity(new Intent(mContext,UserAgreementActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen after super inflates the layout, because initView reads the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the listeners and view fields; unbinding a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResponse(String result, String resultCode, String url) throws JSONException {
        // Replies with any code other than "200" are dropped silently; only onFailure shows a
        // message.
        if ("200".equals(resultCode)) {
            switch (url) {
                case "https://service.example/mapi/agent/refreshAesAppUser":
                    UserData userData = gson.fromJson(result, UserData.class);
                    if (userData != null) {

                        // Stores the fresh user data first, so later screens and the next initView
                        // read the updated values.
                        SPUtils.setUserDataFromNetwork(mContext, userData);
                        tvNeckName.setText(userData.getData().getNickname());
                        Glide.with(getActivity())
                                .load(AppConfig.HEADIMAGE)
                                .bitmapTransform( new CropCircleTransformation(getActivity()))
                                .placeholder(R.mipmap.icon_agency_header)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .into(ivHeader);
                        // A management code of 1 selects the first label, and any other value
                        // selects the second.
                        tvUserType.setText(userData.getData().getManagement() == 1 ? "服务商" : "合伙人");

                        // The listener is removed while the server value is applied, so setChecked
                        // does not send the value back as a switchPower request; a new listener is
                        // attached right after.
                        swBenefitRemindPush.setOnCheckedChangeListener(null);
                        switchType = userData.getData().getPushButton();
                        swBenefitRemindPush.setChecked(switchType == 1);
                        SPUtils.putInt(mContext ,"PUSH_SWITCH_TYPE",userData.getData().getPushButton());
                        swBenefitRemindPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                switchType = isChecked?1:0;
                                BigHttpUtils.getBigHttpUtils().switchPower(getActivity(), "https://service.example/mapi/push/switchPower", switchType + "", FragmentUser.this);
                            }
                        });
                        // Each ratio is shown as received, followed by a percent sign: for
                        // example, 15 becomes "15%".
                        tvEquipmentBonus.setText(userData.getData().getPowerRatio() + "%");
                        tvLineBonus.setText(userData.getData().getLineRatio() + "%");

                    }
                    break;
                case "https://service.example/mapi/push/switchPower":
                    BaseEntity entity = gson.fromJson(result, BaseEntity.class);
                    // A toast appears only when the reply carries a non-empty message; its text
                    // depends on the switchType set when the request was sent.
                    if (entity != null && !TextUtils.isEmpty(entity.getMsg())) {
                        toast(switchType == 1 ? "开启成功" : "关闭成功");
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, String url) {
        // Every failed request, from either URL, shows the message it returned.
        toast(msg);
    }
}
