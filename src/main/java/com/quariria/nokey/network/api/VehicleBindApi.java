package com.quariria.nokey.network.api;

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean;
import com.quariria.jsbridge.bean.net.response.QRCodeResultBean;
import com.quariria.nokey.network.entity.GetConditionStatusByVinRequest;
import com.quariria.nokey.network.entity.GetConditionStatusByVinResponse;
import com.quariria.nokey.network.entity.VwBindVehicleRequest;
import com.quariria.nokey.network.entity.request.VwQRCodeDataBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

/**
 * @ClassName VehicleBindApi
 */
public interface VehicleBindApi {

    /**
     * 车辆绑定
     *
     * @param request 绑定参数
     * @return 绑定结果
     */
    @POST("vehicle/a/sdk/v1/bind")
    Object bindVehicle(@Body VwBindVehicleRequest request, Continuation<? super BaseDataResultBean<Object>> continuation);

    /**
     * 校验绑定二维码
     *
     * @param request 二维码信息
     * @return 校验结果
     */
    @POST("vehicle/a/sdk/v1/checkBindingQRCode")
    Object checkBindingQrCode(@Body VwQRCodeDataBean request, Continuation<? super BaseDataResultBean<QRCodeResultBean>> continuation);

    /**
     * 根据VIN查询状态信息
     */
    @POST("vehicle/a/sdk/v1/getConditionStatusByVin")
    Object getConditionStatusByVin(@Body GetConditionStatusByVinRequest request, Continuation<? super BaseDataResultBean<GetConditionStatusByVinResponse>> continuation);
}
