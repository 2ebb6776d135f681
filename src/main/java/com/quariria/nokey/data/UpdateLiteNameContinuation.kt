package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.request.UpdateLiteNameRequestBean
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.jsbridge.network.JSCommonCloud

/**
 * 协程门面：[updateLiteName]。
 *
 * 说明：修改车型名称（轻车型绑定）。
 */
public suspend fun updateLiteName(name: String, code: String): BaseDataResultBean<Any> = JSCommonCloud.getInstance().updateLiteVehicleNameAndBind(UpdateLiteNameRequestBean(name, code))
