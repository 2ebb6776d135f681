/*
 * Turns setting 23 on or off as "1" or "0" through VehicleConfigManager, then either shows a
 * failure message or republishes the locally loaded config. When the vehicle is not connected,
 * only the server call is made, with an extra argument 2. When connected, BleCommand00D30C is sent
 * first, and the server is updated only if the command returns true.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.command.BleCommandSender
import com.quariria.nokey.command.CommandAction
import com.quariria.nokey.command.cmd00D3.BleCommand00D30C
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.KeyUtils

class LockCloseWindow2Action(
    private val sn: String,
    private val open: Boolean,
    private val viewModel: VehicleSettingViewModel
) {
    suspend operator fun invoke() {
        val set = if (!KeyUtils.isVehicleConnected(sn)) {
            VehicleConfigManager.setConfigToServer(sn, 23, if (open) "1" else "0", 2)
        } else {
            // On BLE success the setting is also reported to the server
            BleCommand00D30C(sn, if (open) CommandAction.OPEN else CommandAction.CLOSE)
                .run { BleCommandSender().sendCommand(this).getOrNull() } == true &&
                    VehicleConfigManager.setConfigToServer(sn, 23, if (open) "1" else "0")
        }
        // A false from either path shows the common failure text.
        if (!set) {
            viewModel.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
        } else {
            // The config is reloaded by vehicleItemLiveData's sn, not the sn passed in.
            viewModel.vehicleSettingConfigLiveData.setValueData(
                VehicleConfigManager.loadConfigByLocal(viewModel.vehicleItemLiveData.value!!.sn)
            )
        }
    }
}
