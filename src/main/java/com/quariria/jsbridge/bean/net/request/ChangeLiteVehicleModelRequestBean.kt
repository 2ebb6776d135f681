/*
 * Request fields for changing a lite vehicle model; only pkeCode is nullable.
 */
package com.quariria.jsbridge.bean.net.request

data class ChangeLiteVehicleModelRequestBean(
    val liteOpt: Int,
    val pkeCode: String?,
    val sn: String,
    val vmiId: String,
    val vehicleYearStandardId: Int
)
