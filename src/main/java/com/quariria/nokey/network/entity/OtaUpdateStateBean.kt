package com.quariria.nokey.network.entity

/**
 * @ClassName: OtaUpdateStateBean
 * @Description:推送升级状态信息
 */
data class OtaUpdateStateBean(
    var sn: String? = null,
    var type: Int = 0,
    var status: Int = 0
)
