/*
 * Runs a launcher widget's vehicle command on a background coroutine and reports its progress
 * through LauncherWidgetCallback. sendCommandAction first prepares signing and vehicle state and
 * calls begin. It then either sends the command remotely or opens the app when remote control or
 * the network is unavailable. setConnected then reports whether sending succeeded. Next it polls
 * refreshed vehicle state through isActionAllowed until the expected condition appears, reports
 * the outcome with setLoading, and calls reset one second later.
 */
package com.quariria.nokey.component.launcherWidget

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.command.remote.AppWidgetCommandSender
import com.quariria.nokey.network.entity.response.VehicleStateResultBean
import com.quariria.nokey.ui.createAppLaunchIntent
import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.nokey.utils.XKeyApiExtend
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 车控命令执行
 */
class VehicleControlCommandSender {

    private val tag = "VehicleControlCommandSender"

    /**
     * 执行命令
     * @param action 需要执行的动作
     * @param callback 命令执行状态回调
     */
    fun sendCommandAction(action: Int, callback: LauncherWidgetCallback) {
        LogUtils.logi(tag, "sendCommandAction action:${action}")
        GlobalScope.launch {
            // Any exception from the preparation or sending steps is captured here, so the status
            // callbacks below still run, and it counts as a failed send.
            val result = runCatching {
                XKeyApiExtend.checkSignInit()
                AppWidgetUtils.checkVehicleStateAndRefresh()
                callback.begin()
                val repo = RepositoryProvider.getVehicleRepository()
                val vehicle = repo.getUseVehicle()
                if (null != vehicle) {
                    val vin = vehicle.sn
                    // Remote sending needs both remote support and a connected network; otherwise
                    // the app is opened and the branch yields false, so the widget shows the
                    // command as not connected.
                    if (vehicle.supportRemote() && NetworkUtils.isConnected()) {//支持远控直接命令
                        AppWidgetCommandSender.sendRemoteCommand(vin, action, vehicle)
                    } else {//非远控唤醒appActivity发送命令
                        val intent = EnvironmentService.appContext.createAppLaunchIntent()
                        EnvironmentService.appContext.startActivity(intent)
                        false
                    }
                } else {
                    false
                }
            }
            // Only an explicit true counts as success; false, null or a captured exception all
            // give false.
            val isSendSuccess = result.getOrNull() == true
            callback.setConnected(isSendSuccess)
            LogUtils.logi(
                tag,
                "sendCommandAction action:${action} isSendSuccess:${isSendSuccess} exception:${result.exceptionOrNull()}"
            )
            // Action 61 is treated as done without checking state, after a fixed one-second wait;
            // other actions poll only when the send succeeded.
            var vehicleStateSuccess = isSpecialAction(action)
            if (vehicleStateSuccess) {
                delay(1000)
            } else if (isSendSuccess) {
                // Up to five polls run, and once the state matches, the remaining iterations do
                // nothing. Each failed poll is padded to about 2 seconds: a refresh taking 500 ms
                // is followed by a 1500 ms delay, so polling lasts roughly 10 seconds at most
                // unless refreshes are slower.
                repeat(5) {
                    if (!vehicleStateSuccess) {
                        val time = System.currentTimeMillis()
                        val vehicleState =
                            AppWidgetUtils.refreshVehicleState()
                        vehicleStateSuccess = isActionAllowed(action, vehicleState)
                        if (!vehicleStateSuccess) {
                            val remain = 2000 - (System.currentTimeMillis() - time)
                            if (remain > 0) {
                                delay(remain)
                            }
                        }
                    }
                }
            }
            // Success here needs both a successful send and a matching state; for action 61 this
            // reduces to isSendSuccess.
            callback.setLoading(vehicleStateSuccess && isSendSuccess)
            delay(1000)
            callback.reset()
        }
    }

    private fun isSpecialAction(action: Int): Boolean {
        return action == 61
    }

    /**
     * Returns false for a null state or for any action other than the six listed, which form
     * opposing pairs on the same condition. Apart from the null check, the answer comes from
     * AppWidgetUtils.buildCondition() rather than from the passed state.
     */
    private fun isActionAllowed(action: Int, vehicleStateResult: VehicleStateResultBean?): Boolean {
        if (null == vehicleStateResult) {
            return false
        }
        val condition = AppWidgetUtils.buildCondition()
        return when (action) {
            11 -> !condition.isLocked()
            12 -> condition.isLocked()
            31 -> condition.isTrunkOpen()
            32 -> !condition.isTrunkOpen()
            41 -> condition.isEngineRunning()
            42 -> !condition.isEngineRunning()
            else -> false
        }
    }
}
