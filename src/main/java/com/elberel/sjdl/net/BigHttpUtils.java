/*
 * Turns each server call the app makes into one method: the method collects its arguments into a
 * TreeMap keyed by the server's field names and hands that map to HttpUtils.httpPost with the
 * caller's Context, tag, callback and a fixed endpoint address, or to one of the file-upload
 * variants. Fields sent in encrypted form go through AES128Tool.encryptAES first, inside a try
 * block that swallows failures, so the request is still posted with whatever entries were added
 * before the failure. Because the map is a TreeMap, its entries iterate in ascending key order
 * whatever order the puts happen in. The request methods are void, so any reply reaches the caller
 * only through the HttpRequestCallback. The one shared instance comes from getBigHttpUtils, and
 * the class holds no other fields, so the methods do not depend on one another's call order.
 */
package com.elberel.sjdl.net;

import android.content.Context;
import android.text.TextUtils;

import com.elberel.sjdl.config.HttpConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.entity.CommHttpPutData;
import com.elberel.sjdl.utils.AES128Tool;
import com.elberel.sjdl.utils.ToastUtil;

import java.io.File;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有HTTP请求工具类
 *
 */
public class BigHttpUtils implements HttpConfig {

    /**
     * Private, so the instance created in getBigHttpUtils is the one the rest of the program
     * reaches through the static getter.
     */
    private BigHttpUtils() {
    }

    /**
     * The shared instance; null until the first getBigHttpUtils call and then kept for the life of
     * the process.
     */
    private static BigHttpUtils bigHttpUtils;

    /**
     * Creates the object on the first call and returns that same object afterwards. The class has
     * no instance fields, so every request method behaves the same whichever instance it runs on.
     */
    public static BigHttpUtils getBigHttpUtils() {
        if (bigHttpUtils == null) {
            bigHttpUtils = new BigHttpUtils();
        }
        return bigHttpUtils;
    }

    /**
     * 账号密码登陆
     */
    public void loginByPwd(Context context, String tag, String aesPassword,
                           String aesCellphone, HttpRequestCallback httpRequestCallback) {
        // TreeMap orders keys by String comparison, so aesCellphone ('C') iterates before
        // aesPassword ('P') even though aesPassword is put first.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // Both encryptions share one try. If the first encryptAES call throws, neither put happens
        // and the request goes out with an empty map. If only the second throws, the map holds
        // aesPassword alone. The exception is discarded either way.
        try {
            parameters.put("aesPassword", AES128Tool.encryptAES(aesPassword));
            parameters.put("aesCellphone", AES128Tool.encryptAES(aesCellphone));
        } catch (Exception e) {

        }
        /**
         * http请求
         */
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/aesLoginByPwd?");
    }

    /**
     * 获取短信
     */
    public void smsSend(Context context, String tag, String smsType,
                        String cellphone, String check, HttpRequestCallback httpRequestCallback) {
        // All three values go in as given. Their iteration order is cellphone, check, smsType,
        // because "cellphone" sorts before "check" at the third letter. A null argument is stored
        // as a null value, since TreeMap accepts null values.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("smsType", smsType);
        parameters.put("cellphone", cellphone);
        parameters.put("check", check);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/sms/send?");

    }

    /**
     * 短信登陆
     */
    public void loginBySms(Context context, String tag, String aesCellphone,
                           String smsCode, HttpRequestCallback httpRequestCallback) {
        // A fresh map per call means nothing from an earlier login attempt carries into this one.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // Only the phone number passes through encryptAES. If that throws, the exception is
        // discarded and the map holds no aesCellphone entry.
        try {
            parameters.put("aesCellphone", AES128Tool.encryptAES(aesCellphone));
        } catch (Exception e) {

        }
        // Put after the try block, so the SMS code is sent even when encrypting the phone number
        // failed.
        parameters.put("smsCode", smsCode);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/aesLoginBySms?");
    }

    /**
     * 忘记登陆密码
     */
    public void forgetLoginPwd(Context context, String tag,
                               String aesCellphone, String smsCode, String aesPwd1,
                               String aesPwd2, HttpRequestCallback httpRequestCallback) {
        // Holds up to four entries, iterated as aesCellphone, aesPwd1, aesPwd2, smsCode.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // The three encryptions run in sequence and stop at the first that throws. A failure on
        // aesPwd1 leaves only aesCellphone in the map, and a failure on aesCellphone leaves none
        // of the three.
        try {
            parameters.put("aesCellphone", AES128Tool.encryptAES(aesCellphone));
            parameters.put("aesPwd1", AES128Tool.encryptAES(aesPwd1));
            parameters.put("aesPwd2", AES128Tool.encryptAES(aesPwd2));
        } catch (Exception e) {

        }
        // Added outside the try, so it is present whatever happened to the encrypted fields.
        parameters.put("smsCode", smsCode);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/forgetLoginAesPwd?");
    }

    /**
     * 商户管理列表
     */
    public void merchantList(Context context, String tag, String agentId,
                             String aesAgentName, String aesAgentPhone, String aesContactor,
                             String limit, String merchantName, String aesMerchantPhone,
                             String merchantType, String page, String sortNum,
                             HttpRequestCallback httpRequestCallback) {
        // With every argument set, the map iterates as aesAgentName, aesAgentPhone, aesContactor,
        // aesMerchantPhone, agentId, limit, merchantName, merchantType, page, sortNum. "agentId"
        // follows the "aes" keys because 'g' sorts after 'e'.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // Four encryptions in one try. If one throws, the ones after it are skipped and their keys
        // are simply absent from the request, while the plain fields below are still added.
        try {
            parameters.put("aesAgentName", AES128Tool.encryptAES(aesAgentName));
            parameters.put("aesAgentPhone",
                    AES128Tool.encryptAES(aesAgentPhone));
            parameters.put("aesMerchantPhone",
                    AES128Tool.encryptAES(aesMerchantPhone));
            parameters.put("aesContactor", AES128Tool.encryptAES(aesContactor));
        } catch (Exception e) {

        }
        // The paging and filter values below are sent unencrypted, exactly as the caller supplied
        // them, including null.
        parameters.put("agentId", agentId);
        parameters.put("limit", limit);
        parameters.put("merchantName", merchantName);
        parameters.put("merchantType", merchantType);
        parameters.put("page", page);
        parameters.put("sortNum", sortNum);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/list2");

    }

    /**
     * Posts to the same list2 endpoint as merchantList, but replaces the separate name, phone and
     * contactor filters with one searchKey and searchValue pair. Only searchValue is encrypted;
     * searchKey names the field it applies to and is sent as given.
     */
    public void merchantList2(Context context, String tag, String agentId,
                              String limit, String searchKey, String searchValue, String merchantType, String page,
                              String sortNum, HttpRequestCallback httpRequestCallback) {
        // Iteration order here is agentId, limit, merchantType, page, searchKey, searchValue,
        // sortNum.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            // If encryption throws, the request still carries searchKey but no searchValue entry.
            parameters.put("searchValue",
                    AES128Tool.encryptAES(searchValue));
        } catch (Exception e) {

        }
        parameters.put("searchKey", searchKey);
        parameters.put("agentId", agentId);
        parameters.put("limit", limit);
        parameters.put("merchantType", merchantType);
        parameters.put("page", page);
        parameters.put("sortNum", sortNum);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/list2");

    }


    /**
     * 代理列表
     */
    public void agentList(Context context, String tag, String aesAgentName,
                          String loginKey, String agentType, String limit, String page,
                          String sortNum, HttpRequestCallback httpRequestCallback) {
        // The loginKey argument is not placed in the map; the agent name is the only encrypted
        // field.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            // A failure here is printed to the stack trace and the request continues with the four
            // paging and type fields.
            parameters.put("aesAgentName", AES128Tool.encryptAES(aesAgentName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These four plain fields are put after the try, so they reach the server even when the
        // name could not be encrypted.
        parameters.put("agentType", agentType);
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("sortNum", sortNum);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/myAesAgent/agentList?");
    }


    /**
     * 合伙人列表
     */
    public void partnerList(Context context, String tag, String aesPartnerName,
                            String loginKey, String limit, String page, String sortNum,
                            HttpRequestCallback httpRequestCallback) {
        // Posts to the partnerList endpoint with the encrypted partner name plus limit, page and
        // sortNum.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            // The printed exception is the only trace of a failed encryption; the request is
            // posted without aesPartnerName.
            parameters.put("aesPartnerName", AES128Tool
                    .encryptAES(aesPartnerName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("sortNum", sortNum);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/myAesAgent/partnerList?");
    }

    /**
     * 登出(下线)
     */
    public void logout(Context context, String tag, String cellphone,
                       HttpRequestCallback httpRequestCallback) {
        // Sends the phone number in plain form under "cellphone", unlike the login calls, which
        // encrypt it under "aesCellphone".
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("cellphone", cellphone);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/logout?");
    }

    /**
     * 修改手机号
     * <p>
     * 验证身份
     */
    public void certUpdatePhoneStep1(Context context, String tag,
                                     String aesIdName, String aesIdCard, HttpRequestCallback httpRequestCallback) {
        // Both identity fields are sent encrypted.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // aesIdCard is encrypted first, so if that call throws the map stays empty and the request
        // is posted with no fields. If only aesIdName fails, the card entry alone is sent.
        try {
            parameters.put("aesIdCard", AES128Tool.encryptAES(aesIdCard));
            parameters.put("aesIdName", AES128Tool.encryptAES(aesIdName));
        } catch (Exception e) {
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/certUpdatePhoneAesStep1?");
    }

    /**
     * 短信验证
     */
    public void certUpdatePhoneStep2(Context context, String tag,
                                     String aesCellphone, String smsCode, String token,
                                     HttpRequestCallback httpRequestCallback) {
        // Sends the encrypted phone, the SMS code and the token argument to step 2 of the
        // phone-change endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            parameters.put("aesCellphone", AES128Tool.encryptAES(aesCellphone));
        } catch (Exception e) {

        }
        // smsCode and token are added after the try, so they survive an encryption failure.
        parameters.put("smsCode", smsCode);
        parameters.put("token", token);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/certUpdatePhoneAesStep2?");
    }

    /**
     * 设备解绑
     */
    public void unBind(Context context, String tag, String id, String payPwd,
                       HttpRequestCallback httpRequestCallback) {
        // Both values are sent in plain form; iteration order is id, then payPwd.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        parameters.put("payPwd", payPwd);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/unBind?");

    }

    /**
     * 取电弹出列表
     */
    public void popList(Context context, String tag, String sn,
                        HttpRequestCallback httpRequestCallback) {
        // A single-entry map holding the device serial number.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("sn", sn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/popList?");
    }

    /**
     * @param payPwd    支付密码
     * @param seq       取电槽口
     * @param sn        设备编号
     * @param httpRequestCallback 网络请求回调接口
     */
    public void popOK(Context context, String tag, String payPwd, String seq,
                      String sn, HttpRequestCallback httpRequestCallback) {
        // Regardless of put order, the map iterates payPwd, seq, sn.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("payPwd", payPwd);
        parameters.put("seq", seq);
        parameters.put("sn", sn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/popOk?");
    }

    /**
     * 电池锁定
     */
    public void changeLockState(Context context, String tag, int lock,
                                String payPwd, String seq, String sn,
                                HttpRequestCallback httpRequestCallback) {
        // The map is typed Object to Object, so the int lock value can sit beside the String
        // fields. It is autoboxed to an Integer on put.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // Iteration order is lock, payPwd, seq, sn.
        parameters.put("lock", lock);
        parameters.put("payPwd", payPwd);
        parameters.put("seq", seq);
        parameters.put("sn", sn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/lock?");
    }

    /**
     * 修改支付密码第一步（修改支付密码）
     */
    public void updatePayPwd1(Context context, String tag,
                              String aesCellphone, String smsCode,
                              HttpRequestCallback httpRequestCallback) {
        // Step one of the pay-password change sends the encrypted phone and the SMS code.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            parameters.put("aesCellphone", AES128Tool.encryptAES(aesCellphone));
        } catch (Exception e) {

        }
        // Present even if the phone could not be encrypted.
        parameters.put("smsCode", smsCode);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/updateAesPayPwd1?");
    }

    /**
     * 修改支付密码第二步（修改支付密码）
     */
    public void updatePayPwd2(Context context, String tag,
                              String aesIdName, String aesIdNumbers, String token,
                              HttpRequestCallback httpRequestCallback) {
        // Step two sends the encrypted real name and ID number together with the token argument.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // aesIdName is encrypted first; if it throws, aesIdNumbers is skipped too and only the
        // token is sent.
        try {
            parameters.put("aesIdName", AES128Tool.encryptAES(aesIdName));
            parameters.put("aesIdNumbers", AES128Tool.encryptAES(aesIdNumbers));
        } catch (Exception e) {

        }
        parameters.put("token", token);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/updateAesPayPwd2?");
    }

    /**
     * 修改支付密码第三步（修改支付密码）
     */
    public void updatePayPwd3(Context context, String tag,
                              String aesPayPwd1, String aesPayPwd2, String token,
                              HttpRequestCallback httpRequestCallback) {
        // Step three sends the two encrypted new-password values with the token.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            // Both password values are encrypted in one block; a failure on the first drops both
            // entries.
            parameters.put("aesPayPwd1", AES128Tool.encryptAES(aesPayPwd1));
            parameters.put("aesPayPwd2", AES128Tool.encryptAES(aesPayPwd2));
        } catch (Exception e) {

        }
        // Added outside the try, so the token always reaches HttpUtils.
        parameters.put("token", token);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/updateAesPayPwd3?");
    }

    /**
     * 修改手机号第一步
     */
    public void updatePhoneStep1(Context context, String tag,
                                 String agentPhone, String smsCode,
                                 HttpRequestCallback httpRequestCallback) {
        // Sends agentPhone and smsCode unencrypted, in that key order.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentPhone", agentPhone);
        parameters.put("smsCode", smsCode);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/updatePhoneStep1?");
    }

    /**
     * 修改手机号第二步
     */
    public void updatePhoneStep2(Context context, String tag,
                                 String agentPhone, String smsCode, String token,
                                 HttpRequestCallback httpRequestCallback) {
        // Same fields as step one plus token; iteration order is agentPhone, smsCode, token.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentPhone", agentPhone);
        parameters.put("smsCode", smsCode);
        parameters.put("token", token);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/updatePhoneStep2?");
    }

    /**
     * 修改登陆密码
     */
    public void updateLoginPwd(Context context, String tag,
                               String aesCellphone, String aesPwdNew, String smsCode,
                               HttpRequestCallback httpRequestCallback) {
        // The two encrypted fields and the SMS code iterate as aesCellphone, aesPwdNew, smsCode.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // If the phone number cannot be encrypted, the new password is not encrypted either and
        // both keys are absent.
        try {
            parameters.put("aesCellphone", AES128Tool.encryptAES(aesCellphone));
            parameters.put("aesPwdNew", AES128Tool.encryptAES(aesPwdNew));
        } catch (Exception e) {

        }
        parameters.put("smsCode", smsCode);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/updateLoginAesPwd?");
    }

    /**
     * 修改昵称
     */
    public void updateNickname(Context context, String tag,
                               String nickname, HttpRequestCallback httpRequestCallback) {
        // Sends the new nickname unencrypted as the only field.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        parameters.put("nickname", nickname);

        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/updateNickname?");
    }

    /**
     * 实名认证
     */
    public void idAuth(Context context, String tag, String aesCellphone,
                       String aesIdName, String aesIdNumbers, String aesLoginPwd,
                       String aesPayPwd, String smsCode,
                       HttpRequestCallback httpRequestCallback) {
        // Up to six entries; all but smsCode are encrypted.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // The five encryptions run top to bottom and stop at the first exception. For example, a
        // failure on aesLoginPwd leaves aesCellphone, aesIdName and aesIdNumbers in the map, drops
        // aesLoginPwd and aesPayPwd, and smsCode is still added afterwards.
        try {
            parameters.put("aesCellphone", AES128Tool.encryptAES(aesCellphone));
            parameters.put("aesIdName", AES128Tool.encryptAES(aesIdName));
            parameters
                    .put("aesIdNumbers", AES128Tool.encryptAES(aesIdNumbers));
            parameters.put("aesLoginPwd", AES128Tool.encryptAES(aesLoginPwd));
            parameters.put("aesPayPwd", AES128Tool.encryptAES(aesPayPwd));
        } catch (Exception e) {

        }
        parameters.put("smsCode", smsCode);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/aesIdAuth?");
    }

    /**
     * 更新APP版本
     */
    public void getVersion(Context context, String tag,
                           HttpRequestCallback httpRequestCallback) {
        // Posts an empty map, so the request carries no fields.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/version/getVersion?");
    }

    /**
     * 设备缺电查询
     *
     * @param equipmentType      删除传 0000 ，下载传具体规格
     * @param missingCount       删除传 0，下载传具体空电池位数量
     * @param roleType           0 代理商 1 商户（有商户权限则传 1 ，没有商户权限传 0 ）
     * @param httpRequestCallback
     */
    public void equipmentMissingPower(Context context, String tag, String equipmentType, String missingCount, String roleType, HttpRequestCallback httpRequestCallback) {
        // Builds a three-entry map: equipmentType, missingCount, roleType.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // String.replace strips every occurrence of the suffix, so "8口机" becomes "8". A value
        // without it, such as "0000", is unchanged. A null equipmentType throws
        // NullPointerException here, before any request is made.
        equipmentType = equipmentType.replace("口机", "");
        parameters.put("equipmentType", equipmentType);
        parameters.put("missingCount", missingCount);
        parameters.put("roleType", roleType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentMissingPower?");
    }

    /**
     * 设备变更记录
     * @param limit              再多看几条
     * @param operationId        设备变更记录主键ID
     * @param page               页数
     * @param httpRequestCallback
     */
    public void equipmentMoveRecordDetail(Context context, String tag, String limit, String operationId, String page, HttpRequestCallback httpRequestCallback) {
        // Three plain paging fields, iterated limit, operationId, page.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("operationId", operationId);
        parameters.put("page", page);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentMoveRecordDetail?");
    }

    /**
     * 设备在离线查询 & 统计 & 取电余电统计 & 退换电余电统计
     * @param equipmentType      0000表示所有规格
     * @param limit              每页显示条数
     * @param offDay             离线天数
     * @param page               页数
     * @param roleType           代理为0，商户为1
     *
     * @param httpRequestCallback
     */
    public void equipmentOffline(Context context, String tag, String equipmentType, String limit, String offDay, String page, String roleType, HttpRequestCallback httpRequestCallback) {
        // Five plain fields; iteration order is equipmentType, limit, offDay, page, roleType.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("equipmentType", equipmentType);
        parameters.put("limit", limit);
        parameters.put("offDay", offDay);
        parameters.put("page", page);
        parameters.put("roleType", roleType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentOffline?");
    }

    /**
     * 查询设备变更记录
     * @param limit             页面容量
     * @param moveType          1 变更详情 2 在用设备列表 3 回收设备列表
     * @param page              页数
     * @param searchType        查询单个设备变更传1
     * @param searchValue       查询单个设备变更传SN编号
     *
     * @param httpRequestCallback
     */
    public void equipmentMoveRecord(Context context, String tag, String limit, String moveType, String page, String searchType, String searchValue, HttpRequestCallback httpRequestCallback) {
        // searchType and searchValue are sent even when the caller passes them as null or empty;
        // this method does no filtering of its own.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("moveType", moveType);
        parameters.put("page", page);
        parameters.put("searchType", searchType);
        parameters.put("searchValue", searchValue);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentMoveRecord?");
    }

    /**
     * 单条删除领取设备SN码
     * @param receiveUserId     当前用户ID
     * @param receiveUserType   用户类型1商户，2代理
     * @param sendSn            要删除的SN码
     *
     * @param httpRequestCallback
     */
    public void equipmentDelSn(Context context, String tag, String receiveUserId, String receiveUserType, String sendSn, HttpRequestCallback httpRequestCallback) {
        // Sends the user id, user type and the SN to remove, unencrypted.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("receiveUserId", receiveUserId);
        parameters.put("receiveUserType", receiveUserType);
        parameters.put("sendSn", sendSn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentDelSn?");
    }

    /**
     * 回收单条删除领取设备SN码
     * @param recycleUserId     当前用户ID
     * @param recycleUserType   用户类型1商户，2代理
     * @param sendSn            要删除的SN码
     *
     * @param httpRequestCallback
     */
    public void equipmentDelRecycleSn(Context context, String tag, String recycleUserId, String recycleUserType, String sendSn, HttpRequestCallback httpRequestCallback) {
        // Mirror of equipmentDelSn using the recycle-side keys recycleUserId and recycleUserType.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("recycleUserId", recycleUserId);
        parameters.put("recycleUserType", recycleUserType);
        parameters.put("sendSn", sendSn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentDelRecycleSn?");
    }


    /**
     * 设备列表
     * @param endEquipmentSn    设备终止编号(120开始　620为终值，表示获取120-620的区间的数量)
     * @param equipmentSn       设备编号
     * @param receiveUserId     接收人id(领取人id是当前用户的id)
     * @param receiveUserType   接收人类型 1:商户 2:代理
     * @param startEquipmentSn  设备起始编号
     * @param httpRequestCallback
     */
    public void equipmentAdd(Context context, String tag, String endEquipmentSn, String equipmentSn, String receiveUserId, String receiveUserType, String startEquipmentSn, HttpRequestCallback httpRequestCallback) {
        // All five range and user fields are passed through unchanged; the map iterates
        // endEquipmentSn, equipmentSn, receiveUserId, receiveUserType, startEquipmentSn.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("endEquipmentSn", endEquipmentSn);
        parameters.put("equipmentSn", equipmentSn);
        parameters.put("receiveUserId", receiveUserId);
        parameters.put("receiveUserType", receiveUserType);
        parameters.put("startEquipmentSn", startEquipmentSn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentAdd?");
    }


    /**
     * 回收设备列表
     * @param recycleUserId     回收人id(领取人id是当前用户的id)
     * @param recycleUserType   回收人类型 1:商户 2:代理
     * @param httpRequestCallback
     */
    public void equipmentRecycleAdd(Context context, String tag, String endEquipmentSn, String equipmentSn, String recycleUserId, String recycleUserType, String startEquipmentSn, HttpRequestCallback httpRequestCallback) {
        // Same range fields as equipmentAdd, but the user is identified by recycleUserId and
        // recycleUserType and the request goes to the recycle endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("endEquipmentSn", endEquipmentSn);
        parameters.put("equipmentSn", equipmentSn);
        parameters.put("recycleUserId", recycleUserId);
        parameters.put("recycleUserType", recycleUserType);
        parameters.put("startEquipmentSn", startEquipmentSn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentRecycleAdd?");
    }

    /**
     * webview 领取设备SN码
     * @param receiveUserId     当前用户ID
     * @param receiveUserType   用户类型1商户，2代理
     * @param sendSn            SN码
     * @param position          粘取位置，0：领取粘取，1：在用粘取，2：异常粘取
     *
     * @param httpRequestCallback
     */
    public void equipmentSendSubmit(Context context, String tag, String endEquipmentSn, String equipmentSn, String receiveUserId, String receiveUserType, String startEquipmentSn, String sendSn, String position, HttpRequestCallback httpRequestCallback) {
        // Seven plain fields. "position" sorts between "endEquipmentSn"/"equipmentSn" and
        // "receiveUserId" in the iteration order.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("endEquipmentSn", endEquipmentSn);
        parameters.put("equipmentSn", equipmentSn);
        parameters.put("receiveUserId", receiveUserId);
        parameters.put("receiveUserType", receiveUserType);
        parameters.put("startEquipmentSn", startEquipmentSn);
        parameters.put("sendSn", sendSn);
        parameters.put("position", position);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentSendSubmit?");
    }

    /**
     * 回收设备提交
     * @param recycleUserId     回收人id
     * @param recycleUserType   回收人类型 1:商户 2:代理
     * @param sendSn            SN码
     * @param httpRequestCallback
     */
    public void equipmentRecycleSubmit(Context context, String tag, String endEquipmentSn, String equipmentSn, String recycleUserId, String recycleUserType, String startEquipmentSn, String sendSn, HttpRequestCallback httpRequestCallback) {
        // Same as equipmentSendSubmit without the position field, posted to the recycle submit
        // endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("endEquipmentSn", endEquipmentSn);
        parameters.put("equipmentSn", equipmentSn);
        parameters.put("recycleUserId", recycleUserId);
        parameters.put("recycleUserType", recycleUserType);
        parameters.put("startEquipmentSn", startEquipmentSn);
        parameters.put("sendSn", sendSn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentRecycleSubmit?");
    }

    /**
     * 商户角色列表
     * @param contactor          merchantName不为空时 搜索方式 0按联系人 1按手机号 字段不可为空
     * @param limit              容量
     * @param merchantName       搜索内容
     * @param page               页码
     * @param roleType           商户权限 0 无权限 1 有权限
     * @param sendName           所属角色ID
     * @param httpRequestCallback
     */
    public void sendRole(Context context, String tag, String contactor, String limit, String merchantName, String page, String roleType, String sendName, HttpRequestCallback httpRequestCallback) {
        // Six plain fields passed through as given.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("contactor", contactor);
        parameters.put("limit", limit);
        parameters.put("merchantName", merchantName);
        parameters.put("page", page);
        parameters.put("roleType", roleType);
        parameters.put("sendName", sendName);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/sendRole?");
    }

    /**
     * 修改粘贴位置
     * @param id
     * @param position
     * @param httpRequestCallback
     */
    public void modifyPosition(Context context, String tag, String id, String position, HttpRequestCallback httpRequestCallback) {
        // Sends the record id and the new position value.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        parameters.put("position", position);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/modifyPosition?");
    }

    /**
     * 设备管理列表
     * @param phone 　手机号
     * @param agentName agentName不为空时 搜索方式  0按姓名 1按手机号 字段不可为空
     * @param equipmentStatus 设备状态  0(或 全部)在用 1 回收 2 异常回收
     * @param equipmentType   设备规格 0000（全部） 1000(6口机)  2000(8口机)
     * @param limit   容量
     * @param merchantName 商户名称  merchantLikeName apk传空
     * @param page    页码
     * @param partnerName 所属代理 partnerId apk传空
     * @param roleType 商户权限 0 无权限 1 有权限
     * @param sn 设备编号
     * @param httpRequestCallback
     */
    public void equipmentList(Context context, String tag, String phone, String agentName, String equipmentStatus, String equipmentType, String limit, String merchantName, String page, String partnerName, String roleType, String sn, HttpRequestCallback httpRequestCallback) {
        // Eleven plain fields.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("phone", phone);
        parameters.put("agentName", agentName);
        parameters.put("equipmentStatus", equipmentStatus);
        parameters.put("equipmentType", equipmentType);
        parameters.put("limit", limit);
        parameters.put("merchantName", merchantName);
        parameters.put("page", page);
        // limit is put a second time with the same value; TreeMap replaces the earlier entry, so
        // the map still holds one limit key.
        parameters.put("limit", limit);
        parameters.put("partnerName", partnerName);
        parameters.put("roleType", roleType);
        parameters.put("sn", sn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentList?");
    }

    /**
     * 设置代理或者合伙人（共用一个接口）
     * @param agentId           代理ID
     * @param cabinetTimeout    微信端离线预警时间(12345分别代表24  48  72  120  168)
     * @param cellphone         修改者手机号
     * @param configRemark      备注
     * @param lineRatio         线路付新商户分润利润比
     * @param powerRatio        线路付老商户分润利润比
     * @param setType           设置类型 0：合伙人 1：代理
     * @param virtualProfit     分润虚拟
     * @param withdrawalStatus  提现权限
     * @param httpRequestCallback
     */
    public void agentOrPartnerSet(Context context, String tag, String agentId, String cabinetTimeout, String cellphone, String configRemark, String lineRatio, String powerRatio, String setType, String virtualProfit, String withdrawalStatus,String powerLossRatio, HttpRequestCallback httpRequestCallback) {
        // This overload takes twelve String arguments plus the callback. The eighteen-argument
        // overload below posts to the same endpoint with a different field set.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            // The phone number is sent encrypted under aesCellphone. If encryption throws, the
            // exception is printed and the request goes without any phone field.
            parameters.put("aesCellphone", AES128Tool.encryptAES(cellphone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The remaining nine fields, including powerLossRatio, are plain and are added whatever
        // the encryption outcome.
        parameters.put("agentId", agentId);
        parameters.put("cabinetTimeout", cabinetTimeout);
        parameters.put("configRemark", configRemark);
        parameters.put("lineRatio", lineRatio);
        parameters.put("powerRatio", powerRatio);
        parameters.put("setType", setType);
        parameters.put("virtualProfit", virtualProfit);
        parameters.put("withdrawalStatus", withdrawalStatus);
        parameters.put("powerLossRatio", powerLossRatio);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/myAesAgent/agentOrPartnerSet");
    }

    /**
     * 设置代理或者合伙人（共用一个接口）新
     * @param agentId           代理ID
     * @param cellphone         修改者手机号
     * @param lineRatio         线路付分润线路增益
     * @param loginAuth         代理登录权限开关(0关闭，1打开) 如果是由上级代理开启或者关闭直属下级代理的权限，则直接修改firm_agent表login_auth 如果是由合伙人开启或者关闭合伙人的权限，则判断多条件只修改自己的权限，则修改firm_agent表partner_login_auth
     *                          0关闭1开启
     * @param partnerFenrunAuth 合伙人分润权是否开启 关闭则提示“没有此权限，请联系上级合伙人进行管理”
     *                          0关闭1开启
     * @param partnerLineMaxRatio    合伙人线路付增益最大值
     * @param partnerPowerMaxRatio   合伙人租售点付增益最大值
     * @param popUpAuth          	代理弹无线路开关(0关闭，1打开) 能否设置都跟登陆权限的逻辑一样，然后由上级代理开启或者关闭直属下级代理的权限，则直接修改firm_agent表pop_up_auth 如果是由合伙人开启或者关闭合伙人的权限，则判断多条件只能修改自己的权限，则修改firm_agent表partner_pop_up_auth
     *                          0关闭1开启
     * @param powerRatio        租售电运营商分润利润比
     * @param setType           设置类型 0：合伙人 1：代理
     * @param cabinetTimeout    微信端离线预警时间(12345分别代表24  48  72  120  168)
     * @param configRemark      备注
     * @param virtualProfit     分润虚拟
     * @param distributionLimit 首次分配额度
     * @param withdrawalStatus  提现权限
     *                          0关闭1开启
     * @param httpRequestCallback
     */
    public void agentOrPartnerSet(Context context, String tag, String agentId, String cellphone, String lineRatio, String loginAuth, String partnerFenrunAuth, String partnerLineMaxRatio, String partnerPowerMaxRatio, String popUpAuth, String powerRatio, String setType, String cabinetTimeout, String configRemark, String virtualProfit, String distributionLimit, String withdrawalStatus, HttpRequestCallback httpRequestCallback) {
        // Unlike the twelve-argument overload, this one sends the phone unencrypted under
        // "cellphone" and adds the permission switches, partner maxima and distributionLimit.
        // There is no try block, so every argument ends up in the map.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentId", agentId);
        parameters.put("cellphone", cellphone);
        parameters.put("lineRatio", lineRatio);
        parameters.put("loginAuth", loginAuth);
        parameters.put("partnerFenrunAuth", partnerFenrunAuth);
        parameters.put("partnerPowerMaxRatio", partnerPowerMaxRatio);
        parameters.put("partnerLineMaxRatio", partnerLineMaxRatio);
        parameters.put("popUpAuth", popUpAuth);
        parameters.put("powerRatio", powerRatio);
        parameters.put("setType", setType);
        parameters.put("cabinetTimeout", cabinetTimeout);
        parameters.put("configRemark", configRemark);
        parameters.put("virtualProfit", virtualProfit);
        parameters.put("distributionLimit", distributionLimit);
        parameters.put("withdrawalStatus", withdrawalStatus);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/myAesAgent/agentOrPartnerSet");
    }
    /**
     * 商户管理添加
     */
    public void add(Context context, String tag,
                    CommHttpPutData commHttpPutData,
                    HttpRequestCallback httpRequestCallback) {
        // Builds the merchant-creation request from the fields of a CommHttpPutData;
        // commHttpPutData must be non-null, because it is read before any request is made.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // Six fields are encrypted in order: address, merchant phone, contactor, house number,
        // latitude, longitude. An exception at any of them skips the rest of this block, and the
        // request goes out without those keys.
        try {
            parameters.put("aesAddress",
                    AES128Tool.encryptAES(commHttpPutData.address));
            parameters
                    .put("aesMerchantPhone", AES128Tool
                            .encryptAES(commHttpPutData.merchantPhone));
            parameters.put("aesContactor",
                    AES128Tool.encryptAES(commHttpPutData.contactor));
            parameters.put("aesHouseNumber",
                    AES128Tool.encryptAES(commHttpPutData.houseNumber));
            parameters.put("aesLatitude",
                    AES128Tool.encryptAES(commHttpPutData.latitude));
            parameters.put("aesLongitude",
                    AES128Tool.encryptAES(commHttpPutData.longitude));
        } catch (Exception e) {

        }
        // From here on, fields are copied over unencrypted, whether or not the encrypted block
        // completed.
        parameters.put("agentId", commHttpPutData.agentId);
        parameters.put("backgroundImage", commHttpPutData.backgroundImage);
        parameters.put("businessHours", commHttpPutData.businessHours);
        parameters.put("id", commHttpPutData.id);
        parameters.put("jgProfitRate", commHttpPutData.jgProfitRate);
        parameters.put("logoImage", commHttpPutData.logoImage);
        parameters.put("lv1Price", commHttpPutData.lv1Price);
        parameters.put("lv2Price", commHttpPutData.lv2Price);
        parameters.put("lv3Price", commHttpPutData.lv3Price);
        parameters.put("lv4Price", commHttpPutData.lv4Price);
        parameters.put("name", commHttpPutData.name);
        parameters.put("orderDetailPublic", commHttpPutData.orderDetailPublic);
        parameters.put("powerFreeTime", commHttpPutData.powerFreeTime);
        parameters.put("price", commHttpPutData.price);
        parameters.put("priceLimit", commHttpPutData.priceLimit);
        parameters.put("rentUnit", commHttpPutData.rentUnit);
        parameters.put("timeoutHours", commHttpPutData.timeoutHours);
        parameters.put("typeId", commHttpPutData.typeId);
        parameters.put("xcVirtualProfitValue",
                commHttpPutData.xcVirtualProfitValue);
        parameters.put("jgVirtualProfitValue",
                commHttpPutData.jgVirtualProfitValue);
        parameters.put("xcProfitRate", commHttpPutData.xcProfitRate);
        parameters.put("startEquipment", commHttpPutData.startEquipment);
        parameters.put("endEquipment", commHttpPutData.endEquipment);
        parameters.put("oneEquipment", commHttpPutData.oneEquipment);
        parameters.put("position", commHttpPutData.position);
        parameters.put("saleAgentId",commHttpPutData.saleAgentId);
        // A null serviceRate is replaced by 0, so taxBi is present in every request this method
        // sends. A non-null value is passed on as it is.
        parameters.put("taxBi",commHttpPutData.serviceRate == null?0:commHttpPutData.serviceRate);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/add?");
    }

    /**
     * 商户修改
     */
    public void update(Context context, String tag, CommHttpPutData commHttpPutData,
                       HttpRequestCallback httpRequestCallback) {
        // Builds the same field set as add, except that aesMerchantPhone is not sent.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // Five encrypted fields; a failure is printed, and the entries after the failing one are
        // left out.
        try {
            parameters.put("aesAddress",
                    AES128Tool.encryptAES(commHttpPutData.address));
            parameters.put("aesContactor",
                    AES128Tool.encryptAES(commHttpPutData.contactor));
            parameters.put("aesHouseNumber",
                    AES128Tool.encryptAES(commHttpPutData.houseNumber));
            parameters.put("aesLatitude",
                    AES128Tool.encryptAES(commHttpPutData.latitude));
            parameters.put("aesLongitude",
                    AES128Tool.encryptAES(commHttpPutData.longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Plain fields follow in the same set as add, including id.
        parameters.put("agentId", commHttpPutData.agentId);
        parameters.put("backgroundImage", commHttpPutData.backgroundImage);
        parameters.put("businessHours", commHttpPutData.businessHours);
        parameters.put("id", commHttpPutData.id);
        parameters.put("jgProfitRate", commHttpPutData.jgProfitRate);
        parameters.put("logoImage", commHttpPutData.logoImage);
        parameters.put("lv1Price", commHttpPutData.lv1Price);
        parameters.put("lv2Price", commHttpPutData.lv2Price);
        parameters.put("lv3Price", commHttpPutData.lv3Price);
        parameters.put("lv4Price", commHttpPutData.lv4Price);
        parameters.put("name", commHttpPutData.name);
        parameters.put("orderDetailPublic", commHttpPutData.orderDetailPublic);
        parameters.put("powerFreeTime", commHttpPutData.powerFreeTime);
        parameters.put("price", commHttpPutData.price);
        parameters.put("priceLimit", commHttpPutData.priceLimit);
        parameters.put("rentUnit", commHttpPutData.rentUnit);
        parameters.put("timeoutHours", commHttpPutData.timeoutHours);
        parameters.put("typeId", commHttpPutData.typeId);
        parameters.put("xcVirtualProfitValue",
                commHttpPutData.xcVirtualProfitValue);
        parameters.put("jgVirtualProfitValue",
                commHttpPutData.jgVirtualProfitValue);
        parameters.put("xcProfitRate", commHttpPutData.xcProfitRate);
        parameters.put("startEquipment", commHttpPutData.startEquipment);
        parameters.put("endEquipment", commHttpPutData.endEquipment);
        parameters.put("oneEquipment", commHttpPutData.oneEquipment);
        parameters.put("position", commHttpPutData.position);
        parameters.put("saleAgentId",commHttpPutData.saleAgentId);
        // As in add, a null serviceRate becomes 0 under taxBi.
        parameters.put("taxBi",commHttpPutData.serviceRate == null?0:commHttpPutData.serviceRate);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/update?");
    }


    /**
     * 商户删除
     */
    public void del(Context context, String tag,
                    String cellphone, String id,
                    HttpRequestCallback httpRequestCallback) {
        // Sends the phone and merchant id in plain form; iteration order is cellphone, id.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("cellphone", cellphone);
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/merchant/del?");
    }

    /**
     * 商户详细
     */
    public void find(Context context, String tag,
                     String id, HttpRequestCallback httpRequestCallback) {
        // One-field lookup by merchant id.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/find?");
    }

    /**
     * 商户管理子账号  删除指定商户下的子账号
     */
    public void delMember(Context context, String tag,
                          String agentUserId, String merchantId,
                          HttpRequestCallback httpRequestCallback) {
        // The sub-account to delete is sent under the key "id", not under its parameter name.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // The parameter agentUserId fills the "id" key; merchantId keeps its own name.
        parameters.put("id", agentUserId);
        parameters.put("merchantId", merchantId);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/merchant/delMember?");
    }

    /**
     * 商户管理子账号  为指定商户添加子账号
     */
    public void addMember(Context context, String tag,
                          String merchantId, String aesUserCellphone,
                          String aesUserName, HttpRequestCallback httpRequestCallback) {
        // merchantId is added before the encryptions, so it is sent even if both of them fail.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("merchantId", merchantId);
        // The phone is encrypted before the name; a failure on the phone leaves both encrypted
        // keys out.
        try {
            parameters.put("aesUserCellphone", AES128Tool
                    .encryptAES(aesUserCellphone));
            parameters.put("aesUserName", AES128Tool
                    .encryptAES(aesUserName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/addMember?");
    }

    /**
     * 商户管理子账号  查看指定商户下的子账号
     */
    public void memberList(Context context, String tag,
                           String limit, String merchantId, String page,
                           HttpRequestCallback httpRequestCallback) {
        // Three plain paging fields: limit, merchantId, page.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("merchantId", merchantId);
        parameters.put("page", page);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/merchant/memberList?");
    }

    /**
     * 获取商户配置（查看是否需要上传身份证）
     */
    public void agentOrPartnerFind(Context context, String tag,
                                   String agentId, String setType,
                                   HttpRequestCallback httpRequestCallback) {
        // Sends agentId and setType, the same pair the agentOrPartnerSet calls use to pick their
        // target.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentId", agentId);
        parameters.put("setType", setType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/myAesAgent/agentOrPartnerFind?");
    }

    /**
     * 在注册商户和选择商户的时候 需要去获取商户的合同类型
     */
    public void findMerchantType(Context context, String tag, HttpRequestCallback httpRequestCallback) {
        // Carries no fields; the endpoint alone selects the data.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/findMerchantType?");
    }

    /**
     * 统计（企业号商户数量）
     */
    public void count(Context context, String tag,
                      HttpRequestCallback httpRequestCallback) {
        // Posts an empty map to the merchant-count endpoint.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/count?");
    }

    /**
     * 统计（我的代理数量）
     */
    public void agentCount(Context context, String tag,
                           HttpRequestCallback httpRequestCallback) {
        // Posts an empty map to the agent-count endpoint.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/myAgent/agentCount?");
    }

    /**
     * 首页统计
     */
    public void indexIncomeStat(Context context, String tag,
                                String statType, String startTime,
                                String endTime, HttpRequestCallback httpRequestCallback) {
        // statType is always sent; the time bounds are optional.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("statType", statType);
        // TextUtils.isEmpty is true for both null and "", so an absent start time leaves the key
        // out entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(startTime))
            parameters.put("startTime", startTime);

        // Same rule for endTime. Passing only startTime produces a two-entry map: startTime and
        // statType.
        if (!TextUtils.isEmpty(endTime))
            parameters.put("endTime", endTime);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/indexIncomeStat?");
    }

    /**
     * 文件上传
     */
    public void uploadingFile(Context context, File file, String tag,
                              HttpRequestCallback httpRequestCallback) {
        // Hands the file to HttpUtils.httpPostFile with no extra fields and the image-server
        // upload address.
        HttpUtils.httpPostFile(context, tag, new TreeMap<>(), file,
                httpRequestCallback, "https://images.vendor.example/resource/upload");
    }

    /**
     * 视频文件上传
     */
    public void uploadingVideoFile(Context context, File videoFile,File file, String tag,
                                   HttpRequestCallback httpRequestCallback) {
        // Passes both the video file and the second file to httpPostVideoFile, in that order, with
        // an empty field map.
        HttpUtils.httpPostVideoFile(context, tag, new TreeMap<>(), videoFile, file,
                httpRequestCallback, "https://images.vendor.example/resource/upload");
    }

    /**
     * 商户掌上APP首页
     */
    public void mySum(Context context, String tag,
                      HttpRequestCallback httpRequestCallback) {
        // An empty-field request to the merchant home summary endpoint.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/mySum?");
    }

    /**
     * 我的（合伙，直属）商户 （已加密）
     */
    public void myOrPartnerMerchant(Context context, String tag,
                                    String limit, String merchantType, String orderBy,
                                    String page, String aesSearchValue,
                                    HttpRequestCallback httpRequestCallback) {
        // The four plain fields go in first, so they survive a failed encryption of the search
        // value.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("merchantType", merchantType);
        parameters.put("orderBy", orderBy);
        parameters.put("page", page);
        // A null or empty search value is still passed to encryptAES; if that throws, the request
        // is sent without aesSearchValue.
        try {
            parameters.put("aesSearchValue", AES128Tool
                    .encryptAES(aesSearchValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesStat/myOrPartnerMerchant?");
    }

    /**
     * 合伙人设备回收
     */
    public void partnerEquipmentRecycle(Context context, String tag, String id, String payPwd,
                                        HttpRequestCallback httpRequestCallback) {
        // id is put before the encryption, so on failure the request carries only the id.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        // The pay password is sent encrypted under aesPayPwd; any exception is discarded without a
        // trace.
        try {
            parameters.put("aesPayPwd", AES128Tool.encryptAES(payPwd));
        } catch (Exception e) {
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentRecycling");
    }

    /**
     * 我的（合伙，直属）设备
     */
    public void myOrPartnerEquipment(Context context, String tag,
                                     String limit, String equipmentType,
                                     String orderBy, String page, String searchValue,
                                     HttpRequestCallback httpRequestCallback) {
        // Five plain fields; searchValue is not encrypted here, unlike in myOrPartnerMerchant.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("equipmentType", equipmentType);
        parameters.put("orderBy", orderBy);
        parameters.put("page", page);
        parameters.put("searchValue", searchValue);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/myOrPartnerEquipment?");
    }

    /**
     * 合伙人
     */
    public void partnerSum(Context context, String tag, String limit,
                           String orderBy, String page, String aesSearchValue,
                           HttpRequestCallback httpRequestCallback) {
        // limit, orderBy and page are added first and are always sent.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("orderBy", orderBy);
        parameters.put("page", page);

        // A failure prints the stack trace and drops aesSearchValue only.
        try {
            parameters.put("aesSearchValue", AES128Tool
                    .encryptAES(aesSearchValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesStat/partnerSum?");
    }

    /**
     * 一般代理
     */
    public void agentSum(Context context, String tag, String agentType,
                         String limit, String orderBy, String page,
                         String aesSearchValue, HttpRequestCallback httpRequestCallback) {
        // Same shape as partnerSum plus agentType. The map iterates aesSearchValue, agentType,
        // limit, orderBy, page, because "aes" sorts before "agentType".
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentType", agentType);
        parameters.put("limit", limit);
        parameters.put("orderBy", orderBy);
        parameters.put("page", page);

        try {
            parameters.put("aesSearchValue", AES128Tool
                    .encryptAES(aesSearchValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesStat/agentSum?");
    }

    /**
     * .代理下商户
     */
    public void agentMerchant(Context context, String tag, String agentType,
                              String limit, String orderBy, String page,
                              String aesSearchValue, HttpRequestCallback httpRequestCallback) {
        // Identical field set to agentSum; only the endpoint differs.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentType", agentType);
        parameters.put("limit", limit);
        parameters.put("orderBy", orderBy);
        parameters.put("page", page);

        try {
            parameters.put("aesSearchValue", AES128Tool
                    .encryptAES(aesSearchValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesStat/agentMerchant?");
    }

    /**
     * 代理下设备
     */
    public void agentEquipment(Context context, String tag, String agentType,
                               String limit, String orderBy, String page, String aesSearchValue,
                               HttpRequestCallback httpRequestCallback) {
        // Identical field set to agentSum and agentMerchant, posted to the agent-equipment
        // endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentType", agentType);
        parameters.put("limit", limit);
        parameters.put("orderBy", orderBy);
        parameters.put("page", page);

        try {
            parameters.put("aesSearchValue", AES128Tool
                    .encryptAES(aesSearchValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesStat/agentEquipment?");
    }

    /**
     * 统计子代理
     */
    public void agentPartnerOperation(Context context, String tag,
                                      String agentType, String agentId, String limit,
                                      String month, String page, String year,
                                      HttpRequestCallback httpRequestCallback) {
        // Six plain fields; the agent id parameter is sent under the key "id".
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentType", agentType);
        // The server field is named id, so agentId is mapped onto it here.
        parameters.put("id", agentId);
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/statAgentData?");
    }

    /**
     * .个人代理设备按日期统计
     */
    public void equipmentOperation(Context context, String tag, String limit,
                                   String month, String page, String sn, String year,
                                   HttpRequestCallback httpRequestCallback) {
        // Five plain fields, iterated limit, month, page, sn, year.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("sn", sn);
        parameters.put("year", year);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/statEquipmentData?");
    }

    /**
     * 业务员数据统计
     */
    public void saleOperation(Context context, String tag, String agentType,
                              String agentId, String limit, String month, String page,
                              String year, HttpRequestCallback httpRequestCallback) {
        // Sends five fields; the agent id goes under "id".
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // agentId fills the "id" key, matching agentPartnerOperation.
        parameters.put("id", agentId);
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/salemanDataList");
    }

    /**
     * 业务员商户数据统计
     */
    public void saleMerOperation(Context context, String tag, String agentType,
                                 String agentId, String limit, String month, String page,
                                 String year, HttpRequestCallback httpRequestCallback) {
        // Same five fields as saleOperation, posted to the saleman merchant-data endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", agentId);
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/salemanMerchantDataList");
    }


    /**
     * 商户统计按日期
     */
    public void merchantOperation(Context context, String tag, String agentId,
                                  String limit, String month, String page, String year,
                                  HttpRequestCallback httpRequestCallback) {
        // The agent id again travels under "id", together with limit, month, page and year.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", agentId);
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/statMerchantData?");
    }

    /**
     * .(个人代理)真实账户统计
     */
    public void myOperation(Context context, String tag, String limit,
                            String month, String page, String year,
                            HttpRequestCallback httpRequestCallback) {
        // Four plain date and paging fields for the caller's own statistics.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/statMyData?");
    }

    /**
     * 我的订单
     *
     */
    public void myAllOrder(Context context, String tag, String limit,
                           String page, String aesEndTime, String orderEquipmentType,
                           String aesOrderStatus, String orderType, String paymentFlag,
                           String returnMerchantType, String searchDateType,
                           String searchKey, String searchValue, String aesStartTime,
                           String maxPrice, String minPrice,
                           HttpRequestCallback httpRequestCallback) {
        // The parameters with an aes prefix are put as given, with no encryption call, under keys
        // without the prefix: aesEndTime becomes endTime, aesOrderStatus becomes orderStatus and
        // aesStartTime becomes startTime.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        // Fourteen fields in all. Because the map is a TreeMap, maxPrice iterates before minPrice
        // even though minPrice is put first.
        parameters.put("endTime", aesEndTime);
        parameters.put("orderEquipmentType", orderEquipmentType);
        parameters.put("orderStatus", aesOrderStatus);
        parameters.put("orderType", orderType);
        parameters.put("paymentFlag", paymentFlag);
        parameters.put("returnMerchantType", returnMerchantType);
        parameters.put("searchDateType", searchDateType);
        parameters.put("searchKey", searchKey);
        parameters.put("searchValue", searchValue);
        parameters.put("startTime", aesStartTime);
        parameters.put("minPrice", minPrice);
        parameters.put("maxPrice", maxPrice);
        parameters.put("limit",limit);
        parameters.put("page",page);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/order/myAllOrder");
    }

    /**
     * Builds exactly the same fourteen-field map as myAllOrder and differs only in posting to the
     * myOrder endpoint.
     */
    public void myOrder(Context context, String tag, String limit,
                        String page, String aesEndTime, String orderEquipmentType,
                        String aesOrderStatus, String orderType, String paymentFlag,
                        String returnMerchantType, String searchDateType,
                        String searchKey, String searchValue, String aesStartTime,
                        String maxPrice, String minPrice,
                        HttpRequestCallback httpRequestCallback) {
        // As in myAllOrder, the aes-prefixed arguments are stored unencrypted under unprefixed
        // keys.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        parameters.put("endTime", aesEndTime);
        parameters.put("orderEquipmentType", orderEquipmentType);
        parameters.put("orderStatus", aesOrderStatus);
        parameters.put("orderType", orderType);
        parameters.put("paymentFlag", paymentFlag);
        parameters.put("returnMerchantType", returnMerchantType);
        parameters.put("searchDateType", searchDateType);
        parameters.put("searchKey", searchKey);
        parameters.put("searchValue", searchValue);
        parameters.put("startTime", aesStartTime);
        parameters.put("minPrice", minPrice);
        parameters.put("maxPrice", maxPrice);
        parameters.put("limit",limit);
        parameters.put("page",page);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/order/myOrder");
    }
    /**
     * 我的下级订单
     *
     */
    public void myPartnerOrder(Context context, String tag, String limit,
                               String page, String aesEndTime, String orderEquipmentType,
                               String aesOrderStatus, String orderType, String paymentFlag,
                               String returnMerchantType, String searchDateType,
                               String searchKey, String searchValue, String aesStartTime,
                               String maxPrice, String minPrice,
                               HttpRequestCallback httpRequestCallback) {
        // Same field mapping as myAllOrder and myOrder, sent to the subordinate-order endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        parameters.put("endTime", aesEndTime);
        parameters.put("orderEquipmentType", orderEquipmentType);
        parameters.put("orderStatus", aesOrderStatus);
        parameters.put("orderType", orderType);
        parameters.put("paymentFlag", paymentFlag);
        parameters.put("returnMerchantType", returnMerchantType);
        parameters.put("searchDateType", searchDateType);
        parameters.put("searchKey", searchKey);
        parameters.put("searchValue", searchValue);
        parameters.put("startTime", aesStartTime);
        parameters.put("minPrice", minPrice);
        parameters.put("maxPrice", maxPrice);
        parameters.put("limit",limit);
        parameters.put("page",page);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/order/myPartnerOrder");
    }
    /**
     * 通过订单id订单详情
     *
     */
    public void getOrderDetailById(Context context, String tag, String id,
                              HttpRequestCallback httpRequestCallback) {
        // Looks up one order by its id.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        parameters.put("id", id);

        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/order/orderDetail");
    }

    /**
     * 通过订单号查找订单详情
     *
     */
    public void getOrderDetailByNum(Context context, String tag, String  orderNo,
                              HttpRequestCallback httpRequestCallback) {
        // Looks up one order by order number through the orderDetailTwo endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        parameters.put("orderNo", orderNo);

        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/order/orderDetailTwo");
    }


    /**
     * 获取所有异常订单信息
     *
     */
    public void getTimeoutOrder(Context context, String tag, String dealType, String limit,
                                String merchantName, String page, String sortType,
                                HttpRequestCallback httpRequestCallback) {
        // Five plain fields, iterated dealType, limit, merchantName, page, sortType.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        parameters.put("dealType", dealType);
        parameters.put("limit",limit);
        parameters.put("merchantName",merchantName);
        parameters.put("page",page);
        parameters.put("sortType",sortType);

        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/order/timeoutOrder");
    }


    /**
     * 获取异常订单数量
     *
     */
    public void getTimeoutOrderCount(Context context, String tag,
                              HttpRequestCallback httpRequestCallback) {
        // An empty map; the count needs no fields.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/order/timeoutOrderCount");
    }
    /**
     * 确认处理异常订单
     */
    public void endTimeoutOrder(Context context, String tag, String day,
                                String hour, String minute, String id,
                                HttpRequestCallback httpRequestCallback) {
        // The duration parts are sent under one-letter keys.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // day, hour and minute become "d", "h" and "m". With id added, the iteration order is d,
        // h, id, m, because "id" sorts between "h" and "m".
        parameters.put("d", day);
        parameters.put("h", hour);
        parameters.put("m", minute);
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/order/endOrder");
    }


    /**
     * 遗失电池申请上报
     * @param id
     * @param httpRequestCallback
     */
    public void lostOrder(Context context, String tag, String id,
                                HttpRequestCallback httpRequestCallback) {
        // Reports a lost battery for the order with this id.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/order/lostOrder");
    }



    /**
     * 总流水明细
     *
     */
    public void totalFlowRecord(Context context, String tag, String limit,
                                String month, String page, String year,
                                HttpRequestCallback httpRequestCallback) {
        // Four plain fields selecting one month's page of records.
        SortedMap<Object, Object> parameters = new TreeMap<>();

        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/totalFlowRecord");
    }
    /**
     * 添加支付宝账户
     *
     */
    public void addAlipayAccount(Context context, String tag, String alipayAccount,
                                 HttpRequestCallback httpRequestCallback) {
        // The account string is sent unencrypted as the only field.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("alipayAccount", alipayAccount);

        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/addAlipayAccount");
    }
    /**
     * 添加微信账户
     *
     */
    public void addWechatAccount(Context context, String tag, String openId,
                                 String nickName, HttpRequestCallback httpRequestCallback) {
        // openId and nickName are sent together; iteration puts nickName first.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("openId", openId);
        parameters.put("nickName", nickName);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/addWechatAccount");
    }

    /**
     * 设置账户默认项
     *
     */
    public void defaultAccount(Context context, String tag, String id,
                               HttpRequestCallback httpRequestCallback) {
        // Marks the account with this id as the default.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/defaultAccount");
    }
    /**
     * 删除账户
     *
     */
    public void delWithdrawAccount(Context context, String tag, String id,
                                   HttpRequestCallback httpRequestCallback) {
        // Deletes the withdrawal account with this id.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/delWithdrawAccount");
    }

    /**
     * 钱包主页
     *
     */
    public void walletIndex(Context context, String tag,
                            HttpRequestCallback httpRequestCallback) {
        // No fields; the endpoint returns the wallet overview.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/index");
    }
    /**
     * 其它流水
     *
     */
    public void otherFlowRecord(Context context, String tag, String limit,
                                String month, String page, String year,
                                HttpRequestCallback httpRequestCallback) {
        // Same four paging and date fields as totalFlowRecord, posted to the other-flow endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/otherFlowRecord");
    }
    /**
     * 退款流水
     *
     */
    public void refundFlowRecord(Context context, String tag, String limit,
                                 String month, String page, String year,
                                 HttpRequestCallback httpRequestCallback) {
        // Same four fields again, posted to the refund-flow endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/refundFlowRecord");
    }

    /**
     * 修改微信提现账户
     *
     */
    public void updateWechatAccount(Context context, String tag, String id,
                                    String openId, String nickName,
                                    HttpRequestCallback httpRequestCallback) {
        // Unlike addWechatAccount, this carries the existing account id so the server can update
        // that record.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        parameters.put("openId", openId);
        parameters.put("nickName", nickName);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/updateWechatAccount");
    }

    /**
     * 按类查钱包流水
     *
     */
    public void walletFlowRecord(Context context, String tag, String limit,
                                 String month, String page, String year, String type,
                                 HttpRequestCallback httpRequestCallback) {
        // Adds a type filter to the usual limit, month, page and year fields.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        parameters.put("type",type);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/walletFlowRecord");
    }
    /**
     * 提现账户列表
     *
     */
    public void withdrawAccountList(Context context, String tag, String limit,
                                    String page, HttpRequestCallback httpRequestCallback) {
        // Two paging fields only.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);

        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/withdrawAccountList");
    }
    /**
     * 按类查询提现流水
     *
     */
    public void withdrawFlowRecord(Context context, String tag, String limit,
                                   String month, String page, String year, String type,
                                   HttpRequestCallback httpRequestCallback) {
        // Same five fields as walletFlowRecord, posted to the withdraw-flow endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("month", month);
        parameters.put("page", page);
        parameters.put("year", year);
        parameters.put("type", type);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/withdrawFlowRecord");
    }
    /**
     * 提现主页
     *
     */
    public void withdrawIndex(Context context, String tag,
                              HttpRequestCallback httpRequestCallback) {
        // An empty-field request for the withdraw overview.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/withdrawIndex");
    }
    /**
     * 提现申请
     *
     */
    public void withdrawSubmit(Context context, String tag, String accountId,
                               String coin, String payPwd, String smsCode,
                               HttpRequestCallback httpRequestCallback) {
        // Four plain fields: accountId, coin, payPwd and smsCode.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("accountId", accountId);
        parameters.put("coin", coin);
        parameters.put("payPwd", payPwd);
        parameters.put("smsCode", smsCode);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/withdrawSubmit");
    }


    /**
     * 获取消息推送列表
     * @param limit
     * @param page
     * @param httpRequestCallback
     */
    public void getPushList(Context context, String tag, String limit,
                                      String page, HttpRequestCallback httpRequestCallback) {
        // Paging fields for the push message list.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/push/list");
    }


    /**
     * 获取未读消息数
     * @param httpRequestCallback
     */
    public void getNotReadCount(Context context, String tag, HttpRequestCallback httpRequestCallback) {
        // Posts an empty map and gets the unread count through the callback.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/push/notReadCount");
    }

    /**
     * 阅读消息
     * @param id
     * @param httpRequestCallback
     */
    public void readMessage(Context context, String tag, String id, HttpRequestCallback httpRequestCallback) {
        // Marks the message with this id as read.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/push/readMessage");
    }

    /**
     * 推送开关
     * @param pushButton
     * @param httpRequestCallback
     */
    public void switchPower(Context context, String tag, String pushButton, HttpRequestCallback httpRequestCallback) {
        // The caller's switch value is sent unchanged under pushButton.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("pushButton", pushButton);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/push/switchPower");
    }

    /**
     * 刷新服务器登录信息
     *
     */
    public void refreshAppUser(Context context, String tag,
                               HttpRequestCallback httpRequestCallback) {
        // No fields; the server identifies the user without any request parameters from this
        // method.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/refreshAesAppUser");
    }

    /**
     * 判断是否为自己的设备
     *
     */
    public void isScanCodeMine(Context context, String tag, String sn,
                               HttpRequestCallback httpRequestCallback) {
        // Sends the scanned serial number under "sn".
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("sn", sn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/scan");
    }


    /**
     * 邀请代理商或者合伙人
     * @param type              1 普通代理 2 业务员 0 合伙人
     * @param httpRequestCallback
     */
    public void inviteAgentOrPartner(Context context, String tag, String type, HttpRequestCallback httpRequestCallback) {
        // The type code is passed straight through; its meanings are given in the method's doc
        // comment.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("type", type);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/recommendedCode");

    }

    /**
     * 获取补电次数
     */
    public void getRemedyCount(Context context, String tag,
                               HttpRequestCallback httpRequestCallback) {
        // An empty-field request to the add-power-count endpoint.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/addPowerCount");
    }

    /**
     * 代理修改备注(别名)
     *
     */
    public void editComment(Context context, String tag, String agentId, String alias,
                            HttpRequestCallback httpRequestCallback) {
        // agentId is put before encryption, so it is sent even if the alias cannot be encrypted.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentId", agentId);
        // The alias travels encrypted under aesAlias; a failure prints the exception and omits
        // that key.
        try {
            parameters.put("aesAlias", AES128Tool.encryptAES(alias));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/myAesAgent/modifyAlias");
    }

    /**
     * 判断是否有商户权限
     */
    public void permissionShow(Context context, String tag, HttpRequestCallback httpRequestCallback) {
        // Empty request; the reply arrives only through the callback.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/merchant/permissionShow");
    }

    /**
     * 微信审核提交商户信息
     *
     * @param aesMerchantPhone 商户手机
     * @param jgProfitRate     聚给分润值
     * @param xcProfitRate     小橙分润值
     * @param agentSalemanId   业务员生成的ID，没有则传0
     * @param httpRequestCallback
     */
    public void merchantCheck(Context context, String tag, String aesMerchantPhone, String jgProfitRate, String xcProfitRate,
                              String agentSalemanId, HttpRequestCallback httpRequestCallback) {
        // Only the merchant phone is encrypted; the two profit values and the saleman id are
        // plain.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            parameters.put("aesMerchantPhone", AES128Tool.encryptAES(aesMerchantPhone));
        } catch (Exception e) {
        }
        // Added after the try, so these three fields survive a failed phone encryption.
        parameters.put("jgProfitRate", jgProfitRate);
        parameters.put("xcProfitRate", xcProfitRate);
        parameters.put("agentSalemanId",agentSalemanId);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/merchantCheck?");

    }

    /**
     * 商户管理换绑商户手机号
     *
     * @param id               商户ID
     * @param aesNewMerchantPhone 更换后的手机号码
     * @param httpRequestCallback
     */
    public void modifyMerchantPhone(Context context, String tag, String id, String aesNewMerchantPhone, HttpRequestCallback httpRequestCallback) {
        // The merchant id goes in first and is sent on every call.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        // The new number is sent encrypted; a failure prints the exception and the request carries
        // the id alone.
        try {
            parameters.put("aesNewMerchantPhone", AES128Tool.encryptAES(aesNewMerchantPhone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/updateMerchantPhone");

    }


    /**
     * 商户迁移
     *
     */
    public void migrationMerchant(Context context, String tag, String agentMigrationId, String merchantId,
                                  String payPwd, int receiveUserType,
                                  HttpRequestCallback httpRequestCallback) {
        // The target agent arrives as agentMigrationId and is sent under the key "agentId".
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("agentId", agentMigrationId);
        parameters.put("merchantId", merchantId);
        // The pay password is encrypted to aesPayPwd; any exception is discarded silently and the
        // key is omitted.
        try {
            parameters.put("aesPayPwd", AES128Tool.encryptAES(payPwd));
        } catch (Exception e) {
        }
        // The int receiveUserType is autoboxed on put, so the server receives it as a number
        // rather than a String.
        parameters.put("receiveUserType", receiveUserType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/merchant/merchantMigration");
    }

    /**
     * 商户迁移记录&查询
     */
    public void migrationRecordLog(Context context, String tag, long id, int limit, int type, int page,
                                   String searchValue, HttpRequestCallback httpRequestCallback) {
        // id is a long and limit, type and page are ints; all are autoboxed, so the map mixes
        // Long, Integer and String values.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("id", id);
        // The type parameter is sent under the server field name "moveType".
        parameters.put("moveType", type);
        parameters.put("page", page);
        // A null or empty search value leaves the key out, so the server gets the full list
        // instead of one filtered by "".
        if (!TextUtils.isEmpty(searchValue)) parameters.put("searchValue", searchValue);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/merchant/migrationRecordLog");
    }

    /**
     * Paging plus equipment type and receiving user, all plain, posted to the multiple-find
     * endpoint.
     */
    public void equipmentMultipleFind(Context context, String tag, String limit, String page, String equipmentType, String receiveUserId, String receiveUserType, HttpRequestCallback httpRequestCallback) {
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("equipmentType", equipmentType);
        parameters.put("receiveUserId", receiveUserId);
        parameters.put("receiveUserType", receiveUserType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentMultipleFind");
    }

    /**
     * Sends the receiving user and the sendSn value as given.
     */
    public void equipmentMultipleAdd(Context context, String tag, String receiveUserId, String receiveUserType, String sendSn, HttpRequestCallback httpRequestCallback) {
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("receiveUserId", receiveUserId);
        parameters.put("receiveUserType", receiveUserType);
        parameters.put("sendSn", sendSn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/equipmentMultipleAdd");
    }

    /**
     * Posts an empty map to initialise the add-equipment list.
     */
    public void initAddEquipmentList(Context context, String tag, HttpRequestCallback httpRequestCallback) {
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/initAddEquipmentList");
    }

    /**
     * The recycle counterpart of initAddEquipmentList; it identifies the recycling user instead of
     * sending an empty map.
     */
    public void recycleInitAddEquipmentList(Context context, String tag, String recycleUserId, String recycleUserType, HttpRequestCallback httpRequestCallback) {
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("recycleUserId", recycleUserId);
        parameters.put("recycleUserType", recycleUserType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/recycleInitAddEquipmentList");
    }

    /**
     * Takes the same arguments as equipmentMultipleFind but posts to the recycle endpoint.
     */
    public void recycleEquipmentMultipleFind(Context context, String tag, String limit, String page, String equipmentType, String receiveUserId, String receiveUserType, HttpRequestCallback httpRequestCallback) {
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("equipmentType", equipmentType);
        // The receive-named parameters are sent under the recycle keys recycleUserId and
        // recycleUserType.
        parameters.put("recycleUserId", receiveUserId);
        parameters.put("recycleUserType", receiveUserType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/recycleEquipmentMultipleFind");
    }

    /**
     * Recycle counterpart of equipmentMultipleAdd with recycleUserId and recycleUserType keys.
     */
    public void recycleEquipmentMultipleAdd(Context context, String tag, String recycleUserId, String recycleUserType, String sendSn, HttpRequestCallback httpRequestCallback) {
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("recycleUserId", recycleUserId);
        parameters.put("recycleUserType", recycleUserType);
        parameters.put("sendSn", sendSn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/recycleEquipmentMultipleAdd");
    }


    /**
     * 首页发放取电次数
     *
     */
    public void giveFreeTimes(Context context, String tag, String cellphone, String payPwd,
                              String times, HttpRequestCallback httpRequestCallback) {
        // Three plain fields, iterated cellphone, payPwd, times.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("cellphone", cellphone);
        parameters.put("payPwd", payPwd);
        parameters.put("times", times);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/giveFreeTimes");
    }


    /**
     * Sends the recycling user and the scanned serial to the agent scan-for-recycle endpoint.
     */
    public void recycleScan(Context context, String tag, String recycleUserId, String recycleUserType, String sn, HttpRequestCallback httpRequestCallback) {
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("recycleUserId", recycleUserId);
        parameters.put("recycleUserType", recycleUserType);
        parameters.put("sn", sn);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/recycleScan");
    }


    /**
     *  首页发放取电次数记录
     *
     */
    public void giveFreeTimesList(Context context, String tag, String limit, String page,
                                  HttpRequestCallback httpRequestCallback) {
        // Two paging fields for the free-times history.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/wallet/giveFreeTimesList");
    }

    /**
     *  删除合伙人或者代理
     *
     */
    public void delPartnerOrAgent(Context context, String tag, String id, String aesPayPwd,
                                  HttpRequestCallback httpRequestCallback) {
        // id is added before the encryption, so a failed encryption still sends the id without
        // aesPayPwd.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        try {
            parameters.put("aesPayPwd", AES128Tool.encryptAES(aesPayPwd));
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/myAesAgent/delPartnerOrAgent");
    }

    /**
     *  取电地址添加
     * areaId       区域ID
     * areaName     区域名称
     * cityId       城市ID
     * cityName     城市名称
     * consignee    收货人
     * consigneeMobile  收货手机
     * defaultAddress   否设置默认地址
     * detailAddress    详细地址
     * provinceId       省份ID
     * provinceName     省份名称
     */
    public void addPowerAddress(Context context, String tag, String areaId, String areaName, String cityId, String cityName,
                                String consignee, String consigneeMobile, String defaultAddress,String detailAddress,
                                String provinceId, String provinceName, HttpRequestCallback httpRequestCallback) {
        // Ten plain address fields. Put order does not matter: cityId iterates before cityName
        // even though cityName is put first, because 'I' sorts before 'N'.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("areaId", areaId);
        parameters.put("areaName", areaName);
        parameters.put("cityName", cityName);
        parameters.put("cityId", cityId);
        parameters.put("consignee", consignee);
        parameters.put("consigneeMobile", consigneeMobile);
        parameters.put("defaultAddress", defaultAddress);
        parameters.put("detailAddress", detailAddress);
        parameters.put("provinceId", provinceId);
        parameters.put("provinceName", provinceName);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/addPowerAddress");
    }

    /**
     *  更新取电地址
     * areaId       区域ID
     * areaName     区域名称
     * cityId       城市ID
     * cityName     城市名称
     * consignee    收货人
     * consigneeMobile  收货手机
     * defaultAddress   否设置默认地址
     * detailAddress    详细地址
     * provinceId       省份ID
     * provinceName     省份名称
     */
    public void updatePowerAddress(Context context, String tag, String id, String areaId, String areaName, String cityId,
                                   String cityName, String consignee, String consigneeMobile, String defaultAddress,
                                   String detailAddress, String provinceId, String provinceName,
                                   HttpRequestCallback httpRequestCallback) {
        // Same ten fields as addPowerAddress plus the id of the address being changed.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        parameters.put("areaId", areaId);
        parameters.put("areaName", areaName);
        parameters.put("cityName", cityName);
        parameters.put("cityId", cityId);
        parameters.put("consignee", consignee);
        parameters.put("consigneeMobile", consigneeMobile);
        parameters.put("defaultAddress", defaultAddress);
        parameters.put("detailAddress", detailAddress);
        parameters.put("provinceId", provinceId);
        parameters.put("provinceName", provinceName);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/updatePowerAddress");
    }

    /**
     *  删除取电地址
     * id         地址id
     */
    public void delPowerAddress(Context context, String tag, String id,
                                HttpRequestCallback httpRequestCallback) {
        // Deletes the stored address with this id.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/delPowerAddress");
    }

    /**
     *  查询区域
     *
     *  level      区域级别（1：省  2：市  3：区）
     */
    public void queryArea(Context context, String tag, String level,String parentId,
                          HttpRequestCallback httpRequestCallback) {
        // Sends the level and the parent id whose children are wanted; both are passed through as
        // given, including null.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("level", level);
        parameters.put("parentId", parentId);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/queryArea");
    }

    /**
     *  获取电池型号列表，取电选择内容初始化
     */
    public void addPowerInit(Context context, String tag, HttpRequestCallback httpRequestCallback) {
        // An empty-field request for the battery model list.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/addPowerInit");
    }


    /**
     *  提交取电订单
     */
    public void submitPowerOrder(Context context, String tag, int modelId, String id,String num,String payPwd,
                                 HttpRequestCallback httpRequestCallback) {
        // modelId is an int and is sent under the key "cabinetType".
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // Autoboxed to Integer on put; the other three fields are Strings.
        parameters.put("cabinetType", modelId);
        parameters.put("id", id);
        parameters.put("num", num);
        parameters.put("payPwd", payPwd);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/submitPowerOrder");
    }


    /**
     *  取电地址列表
     */
    public void powerAddressList(Context context, String tag,String limit, String page,
                                 HttpRequestCallback httpRequestCallback) {
        // Paging fields for the saved address list.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/powerAddressList");
    }

    /**
     *  取电订单列表
     *  status     订单状态 0：待审核 1：待发货 2：已发货
     */
    public void powerOrderList(Context context, String tag,String limit, String page,String status,
                               HttpRequestCallback httpRequestCallback) {
        // Paging fields plus the status filter described in the doc comment.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("status", status);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/powerOrderList");
    }

    /**
     *  选择地址请求接口
     */
    public void selectPowerAddress(Context context, String tag,String id,
                                   HttpRequestCallback httpRequestCallback) {
        // Sends the id of the chosen address.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/equipment/selectPowerAddress");
    }

    /**
     *  rank表请求接口
     *  type             0：合伙人;  1：代理商
     *  orderby          0：按设备; 1：按下发代理 2：取电次数
     */
    public void getRank(Context context, String tag,int orderby,int type,
                                   HttpRequestCallback httpRequestCallback) {
        // Both ints are autoboxed and sent under orderby and type.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("orderby", orderby);
        parameters.put("type", type);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/manageMerchantCharts");
    }

    /**
     *  rank表请求接口 有数量
     *  type             0：合伙人;  1：代理商
     *  orderby          0：按设备; 1：按下发代理 2：取电次数
     */
    public void getRank2(Context context, String tag,int limit,int page,int orderby,int type,int manage,
                        HttpRequestCallback httpRequestCallback) {
        // Same endpoint as getRank, but adds limit, page and manage to the request. All five
        // values are ints.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("orderby", orderby);
        parameters.put("type", type);
        parameters.put("limit", limit);
        parameters.put("page",page);
        parameters.put("manage",manage);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/manageMerchantCharts");
    }

    /**
     *  合伙人成交金额排行
     *  type             0：合伙人;  1：代理商
     *
     */
    public void getMerchantBar(Context context, String tag,int type,int manage,
                         HttpRequestCallback httpRequestCallback) {
        // Sends type and manage as autoboxed ints to the turnover-chart endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("type", type);
        parameters.put("manage", manage);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/manageTurnoverCharts");
    }

    /**
     *  商户类型统计
     */
    public void getMerchantType(Context context, String tag,int type,int manage,
                         HttpRequestCallback httpRequestCallback) {
        // Posts the manage flag to the type-chart endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("manage", manage);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/stat/manageTypeCharts");
    }

    /**
     *  广告已运维设备列表
     */
    public void getAdEqList(Context context, String tag,int eqType,int limit,int page,String  searchValue,
                                   HttpRequestCallback httpRequestCallback) {
        // eqType, limit and page are ints; searchValue is a String and may be null.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("eqType", eqType);
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("searchValue", searchValue);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/eq/list");
    }

    /**
     *  广告已运维设备列表删除
     */
    public void delAdEqList(Context context, String tag,int eqType,String  equipmentId,
                            HttpRequestCallback httpRequestCallback) {
        // Removes one device, given by equipmentId, from the list for the given equipment type.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("eqType", eqType);
        parameters.put("equipmentId", equipmentId);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/eq/delete");
    }

    /**
     *  广告设备查看
     */
    public void lookAdEq(Context context, String tag,String  programId,
                            HttpRequestCallback httpRequestCallback) {
        // Looks up the devices attached to one program id.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("programId", programId);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/eq/look");
    }

    /**
     *  方案列表
     */
    public void getProList(Context context, String tag,int limit,int page,String   programName,
                           HttpRequestCallback httpRequestCallback) {
        // Paging fields as ints plus an optional program-name filter.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("programName", programName);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/list");
    }

    /**
     *  方案修改
     */
    public void gotoEditProInfo(Context context, String tag,String   programId,
                           HttpRequestCallback httpRequestCallback) {
        // Sends the program id to the edit endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("programId", programId);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/edit");
    }

    /**
     *  方案删除
     */
    public void delProInfo(Context context, String tag,String   programId,
                                HttpRequestCallback httpRequestCallback) {
        // Sends the program id to the delete endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("programId", programId);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/delete");
    }

    /**
     *  添加或修改方案信息
     */
    public void saveProInfo(Context context, String tag,int days,int eqType,int intervalTime,String id,String   matterIds,String programName,
                                int programStatus,HttpRequestCallback httpRequestCallback) {
        // days, eqType, intervalTime and programStatus are ints; id, matterIds and programName are
        // Strings. The same save endpoint takes all seven.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("days", days);
        parameters.put("eqType", eqType);
        parameters.put("id", id);
        parameters.put("intervalTime", intervalTime);
        parameters.put("matterIds", matterIds);
        parameters.put("programName", programName);
        parameters.put("programStatus", programStatus);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/save");
    }

    /**
     *  保存素材信息
     */
    public void saveMat(Context context, String tag,String matterCoverUrl,String matterName,String matterSize,int   matterType,
                            String matterUrl,HttpRequestCallback httpRequestCallback) {
        // Unlike the other methods, the material fields are not separate map entries; they are
        // packed into one JSON string.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // The object uses snake_case keys, and the array wraps this single object.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // JSONObject.put throws JSONException for a null key or a non-finite number; with these
        // fixed String keys it is not expected to throw here.
        try {
            jsonObject.put("matter_cover_url", matterCoverUrl);
            jsonObject.put("matter_name", matterName);
            jsonObject.put("matter_size", matterSize);
            jsonObject.put("matter_type", matterType);
            jsonObject.put("matter_url", matterUrl);
            // The object is added to the array only after all five fields are set. If a put above
            // threw, the array stays empty and "[]" is sent.
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A one-element array serialises as [{...}] and is sent as the single matterContent field.
        parameters.put("matterContent", jsonArray.toString());
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/matter/save");
    }

    /**
     *  素材大列表信息
     */
    public void adMatList(Context context, String tag,HttpRequestCallback httpRequestCallback) {
        // An empty-field request for the material list.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/matter/list");
    }

    /**
     *  删除素材
     */
    public void delAdMat(Context context, String tag,String   matterIds,HttpRequestCallback httpRequestCallback) {
        // Sends the matterIds string as given.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("matterIds", matterIds);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/matter/delete");
    }

    /**
     *  可添加设备列表
     */
    public void adEqList(Context context, String tag,int eqType,int limit,int page,String   searchValue,
                         HttpRequestCallback httpRequestCallback) {
        // Same four fields as getAdEqList, posted to the release device-list endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("eqType", eqType);
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("searchValue",searchValue);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/release/eq/list");
    }

    /**
     *  查询可用方案列表
     */
    public void adRelProList(Context context, String tag,int eqType,
                         HttpRequestCallback httpRequestCallback) {
        // The equipment type alone selects the program list.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("eqType", eqType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/release/program/list");
    }

    /**
     *  发布设备
     */
    public void adRelSave(Context context, String tag,int eqType,String eqs,String programId,int sound,
                             HttpRequestCallback httpRequestCallback) {
        // eqType and sound are autoboxed ints; eqs and programId are passed as given.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("eqType", eqType);
        parameters.put("eqs", eqs);
        parameters.put("programId",programId);
        parameters.put("sound", sound);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/release/save");
    }

    /**
     *  广告素材查询数量
     */
    public void getAdMatNumber(Context context, String tag, HttpRequestCallback httpRequestCallback) {
        // An empty map; the reply carries the count.
        HttpUtils.httpPost(context, tag, new TreeMap<>(), httpRequestCallback,
                "https://agent.vendor.example/mapi/program/program/matter/number");
    }

    /**
     *
     *  商户掌上安卓APP首页， 商户图片上传
     *
     */
    public void uploadMerchantImageData(Context context, File file, ToastUtil toastUtil, HttpRequestCallback httpRequestCallback) {
        // This string is handed to uploadingFile below as its tag argument, not as an address;
        // uploadingFile uses its own upload literal for the request itself.
        String strUrl = "https://images.vendor.example/resource/upload";
        // A missing file ends the call here with a toast, and no request is made. A null file
        // throws NullPointerException on this line.
        if(!file.exists()){
            toastUtil.showToast(context,"资源文件不存在");
            return;
        }
        // Argument order is context, file, tag, callback, so strUrl becomes the tag that
        // uploadingFile passes to HttpUtils.httpPostFile.
        BigHttpUtils.getBigHttpUtils().uploadingFile(context, file, strUrl, httpRequestCallback);
    }

    /**
     * 云账单查询全部流水
     *
     * @param limit            条
     * @param page              页
     * @param httpRequestCallback
     */
    public void simBill(Context context, String tag,String limit,String page,
                             HttpRequestCallback httpRequestCallback) {
        // Two paging fields for the full bill flow.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/simbill/bill");
    }

    /**
     * 云账单查询历史账单
     *
     * @param limit            条
     * @param page              页
     * @param httpRequestCallback
     */
    public void simBillHistory(Context context, String tag,String limit,String page,String date,
                        HttpRequestCallback httpRequestCallback) {
        // Adds the date argument to the paging fields; it is passed through unchanged.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("date",date);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/simbill/billHistory");
    }

    /**
     * 云账单支付
     *
     * @param httpRequestCallback
     */
    public void simBillPay(Context context, String tag,String oweEqSn,String dueEqSn,String pwd,
                               HttpRequestCallback httpRequestCallback) {
        // Three plain fields, iterated dueEqSn, oweEqSn, pwd.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("oweEqSn", oweEqSn);
        parameters.put("dueEqSn", dueEqSn);
        parameters.put("pwd", pwd);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/simbill/pay");
    }

    /**
     * 版图 租租流量 统计
     * @param type
     * @param latitude
     * @param longitude
     * @param merchantLevel
     * @param startTime
     * @param endTime
     */
    public void getZZLL(Context context, String tag, int type, String latitude, String longitude, int merchantLevel, String startTime, String endTime, HttpRequestCallback httpRequestCallback) {
        // type and merchantLevel are ints and are autoboxed; the coordinates are Strings.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("type", type);
        // The coordinates are encrypted but keep their plain key names, latitude and longitude. If
        // latitude fails, longitude is skipped too.
        try {
            parameters.put("latitude", AES128Tool.encryptAES(latitude));
            parameters.put("longitude", AES128Tool.encryptAES(longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
        parameters.put("merchantLevel", merchantLevel);
        // The time arguments are renamed: startTime is sent as startDate and endTime as endDate.
        parameters.put("startDate", startTime);
        parameters.put("endDate", endTime);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/territory/chart");
    }

    /**
     * 业务员列表接口
     * @param limit
     * @param page
     * @param aesSearchValue
     * @param sortNum
     */
    public void saleList(Context context, String tag, String aesSearchValue, int searchKey, String limit, String page, String sortNum, HttpRequestCallback httpRequestCallback) {
        // The search text is passed in plain form and encrypted here before it goes under the key
        // searchValue.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            // On failure, the exception is printed and the request carries no searchValue.
            parameters.put("searchValue", AES128Tool.encryptAES(aesSearchValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        parameters.put("limit", limit);
        parameters.put("page", page);
        // The parameters are mapped to different server names: sortNum becomes sortWay, and the
        // int searchKey becomes orderBy.
        parameters.put("sortWay", sortNum);
        parameters.put("orderBy",searchKey);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/list");
    }

    /**
     * 返回商户列表
     */
    public void saleMerList(Context context, String tag, HttpRequestCallback httpRequestCallback) {
        // An empty map; the endpoint returns the merchant list for the salemen.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/aesmerchant/salemanList");
    }

    /**
     * 设置业务员
     * @param aesCellphone
     * @param powerProfitRatio
     * @param mbpProfitRatio
     * @param configRemark
     * @param detailType
     * @param profitType
     */
    public void saleNew(Context context, String tag, String aesCellphone, String configRemark, String powerProfitRatio, String mbpProfitRatio, int detailType, int profitType, HttpRequestCallback httpRequestCallback) {
        // The phone is encrypted here, under the plain key "cellphone".
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            parameters.put("cellphone", AES128Tool.encryptAES(aesCellphone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        parameters.put("configRemark", configRemark);
        // The parameters map to the server's ratio names: powerProfitRatio is sent as lineRatio
        // and mbpProfitRatio as powerRatio.
        parameters.put("lineRatio", powerProfitRatio);
        parameters.put("powerRatio", mbpProfitRatio);
        parameters.put("detailType", detailType);
        parameters.put("profitType", profitType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/save");
    }

    /**
     * 修改业务员
     * @param configRemark
     * @param powerProfitRatio
     * @param mbpProfitRatio
     * @param detailType
     * @param profitType
     */
    public void saleSave(Context context, String tag, String id, String configRemark, String powerProfitRatio, String mbpProfitRatio, int detailType, int profitType, HttpRequestCallback httpRequestCallback) {
        // Same ratio mapping as saleNew, but it identifies the saleman by id instead of by phone
        // and posts to the editsave endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        parameters.put("configRemark", configRemark);
        parameters.put("lineRatio", powerProfitRatio);
        parameters.put("powerRatio", mbpProfitRatio);
        parameters.put("detailType", detailType);
        parameters.put("profitType", profitType);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/editsave");
    }

    /**
     * 获取业务员详情
     */
    public void saleGet(Context context, String tag, String id, HttpRequestCallback httpRequestCallback) {
        // Fetches one saleman by id.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/get");
    }

    /**
     * 获取业务员转让信息
     */
    public void saleGetInfo(Context context, String tag, String id, HttpRequestCallback httpRequestCallback) {
        // Sends the saleman id to the transfer-info endpoint.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/gettransfer");
    }

    /**
     * 删除业务员
     */
    public void saleRemove(Context context, String tag, String id, String password, HttpRequestCallback httpRequestCallback) {
        // id is put first; the password is then encrypted under the plain key "password".
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        try {
            parameters.put("password", AES128Tool.encryptAES(password));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/remove");
    }

    /**
     * 转让业务员
     * @param password
     * @param receiveId
     */
    public void saleTran(Context context, String tag, String id, String password,String receiveId, HttpRequestCallback httpRequestCallback) {
        // id and receiveId are added before the encryption, so both are sent even if the password
        // cannot be encrypted.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        parameters.put("id", id);
        parameters.put("receiveId", receiveId);
        try {
            parameters.put("password", AES128Tool.encryptAES(password));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/transfersave");
    }

    /**
     * 根据手机号获取业务员名字和状态
     */
    public void saleGetName(Context context, String tag, String aesCellphone, HttpRequestCallback httpRequestCallback) {
        // The phone goes encrypted under "cellphone"; if encryption fails, the request is posted
        // with an empty map.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        try {
            parameters.put("cellphone", AES128Tool.encryptAES(aesCellphone));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/getname");
    }


    /**
     * 商户管理公众号升级首页
     */
    public void saleComList(Context context, String tag, String aesSearchValue,int orderBy ,int limit,String page,String sortNum, HttpRequestCallback httpRequestCallback) {
        // limit is an int and is autoboxed; page and sortNum are Strings.
        SortedMap<Object, Object> parameters = new TreeMap<>();
        // The search pair is added only when there is search text. A null or empty value sends
        // neither searchValue nor searchKey.
        if (!TextUtils.isEmpty(aesSearchValue)) {
            // searchKey is put after the encryption, so if encryptAES throws both keys are left
            // out together. The exception is swallowed without being printed.
            try {
                parameters.put("searchValue", AES128Tool.encryptAES(aesSearchValue));
                parameters.put("searchKey", orderBy);
            } catch (Exception e) {    }
        }
        // The paging fields are added on every call, with or without a search.
        parameters.put("limit", limit);
        parameters.put("page", page);
        parameters.put("sortNum", sortNum);
        HttpUtils.httpPost(context, tag, parameters, httpRequestCallback,
                "https://agent.vendor.example/mapi/agent/saleman/salemanMerchantList");
    }
}
