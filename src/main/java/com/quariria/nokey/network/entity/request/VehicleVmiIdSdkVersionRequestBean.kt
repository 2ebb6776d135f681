/*
 * Immutable pair of vmiId and sdkVersion strings, neither of which may be null.
 */
package com.quariria.nokey.network.entity.request

data class VehicleVmiIdSdkVersionRequestBean(val vmiId: String, val sdkVersion: String)
