/*
 * Sends the key and vehicle cloud calls: each public method picks a relative path and uses its
 * request object's toString() as the body, or an empty body. It then hands both to getRequest
 * along with the class the reply should be parsed into. getRequest joins the path to the cloud
 * base URL from EnvironmentService, builds an OkHttp POST with the headers from
 * RequestHelper.generateXHeaders, and passes it to QuaririaOkHttpClient. The reply reaches the
 * caller's listener through a CommonJsonCallback that wraps a DisposeDataHandle. Unlike
 * RequestCenter, this path does not check for a network proxy.
 */
package com.quariria.nokeeu.key.components.implementation.http;

import android.text.TextUtils;

import com.quariria.environment.EnvironmentService;
import com.quariria.nokeeu.key.components.dependence.okhttp.QuaririaOkHttpClient;
import com.quariria.nokeeu.key.components.dependence.okhttp.listener.DisposeDataHandle;
import com.quariria.nokeeu.key.components.dependence.okhttp.listener.DisposeDataListener;
import com.quariria.nokeeu.key.components.implementation.http.callback.CommonJsonCallback;
import com.quariria.nokeeu.key.components.implementation.http.request.XBindSNRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.XDownloadKeyRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.XRTCOptionalRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.XRTCRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.XRegisterUserRequest;
import com.quariria.nokeeu.key.components.implementation.http.request.XRegisterVehicleRequest;
import com.quariria.nokeeu.key.components.implementation.http.response.XBaseResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.XBindSNResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.XDownloadKeyResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.XRTCOptionResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.XRTCResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.XRegisterUserResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.XRegisterVehicleResponse;
import com.quariria.nokeeu.key.components.implementation.http.response.XVehicleListResponse;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.DKString;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

/**
 * 云端HTTP封装
 */
public class Cloud
{
    /**
     * 用户登录
     */
    public static void login(DisposeDataListener listener)
    {
        String url = "key/a/v1/user/login";
        // An empty body makes getRequest post OkHttp's empty request body instead of a JSON one;
        // the reply is parsed as XBaseResponse.
        getRequest(url, "", listener, XBaseResponse.class);
    }

    /**
     * 接口：退出登录
     */
    public static void logout(DisposeDataListener listener)
    {
        String url = "key/a/v1/user/logout";
        getRequest(url, "", listener, XBaseResponse.class);
    }

    /**
     * 根据用户角色查询车辆列表
     */
    public static void queryVehicleList(DisposeDataListener listener)
    {
        String url = "vehicle/role/list";
        // This call also sends an empty body, but the reply is parsed as XVehicleListResponse.
        getRequest(url, "", listener, XVehicleListResponse.class);
    }

    /**
     * 通过PIN码绑定车辆
     */
    public static void bindVehicleByPin(XRegisterVehicleRequest request, DisposeDataListener listener)
    {
        String url = "vehicle/role/bind/pin";
        // request must be non-null, because its toString() result becomes the body; if toString()
        // returns an empty string, the empty-body branch is used.
        getRequest(url, request.toString(), listener, XRegisterVehicleResponse.class);
    }

    /**
     * 通过SN绑定车辆
     */
    public static void bindVehicleBySn(XBindSNRequest request, DisposeDataListener listener)
    {
        String url = "vehicle/role/bind/sn";
        getRequest(url, request.toString(), listener, XBindSNResponse.class);
    }

    /**
     * 下载数字钥匙
     */
    public static void downloadKey(XDownloadKeyRequest request, DisposeDataListener listener)
    {
        String url = "key/a/v1/key/download";
        getRequest(url, request.toString(), listener, XDownloadKeyResponse.class);
    }

    /**
     * 注册用户
     */
    public static void registerUser(XRegisterUserRequest request, DisposeDataListener listener)
    {
        String url = "internal/register/user";
        getRequest(url, request.toString(), listener, XRegisterUserResponse.class);
    }

    /**
     * 查询可选的RTC
     */
    public static void requestOptionalRTC(XRTCOptionalRequest request, DisposeDataListener listener)
    {
        String url = "key/a/v2/rtc/search";
        // This works like requestRTC below, but on the v2 search path, and the reply is parsed as
        // XRTCOptionResponse.
        getRequest(url, request.toString(), listener, XRTCOptionResponse.class);
    }

    /**
     * 查询RTC
     */
    public static void requestRTC(XRTCRequest request, DisposeDataListener listener)
    {
        String url = "key/a/v1/rtc/search";
        getRequest(url, request.toString(), listener, XRTCResponse.class);
    }

    /**
     * 向云端发送POST请求，body为空时发送空请求体
     */
    private static <T> void getRequest(String url, String body, DisposeDataListener listener,
                                       Class<T> classType)
    {
        // The path is appended with no separator, so the joining slash must come from the base
        // URL: a base ending in '/' plus 'vehicle/role/list' gives '.../vehicle/role/list'.
        String baseUrl = EnvironmentService.INSTANCE.getCloudBaseUrl();
        String hostUrl = baseUrl + url;
        // Only the URL is passed through DKString.captchaString before logging; the body is logged
        // as given.
        LogUtils.d(Cloud.class,
                "hostUrl = [" + DKString.captchaString(hostUrl) + "], body = " + body);
        HashMap<String, String> headers = RequestHelper.generateXHeaders();
        Request.Builder builder = new Request.Builder().url(hostUrl);
        // TextUtils.isEmpty treats null and "" alike, so either one posts Util.EMPTY_REQUEST
        // rather than an application/json body.
        if (TextUtils.isEmpty(body))
        {
            builder.post(Util.EMPTY_REQUEST);
        }
        else
        {
            RequestBody requestBody =
                    RequestBody.create(MediaType.parse("application/json"), body);
            builder.post(requestBody);
        }
        // applyHeaders skips entries whose value is null or empty, so a missing user ID, ticket or
        // device ID is left off the request.
        builder = RequestHelper.applyHeaders(builder, headers);
        // The handle carries classType into CommonJsonCallback, which uses it as the target type
        // for the reply.
        QuaririaOkHttpClient.sendRequest(builder.build(),
                new CommonJsonCallback<T>(new DisposeDataHandle<>(listener, classType)));
    }
}
