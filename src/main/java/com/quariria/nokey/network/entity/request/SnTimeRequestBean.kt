package com.quariria.nokey.network.entity.request

/**
 * Both time bounds are required, unlike the paged request, and startTime <= endTime is not checked
 * here.
 */
internal data class SnTimeRequestBean(
    val sn: String,
    val startTime: Long,
    val endTime: Long
)
