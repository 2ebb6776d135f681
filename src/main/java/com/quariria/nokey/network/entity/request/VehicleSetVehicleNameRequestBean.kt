/*
 * Immutable pair of sn and the vehicleName string sent with it.
 */
package com.quariria.nokey.network.entity.request

data class VehicleSetVehicleNameRequestBean(val sn: String, val vehicleName: String)
