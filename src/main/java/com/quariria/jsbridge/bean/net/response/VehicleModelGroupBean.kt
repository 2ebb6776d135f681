/*
 * Groups VehicleModelBean entries under one brand's name and icon. The model list starts out null,
 * so any reader has to null-check it.
 */
package com.quariria.jsbridge.bean.net.response

import java.util.ArrayList

data class VehicleModelGroupBean(
        var vehicleBrandIcon: String? = "",
        var vehicleBrandName: String? = "",
        var vehicleModelList: ArrayList<VehicleModelBean>? = null
) {
    override fun toString(): String {
        return "VehicleModelGroupBean(vehicleBrandIcon=$vehicleBrandIcon, vehicleBrandName=$vehicleBrandName, vehicleModelList=$vehicleModelList)"
    }
}
