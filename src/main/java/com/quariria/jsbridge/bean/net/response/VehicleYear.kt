/*
 * Describes a model year with a mutable isSelected flag. vehicleYearStandardId is -1 unless a
 * value is passed in.
 */
package com.quariria.jsbridge.bean.net.response

import java.io.Serializable

data class VehicleYear(
    val vehicleModelId: String?,
    val vehicleYearName: String?,
    val vehicleYearStandardId: Int = -1,
    var isSelected: Boolean = false
) : Serializable{

}
