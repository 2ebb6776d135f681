/*
 * Loads one vehicle and its device record, then publishes both into VehicleSettingViewModel's live
 * data. The vehicle comes from the repository: the in-use vehicle when sn is null or empty,
 * otherwise the one matching sn. Online, the device comes from a 4G or BLE version query, and the
 * result is saved to the repository. In the remaining online case and when offline, it comes from
 * getVehicleDevice, and its BLE firmware version is checked against the vehicle. Call invoke from
 * a coroutine.
 */
package com.quariria.nokey.ui.setting.model

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.jsbridge.bean.db.VehicleDeviceBean
import com.quariria.nokey.network.entity.checkLocalBleFirmwareVersion

class LoadRemoteVehicleAction(
    private val sn: String?,
    private val viewModel: VehicleSettingViewModel
) {
    suspend operator fun invoke() {
        val useVehicle = if (sn.isNullOrEmpty()) {
            viewModel.repository.getUseVehicle()
        } else {
            // The lookup by sn passes true as its second argument.
            viewModel.repository.getVehiclePerfect(sn, true)
        }
        val vehicleSn = useVehicle?.sn ?: ""
        // A null vehicle only logs a warning and returns, so no live data is changed.
        if (useVehicle == null) {
            LogUtils.logw(viewModel.TAG, "数据发生异常")
            return
        }
        viewModel.liteVehicleName.setValueData(vehicleSn)
        val vehicleDevice = if (NetworkUtils.isConnected()) {
            // The branch order matters: remote-capable vehicles the owner can use come first, then
            // vehicles without remote support, and the else gets remote-capable vehicles the owner
            // cannot use.
            when {
                useVehicle.supportRemoteAndOwnerCanUse() -> {
                    viewModel.get4gVehicleVersion(vehicleSn, useVehicle).also {
                        viewModel.repository.saveVehicleDevice(it)
                    }
                }

                !useVehicle.supportRemote() -> {
                    viewModel.getBleVehicleVersion(vehicleSn, useVehicle).also {
                        viewModel.repository.saveVehicleDevice(it)
                    }
                }

                else -> {
                    viewModel.getVehicleDevice(vehicleSn).also {
                        useVehicle.checkLocalBleFirmwareVersion(it.bleFirmwareVersion)
                    }
                }
            }
        } else {
            viewModel.getVehicleDevice(vehicleSn).also {
                useVehicle.checkLocalBleFirmwareVersion(it.bleFirmwareVersion)
            }
        }
        // fillVehicleId gets the vehicle and device before anything below is published.
        viewModel.fillVehicleId(useVehicle, vehicleDevice)
        viewModel.vehicleItemLiveData.setValueData(useVehicle)
        viewModel.currentVehicleDevice.setValueData(vehicleDevice)
        viewModel.vehicleName.setValueData(useVehicle.vehicleName)
        viewModel.checkVehicleStudy(useVehicle.vehicleStudy)
        // This reads back the value set just above and falls back to false if it is null.
        viewModel.vipOver.setValueData(viewModel.vehicleItemLiveData.getValue()?.isVipOver() ?: false)
        viewModel.updateSeatControlState(useVehicle)
    }
}
