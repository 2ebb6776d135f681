/*
 * Describes one manufacturer and its vehicle models; every field can be omitted, with -1 for a
 * missing id.
 */
package com.quariria.jsbridge.bean.net.response

import java.io.Serializable

data class Manufacturer(
    val vehicleManufacturerName: String = "",
    val vehicleManufacturerStandardId: Int = -1,
    val vehicleModelList: List<VehicleModel> = arrayListOf()
) : Serializable
