/*
 * Builds one shared OkHttp client when the class loads, with 30-second connect, read and write
 * timeouts and redirects followed. Outside debug builds it ignores any system proxy. Callers hand
 * sendRequest a request and callback and get back the Call, which they can cancel later.
 */
package com.quariria.nokeeu.key.components.dependence.okhttp;

import com.quariria.environment.EnvironmentService;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class QuaririaOkHttpClient {

    private static final int TIME_OUT = 30;
    private static OkHttpClient mOkHttpClient;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .followRedirects(true); // 开启重定向

        if (!EnvironmentService.INSTANCE.isDebug()) {
            clientBuilder.proxy(Proxy.NO_PROXY); // 非调试环境不使用代理
        }

        mOkHttpClient = clientBuilder.build();
    }

    /**
     * 发送请求 并添加回调
     *
     * @param request  请求体request
     * @param callback 回调
     * @return 返回请求的Call
     */
    public static Call sendRequest(Request request, Callback callback) {
        Call call = mOkHttpClient.newCall(request);
        // Runs asynchronously, so the callback fires on an OkHttp worker thread, not the caller's
        // thread.
        call.enqueue(callback);
        return call;
    }
}
