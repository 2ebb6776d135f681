/*
 * Request to set one vehicle config item; configValue defaults to "0" when omitted.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleConfigRequestBean(
    val sn: String?,
    val configType: Int, //配置项类型
    val configValue: String? = "0" //配置值
)
