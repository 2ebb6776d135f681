/*
 * Passes the caller's revoke-apply request bean to the repository singleton's
 * cancelVehicleRevokeApply call and returns that result bean as is.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.request.VehicleRevokeApplyRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.data.http.VehicleApiRepository

internal suspend fun deleteLoveKeyCoroutine(bean: VehicleRevokeApplyRequestBean): BaseDataResultBean<*> =
    VehicleApiRepository.getInstance().cancelVehicleRevokeApply(bean)
