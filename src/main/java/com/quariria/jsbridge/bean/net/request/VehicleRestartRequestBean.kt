/*
 * Restart request pairing a vehicle sn with an integer restartType, both required.
 */
package com.quariria.jsbridge.bean.net.request

data class VehicleRestartRequestBean(
    val sn: String,
    val restartType: Int
)
