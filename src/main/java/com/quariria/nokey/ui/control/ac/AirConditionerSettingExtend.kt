/*
 * Sends a remote air-conditioning command from the settings view model and handles the result. On
 * success, the result becomes a VehicleCommandEvent that is handled with the caller's
 * checkDependent and forceRefresh flags. On failure, the UI and the shared AC part state are
 * rolled back.
 */
package com.quariria.nokey.ui.control.ac

import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.net.request.RCommandBean
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent

/**
 * cmd send
 */
fun AirConditionSettingViewModel.sendRemoteCommand(
        airConditionerLiveData: AirConditionViewModel,
        remoteCommand: RCommandBean,
        checkDependent: Boolean? = false,
        forceRefresh: Boolean? = false
) {
    LogUtils.logd(TAG, "sendRemoteCommand ${GsonUtils.toJson(remoteCommand)}")
    // Both ids come from one random UUID per call. The UUID goes through traceIdToSpanId to give
    // traceId, and traceId goes through it again to give spanId.
    val traceId = StringUtils.randomUUID().traceIdToSpanId()
    val spanId = traceId.traceIdToSpanId()
    // The request is built and sent inside block, and the sending string is passed as message. On
    // error the steps run in this order: switchMode on the passed view model, the error message,
    // revertState on the shared airCondition state, then dismissLoadingView.
    launchWithData(
            block = {
                val requestBean: RemoteCommandRequestBean = RemoteCommandRequestBean.init(remoteCommand)
                repository.sendRemoteCommand(traceId, spanId, requestBean)
            },
            success = { info ->
                LogUtils.logd(TAG, "remote cmd send success ${info?.parseResponseData()?.toHexString()}")
                info?.let {
                    // checkDependent and forceRefresh are nullable, default to false, and are
                    // forwarded unchanged.
                    handleCommandEvent(
                            VehicleCommandEvent.fromRemoteResult(it),
                            checkDependent,
                            forceRefresh
                    )
                }
            },
            error = {
                airConditionerLiveData.switchMode()
                showErrorResult(it.errorMsgForVehicleCommand)
                /**
                 * 重置AC状态
                 */
                VehiclePartStateManager.airCondition.revertState()
                dismissLoadingView()
            },
            message = id2String(R.string.app_home_dialog_command_sending)
    )
}
