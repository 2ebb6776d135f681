/*
 * Fetches a vehicle and then its firmware-update data for one serial number, and publishes each
 * through LiveData. Once the firmware is stored, it posts UiEvent 2. On failure it logs the error
 * and posts UiEvent 3 with the message and code.
 */
package com.quariria.nokey.ui.setting.model

import androidx.lifecycle.MutableLiveData
import com.quariria.nokey.architecture.base.BaseViewModel
import com.quariria.nokey.network.entity.BleFirmwareUpdateBean
import com.quariria.nokey.network.entity.VehicleDeviceBean
import app.shared.core.common.event.UiEvent
import app.shared.core.common.log.AppLogger
import app.shared.core.helper.RepositoryProvider

class UpdateBleFirmwareVersionViewModel : BaseViewModel() {
    private val serviceLazy = lazy {
        RepositoryProvider.provide()
    }
    private val service by serviceLazy
    val firmwareData = MutableLiveData<BleFirmwareUpdateBean>()
    val vehicleData = MutableLiveData<VehicleDeviceBean>()

    fun loadVehicle(sn: String) {
        launch(blockRequest = {
            vehicleData.value = service.fetchVehicle(sn)
            service.fetchFirmware(sn).handleResult { firmware ->
                firmware.sn = sn
                firmwareData.value = firmware
                postEvent(UiEvent(2))
            }
        }, onError = {
            AppLogger.log("refreshVehicleList error ${it.code}_${it.message}")
            postEvent(UiEvent(3, it.message, it.code))
        }, {}, false)
    }
}
