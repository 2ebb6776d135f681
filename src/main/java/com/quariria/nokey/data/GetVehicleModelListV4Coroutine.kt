/*
 * Same request and result types as the bind variant, but routed to the repository's
 * queryVehicleSeries call; its list may also be null.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.VehicleSeriesBean

internal suspend fun getVehicleModelListV4Coroutine(bean: VehicleSnRequestBean): BaseDataResultBean<List<VehicleSeriesBean>?> =
    VehicleApiRepository.getInstance().queryVehicleSeries(bean)
