/*
 * Publishes the locally stored config for a serial. A null config leaves the LiveData unchanged.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.ui.vehicle.VehicleConfigManager

internal suspend fun VehicleSettingViewModel.loadLocalVehicleConfigCoroutine(sn: String) {
    var config = VehicleConfigManager.loadConfigByLocal(sn)
    config?.let {
        vehicleSettingConfigLiveData.setValueData(it)
    }
}
