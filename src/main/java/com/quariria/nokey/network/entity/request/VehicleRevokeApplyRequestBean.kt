/*
 * Pairs sn with userId in an immutable data class; both fields are required strings.
 */
package com.quariria.nokey.network.entity.request

data class VehicleRevokeApplyRequestBean(val sn: String, val userId: String)
