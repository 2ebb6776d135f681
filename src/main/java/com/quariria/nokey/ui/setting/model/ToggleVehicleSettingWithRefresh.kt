/*
 * Works like the item 9 toggle, but for config item 15 and with a BleCommand00D308. When BLE is
 * disconnected it only updates the server; otherwise it sends the BLE command and then updates the
 * server. On success it republishes the configuration and then posts true on the
 * event_refresh_config LiveEventBus channel.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D308
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.BleStateChecker
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope

/**
 * 车辆设置切换+刷新
 *
 * 切换设置项，成功后刷新配置数据并发送配置刷新事件。
 */
internal class ToggleVehicleSettingWithRefresh(
    private val vin: String,
    private val enable: Boolean,
    private val vm: VehicleSettingViewModel
) {
    suspend fun runInScope(scope: CoroutineScope) {
        val success: Boolean = if (!BleStateChecker.isConnected(vin)) {
            // The disconnected path sends "1" or "0" with an extra argument 2, which the connected
            // path omits.
            val value = if (!enable) "0" else "1"
            VehicleConfigManager.setConfigToServer(vin, 15, value, 2)
        } else {
            val bleCommand = BleCommand00D308(
                sn = vin,
                action = if (enable) CommandAction.OPEN else CommandAction.CLOSE
            )
            val ret = BleCommandSender().sendCommand(bleCommand).getOrNull()
            // The server update runs only when the BLE command returned true; a failed or null
            // result counts as failure.
            ret == true && VehicleConfigManager.setConfigToServer(
                vin,
                15,
                if (enable) "1" else "0"
            )
        }
        if (!success) {
            vm.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
        } else {
            vm.vehicleSettingConfigLiveData.setValueData(
                VehicleConfigManager.loadConfig(vm.vehicleItemLiveData.getSn()))
            LiveEventBus.get<Boolean>("event_refresh_config").post(true)
        }
    }
}
