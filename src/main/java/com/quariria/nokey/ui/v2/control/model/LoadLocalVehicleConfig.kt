/*
 * Publishes the locally stored config for the vin; a null result leaves the settings LiveData
 * unchanged.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.ui.vehicle.VehicleConfigManager

internal suspend fun VehicleViewModel.loadLocalVehicleConfig(vin: String) {
    VehicleConfigManager.loadConfigByLocal(vin)?.let {
        vehicleSettingConfigLiveData.setValueData(it)
    }
}
