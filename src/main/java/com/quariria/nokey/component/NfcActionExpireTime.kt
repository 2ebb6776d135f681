package com.quariria.nokey.component

/**
 * nfc动作过期时间
 */
data class NfcActionExpireTime(
    val uriString: String, //nefc传递的自定义协议路径
    val nfcId: String, //nefc卡id
    val expireTime: Long //nefc 过期时间戳 毫秒
) {
    fun isValid() = System.currentTimeMillis() < expireTime
}
