/*
 * Starts route navigation in the Gaode map app through an explicit ACTION_VIEW intent. The
 * intent's URI carries the destination coordinates, the offset flag and a route style. The given
 * context must be able to start activities.
 */
package com.elberel.sjdl.ui.ld;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elberel.sjdl.utils.ToastUtil;

/**
 * 导航工具类，目前提供：
 * goNaviByGaoDeMap  使用高德地图导航
 */
public class NavUtil {

    private static final String BAIDU_MAP_APP = "com.baidu.BaiduMap";
    private static final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?query=";
    private static final String GEOCODE_HTTP_URL = "http://restapi.amap.com/v3/geocode/geo?";
    private static final String GOOGLE_MAP_APP = "com.google.android.apps.maps";
    private static final String GOOGLE_MAP_NAVI_URI = "google.navigation:q=";
    private static final String QQ_MAP_URL = "http://apis.map.qq.com/uri/v1/routeplan?type=drive&";
    private static String lat;
    private static String locationString;
    private static String lon;

    /**
     * 这里修改成你在高德地图申请的key。
     */
    private static final String SELF_AMAP_KEY = "your key";


    private static final String GAODE_MAP_NAVI_URI = "androidamap://navi?sourceApplication=";
    private static final String GAODE_MAP_APP = "com.autonavi.minimap";

    /**
     * 调起高德地图客户端进行路线导航
     * 高德对于经纬度的类型分两种，分别是gps和amap
     * （1）gps是真实坐标，也就是光靠卫星定位不考虑其他方式出来的坐标
     * （2）amap是高德自定义的坐标，这种坐标的精度更高。
     * 未安装高德地图时弹出提示。
     *
     * @param context
     * @param lat     终点纬度
     * @param lon     终点经度
     * @param dev     是否偏移(0:lat 和 lon 是已经加密后的,不需要国测加密;1:需要国测加密)
     * @param style   导航方式  0速度快  1费用少  2路程短  3不走高速 4躲避拥堵 5不走高速且避免收费 6不走高速且躲避拥堵 7躲避收费和拥堵 8不走高速躲避收费和拥堵
     */
    public static void goNaviByGaoDeMap(Context context,
                                        String lat,
                                        String lon,
                                        String dev,
                                        String style) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        final StringBuffer uriString = new StringBuffer();
        uriString.append(GAODE_MAP_NAVI_URI).append("Test")
                .append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Uri uri = Uri.parse(uriString.toString());
        intent.setData(uri);
        // Setting the package limits resolution to the Gaode app alone, so no other app handling
        // the scheme receives the intent.
        intent.setPackage(GAODE_MAP_APP);
        // startActivity throws when that package is absent. Any exception is caught, not only a
        // missing app, and each one shows the install prompt, so the caller never sees a failure.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.INSTANCE.showToast(context, "抱歉，请先安装高德地图");
        }
    }
}
