/*
 * Holds app-wide constants and mutable static fields that any class can read and write without
 * passing them around. Most of the strings start empty and keep their values only as long as the
 * process lives. It also defines parallel resource arrays for two lists of titles and icons.
 */
package com.elberel.sjdl.config;

import com.elberel.sjdl.R;

public class AppConfig {


    public static final String APPKEY = "YOUR_APP_KEY";
    public static final int FINISH_ACTIVITY = 52013;
    public static final int SEND_SMS_CODE_EXPIRE_TIME = 180;
    /**
     * A header name, with the two Content-Type values for form-encoded and JSON bodies.
     */
    public static final String OkHTTPHEADER_KEY = "Content-Type";
    public static final String OkHTTPHEADER_VALUE = "application/x-www-form-urlencoded";
    public static final String OkHTTPHEADER_VALUE_JSON = "application/json";

    public static boolean animatioFlag = false;
    public static int CARSHOW = 1;
    public static String PASSWORD = "";
    public static String PUSH_DEVICEID = "";
    public static String APPVERSION = "";//版本号
    public static String LOGINPHONE = "";
    public static String HEADIMAGE = "";
    public static String PAYPWDFLAG = "";
    public static String CREATETIME = "";
    public static String PHONE_IN_EDITTEXT = "";
    public static String LOGIN_ID = "";
    public static String NAME = "";
    public static String NICKNAME = "";
    public static String CARDNUM = "";
    public static String TICKET = "";
    public static String ISIDAUTH = "";
    public static String MANAGEMENT = "";//经营模式
    public static String MANAGEMENT_AGENCT = "1";//代理商
    public static String MANAGEMENT_PARTNER = "2";//合伙人
    public static String AGENT_IMAGE = "";
    public static String PARTNER_IMAGE = "";
    //头部列表
    public final static int[] orderForme = {R.string.home_title_lease, R.string.home_title_today_order, R.string.home_title_all_order, R.string.home_title_overtime};
    /**
     * Icon for the orderForme entry at the same index; both arrays have four entries.
     */
    public final static int[] orderFormeIocn = {R.mipmap.home_zu, R.mipmap.jrdd, R.mipmap.qbdd, R.mipmap.csjc};
    //资产列表
    public final static int[] facility = {R.string.home_title_device, R.string.home_title_recycle, R.string.home_title_transfer, R.string.home_title_withdraw, R.string.home_title_agency, R.string.home_title_staff, R.string.home_title_tenant, R.string.home_title_store, R.string.home_title_ad, R.string.home_title_hh, R.string.home_title_zl, R.string.home_title_hm, R.string.home_title_sim};
    /**
     * Pairs by index with facility; both arrays have 13 entries, and yw is used twice. The arrays
     * are final, but their elements can still be changed.
     */
    public final static int[] facilityIocn = {R.mipmap.home_settin, R.mipmap.home_xiafa, R.mipmap.sbhs, R.mipmap.sbwh, R.mipmap.dl, R.mipmap.hhr, R.mipmap.sh, R.mipmap.shrz, R.mipmap.ad_icon, R.mipmap.yw, R.mipmap.ld, R.mipmap.yw, R.mipmap.sim};

    public static String navigationColor = "#000000";
}
