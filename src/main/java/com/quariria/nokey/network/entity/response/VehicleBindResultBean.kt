package com.quariria.nokey.network.entity.response

/**
 * 授权车辆绑定 返回实体类
 */
data class VehicleBindResultBean(val sn:String,val macAddress:String)
