/*
 * Packs vin and password, in that order, into a confirm request bean and returns the wrapper
 * server's revokeVehicleConfirm result unchanged.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.VehicleRevokeConfirmRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean

internal suspend fun revokeVehicleConfirmCoroutine(
    vin: String,
    password: String
): BaseDataResultBean<Any> =
    XKeyApiWrapper.Server.revokeVehicleConfirm(VehicleRevokeConfirmRequestBean(vin, password))
