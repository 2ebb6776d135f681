/*
 * One model entry that links its own id to a vehicle model id and name.
 */
package com.quariria.nokey.network.entity

data class VehicleModelModelBean(
    val id: String?,
    val vehicleModelId: String?,
    val vehicleModelName: String?
)
