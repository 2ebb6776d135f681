/*
 * Sets a vehicle switch on or off. When Bluetooth is available it sends a Bluetooth command and
 * then updates the server; otherwise it updates the server alone. It then shows an error or
 * refreshes the view model's settings.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D30C
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.BleStateChecker

/**
 * 蓝牙可用时先发送蓝牙指令再更新设置，否则直接更新设置；成功后重新获取配置
 */
internal suspend fun setSwitch(vm: VehicleSettingViewModel, sn: String, open: Boolean) {
    val configItem = if (open) "1" else "0"
    // Without Bluetooth, the server call gets an extra argument of 2. With Bluetooth, the && means
    // the server is updated only after the command returns true.
    val result: Boolean = if (!BleStateChecker.isBleAvailable(sn)) {
        VehicleConfigManager.setConfigToServer(sn, 23, configItem, 2)
    } else {
        BleCommand00D30C(sn, if (open) {
            CommandAction.OPEN
        } else {
            CommandAction.CLOSE
        }).run {
            // A failed or null send result counts as false.
            BleCommandSender().sendCommand(this).getOrNull() ?: false
        } && VehicleConfigManager.setConfigToServer(sn, 23, configItem)
    }
    if (!result) {
        vm.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
    } else {
        // Reloads the config using the view model's vehicle sn, not the sn parameter.
        vm.vehicleSettingConfigLiveData.setValueData(
            VehicleConfigManager.loadConfig(vm.vehicleItemLiveData.getSn())
        )
    }
}
