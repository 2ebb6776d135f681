/*
 * Serializable vehicle model with a name, a standard id that defaults to -1, and its list of model
 * years.
 */
package com.quariria.jsbridge.bean.net.response

import java.io.Serializable
import java.util.ArrayList

data class VehicleModel(
        val vehicleModelName: String = "",
        val vehicleModelStandardId: Int = -1,
        val vehicleYearList: ArrayList<VehicleYear> = ArrayList()
) : Serializable
{
    override fun toString(): String {
        // The year list is printed through ArrayList's toString, which prints each VehicleYear
        // element in the list.
        return "VehicleModel(vehicleModelName=$vehicleModelName, vehicleModelStandardId=$vehicleModelStandardId, vehicleYearList=$vehicleYearList)"
    }
}
