/*
 * Settings screen that shows the total cache size and the app version name, and routes row taps to
 * the password, pay-password, phone and permission screens. Logging out, clearing the cache and
 * switching account each go through a confirmation dialog first. Logout is a network request with
 * this activity as its callback, so onResponse, not the click handler, leads to the login screen.
 * Switching account calls toLogin directly, with no request to the server. Both paths end in
 * toLogin, which starts LoginActivity, finishes this screen and clears the ActivityConfig stack.
 */
package com.elberel.sjdl.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;
import com.elberel.sjdl.config.ActivityConfig;
import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.net.BigHttpUtils;
import com.elberel.sjdl.ui.LoginActivity;
import com.elberel.sjdl.utils.AppUtils;
import com.elberel.sjdl.utils.DataCleanManager;
import com.elberel.sjdl.utils.LogUtils;

import org.json.JSONException;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 用户设置
 */
public class SettingActivity extends BaseActivity implements HttpRequestCallback {


    /**
     * The view fields are filled by SettingActivity_ViewBinding from the layout returned by
     * getContentViewId, and its unbind sets them back to null.
     */
    @BindView(R.id.backward)
    ImageView backward;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_title_right)
    TextView btnTitleRight;
    @BindView(R.id.llEditLoginPwd)
    LinearLayout llEditLoginPwd;
    @BindView(R.id.llEditPayPwd)
    LinearLayout llEditPayPwd;
    @BindView(R.id.llEditPhone)
    LinearLayout llEditPhone;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llCache)
    LinearLayout llCache;
    @BindView(R.id.llCut)
    LinearLayout llCut;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * Hides the right title button because this screen has no title action, and shows the version
     * name read through AppUtils.
     */
    @Override
    public void initView() {
        textTitle.setText("设置");
        setStatusBarTextColor(true);
        btnTitleRight.setVisibility(View.GONE);
        tvAppVersion.setText(AppUtils.getVersionName(SettingActivity.this));
    }

    /**
     * Any exception while measuring the cache is only logged, so tvTime keeps whatever text the
     * layout gave it.
     */
    @Override
    public void initData() {
        try {
            tvTime.setText(DataCleanManager.getTotalCacheSize(this));
            LogUtils.loge("DataCleanManager", "----------");
        }catch (Exception e){
            LogUtils.loge("DataCleanManager", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * sysPermission has no bound field but is still listed, so its row has a click listener and is
     * handled in this switch.
     */
    @OnClick({R.id.sysPermission,R.id.btn_back, R.id.llEditLoginPwd, R.id.llEditPayPwd, R.id.llEditPhone, R.id.llCache, R.id.llCut,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sysPermission:
                //进入到权限管理页面
                change(new Intent(this,SysActivity.class),false);
                break;
            //退出登录
            case R.id.btn_back:
                // 弹窗  退出登录
                alertMsg("确定要退出登录?", "退出登录", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // This URL string must match the case label in onResponse exactly, or a
                        // successful logout will not leave the screen.
                        BigHttpUtils.getBigHttpUtils().logout(SettingActivity.this, "https://agent.example/mapi/agent/logout?", AppConfig.LOGINPHONE, SettingActivity.this);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },true);

                break;
            //修改登录密码
            case R.id.llEditLoginPwd:
                change(new Intent(SettingActivity.this, UserEditPwdActivity.class),false);
                break;
            //修改支付密码
            case R.id.llEditPayPwd:
                change(new Intent(SettingActivity.this, UserEditPayOneActivity.class),false);
                break;
            //修改手机号
            case R.id.llEditPhone:
                change(new Intent(SettingActivity.this, UserEditPhoneActivity.class),false);
                break;
            //清除缓存
            case R.id.llCache:
                // After clearing, the size is read again so that tvTime shows the new total. A
                // failure at either step is logged and the label is left unchanged.
                alertMsg("确定要清除缓存吗?", "清除缓存", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            DataCleanManager.clearAllCache(SettingActivity.this);
                            tvTime.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                            LogUtils.loge("DataCleanManager", "----------");
                        }catch (Exception e){
                            e.printStackTrace();
                            LogUtils.loge("DataCleanManager", e.getMessage());
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                },true);

                break;
            //切换账号
            case R.id.llCut:
                // Unlike logout, switching account makes no server call and goes straight to the
                // login screen.
                alertMsg("确定要切换账号?", "切换账号", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toLogin();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },true);
                break;
        }
    }

    /*退出成功之后，关闭所有的页面，并且进入到登录页面*/
    @Override
    public void onResponse(String response, String code, String url) throws JSONException {
        // Only the logout URL is handled, and neither the response body nor the code is checked
        // here, so any response for that URL leads to login.
        closeLoadingDialog();
        switch (url) {
            case "https://agent.example/mapi/agent/logout?":
                toLogin();
                break;
        }
    }

    /**
     * Closes the loading dialog and shows the error text; the user stays on this screen.
     */
    @Override
    public void onFailure(String error, String code, String url) {
        closeLoadingDialog();
        toast(error);
    }

    /**
     * Adds the extra "from"="toLogin" for LoginActivity, starts it before finishing this activity,
     * and then calls ActivityConfig's removeAll with false.
     */
    private void toLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("from", "toLogin");
        startActivity(intent);
        finish();
        ActivityConfig.getInstances().removeAll(false);
    }
}
