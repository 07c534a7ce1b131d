/*
 * Reads this app's version name and version code from the package manager. getPackageInfo is
 * shared by both and returns null when the package cannot be found; the callers turn that into ""
 * or 0.
 */
package com.elberel.sjdl.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppUtils {

    /**
     * 版本名，读取失败时返回 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // versionName can itself be null when the package declares none, and in that case null is
        // returned.
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    /**
     * 版本号，读取失败时返回 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags of 0 ask for the basic package info, which already holds both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
