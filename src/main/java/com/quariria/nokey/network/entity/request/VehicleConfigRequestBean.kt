package com.quariria.nokey.network.entity.request

/**
 * configValue becomes "0" only when the argument is omitted; an explicit null is kept. channelType
 * is 0 for Bluetooth, 1 for network.
 */
data class VehicleConfigRequestBean(
    val sn: String?,
    val configType:Int,
    val configValue:String?="0",//根据 configType 记录不同的value
    val channelType: Int //0 蓝牙 1 网络
)//车辆配置设置
