/*
 * Publishes the local configuration at once, then loads it again through loadConfig and publishes
 * that result over it, skipping the second step for quick repeats.
 */
package com.quariria.nokey.ui.setting.model

import com.blankj.utilcode.util.DebouncingUtils
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import kotlinx.coroutines.CoroutineScope

/**
 * 先加载车辆配置，2秒内未重复调用时再拉取最新配置
 */
internal class LoadVehicleConfig(
    private val vin: String,
    private val vm: VehicleSettingViewModel
) {
    suspend fun runInScope(scope:CoroutineScope) {
        val bean = VehicleConfigManager.loadConfigByLocal(vin)
        if (bean != null) {
            vm.vehicleSettingConfigLiveData.setValueData(bean)
        }

        // The debounce key includes the vin, so different vehicles don't block each other; a
        // repeat within 2000 ms keeps only the local result.
        if(!DebouncingUtils.isValid("loadVehicleConfig $vin",2*1000L)) return

        val remoteBean =VehicleConfigManager.loadConfig(vin)
        if (remoteBean != null) {
            vm.vehicleSettingConfigLiveData.setValueData(remoteBean)
        }
    }
}
