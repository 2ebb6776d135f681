package com.quariria.nokey.network.entity.response

/**
 * 分享车辆钥匙 Response Body
 */
data class VehicleShareToWechatBean(
    var sn: String? = "",
    var roleId: String? = "",
    var shareId: String? = "",
    var shareContent: String? = "",
    var vmiPicUrl: String? = ""
)
