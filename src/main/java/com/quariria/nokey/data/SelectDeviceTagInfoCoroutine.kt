/*
 * Forwards the request bean to the repository singleton's getSelectDeviceTagInfo; the result's
 * payload is nullable, so the returned bean may hold no tag info.
 */
package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.response.SelectDeviceTagInfoBean

internal suspend fun selectDeviceTagInfoCoroutine(bean: VehicleSnRequestBean): BaseDataResultBean<SelectDeviceTagInfoBean?> =
    VehicleApiRepository.getInstance().getSelectDeviceTagInfo(bean)
