/*
 * Stand-in for AppUpdate's LogUtil (com.azhon.appupdate.utils): error log that
 * UpdateConfiguration.setEnableLog turns on or off.
 */
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {
    private static boolean enable = true;

    public static void enable(boolean enable) {
        LogUtil.enable = enable;
    }

    public static void e(String tag, String msg) {
        if (enable) {
            Log.e(tag, msg);
        }
    }
}
