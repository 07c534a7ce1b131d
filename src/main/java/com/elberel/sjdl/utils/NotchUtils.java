/*
 * Decides whether the screen has a notch, and how tall it is, by asking four vendor-specific
 * sources in a fixed order. These are a PackageManager feature flag (hasNotchInOppo), a reflected
 * FtFeature call (hasNotchInVivo), the reflected HwNotchSizeUtil class (hasNotchInHuawei) and the
 * ro.miui.notch system property (hasNotchInXiaomi). hasNotch and getNotchInHeight run the checks
 * in the same order, so the first check that reports true also picks the height source. Lookups
 * that fail on other devices are caught and read as no notch, giving false or 0.
 */
package com.elberel.sjdl.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchUtils {

    public static int getNotchInHeight(Context context){
        try {
            if(hasNotchInOppo(context)) {
                return getStatusBarHeight(context);
            } else if (hasNotchInVivo(context)){
                // A fixed 27 dp converted by DisplayHelper.dp2Px is used instead of any queried
                // size.
                return DisplayHelper.dp2Px(27);
            } else if (hasNotchInHuawei(context)){
                // Index 1 of getNotchSize is the height, and it is 0 if the reflected call failed.
                return getNotchSize(context)[1];
            } else if(hasNotchInXiaomi(context)){
                return getStatusBarHeight(context);
            } else {
                return 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean hasNotch(Context context){
        try {
            if(hasNotchInOppo(context)) {
                return true;
            } else if (hasNotchInVivo(context)){
                return true;
            } else if (hasNotchInHuawei(context)){
                return true;
            } else return hasNotchInXiaomi(context);
        }catch (Exception e){
            e.printStackTrace();
            return false;

        }
    }

    //OPPO 刘海判断
    public static boolean hasNotchInOppo(Context context) {
        // Uses only the public PackageManager, so devices without this feature string simply
        // report false.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }


    //VIVO是否有刘海判断
    public static boolean hasNotchInVivo(Context context) {


        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // The class exists only on some builds. Elsewhere loadClass throws, and the catch
            // leaves ret false.
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method[] get = FtFeature.getDeclaredMethods();
            if (get==null){
                return ret;
            }
            for (int i = 0; i < get.length; i++) {
                Method m = get[i];
                if (m != null) {
                    // Only the first declared method named isFeatureSupport, matched ignoring
                    // case, is invoked. It is called statically, so the Class object passed as
                    // receiver is ignored.
                    if (!m.getName().equalsIgnoreCase("isFeatureSupport")) {
                        continue;
                    }
                    //刘海屏 VIVO标准是32，如果有其他定制功能可以根据不同值改
                    final int VIVO_NOTCH = 32;
                    ret = (boolean) m.invoke(FtFeature, VIVO_NOTCH);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    //状态栏高度
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework has no dimension of this name, and the method
        // then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static boolean hasNotchInHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // getMethod throws NoSuchMethodException rather than returning null, so a missing
            // method ends in the catch with ret false.
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            if (get!=null){
                ret = (boolean) get.invoke(HwNotchSizeUtil);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean hasNotchInXiaomi(Context context) {
        int ret = 0;
        // The hidden SystemProperties class is only reached when isXiaomi holds; elsewhere ret
        // stays 0.
        if (isXiaomi()) {
            try {
                @SuppressLint("PrivateApi") Class<?> SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
                Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
                // The property defaults to 0 when unset, and only a value of exactly 1 counts as a
                // notch.
                ret = (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return ret == 1;
    }

    public static boolean isXiaomi() {
        // Upper-casing the manufacturer makes the match ignore its capitalization.
        return "XIAOMI".equals(Build.MANUFACTURER.toUpperCase());
    }

    /**
     * 刘海屏全面屏获取刘海尺寸：width、height
     * 0：刘海宽度     1：刘海高度
     * @param context Context
     * @return
     */
    public static int[] getNotchSize(Context context) {
        // Starts as zero width and height. Any Throwable, including a missing class, is swallowed
        // without logging, and these zeros are returned.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }






}
