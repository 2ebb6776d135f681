/*
 * Passes the request bean to the repository singleton's getKeyItems and returns its result, whose
 * list of KeyItemBean entries may be null.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.response.KeyItemBean

internal suspend fun getVehicleKeyShareListCoroutine(bean: VehicleSnRequestBean): BaseDataResultBean<List<KeyItemBean>?> =
    VehicleApiRepository.getInstance().getKeyItems(bean)
