/*
 * Immutable pair of sn and vmiId strings, both required at construction.
 */
package com.quariria.nokey.network.entity.request

data class VehicleSnVmiIdRequestBean(val sn : String, val vmiId: String)
