/*
 * Groups vehicleName, sn, pin and vehicleModelId as four required, non-null, immutable strings.
 */
package com.quariria.nokey.network.entity.request

data class VehicleBindRequestBean(
    val vehicleName: String,
    val sn: String,
    val pin: String,
    val vehicleModelId: String
)
