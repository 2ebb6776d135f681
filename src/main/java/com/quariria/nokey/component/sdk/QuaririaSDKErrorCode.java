package com.quariria.nokey.component.sdk;

import ja.k_2;

/**
 * Fixed SDK error codes 10001 to 10008, each with a message shown to the user. Reach them through
 * INSTANCE, since the constructor is private.
 */
public final class QuaririaSDKErrorCode {

    public static final QuaririaSDKErrorCode INSTANCE = new QuaririaSDKErrorCode();

    private static final k_2<Integer,String> MissSdkInit = new k_2<>(10001,"SDK没有初始化");

    private static final k_2<Integer,String> MissingArgument = new k_2<>(10002,"VIN参数缺失");

    private static final k_2<Integer,String> HttpFail = new k_2<>(10003,"网络错误");

    private static final k_2<Integer,String> RequestCredentialFail = new k_2<>(10004,"请求临时凭据失败");

    private static final k_2<Integer,String> LoginFail = new k_2<>(10005,"登录失败");

    private static final k_2<Integer,String> QueryVehicleFail = new k_2<>(10006,"车辆信息查询失败");

    /**
     * 10007 asks the user to unbind the vehicle in another app first, because the phone numbers
     * differ.
     */
    private static final k_2<Integer,String> NeedNokeyUnBind = new k_2<>(10007,"手机号不一致，请前往“乘趣”App解绑车辆后再试");

    /**
     * QuaririaTokenCallbackInterceptor matches 10008 and opens the server upgrade screen instead of
     * reporting a login failure.
     */
    private static final k_2<Integer,String> ServerDown = new k_2<>(10008,"云端系统维护中");

    private QuaririaSDKErrorCode() {}

    public k_2<Integer, String> getMissSdkInit() {
        return MissSdkInit;
    }

    public k_2<Integer, String> getMissingArgument() {
        return MissingArgument;
    }

    public k_2<Integer, String> getHttpFail() {
        return HttpFail;
    }

    public k_2<Integer, String> getRequestCredentialFail() {
        return RequestCredentialFail;
    }

    public k_2<Integer, String> getLoginFail() {
        return LoginFail;
    }

    public k_2<Integer, String> getQueryVehicleFail() {
        return QueryVehicleFail;
    }

    public k_2<Integer, String> getNeedNokeyUnBind() {
        return NeedNokeyUnBind;
    }

    public k_2<Integer, String> getServerDown() {
        return ServerDown;
    }
}
