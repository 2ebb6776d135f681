/*
 * Wraps a single samePowerOfVehicle flag returned by a vehicle type comparison query.
 */
package com.quariria.jsbridge.bean.net.response

data class QueryVehicleTypeSameAsVBox(
    val samePowerOfVehicle: Boolean
)
