/*
 * Request payload of content, pin and sn, all required and non-null.
 */
package com.quariria.jsbridge.bean.net.vw

data class VWConfirmQRCodeLoginRequestBean(
    val content: String,
    val pin: String,
    val sn: String
)
