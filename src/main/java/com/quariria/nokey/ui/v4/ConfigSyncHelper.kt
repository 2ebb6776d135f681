/*
 * Reloads the current vehicle's configuration, and quietly does nothing when no vehicle or sn is
 * set.
 */
package com.quariria.nokey.ui.v4

import com.quariria.nokey.app.App
import com.quariria.nokey.ui.vehicle.VehicleConfigManager

/**
 * 同步车辆配置：从服务器重新拉取当前车辆的配置（VehicleConfigManager 会同时更新本地缓存）。
 */
class ConfigSyncHelper {

    suspend fun syncConfig() {
        val sn = App.instance().currentVehicle.value?.sn ?: return
        VehicleConfigManager.loadConfig(sn)
    }
}
