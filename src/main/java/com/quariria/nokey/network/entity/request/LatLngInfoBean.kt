/*
 * Holds a coordinate pair and its update time; every field defaults to zero when omitted.
 */
package com.quariria.nokey.network.entity.request

data class LatLngInfoBean(
    /** 纬度 */
    val latitude: Double = 0.toDouble(),
    /** 经度 */
    val longitude: Double = 0.toDouble(),
    /** 更新时间 */
    val updateTime: Long = 0L

)
