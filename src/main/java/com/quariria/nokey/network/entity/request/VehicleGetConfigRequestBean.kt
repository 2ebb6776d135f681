/*
 * Carries a serial number and an optional configType list that defaults to null.
 */
package com.quariria.nokey.network.entity.request

data class VehicleGetConfigRequestBean(
    val sn: String,
    val configType:List<Int>?=null
)//获取车辆配置
