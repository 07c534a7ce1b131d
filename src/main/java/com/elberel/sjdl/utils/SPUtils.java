/*
 * Wraps one private SharedPreferences file with typed getters and setters. It also keeps the
 * logged-in user's fields in the static AppConfig in step with that file. setUserDataFromNetwork
 * copies a successful login response into AppConfig and then persists it, and
 * setUserDataFromSPCache reads it back into AppConfig. The two must use the same key strings. The
 * password is stored after AES128Tool.encryptAES, and real name and card number are stored as the
 * server's aes* values, so those three are decrypted on restore. Every write uses commit(), which
 * writes to disk synchronously on the calling thread.
 */
package com.elberel.sjdl.utils;

import android.content.Context;
import android.text.TextUtils;

import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.entity.UserData;

/**
 * SharedPreferences数据存取
 */

public class SPUtils {

    /**
     * Name of the single preferences file that every method here reads and writes.
     */
    static final String USER_DATA = "USER_DATA";

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Returns the key it was given, not the stored value. Passing a null value removes the key,
     * per SharedPreferences.Editor.putString.
     */
    public static String putString(Context context, String key, String value) {
        context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).edit().putString(key, value).commit();
        return key;
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }


    public static void removeAllData(Context context) {
        // Clears every key in the file, including the login fields persisted by
        // setUserDataFromNetwork.
        context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void setUserDataFromNetwork(Context context, UserData userData) {
        // Nothing is changed unless the response exists, has data and has code 200. A failed login
        // leaves AppConfig and the stored values as they were.
        if (userData != null) {
            if (userData.getData() != null) {
                if (userData.getCode() == 200) {
                    AppConfig.TICKET = userData.getData().getLoginToken();
                    // If decrypting the encrypted phone yields an empty result, the plain
                    // cellphone field is used instead.
                    AppConfig.LOGINPHONE = AES128Tool.decryptAES(userData.getData().getAesCellphone());
                    if (TextUtils.isEmpty(AppConfig.LOGINPHONE)) {
                        AppConfig.LOGINPHONE = userData.getData().getCellphone();
                    }
                    AppConfig.PASSWORD = userData.getData().getPassword();
                    AppConfig.LOGIN_ID = userData.getData().getId() + "";
                    AppConfig.ISIDAUTH = userData.getData().getIsIdAuth() + "";
                    AppConfig.MANAGEMENT = userData.getData().getManagement() + "";
                    AppConfig.PARTNER_IMAGE = userData.getData().getPartnerImage();
                    AppConfig.AGENT_IMAGE = userData.getData().getAgentImage();
                    AppConfig.HEADIMAGE = userData.getData().getHeadImage();
                    AppConfig.NICKNAME = userData.getData().getNickname();
                    AppConfig.CREATETIME = userData.getData().getCreateTime();
                    AppConfig.NAME = AES128Tool.decryptAES(userData.getData().getAesName());
                    AppConfig.CARDNUM = AES128Tool.decryptAES(userData.getData().getAesCardNum());
                    AppConfig.PAYPWDFLAG = userData.getData().getPayPwdFlag() + "";
                    AppConfig.CARSHOW = userData.getData().getSimCardFeeSwitch();

                    // Persistence reads from the AppConfig fields just set, so memory and storage
                    // hold the same values.
                    putString(context, "TICKET", AppConfig.TICKET);
                    putString(context, "LOGINPHONE", AppConfig.LOGINPHONE);
                    // the password, real name and ID number are kept encrypted, as the aes* fields
                    try {
                        putString(context, "PASSWORD", AES128Tool.encryptAES(AppConfig.PASSWORD));
                    } catch (Exception e) {
                        // Storing null removes the PASSWORD key, so a later restore finds no
                        // stored password rather than an old one.
                        putString(context, "PASSWORD", null);
                    }
                    putString(context, "LOGIN_ID", AppConfig.LOGIN_ID);
                    putString(context, "ISIDAUTH", AppConfig.ISIDAUTH);
                    putString(context, "MANAGEMENT", AppConfig.MANAGEMENT);
                    putString(context, "HEADIMAGE", AppConfig.HEADIMAGE);
                    putString(context, "PARTNER_IMAGE", AppConfig.PARTNER_IMAGE);
                    putString(context, "AGENT_IMAGE", AppConfig.AGENT_IMAGE);
                    putString(context, "NICKNAME", AppConfig.NICKNAME);
                    putString(context, "CREATETIME", AppConfig.CREATETIME);
                    // Name and card number are stored as received in encrypted form, not the
                    // decrypted AppConfig values, which is why setUserDataFromSPCache decrypts
                    // them.
                    putString(context, "NAME", userData.getData().getAesName());
                    putString(context, "CARDNUM", userData.getData().getAesCardNum());
                    putString(context, "PAYPWDFLAG", AppConfig.PAYPWDFLAG);
                    putInt(context, "CARSHOW", AppConfig.CARSHOW);
                    AppConfig.PHONE_IN_EDITTEXT = "";


                }
            }
        }
    }

    public static void setUserDataFromSPCache(Context context) {
        // Each default is the current AppConfig value, so a key missing from storage leaves that
        // field unchanged.
        AppConfig.TICKET = getString(context, "TICKET", AppConfig.TICKET);
        AppConfig.LOGINPHONE = getString(context, "LOGINPHONE", AppConfig.LOGINPHONE);
        // Unlike the plain fields, PASSWORD, NAME and CARDNUM default to an empty string passed
        // through decryptAES. These three are always overwritten rather than kept.
        AppConfig.PASSWORD = AES128Tool.decryptAES(getString(context, "PASSWORD", ""));
        AppConfig.LOGIN_ID = getString(context, "LOGIN_ID", AppConfig.LOGIN_ID);
        AppConfig.ISIDAUTH = getString(context, "ISIDAUTH", AppConfig.ISIDAUTH);
        AppConfig.MANAGEMENT = getString(context, "MANAGEMENT", AppConfig.MANAGEMENT);
        AppConfig.HEADIMAGE = getString(context, "HEADIMAGE", AppConfig.HEADIMAGE);
        AppConfig.PARTNER_IMAGE = getString(context, "PARTNER_IMAGE", AppConfig.PARTNER_IMAGE);
        AppConfig.AGENT_IMAGE = getString(context, "AGENT_IMAGE", AppConfig.AGENT_IMAGE);
        AppConfig.NICKNAME = getString(context, "NICKNAME", AppConfig.NICKNAME);
        AppConfig.CREATETIME = getString(context, "CREATETIME", AppConfig.CREATETIME);
        AppConfig.NAME = AES128Tool.decryptAES(getString(context, "NAME", ""));
        AppConfig.CARDNUM = AES128Tool.decryptAES(getString(context, "CARDNUM", ""));
        AppConfig.PAYPWDFLAG = getString(context, "PAYPWDFLAG", AppConfig.PAYPWDFLAG);
        AppConfig.CARSHOW = getInt(context, "CARSHOW", AppConfig.CARSHOW);

        // Cleared on both paths so the phone entry field starts empty after a login or a restore.
        AppConfig.PHONE_IN_EDITTEXT = "";
    }

}
