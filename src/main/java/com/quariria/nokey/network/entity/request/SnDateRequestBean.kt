package com.quariria.nokey.network.entity.request

/**
 * 查询时间请求
 */
data class SnDateRequestBean(val sn: String, val queryDate: Long)
