/*
 * Holds sn and pkd, both declared var, so callers can reassign them after construction.
 */
package com.quariria.nokey.network.entity.request

data class VehicleApplyTrustKeyRequestBean(var sn: String, var pkd: String)
