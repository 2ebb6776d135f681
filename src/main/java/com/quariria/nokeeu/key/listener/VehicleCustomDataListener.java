package com.quariria.nokeeu.key.listener;

import com.quariria.nokeeu.key.business.bean.QuaririaVehicleCustomDataResponse;
import com.quariria.nokeeu.key.exception.QuaririaException;

/**
 * 自定义数据收发结果的回调
 */
public class VehicleCustomDataListener {

    /**
     * 自定义数据执行成功
     *
     * @param response 车辆返回的自定义数据
     */
    public void onSuccess(QuaririaVehicleCustomDataResponse response) {
    }

    /**
     * 自定义数据发送或执行失败
     *
     * @param response  自定义数据对应的响应信息
     * @param exception 失败原因
     */
    public void onFailure(QuaririaVehicleCustomDataResponse response, QuaririaException exception) {
    }
}
