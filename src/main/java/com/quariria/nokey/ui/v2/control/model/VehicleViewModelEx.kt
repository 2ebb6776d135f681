/*
 * Sends remote vehicle commands through the view model's data repository and routes the outcome
 * back into the model. Each function gets a command bean, derives a trace id and a span id from a
 * fresh random UUID, and runs the request with launchWithData. On success, a non-null result
 * becomes a VehicleCommandEvent for onCommandEvent. On failure, the code shows the command error
 * message, reverts the part state already shown in the UI and dismisses the loading view.
 */
package com.quariria.nokey.ui.v2.control.model

import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.net.request.RCommandBean
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.ui.control.ac.AirConditionViewModel
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.R

fun VehicleViewModel.sendRemoteCommand(
    sn: String,
    uiPartStateLiveData: UIPartStateLiveData,
    b: Boolean,
    partName: String?
) {
    // The action bean is built from the same UIPartStateLiveData that the error branch later
    // reverts, for serial sn, partName and the requested state b.
    val actionBean = uiPartStateLiveData.generateCommand(sn, partName, b)

    val remoteCommand = actionBean.toRemoteCommand()
    LogUtils.logd(
        tag = TAG,
        msg = "sendRemoteCommand ${GsonUtils.toJson(remoteCommand)}"
    )
    // The trace id is the traceIdToSpanId form of a new UUID, and the span id is derived again
    // from that trace id, so both are new on every send.
    val traceId = StringUtils.randomUUID().traceIdToSpanId()
    val spanId = traceId.traceIdToSpanId()
    actionBean.partName

       // A null success result sends no event. An error returns uiPartStateLiveData to its
       // previous state before the loading view is dismissed.
       launchWithData(
            block = {
                dataRepository.sendRemoteCommand(
                    traceId,
                    spanId,
                    RemoteCommandRequestBean.init(remoteCommand)
                )
            },
            success = {
                LogUtils.logd(TAG,
                    "remote cmd send success ${it?.parseResponseData()?.toHexString()}")
                it?.let { result -> onCommandEvent(VehicleCommandEvent.fromRemoteResult(result)) }
            },
            error = { error ->
                showErrorResult(error.errorMsgForVehicleCommand)
                uiPartStateLiveData.revertState()
                dismissLoadingView()
            }, isShowDialog = false, message = getString(R.string.app_home_dialog_command_sending)
        )

}

/**
 * Air-conditioner variant where the caller supplies the finished RCommandBean. On success,
 * uiPartState and windState are passed to onCommandEvent with false as its second argument. On
 * error, the mode is switched back and the shared airCondition part state is reverted.
 */
fun VehicleViewModel.sendAirRemoteCommand(
    airConditionerLiveData: AirConditionViewModel,
    remoteCommand: RCommandBean, uiPartState: Boolean? = false, windState: Boolean? = false
) {
    LogUtils.logd("AirConditionSettingViewModel","sendRemoteCommand ${GsonUtils.toJson(remoteCommand)}")
    val traceId = StringUtils.randomUUID().traceIdToSpanId()
    val spanId = traceId.traceIdToSpanId()
    launchWithData(
        block = {
            dataRepository.sendRemoteCommand(
                traceId,
                spanId,
                RemoteCommandRequestBean.init(remoteCommand)
            )
        },
        success = {
            LogUtils.logd(
                "AirConditionSettingViewModel",
                "remote cmd send success ${it?.parseResponseData()?.toHexString()}"
            )
            it?.let { result -> onCommandEvent(VehicleCommandEvent.fromRemoteResult(result), false, uiPartState, windState) }
        },
        error = { error ->
            airConditionerLiveData.switchMode()
            VehiclePartStateManager.airCondition.revertState()
            dismissLoadingView()
            if (uiPartState == true || windState == true) {
                // Sent only when either flag is exactly true. Null and false both skip it, so the
                // defaults of false never send it.
                sendMessage(Message(65))
            }
            showErrorResult(error.errorMsgForVehicleCommand)

        },
        isShowDialog = false,
        message = getString(R.string.app_home_dialog_command_sending)
    )

}
