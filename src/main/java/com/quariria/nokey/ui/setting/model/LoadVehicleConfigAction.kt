/*
 * Posts the locally stored config for sn at once, then replaces it with the result of loadConfig,
 * so observers can receive two values in turn.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigBean
import com.quariria.nokey.ui.vehicle.VehicleConfigManager

class LoadVehicleConfigAction(
    private val sn: String,
    private val viewModel: VehicleSettingViewModel
) {
    suspend operator fun invoke() {
        val localConfig = VehicleConfigManager.loadConfigByLocal(sn)
        // With no local config, nothing is posted until the remote load returns.
        if (localConfig != null) {
            viewModel.vehicleSettingConfigLiveData.setValueData(localConfig)
        }
        val remoteConfig = VehicleConfigManager.loadConfig(sn)
        viewModel.vehicleSettingConfigLiveData.setValueData(remoteConfig)
    }
}
