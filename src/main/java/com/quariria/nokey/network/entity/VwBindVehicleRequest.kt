/*
 * Holds the five string fields of a vehicle binding request; isValid is true only when every field
 * is non-empty.
 */
package com.quariria.nokey.network.entity

data class VwBindVehicleRequest(
    val vehicleName: String,
    val sn: String,
    val pin: String,
    val vehicleModelId: String,
    val vin : String
) {
    val isValid: Boolean
        get() {
            return sn.isNotEmpty() && pin.isNotEmpty()&&vehicleName.isNotEmpty()
                    &&vehicleModelId.isNotEmpty()&&vin.isNotEmpty()
        }
}
