/*
 * Holds sn, a note, and a startTime/endTime pair stored as Long values.
 */
package com.quariria.nokey.network.entity.request

data class VehicleShareToWechatRequestBean(
    val sn: String,
    val note: String,//备注
    val startTime: Long,//开始时间
    val endTime: Long,//结束时间
)
