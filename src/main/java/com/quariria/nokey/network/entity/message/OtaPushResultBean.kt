/*
 * Carries only the vehicle sn of an OTA push result.
 */
package com.quariria.nokey.network.entity.message

data class OtaPushResultBean(var sn: String = "")
