package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.response.ShareAvailableBean

/**
 * 协程门面：[shareAvailable]。
 *
 * 说明：查询车辆是否可被分享。
 */
public suspend fun shareAvailable(bean: VehicleSnRequestBean): BaseDataResultBean<ShareAvailableBean?> = VehicleApiRepository.getInstance().getShareAvailable(bean)
