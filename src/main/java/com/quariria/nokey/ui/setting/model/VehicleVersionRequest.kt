/*
 * Resolves a vehicle, looks up its device record and runs the firmware check that fits its remote
 * support. It then publishes the vehicle, the device and the check result into the view model's
 * live data, saves the device and vehicle, and sends Message 2 last.
 */
package com.quariria.nokey.ui.setting.model

import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.log.LogUtils
import com.quariria.nokey.architecture.event.Message

class VehicleVersionRequest(
    private val sn: String?,
    private val model: UpdateOtaCheckVersionViewModel
) {
    suspend fun invoke() {
        // Fetches details by sn only when sn is non-empty and NetworkUtils.isConnected() is true; otherwise
        // uses the in-use vehicle.
        val vehicle =
            if (!sn.isNullOrEmpty() && NetworkUtils.isConnected()) {
                UpdateOtaCheckVersionViewModel.getRepositoryOf(model).getVehicleDetail(sn)
            } else {
                UpdateOtaCheckVersionViewModel.getRepositoryOf(model).getUseVehicle()
            }
        LogUtils.loge(model.TAG, "getVehicleVersion${vehicle}")
        LogUtils.loge(model.TAG, "getVehicleVersion--->${vehicle?.sn}")
        val device =
            UpdateOtaCheckVersionViewModel.fetchVehicleDevice(model, vehicle?.sn ?: "")
        val repository = UpdateOtaCheckVersionViewModel.getRepositoryOf(model)
        // A null vehicle falls into the BLE branch with an empty sn.
        if (vehicle?.supportRemote() == true) {
            val ble4GFirmware = repository.checkOtaVersion(vehicle.sn ?: "")
            // Stamps the vehicle's sn onto the returned bean; nothing happens if the check
            // returned null.
            ble4GFirmware?.sn = vehicle.sn ?: ""
            device.bleFirmwareVersion = ble4GFirmware?.currentVersion ?: "--"
            vehicle.needUpdateFirmware = ble4GFirmware?.getUpgrade() ?: false
            model.getBle4GFirmwareLiveData().setValueData(ble4GFirmware)
        } else {
            val bleFirmware = repository.checkBleOtaVersion(
                vehicle?.sn ?: "", device.getBleFirmwareVersionValue(), device.getMainframeVersionDecode()
            )
            device.bleFirmwareVersion = bleFirmware?.firmwareVersion ?: "--"
            vehicle?.needUpdateFirmware = bleFirmware?.getUpgrade() ?: false
            model.getBleFirmwareLiveData().setValueData(bleFirmware)
        }
        // The device is saved with the bleFirmwareVersion just written, or "--" when the check
        // returned nothing.
        model.getVehicleItemLiveData().value = vehicle
        model.getVehicleDeviceLiveData().setValueData(device)
        repository.saveVehicleDevice(device)
        repository.saveVehicle(vehicle)
        model.sendMessage(Message(2))
    }
}
