package com.quariria.nokey.network.entity

/**
 * @ClassName: PushOtaUpdateMsgBean
 */
data class PushOtaUpdateMsgBean(
    var sn: String? = null,
    var targetVersion: String? = null
)
