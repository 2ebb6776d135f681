/*
 * Request carrying pkeCode, sdkVersion and sn, each nullable so callers may leave any unset.
 */
package com.quariria.nokey.network.entity.request

data class QueryVehicleKeyReqV2(val pkeCode: String?, val sdkVersion: String?, val sn: String?)
