/*
 * Sends a remote command entered on the developer screen through the vehicle repository and
 * reports the outcome as an info or error message.
 */
package com.quariria.nokey.ui.develop

import com.quariria.jsbridge.bean.net.request.RCommandBean
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.data.VehicleRepository
import com.quariria.nokey.utils.RepositoryProvider

/**
 * 开发者设置
 */
class DevelopSettingViewModel : AppViewModel() {

    private val service: VehicleRepository by lazy { RepositoryProvider.getVehicleRepository() }

    fun sendRemoteCommand(traceId: String, cmd: RCommandBean) {
        launchWithData(
            {
                val request = RemoteCommandRequestBean.init(cmd)
                // The span id is derived from the same trace id, so both headers of one request
                // come from one value.
                service.sendRemoteCommand(traceId, traceId.traceIdToSpanId(), request)
            },

            {
                // A null response still yields a message, with the template printing null.
                showInfoResult("车控发送成功, 响应结果:${it?.parseResponseData()?.toHexString()}")
            },

            {
                showErrorResult(it.errMsg)
            }
        )
    }
}
