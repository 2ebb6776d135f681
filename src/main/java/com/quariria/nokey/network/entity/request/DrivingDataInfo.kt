/*
 * One statistic to display, as nullable name, value and unit strings.
 */
package com.quariria.nokey.network.entity.request

data class DrivingDataInfo(
    val value: String?,
    val unit: String?,
    val name: String?
)
