/*
 * Retrofit suspend-style endpoints that upload app logs and event logs, each wrapped in a
 * BaseLog2023Request body and answered with an untyped result.
 */
package com.quariria.nokey.data.log;

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean;
import com.quariria.nokey.component.log.db.BaseLog2023Request;
import com.quariria.nokey.component.log.server.AppLog2023;
import com.quariria.nokey.component.log.server.EventLog2023;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Body;

import kotlin.coroutines.Continuation;

/**
 * 日志请求方法
 */
public interface LogApi {
    /**
     * Both uploads send the same two fixed headers, so any request handling keyed on them treats
     * app logs and event logs alike.
     */
    @Headers({"HEADER_SKIP_LOG: skip", "X-Nokey-Local: no-log sign-plan-2"})
    @POST("log/log/v2/logApp")
    public Object uploadAppLog( @Body BaseLog2023Request<AppLog2023> body,
                                Continuation<? super BaseDataResultBean<Object>> continuation);
    @Headers({"HEADER_SKIP_LOG: skip", "X-Nokey-Local: no-log sign-plan-2"})
    @POST("log/log/v2/eventApp")
    public Object uploadEventLog( @Body BaseLog2023Request<EventLog2023> body,
                                Continuation<? super BaseDataResultBean<Object>> continuation);
}
