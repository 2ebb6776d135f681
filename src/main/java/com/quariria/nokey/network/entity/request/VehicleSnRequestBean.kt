/*
 * Wraps a single required sn string in its own immutable data class.
 */
package com.quariria.nokey.network.entity.request

data class VehicleSnRequestBean(
    val sn: String
)
