/*
 * Sends setting 5 as "1" or "0" straight to the server, with no BLE step, then shows the common
 * failure text or republishes the local config.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.utils.id2String
import com.quariria.nokey.R
import com.quariria.nokey.ui.vehicle.VehicleConfigManager

class SetLeaveLockWarningAction(
    private val sn: String,
    private val enabled: Boolean,
    private val viewModel: VehicleSettingViewModel
) {
    suspend operator fun invoke() {
        val set = VehicleConfigManager.setConfigToServer(
            sn,
            5,
            if (enabled) "1" else "0"
        )
        if (!set) {
            viewModel.showErrorResult(id2String(R.string.app_common_msg_error_handle_fail))
        } else {
            // Unlike the two lock-window actions, this reloads by the action's own sn.
            viewModel.vehicleSettingConfigLiveData.setValueData(
                VehicleConfigManager.loadConfigByLocal(sn)
            )
        }
    }
}
