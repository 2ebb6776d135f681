/*
 * Wraps a single vehicleModelId string as an immutable value.
 */
package com.quariria.nokey.network.entity.request

data class VehicleModelIdRequestBean(
    val vehicleModelId: String
)//获取车辆信息的Model
