/*
 * Holds an sn, a time range and paging values; startTime is the only field that may be null.
 */
package com.quariria.nokey.network.entity.request

data class SnTimePageRequestBean(
    val sn: String,
    val startTime: Long?,
    val endTime: Long,
    val pageNo: Int,
    val pageSize: Int
)
