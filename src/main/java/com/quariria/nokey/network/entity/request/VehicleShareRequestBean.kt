/*
 * Carries sn, vehicleId, mobile and note as strings, and startTime and endTime as Long values.
 */
package com.quariria.nokey.network.entity.request

data class VehicleShareRequestBean(
    val sn: String,
    val vehicleId: String,
    val mobile: String,
    val note: String,
    val startTime: Long,
    val endTime: Long
)
