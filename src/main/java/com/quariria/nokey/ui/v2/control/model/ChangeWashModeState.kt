/*
 * Switches a vehicle's wash mode on or off and reports the outcome through this view model. When
 * KeyUtils says the vehicle is not connected, the value goes straight to the server. When it is
 * connected, a BLE command is sent first, and the server is updated only if that command succeeds.
 * Success reloads the local config into the settings LiveData and shows a toast; failure shows an
 * error result.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D308
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.KeyUtils

/**
 * 变更洗车模式状态
 */
internal suspend fun VehicleViewModel.changeWashModeState(vin: String, isOpen: Boolean) {
    val result: Boolean = if (!KeyUtils.isVehicleConnected(vin)) {
        VehicleConfigManager.setConfigToServer(
            vin,
            15,
            if (isOpen) "1" else "0",
            2
        )
    } else {
        val action = if (isOpen) CommandAction.OPEN else CommandAction.CLOSE
        val bleCommand = BleCommand00D308(vin, action)

        // A failed Result, a null value or a false value all count as failure, so the server write
        // is skipped and result becomes false.
        val isSuccess = BleCommandSender().sendCommand(bleCommand).getOrNull() == true
        if (isSuccess) VehicleConfigManager.setConfigToServer(
            vin,
            15,
            if (isOpen) "1" else "0"
        ) else false
    }

    if (result.not()) {
        showErrorResult(R.string.app_common_msg_error_handle_fail.id2String())
    } else {
        vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfigByLocal(vin))
        showToast(R.string.app_home_exit_success_toast.id2String())
    }
}
