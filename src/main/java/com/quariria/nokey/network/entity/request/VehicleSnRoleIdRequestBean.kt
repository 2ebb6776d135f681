/*
 * Pairs a serial number with a roleId; both are non-null strings.
 */
package com.quariria.nokey.network.entity.request

data class VehicleSnRoleIdRequestBean(
    val sn: String,
    val roleId: String
)
