package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.VehicleTransferRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

/**
 * 协程门面：[transferVehicle]。
 *
 * 说明：车辆转移。
 */
public suspend fun transferVehicle(bean: VehicleTransferRequestBean): BaseDataResultBean<Any> = XKeyApiWrapper.Server.transferVehicle(bean)
