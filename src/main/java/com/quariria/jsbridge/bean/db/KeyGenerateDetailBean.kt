package com.quariria.jsbridge.bean.db

import java.io.Serializable

/**
 * pke详情
 */
data class KeyGenerateDetailBean(
        var sn: String?,
        var liteOpt: Int = 0,
        var keyGenerateStatus: Int = 0,
        var pkeCode: String?
) : Serializable
