/*
 * Loads the config for the vin. Only when it is non-null does it publish the config, send
 * Message(83) and query day driving data.
 */
package com.quariria.nokey.ui.v2.control.model

import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.ui.vehicle.VehicleConfigManager

internal suspend fun VehicleViewModel.loadVehicleConfig(vin: String) {
    VehicleConfigManager.loadConfig(vin)?.let {
        vehicleSettingConfigLiveData.setValueData(it)
        sendMessage(Message(83))
        queryDayForDrivingData()
    }
}
