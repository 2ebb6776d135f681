/*
 * Switches vehicle config 14 on or off, choosing the route by BLE readiness. Without BLE it writes
 * "1" or "0" straight to the server with an extra argument 2. With BLE it first sends the 00D305
 * command and writes to the server only if that command reports true. Either route produces one
 * Boolean. On false the view model shows a generic failure message and nothing is refreshed. On
 * true the vehicle detail is refetched into the view model's LiveData.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.utils.RepositoryProvider
import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D305
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.BleStateChecker
import kotlinx.coroutines.CoroutineScope

/**
 * 通过蓝牙命令或直接更新来切换配置项 14 的协程类
 */
internal class BleSwitchCoroutine(
    private val sn: String,
    private val enable: Boolean,
    private val model: VehicleSettingViewModel
) {
    private val CONFIGS = 14

    /**
     * 在指定的协程作用域中执行配置项切换操作
     * @param scope 协程作用域
     */
    suspend fun invokeScope(scope: CoroutineScope) {
        val success = if (!BleStateChecker.isBleReady(sn)) {
            // 如果蓝牙不可用，则直接更新车辆设置
            VehicleConfigManager.setConfigToServer(
                sn,
                CONFIGS,
                if (enable) "1" else "0",
                2
            )
        } else {
            // 如果蓝牙可用，则发送蓝牙命令
            val cmd = BleCommand00D305(
                sn,
                if (enable) CommandAction.OPEN else CommandAction.CLOSE
            )
            val result = BleCommandSender().sendCommand(cmd)
            // getOrNull yields null for a failed Result, so a failed send and a false reply both
            // fall to the else branch. For example, enable=true with a failed send skips the
            // server write, and "1" is never stored.
            if (result.getOrNull() == true) {
                // 蓝牙命令执行成功后，更新车辆设置
                VehicleConfigManager.setConfigToServer(
                    sn,
                    CONFIGS,
                    if (enable) "1" else "0"
                )
            } else {
                false
            }
        }
        if (!success) {
            model.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
            return
        }
        // 获取最新的车辆详情并更新LiveData
        model.vehicleItemLiveData.setValueData(RepositoryProvider.vehicleRepository.getVehicleDetail(model.vehicleItemLiveData.getSn()))
    }
}
