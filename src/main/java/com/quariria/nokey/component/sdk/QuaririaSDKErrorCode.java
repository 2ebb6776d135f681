/*
 * Holds the SDK's fixed error codes, 10001 to 10008, each paired with a Chinese user-facing
 * message. The pairs are public constants and can also be read through getters on the single
 * INSTANCE; QuaririaTokenCallbackInterceptor reads code 10008 that way.
 * QuaririaSDKException.get(Pair) turns any of these pairs into an exception.
 */
package com.quariria.nokey.component.sdk;

import kotlin.Pair;

public final class QuaririaSDKErrorCode {

    public static final QuaririaSDKErrorCode INSTANCE = new QuaririaSDKErrorCode();

    /**
     * Callers compare on getFirst() alone, so each code must stay unique.
     */
    public static final Pair<Integer,String> MissSdkInit = new Pair<>(10001,"SDK没有初始化");

    public static final Pair<Integer,String> MissingArgument = new Pair<>(10002,"VIN参数缺失");

    public static final Pair<Integer,String> HttpFail = new Pair<>(10003,"网络错误");

    public static final Pair<Integer,String> RequestCredentialFail = new Pair<>(10004,"请求临时凭据失败");

    public static final Pair<Integer,String> LoginFail = new Pair<>(10005,"登录失败");

    public static final Pair<Integer,String> QueryVehicleFail = new Pair<>(10006,"车辆信息查询失败");

    public static final Pair<Integer,String> NeedNokeyUnBind = new Pair<>(10007,"手机号不一致，请前往“乘趣”App解绑车辆后再试");

    /**
     * QuaririaTokenCallbackInterceptor matches 10008 and opens the server upgrade screen instead of
     * reporting a login failure.
     */
    public static final Pair<Integer,String> ServerDown = new Pair<>(10008,"云端系统维护中");

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private QuaririaSDKErrorCode() {}

    public Pair<Integer, String> getMissSdkInit() {
        return MissSdkInit;
    }

    public Pair<Integer, String> getMissingArgument() {
        return MissingArgument;
    }

    public Pair<Integer, String> getHttpFail() {
        return HttpFail;
    }

    public Pair<Integer, String> getRequestCredentialFail() {
        return RequestCredentialFail;
    }

    public Pair<Integer, String> getLoginFail() {
        return LoginFail;
    }

    public Pair<Integer, String> getQueryVehicleFail() {
        return QueryVehicleFail;
    }

    public Pair<Integer, String> getNeedNokeyUnBind() {
        return NeedNokeyUnBind;
    }

    public Pair<Integer, String> getServerDown() {
        return ServerDown;
    }
}
