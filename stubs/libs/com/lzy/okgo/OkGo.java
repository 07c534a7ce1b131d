/*
 * Stand-in for OkGo (com.lzy.okgo): only the singleton, the shared OkHttp 3 client that
 * net/HttpUtils sends its requests with, and cancelling calls. A request is cancelled by
 * cancelTag when it was built with Request.Builder.tag(tag) (HttpUtils tags each request with the
 * caller); cancelAll cancels every queued and running call of the client.
 * Left out: OkGo's request builders, callbacks, caching, cookies and every other member.
 */
package com.lzy.okgo;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient okHttpClient = new OkHttpClient();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
