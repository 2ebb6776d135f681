package com.quariria.nokey.network.entity.request

/**
 * 车辆与用户解除绑定(Tika车机短信) - 请求参数
 */
data class UnbindVehicleBySmsInTika(
    val sn: String,
    val captcha: String,
    val channel: String
)
