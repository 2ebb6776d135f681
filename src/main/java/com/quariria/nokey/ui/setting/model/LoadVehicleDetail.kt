/*
 * Resolves a vehicle, picks how to obtain its device record, then saves the vin and pushes the
 * vehicle, device, name, VIP flag and command status to the view model; a missing vehicle stops
 * before any LiveData changes.
 */
package com.quariria.nokey.ui.setting.model

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.nokey.network.entity.checkLocalBleFirmwareVersion
import kotlinx.coroutines.CoroutineScope

/**
 * 车辆详情加载
 *
 * 1. vin 为空时获取当前选中车辆，否则按 vin 获取车辆详情。
 * 2. 加载设备信息、处理 BLE 固件版本、保存 vin、更新 LiveData。
 */
internal class LoadVehicleDetail(
    private val vin: String?,
    private val vm: VehicleSettingViewModel
) {
    suspend fun runInScope(scope: CoroutineScope) {
        val vehicle = if (vin.isNullOrEmpty()) {
            VehicleSettingViewModel.repositoryOf(vm).getSelectedVehicle()
        } else {
            VehicleSettingViewModel.repositoryOf(vm).getVehicleDetail(vin, true)
        }
        if (vehicle == null) {
            LogUtils.logw(vm.TAG, "数据发生异常")
            return
        }
        // From here on vin means the vehicle's sn, or an empty string when sn is null, and it
        // shadows the constructor value.
        val vin = vehicle.sn ?: ""

        vm.vehicleVinData.setValueData(vin)

        // The device is fetched and its BLE firmware checked locally in two cases: when offline,
        // or when online with remote support the owner can't use; without remote support, BLE
        // firmware is updated; otherwise 4G firmware is checked, and only these last two paths
        // write the device back through updateDevice.
        val device = if (!NetworkUtils.isConnected()) {
            val dev = VehicleSettingViewModel.fetchVehicleDevice(vm, vin)
            vehicle.checkLocalBleFirmwareVersion(dev.bleFirmwareVersion)
            dev
        } else {
            if (!vehicle.supportRemoteAndOwnerCanUse()) {
                if (!vehicle.supportRemote()) {
                    val dev = VehicleSettingViewModel.updateBleFirmware(vm, vin, vehicle)
                    VehicleSettingViewModel.repositoryOf(vm).updateDevice(dev)
                    dev
                } else {
                    val dev = VehicleSettingViewModel.fetchVehicleDevice(vm, vin)
                    vehicle.checkLocalBleFirmwareVersion(dev.bleFirmwareVersion)
                    dev
                }
            } else {
                val dev = VehicleSettingViewModel.check4GFirmware(vm, vin, vehicle)
                VehicleSettingViewModel.repositoryOf(vm).updateDevice(dev)
                dev
            }
        }

        VehicleSettingViewModel.saveVehicleVin(vm, vehicle, device)
        vm.vehicleDetailData.setValueData(vehicle)
        vm.vehicleDeviceData.setValueData(device)
        vm.vehicleNameData.setValueData(vehicle.vehicleName)

        // 设置vip过期
        vm.vipOverData.setValueData(vm.vehicleDetailData.value?.isVipOver == true)

        VehicleSettingViewModel.updateCtrlCmdFlagStatic(vm, vehicle)
    }
}
