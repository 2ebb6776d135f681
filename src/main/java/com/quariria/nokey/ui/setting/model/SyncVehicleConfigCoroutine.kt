/*
 * Requests device info for the serial and parses the response into a config map. It then uploads
 * the map as a list and publishes the result of VehicleConfigManager.loadConfig.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.toHexString
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.XKeyApiExtend

/**
 * 同步车辆配置
 */
internal suspend fun VehicleSettingViewModel.syncVehicleConfigCoroutine(needSettingSn: String) {
    val resData = XKeyApiExtend.requestVehicleDeviceInfo(needSettingSn)
    // The raw response is logged in hex before it is parsed.
    LogUtils.logd(TAG, "Ble requestVehicleDeviceInfo resData = ${resData.toHexString()}")
    val configMap = VehicleConfigManager.parseConfigResponse(resData)
    VehicleConfigManager.uploadConfigList(
        needSettingSn,
        VehicleConfigManager.toConfigMapList(configMap)
    )
    vehicleSettingConfigLiveData.setValueData(VehicleConfigManager.loadConfig(needSettingSn))
}
