/*
 * Forwards the caller-built request bean to the wrapper server's applyTrustKey call and returns
 * its result, typed to carry a VehicleTrustKeyBean.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.VehicleApplyTrustKeyRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.VehicleTrustKeyBean

internal suspend fun downloadVehicleTrustKeyCoroutine(bean: VehicleApplyTrustKeyRequestBean): BaseDataResultBean<VehicleTrustKeyBean> =
    XKeyApiWrapper.Server.applyTrustKey(bean)
