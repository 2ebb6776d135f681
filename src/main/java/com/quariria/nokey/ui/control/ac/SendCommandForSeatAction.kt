/*
 * Sends a seat command over BLE when the vehicle is connected and through the remote repository
 * otherwise, driving the UIPartStateLiveData loading state around it. CommandTimeManager timings,
 * looked up by command name and channel, set the loading window and the command timeout before
 * sending. A failure or a false result shows a toast and reverts the part state.
 */
package com.quariria.nokey.ui.control.ac

import com.quariria.android.diting.DiTingUtil
import com.quariria.jsbridge.bean.net.request.RemoteCommandRequestBean
import com.quariria.jsbridge.bean.net.response.RemoteCommandResultBean
import com.quariria.nokeeu.key.exception.QuaririaException
import com.quariria.nokeeu.key.tools.StringUtils
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.traceIdToSpanId
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.cmd0040.IBleCommand0040
import com.quariria.nokey.component.log.reportBleCommand
import com.quariria.nokey.ui.control.command.CommandStateManager
import com.quariria.nokey.ui.control.command.CommandTimeManager
import com.quariria.nokey.ui.control.command.UIPartStateLiveData
import com.quariria.nokey.ui.global.event.command.VehicleCommandEvent
import com.quariria.nokey.utils.KeyUtils

internal suspend fun SendCommandForSeatAction(
  command: IBleCommand0040,
  data: UIPartStateLiveData,
  context: AirConditionSettingViewModel
) {
  // 设置
  val network = if (KeyUtils.isVehicleConnected(command.sn)) {
    "ble"
  } else {
    "remote"
  }
  val commandName = command.getCommandName()
  val baseTimeOut = CommandTimeManager.getInstance().getMinLoadingTime(commandName, network)
  val maxFailInterval = CommandTimeManager.getInstance().getMaxLoadingTime(commandName, network)
  val timeOut = CommandTimeManager.getInstance().getRuntime(commandName, network)
  // Loading starts before sending, with baseTimeOut as the minimum and maxFailInterval as the
  // maximum loading time.
  data.startCommand(baseTimeOut, maxFailInterval)
  command.timeout = timeOut

  DiTingUtil.reportBleCommand(command)

  // 发送
  val res = if (KeyUtils.isVehicleConnected(command.sn)) {
    BleCommandSender().sendCommand(command)
  } else {
    val requestBean = RemoteCommandRequestBean.init(command.buildRCommandBean())
    // The remote UID is a random UUID passed through traceIdToSpanId, and the exec UID is that
    // value passed through it again.
    val remoteUid = StringUtils.randomUUID().traceIdToSpanId()
    val execUid = remoteUid.traceIdToSpanId()
    val remoteResp = context.repository
      .sendRemoteCommand(remoteUid, execUid, requestBean)
    // The response data is cast to RemoteCommandResultBean, and its stage updates the part state
    // before the result is parsed.
    VehicleCommandEvent.fromRemoteResult(remoteResp.data as RemoteCommandResultBean)
      .also { CommandStateManager.updateStateByResponse(data, it.stage) }
    context.repository.parseRemoteCommandResult(remoteResp)
  }
  if (res.isFailure) {
    var err = res.exceptionOrNull()
    // Error code 3002 shows the no-response message; any other failure shows the generic
    // handling-failed message.
    if (err is QuaririaException &&
      err.errorCode == 3002
    ) {
      context.showToast(R.string.app_command_error_msg_no_response)
    } else {
      context.showToast(R.string.app_common_msg_error_handle_fail)
    }
    data.revertState()
  } else {
    // A success that carries false is treated like no response.
    if (!res.getOrDefault(false)) {

      context.showToast(R.string.app_command_error_msg_no_response)
      data.revertState()
    }
  }
}
