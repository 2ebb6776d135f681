/*
 * Emits whether the VIP entry is visible. It is true only when a current vehicle exists,
 * isValidVehicleOwner and supportRemote both hold, and the common config allows the entry.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.vehicle.VehicleCommonConfigManager

class VIPEntryShowLiveData : MediatorLiveData<Boolean>() {

    init {
        addSource(App.instance().currentVehicle) {
            updateVisibility()
        }
        addSource(VehicleCommonConfigManager.getConfigLiveData()) {
            updateVisibility()
        }
    }


    /**
     * Runs synchronously on every emission of either source, with no debounce. A null vehicle
     * gives false.
     */
    private fun updateVisibility() {
        val currentVehicle = App.instance().currentVehicle.value
        val isVip = currentVehicle != null
                && currentVehicle.isValidVehicleOwner()
                && currentVehicle.supportRemote()
                && VehicleCommonConfigManager.isVipEntryShown()
        setValueData(isVip)
    }

}
