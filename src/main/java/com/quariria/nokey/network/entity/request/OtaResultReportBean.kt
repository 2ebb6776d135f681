/*
 * Mutable holder of four fields; omitted strings default to empty and omitted numbers to zero.
 */
package com.quariria.nokey.network.entity.request

data class OtaResultReportBean(
    var sn: String = "",
    var upgradeStatus: Int = 0,
    var taskId: Int = 0,
    var failReason: String = ""

)
