/*
 * Checks a serial number for a newer Lite OTA firmware and publishes the outcome to
 * firmwareLiveData for observers after each refresh.
 */
package com.quariria.nokey.ui.bind.viewmodel

import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.architecture.utils.CustomMutableLiveData
import com.quariria.nokey.network.entity.response.LiteOTAFirmwareUpdateRes
import com.quariria.nokey.utils.RepositoryProvider

class LiteUpdateOtaSubscribeViewModel : AppViewModel() {

    private val repository by lazy { RepositoryProvider.getVehicleRepository() }

    // OTA固件更新检查结果
    val firmwareLiveData = CustomMutableLiveData<LiteOTAFirmwareUpdateRes>()

    fun refresh(sn: String) {
        launchGo({
            val softFirmwareUpdateRes = repository.checkLiteOtaVersion(sn)
            // A null or not-newest result is posted unchanged, so observers may receive null.
            if (softFirmwareUpdateRes == null || !softFirmwareUpdateRes.isNewest()) {
                firmwareLiveData.setValueData(softFirmwareUpdateRes)
            } else {
                val device = repository.getVehicleDevice2(sn)
                // When the firmware is already newest, targetVersion is overwritten with the
                // device's BLE firmware version. If the device or its version is missing, the
                // fixed text is used instead.
                softFirmwareUpdateRes.targetVersion =
                    device?.bleFirmwareVersion ?: "最新版本"
                firmwareLiveData.setValueData(softFirmwareUpdateRes)
            }
        }, isShowDialog = false)
    }
}
