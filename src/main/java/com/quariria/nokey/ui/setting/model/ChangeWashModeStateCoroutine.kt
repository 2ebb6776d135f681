/*
 * Toggles the wash-mode setting, which is config item 15. When connected, the 00D308 BLE command
 * must report true before the server value is set. When not connected, the server value is set
 * directly, with the extra argument 2. Either way, the status decides between showing an error and
 * refreshing.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D308
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.KeyUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 蓝牙连接 洗车模式配置
 */
internal suspend fun VehicleSettingViewModel.changeWashModeStateCoroutine(
    needSettingSn: String,
    isOpen: Boolean
) {
    var status = false
    if (KeyUtils.isVehicleConnected(needSettingSn)) {
        // 先下发蓝牙指令，成功后再更新配置
        val result = BleCommandSender().sendCommand(
            BleCommand00D308(needSettingSn, if (isOpen) CommandAction.OPEN else CommandAction.CLOSE)
        )
        // Both a failed Result and a false value skip the server write.
        if (result.getOrNull() == true) {
            status = VehicleConfigManager.setConfigToServer(needSettingSn, 15, if (isOpen) "1" else "0")
        }
    } else {
        status = VehicleConfigManager.setConfigToServer(needSettingSn, 15, if (isOpen) "1" else "0", 2)
    }
    // On failure, only the error message is shown. On success, the selected vehicle's local config
    // is reloaded, then event_refresh_config is posted so other observers can refresh.
    if (!status) {
        showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
    } else {
        vehicleSettingConfigLiveData.setValueData(
            VehicleConfigManager.loadConfigByLocal(
                vehicleItemLiveData.getSn()
            )
        )
        LiveEventBus.get<Boolean>("event_refresh_config").post(true)
    }
}
