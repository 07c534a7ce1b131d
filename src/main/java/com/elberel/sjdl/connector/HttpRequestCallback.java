package com.elberel.sjdl.connector;

import org.json.JSONException;

/**
 * 网络请求回调，由 HttpUtils 在主线程调用。
 * tag 是调用方传入的请求标记（原样返回，不是请求地址）。
 */
public interface HttpRequestCallback {

    /**
     * 请求成功（返回 code 为 2xx）
     *
     * @param response 完整的返回 JSON
     * @param code     返回 code
     * @param tag      请求标记
     */
    void onResponse(String response, String code, String tag) throws JSONException;

    /**
     * 请求失败（返回 code 不是 2xx，或网络异常）
     *
     * @param msg  失败信息
     * @param code 返回 code，网络异常时为 "-1"
     * @param tag  请求标记
     */
    void onFailure(String msg, String code, String tag);
}
