/*
 * Keeps the running Application as a static singleton. Once the stored agreement flag is true, it
 * makes sure a local push device id exists and is published in AppConfig.
 */
package com.elberel.sjdl;

import android.app.Application;
import android.text.TextUtils;

import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.config.BaseConfig;
import com.elberel.sjdl.utils.LogUtils;
import com.elberel.sjdl.utils.SPUtils;

import java.util.UUID;

/**
 * Application：推送只在用户同意隐私协议后初始化（首次由 MainActivity 的协议弹窗调用 initAli，
 * 之后每次启动在 onCreate 里调用）。
 */
public class MainApplication extends Application implements BaseConfig {

    /**
     * Null until onCreate runs.
     */
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        if (SPUtils.getBoolean(this, CHECK_AGREEMENT, false)) {
            initAli();
        }
    }

    /**
     * 初始化推送，登记本机的推送设备号。
     * 没有接入推送 SDK，设备号在本机生成一次并保存。
     */
    public void initAli() {
        String deviceId = SPUtils.getString(this, "PUSH_DEVICEID", "");
        if (TextUtils.isEmpty(deviceId)) {
            // A 36-character UUID minus its four dashes gives a 32-character hex id.
            deviceId = UUID.randomUUID().toString().replace("-", "");
            // Stored so every later launch reuses this id instead of making a new one.
            SPUtils.putString(this, "PUSH_DEVICEID", deviceId);
        }
        AppConfig.PUSH_DEVICEID = deviceId;
        LogUtils.logi("push deviceId=" + deviceId);
    }
}
