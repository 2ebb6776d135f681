/*
 * Selectable vehicle model entry with an id, a nullable name and a mutable selected flag; it is
 * not Serializable.
 */
package com.quariria.jsbridge.bean.net.response

data class VehicleModelBean(
        var vehicleModelId: String = "",
        var vehicleModelName: String? = "",
        var selected: Boolean = false
)
{
    override fun toString(): String {
        return "VehicleModelBean(vehicleModelId=$vehicleModelId, vehicleModelName=$vehicleModelName, selected=$selected)"
    }
}
