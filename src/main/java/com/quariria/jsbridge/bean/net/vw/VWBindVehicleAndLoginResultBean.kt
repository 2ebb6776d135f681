/*
 * Result payload holding a deviceId and an sn, both non-null strings.
 */
package com.quariria.jsbridge.bean.net.vw

data class VWBindVehicleAndLoginResultBean(
    val deviceId: String,
    val sn: String
)
