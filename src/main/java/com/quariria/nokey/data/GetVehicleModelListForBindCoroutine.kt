/*
 * Fetches vehicle series through the repository singleton's getVehicleSeries; the result's list
 * may be null, so callers must check before using it.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.VehicleSeriesBean

internal suspend fun getVehicleModelListForBindCoroutine(bean: VehicleSnRequestBean): BaseDataResultBean<List<VehicleSeriesBean>?> =
    VehicleApiRepository.getInstance().getVehicleSeries(bean)
