/*
 * Holds an sn with a startTime and endTime range, both required Long values.
 */
package com.quariria.nokey.network.entity.request

data class SnTimeRequestBean(
    val sn: String,
    val startTime: Long,
    val endTime: Long
)
