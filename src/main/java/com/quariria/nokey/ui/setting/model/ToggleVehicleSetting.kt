/*
 * Switches config item 9 on or off for a vin and reports the outcome. When BLE is disconnected it
 * only updates the server; otherwise it sends a BleCommand00D301 and then updates the server.
 * Failure shows a generic error; success reloads and publishes the configuration.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D301
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.BleStateChecker
import kotlinx.coroutines.CoroutineScope

/**
 * 车辆设置切换
 *
 * 根据 BLE 连接状态选择指令路径：未连接时直接下发设置，已连接时先发送 BLE 指令。
 */
internal class ToggleVehicleSetting(
    private val vin: String,
    private val enable: Boolean,
    private val vm: VehicleSettingViewModel
) {
    suspend fun runInScope(scope: CoroutineScope) {
        val success: Boolean = if (!BleStateChecker.isConnected(vin)) {
            val value = if (!enable) "0" else "1"
            VehicleConfigManager.setConfigToServer(vin, 9, value, 2)
        } else {
            val bleCommand = BleCommand00D301(
                sn = vin,
                status = if (enable) CommandAction.OPEN else CommandAction.CLOSE
            )
            val ret = BleCommandSender().sendCommand(bleCommand).getOrNull()
            // A failed or null BLE result short-circuits, so the server isn't updated unless the
            // command returned true.
            ret == true && VehicleConfigManager.setConfigToServer(
                vin,
                9,
                if (enable) "1" else "0"
            )
        }
        if (!success) {
            vm.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
        } else {
            // The reload uses the sn held by vehicleItemLiveData, not the constructor vin.
            vm.vehicleSettingConfigLiveData.setValueData(
                VehicleConfigManager.loadConfig(vm.vehicleItemLiveData.getSn()))
        }
    }
}
