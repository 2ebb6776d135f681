/*
 * Loads the vehicle detail for sn through the repository and passes it to vm.onVehicleUpdate. A
 * non-null sn that differs from vm.vehicleId first triggers UeEngineManager.refreshVehicleState,
 * and debug builds log the detail as JSON.
 */
package com.quariria.nokey.ui.v2.control.model

import com.blankj.utilcode.util.GsonUtils
import com.quariria.android.log.LogUtils
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.component.UeEngineManager

internal suspend fun initLocalVehicleContinuation(
    sn: String?,
    vm: VehicleViewModel,
) {
    val hasOnline = sn != null && sn != vm.vehicleId
    if (hasOnline) {
        UeEngineManager.refreshVehicleState()
    }
    val vehicleDetailBean = vm.dataRepository.getVehicleDetailWithCheck(sn)
    if (EnvironmentService.isDebug()) {
        LogUtils.logd(vm.TAG, "initLocalVehicle ${GsonUtils.toJson(vehicleDetailBean)}")
    }
    vm.onVehicleUpdate(vehicleDetailBean)
}
