/*
 * Loads the configuration for one vin and publishes it to the view model's settings LiveData.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import kotlinx.coroutines.CoroutineScope

/**
 * 加载车辆配置
 */
internal class FetchVehicleConfig(
    private val vin: String,
    private val vm: VehicleSettingViewModel
) {
    suspend fun runInScope(scope: CoroutineScope) {
        val bean = VehicleConfigManager.loadConfig(vin)
        // A null result keeps whatever configuration was published before.
        if (bean != null) {
            vm.vehicleSettingConfigLiveData.setValueData(bean)
        }
    }
}
