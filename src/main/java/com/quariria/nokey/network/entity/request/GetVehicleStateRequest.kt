/*
 * Pairs an sn with a status string as one immutable value.
 */
package com.quariria.nokey.network.entity.request

data class GetVehicleStateRequest(
    val sn: String,
    val status: String,
)
