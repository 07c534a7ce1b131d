package com.elberel.sjdl.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.elberel.sjdl.R;
import com.elberel.sjdl.base.BaseActivity;

/**
 * 权限管理
 * One row, phone_right_set, that opens this app's page in the system settings, where the
 * location, camera, storage and phone permissions are switched. SysActivity_ViewBinding wires the row to goHuaWeiMainager.
 */
public class SysActivity extends BaseActivity {

    @Override
    protected int getContentViewId(Bundle savedInstanceState) {
        return R.layout.activity_sys;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * 跳转到系统的应用权限设置页
     */
    public void goHuaWeiMainager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
