/*
 * Holds one alert as a numeric type and its message text.
 */
package com.quariria.nokey.network.entity.message

data class AlertBean(
    var alertType: Int = 0, //告警类型
    var alertMessage: String = "" //告警信息
)
