/*
 * Result payload with the same defaulted fields, plus a derived binding check.
 */
package com.quariria.jsbridge.bean.net.vw

data class VWQRCodeCheckResultBean(
        val bindFlag: Int = 0,//是否绑定车辆，0未绑定，1已绑定
        val content: String = "",
        val pin: String = "",
        val sn: String = ""
){
    /**
     * True only when bindFlag is exactly 1, so 0 or any other value, such as 2, gives false.
     */
    val isBind:Boolean
        get() = bindFlag == 1
}
