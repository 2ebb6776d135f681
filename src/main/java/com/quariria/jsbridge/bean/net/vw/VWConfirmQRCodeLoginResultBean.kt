/*
 * Result payload in which every field has a default, so a bare instance reads as unbound with
 * empty strings.
 */
package com.quariria.jsbridge.bean.net.vw

data class VWConfirmQRCodeLoginResultBean(
    val bindFlag: Int = 0,//是否绑定车辆，0未绑定，1已绑定
    val content: String = "",
    val pin: String = "",
    val sn: String = ""
)
