package com.quariria.nokey.data

import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.data.http.VehicleApiRepository
import com.quariria.nokey.network.entity.NfcBindRequest

/**
 * 协程门面：[nfcBind]。
 *
 * 说明：NFC 绑定。
 */
public suspend fun nfcBind(request: NfcBindRequest): BaseDataResultBean<*> = VehicleApiRepository.getInstance().bindNfc(request)
