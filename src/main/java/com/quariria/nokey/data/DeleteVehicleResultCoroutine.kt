/*
 * Wraps the given vin in a VehicleSnRequestBean and returns the wrapper server's deleteVehicle
 * result bean unchanged.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

internal suspend fun deleteVehicleResultCoroutine(vin: String): BaseDataResultBean<Any> =
    XKeyApiWrapper.Server.deleteVehicle(VehicleSnRequestBean(vin))
