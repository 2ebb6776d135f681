/*
 * Request payload wrapping one required content string.
 */
package com.quariria.jsbridge.bean.net.vw

data class VWQRCodeCheckRequestBean(
    val content: String
)
