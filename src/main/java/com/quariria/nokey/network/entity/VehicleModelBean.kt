/*
 * One vehicle model choice: id, nullable name and a selection flag.
 */
package com.quariria.nokey.network.entity

data class VehicleModelBean(
    var vehicleModelId: String = "",
    var vehicleModelName: String? = "",
    var selected: Boolean = false
)
