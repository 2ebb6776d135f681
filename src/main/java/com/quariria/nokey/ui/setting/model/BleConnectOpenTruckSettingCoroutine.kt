/*
 * Switches the trunk-open setting for one vehicle. When the vehicle is connected, the BLE command
 * has to succeed before config item 14 is written to the server. Otherwise the item is written
 * directly, with the extra argument 2. On success, the LiveData gets the local config of the
 * vehicle held in vehicleItemLiveData.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D305
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.KeyUtils

/**
 * 蓝牙连接 开启后备箱配置
 */
internal suspend fun VehicleSettingViewModel.bleConnectOpenTruckSettingCoroutine(
    needSettingSn: String,
    isOpen: Boolean
) {
    var status = false
    if (KeyUtils.isVehicleConnected(needSettingSn)) {
        // 先下发蓝牙指令，成功后再更新配置
        val result = BleCommandSender().sendCommand(
            BleCommand00D305(needSettingSn, if (isOpen) CommandAction.OPEN else CommandAction.CLOSE)
        )
        // A failed or null Result leaves status false. The server is then not updated and the
        // error path runs.
        if (result.getOrNull() == true) {
            status = VehicleConfigManager.setConfigToServer(needSettingSn, 14, if (isOpen) "1" else "0")
        }
    } else {
        status = VehicleConfigManager.setConfigToServer(needSettingSn, 14, if (isOpen) "1" else "0", 2)
    }
    // This path returns early, so a failed update never republishes the config.
    if (!status) {
        showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
        return
    }
    vehicleSettingConfigLiveData.setValueData(
        VehicleConfigManager.loadConfigByLocal(
            vehicleItemLiveData.getSn()
        )
    )
}
