/*
 * Requests device info from the vehicle over BLE, parses the raw bytes into a device list and
 * uploads it as config maps for the vin, then reloads the configuration and publishes it.
 */
package com.quariria.nokey.ui.setting.model

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.toHexString
import com.quariria.nokey.ui.vehicle.VehicleConfigManager
import com.quariria.nokey.utils.XKeyApiExtend
import kotlinx.coroutines.CoroutineScope

/**
 * 设备信息请求与刷新
 *
 * 通过蓝牙请求设备信息，解析并保存设备列表后重新加载配置数据。
 */
internal class RequestVehicleDeviceInfo(
    private val vin: String,
    private val vm: VehicleSettingViewModel
) {
    suspend fun runInScope(scope: CoroutineScope) {
        val resData = XKeyApiExtend.requestVehicleDeviceInfo(vin)
        LogUtils.logd(vm.TAG, "Ble requestVehicleDeviceInfo resData = ${resData.toHexString()}")
        val deviceList = VehicleConfigManager.parseConfigResponse(resData)
        VehicleConfigManager.uploadConfigList(vin, VehicleConfigManager.toConfigMapList(deviceList))
        // The reload follows the upload in the same coroutine, so it starts only after
        // uploadConfigList has returned.
        val bean = VehicleConfigManager.loadConfig(vin)
        vm.vehicleSettingConfigLiveData.setValueData(bean)
    }
}
