/*
 * Declares the Retrofit endpoints for a brand-specific flow: checking and confirming QR-code
 * login, sharing a key by SMS, combined bind-and-login, and unbinding. As in CommonService, each
 * method is a Kotlin suspend function seen from Java. Each takes a Continuation, returns Object
 * and posts one body bean, and the response is parsed into a BaseDataResultBean.
 */
package com.quariria.jsbridge.network.api;

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean;
import com.quariria.jsbridge.bean.net.vw.VWBindVehicleAndLoginRequestBean;
import com.quariria.jsbridge.bean.net.vw.VWBindVehicleAndLoginResultBean;
import com.quariria.jsbridge.bean.net.vw.VWConfirmQRCodeLoginRequestBean;
import com.quariria.jsbridge.bean.net.vw.VWConfirmQRCodeLoginResultBean;
import com.quariria.jsbridge.bean.net.vw.VWQRCodeCheckRequestBean;
import com.quariria.jsbridge.bean.net.vw.VWQRCodeCheckResultBean;
import com.quariria.jsbridge.bean.net.vw.VWShareKeySMSRequestBean;
import com.quariria.jsbridge.bean.net.vw.VWUnbindVehicleRequestBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

/**
 * This checkBindQRCode shares its name with the CommonService method but posts to a different path
 * with different beans, so callers must pick the right interface.
 */
public interface VWAPIService {

    /*校验二维码登录*/
    @POST("vehicle/a/v1/volkswagen/qrCodeLogin")
    Object checkBindQRCode(@Body VWQRCodeCheckRequestBean body, Continuation<? super BaseDataResultBean<VWQRCodeCheckResultBean>> continuation);

    /*确认二维码登录*/
    @POST("vehicle/a/v1/volkswagen/confirmQrCodeLogin")
    Object confirmQrCodeLogin(@Body VWConfirmQRCodeLoginRequestBean body, Continuation<? super BaseDataResultBean<VWConfirmQRCodeLoginResultBean>> continuation);


    /*发送用户短信*/
    @POST("vehicle/a/v1/volkswagen/shareKey")
    Object shareSMS(@Body VWShareKeySMSRequestBean body, Continuation<? super BaseDataResultBean<Object>> continuation);

    /*车辆绑定+登录*/
    @POST("vehicle/a/v1/volkswagen/bindVehicleAndLogin")
    Object bindVehicleAndLogin(@Body VWBindVehicleAndLoginRequestBean body, Continuation<? super BaseDataResultBean<VWBindVehicleAndLoginResultBean>> continuation);

    /*车辆解绑*/
    @POST("vehicle/a/v1/volkswagen/unbindVehicle")
    Object unBindVehicle(@Body VWUnbindVehicleRequestBean body, Continuation<? super BaseDataResultBean<Object>> continuation);



}
