/*
 * Request payload with a nullable sn and an smsCode that defaults to null when omitted.
 */
package com.quariria.jsbridge.bean.net.vw

data class VWUnbindVehicleRequestBean(
    val sn: String?,
    val smsCode: String? = null
)
