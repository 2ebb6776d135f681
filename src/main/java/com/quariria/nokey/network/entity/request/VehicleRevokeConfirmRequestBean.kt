/*
 * Has the same sn and userId fields as the revoke-apply bean, plus status, which is 1 unless the
 * caller passes another value.
 */
package com.quariria.nokey.network.entity.request

data class VehicleRevokeConfirmRequestBean(val sn: String, val userId: String, val status: Int = 1)
