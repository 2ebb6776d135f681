package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.request.VehicleSnRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.AdListItem

/**
 * 协程门面：[adList]。
 *
 * 说明：查询广告列表。
 */
public suspend fun adList(bean: VehicleSnRequestBean): BaseDataResultBean<List<AdListItem>?> = VehicleApiRepository.getInstance().getAdList(bean)
