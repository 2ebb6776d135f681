/*
 * Request payload combining content, pin and sn with the vehicle model id and name.
 */
package com.quariria.jsbridge.bean.net.vw

data class VWBindVehicleAndLoginRequestBean(
    val content: String,
    val pin: String,
    val sn: String,
    val vehicleModelId: String,
    val vehicleName: String
)
