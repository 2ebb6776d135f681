/*
 * Pairs a serial number with an integer taskId; both are immutable and non-null.
 */
package com.quariria.nokey.network.entity.request

data class VehicleOtaUpdateRequestBean(
    val sn: String,
    val taskId:Int,
)
