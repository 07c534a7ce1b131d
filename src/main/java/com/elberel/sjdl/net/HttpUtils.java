/*
 * Sends each request through the OkHttp client held by OkGo. The three public entry points build a
 * form or multipart body; post swaps in the configured backend host, tags the call with the
 * Context and enqueues it. OkHttp answers on a background thread, and the results are handed to
 * mainHandler and dropped if the call was cancelled by then. deliver parses the JSON only to read
 * code and then passes the raw text on, so callers parse it again into their own beans.
 */
package com.elberel.sjdl.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elberel.sjdl.config.AppConfig;
import com.elberel.sjdl.connector.HttpRequestCallback;
import com.elberel.sjdl.ui.LoginActivity;
import com.elberel.sjdl.utils.AppUtils;
import com.elberel.sjdl.utils.LogUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP底层请求（BigHttpUtils 的每个接口都走这里）
 * <p>
 * 参数加登录票据 ticket（和版本号 version）以表单 POST 提交，文件以 multipart 提交（字段名 file）。请求以传入的 Context 为
 * tag，页面销毁时 OkGo.getInstance().cancelTag(this) 取消；被取消的请求不再回调。
 * 返回 {"code":..., "msg":..., "data":...}：code 为 2xx 时回调 onResponse(整个返回, code, tag)，
 * 否则回调 onFailure(msg, code, tag)；code 为 401（未登录）时另外跳转登录页。
 * 网络异常或返回不是 JSON 时回调 onFailure(提示, "-1", tag)。回调都在主线程。
 */
public class HttpUtils {

    private static final String TAG = "HttpUtils";

    /**
     * 后台地址设置（系统属性）：设置后（如 http://127.0.0.1:8765）每个请求地址的 scheme://host[:port]
     * 换成它，路径和参数不变；不设置时按代码里的地址请求。
     */
    private static final String BACKEND_PROPERTY = "sjdl.backend";

    /**
     * 没有返回 code 时（网络异常、返回不是 JSON）交给 onFailure 的 code
     */
    private static final String ERROR_CODE = "-1";

    /**
     * 未登录
     */
    private static final String NOT_LOGIN_CODE = "401";

    private static final String FILE_KEY = "file";
    private static final String TICKET_KEY = "ticket";
    private static final String VERSION_KEY = "version";

    /**
     * Static and tied to the main looper at class load, so callbacks that start on OkHttp threads
     * run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 表单 POST
     */
    public static void httpPost(Context context, String tag, SortedMap<Object, Object> params,
                                HttpRequestCallback httpRequestCallback, String url) {
        FormBody.Builder builder = new FormBody.Builder();
        // A SortedMap iterates in key order, so fields are written sorted by key.
        for (Map.Entry<Object, Object> entry : params.entrySet()) {
            // 值为 null 的参数不提交
            if (entry.getValue() != null) {
                builder.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        // Added after the caller's parameters and only when a ticket is set, so requests made
        // before login go out without one.
        if (!TextUtils.isEmpty(AppConfig.TICKET)) {
            builder.add(TICKET_KEY, AppConfig.TICKET);
        }
        // 版本号（登录页记下，未记下时取应用自己的），版本检查按它判断是否需要更新
        builder.add(VERSION_KEY, TextUtils.isEmpty(AppConfig.APPVERSION) ? AppUtils.getVersionName(context) : AppConfig.APPVERSION);
        post(context, tag, builder.build(), httpRequestCallback, url);
    }

    /**
     * 文件上传
     */
    public static void httpPostFile(Context context, String tag, TreeMap<Object, Object> params, File file,
                                    HttpRequestCallback httpRequestCallback, String url) {
        MultipartBody.Builder builder = multipartBuilder(params);
        addFile(builder, file);
        post(context, tag, builder.build(), httpRequestCallback, url);
    }

    /**
     * 视频上传：先视频文件，再封面图片，返回的 data 按同样顺序
     */
    public static void httpPostVideoFile(Context context, String tag, TreeMap<Object, Object> params, File videoFile,
                                         File file, HttpRequestCallback httpRequestCallback, String url) {
        MultipartBody.Builder builder = multipartBuilder(params);
        addFile(builder, videoFile);
        // Both parts use the field name file, so only their order tells the video from the cover.
        addFile(builder, file);
        post(context, tag, builder.build(), httpRequestCallback, url);
    }

    private static MultipartBody.Builder multipartBuilder(TreeMap<Object, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<Object, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        if (!TextUtils.isEmpty(AppConfig.TICKET)) {
            builder.addFormDataPart(TICKET_KEY, AppConfig.TICKET);
        }
        return builder;
    }

    private static void addFile(MultipartBody.Builder builder, File file) {
        // Guessed from the extension: a name ending in .jpg gives image/jpeg, while an unknown
        // extension gives null and falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        // The file is read only when OkHttp writes the body on its own thread, so a missing or
        // unreadable file fails the call there and reaches the network-failure callback.
        builder.addFormDataPart(FILE_KEY, file.getName(), RequestBody.create(mediaType, file));
    }

    /**
     * 后台地址设置只在这里读取
     */
    private static String backendUrl(String url) {
        // Read on every request, so a changed property takes effect on the next call.
        String backend = System.getProperty(BACKEND_PROPERTY);
        if (TextUtils.isEmpty(backend)) {
            return url;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        HttpUrl backendUrl = HttpUrl.parse(backend);
        // If either address cannot be parsed, the request keeps its original address.
        if (httpUrl == null || backendUrl == null) {
            return url;
        }
        return httpUrl.newBuilder()
                .scheme(backendUrl.scheme())
                .host(backendUrl.host())
                .port(backendUrl.port())
                .build()
                .toString();
    }

    private static void post(final Context context, final String tag, RequestBody body,
                             final HttpRequestCallback httpRequestCallback, String url) {
        // The Context is the OkHttp tag so that cancelTag(context) finds the call; the tag string
        // only goes to the log and the callback.
        Request.Builder requestBuilder = new Request.Builder()
                .url(backendUrl(url))
                .tag(context)
                .post(body);
        // The configured header goes on form posts only; multipart uploads are sent without it.
        if (body instanceof FormBody) {
            requestBuilder.header(AppConfig.OkHTTPHEADER_KEY, AppConfig.OkHTTPHEADER_VALUE);
        }
        LogUtils.logi("post " + url + " tag=" + tag);
        OkGo.getInstance().getOkHttpClient().newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call fails with an IOException; returning here keeps cancelled calls
                // silent.
                if (call.isCanceled()) {
                    return;
                }
                LogUtils.loge(TAG, tag + " " + e.getMessage());
                mainHandler.post(() -> {
                    // Checked again on the main thread because the page may cancel between posting
                    // and running.
                    if (!call.isCanceled()) {
                        httpRequestCallback.onFailure("网络连接失败，请检查网络", ERROR_CODE, tag);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                // try-with-resources closes the body after string() reads it fully on the
                // background thread. A null body becomes an empty string, which deliver then
                // rejects as unparsable.
                try (ResponseBody responseBody = response.body()) {
                    result = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                LogUtils.logi(tag + " " + result);
                mainHandler.post(() -> {
                    if (!call.isCanceled()) {
                        deliver(context, tag, result, httpRequestCallback);
                    }
                });
            }
        });
    }

    private static void deliver(Context context, String tag, String result, HttpRequestCallback httpRequestCallback) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
            LogUtils.loge(TAG, tag + " " + e.getMessage());
            httpRequestCallback.onFailure("数据解析失败", ERROR_CODE, tag);
            return;
        }
        String code = codeOf(jsonObject.opt("code"));
        if (isSuccess(code)) {
            try {
                // Passes the unparsed text. A JSONException thrown by the callback is only logged,
                // and onFailure is not called.
                httpRequestCallback.onResponse(result, code, tag);
            } catch (JSONException e) {
                LogUtils.loge(TAG, tag + " " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            // optString gives an empty string when msg is absent, and onFailure runs before the
            // 401 redirect.
            httpRequestCallback.onFailure(jsonObject.optString("msg"), code, tag);
            if (NOT_LOGIN_CODE.equals(code)) {
                toLogin(context);
            }
        }
    }

    /**
     * code 可能是数字或字符串
     */
    private static String codeOf(Object code) {
        if (code instanceof Number) {
            // A numeric code is cut to a whole number, so 200 and 200.0 both give "200". A missing
            // code gives "-1", and a JSON null gives "null", which isSuccess rejects.
            return String.valueOf(((Number) code).longValue());
        }
        return code == null ? ERROR_CODE : code.toString().trim();
    }

    private static boolean isSuccess(String code) {
        try {
            // Non-numeric text, or a number outside the int range, fails to parse and counts as
            // failure. Codes 200 through 299 succeed, so 204 and 205 reach onResponse.
            int value = Integer.parseInt(code);
            return value >= 200 && value < 300;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 未登录：清空任务栈，打开登录页（Context 可能不是 Activity，所以用 NEW_TASK）
     */
    private static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // CLEAR_TASK works only together with NEW_TASK; it removes the task's existing activities,
        // so going back does not return to the page that got 401.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
