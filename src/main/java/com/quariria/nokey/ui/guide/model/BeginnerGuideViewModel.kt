/*
 * Holds the vehicle in use for the beginner guide: loadVehicle fetches it from the vehicle
 * repository into vehicle, and currentBizType reads its bizType, which is null until that load
 * completes.
 */
package com.quariria.nokey.ui.guide.model

import com.quariria.nokey.app.base.AppViewModel
import com.quariria.nokey.ui.v2.control.bean.VehicleItemLiveData
import com.quariria.nokey.utils.RepositoryProvider

class BeginnerGuideViewModel : AppViewModel() {

    private val vehicleLiveData = VehicleItemLiveData()

    val vehicle: VehicleItemLiveData
        get() = vehicleLiveData

    val currentBizType: Int?
        get() = vehicleLiveData.value?.bizType

    fun loadVehicle() {
        launchGo({
            vehicleLiveData.value = RepositoryProvider.vehicleRepository.getUseVehicle()
        })
    }

}
