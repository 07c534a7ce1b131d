/*
 * Wraps android.util.Log behind the isDebug switch; messages that are null or empty are dropped.
 * Error logs put "------" before the tag.
 */
package com.elberel.sjdl.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * LOG统一控制
 */
public class LogUtils {
    /**
     * log的开关，是否显示log。
     */
    public static boolean isDebug = true;
    /**
     * log的统一标签
     */
    public static String tag = "cdb";

    //info
    public static void logi(String msg) {
        if (isDebug && !TextUtils.isEmpty(msg)){//当开关打开的时候显示
            Log.i(tag, msg);
        }
    }

    //error
    public static void loge(String msg) {
        if (isDebug && !TextUtils.isEmpty(msg)){//当开关打开的时候显示
            Log.e("------"+tag, msg);
        }
    }
    //error
    public static void loge(String logTag, String msg) {
        if (isDebug && !TextUtils.isEmpty(msg)){//当开关打开的时候显示
            // The caller's tag replaces the shared tag but keeps the same prefix.
            Log.e("------"+logTag, msg);
        }
    }
}
