/*
 * Publishes whether vehicle commands are enabled: the vehicle must be usable, must have a
 * generated lite key and must be BLE online, checked in that order.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel

class LiteCommandEnableLiveData(private val vehicleViewModel: LiteVehicleViewModel) :
    MediatorLiveData<Boolean>() {

    /**
     * Recomputed only when the current vehicle or the BLE online state emits; the other inputs are
     * read at that moment.
     */
    init {
        addSource(App.instance().currentVehicle) { refresh() }
        addSource(App.instance().bleOnlineState) { refresh() }
    }

    private fun refresh() {
        updateValue()
    }

    private fun updateValue() {
        val result = isCommandEnabled()
        setValueData(result)
    }

    private fun isCommandEnabled(): Boolean {
        if (!vehicleViewModel.isVehicleUsable()) {
            return false
        }
        if (!vehicleViewModel.hasLiteGeneratedKey()) {
            return false
        }
        // A null online state counts as offline.
        return App.instance().bleOnlineState.value?.online() ?: false
    }
}
