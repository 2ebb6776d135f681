/*
 * Request body pairing an sn with a vmiId, both required non-null strings.
 */
package com.quariria.nokey.network.entity.request

data class QueryVehicleKeyByVmIdRequestBean(val sn: String, val vmiId: String)
