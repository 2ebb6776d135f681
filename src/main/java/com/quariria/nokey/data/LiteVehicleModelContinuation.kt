package com.quariria.nokey.data

import com.quariria.jsbridge.XKeyApiWrapper
import com.quariria.jsbridge.bean.net.request.LiteVehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.bean.net.response.LiteVehicleModelListBean

/**
 * 协程门面：[liteVehicleModel]。
 *
 * 说明：车型查询（轻车型场景）。
 */
public suspend fun liteVehicleModel(sn: String, snType: Int): BaseDataResultBean<List<LiteVehicleModelListBean>> = XKeyApiWrapper.Server.getLiteVehicleModel(LiteVehicleSnRequestBean(sn, snType))
