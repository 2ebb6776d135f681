/*
 * Derives whether vehicle commands are enabled from the current vehicle, network, BLE and remote
 * online states held on App. Each source change is debounced into refreshRunnable, which
 * recomputes the flag and publishes it through setValueData. vehicleViewModel state such as
 * vehicleItem is not a source, so it is only re-read when one of the four sources emits.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.isGeneratedKey
import com.quariria.nokey.network.entity.isHondaStudy
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokeeu.key.tools.MainHandler

class ProCommandEnableLiveData(
    private val vehicleViewModel: VehicleViewModel
) : MediatorLiveData<Boolean>() {
    private val refreshRunnable = Runnable {
        refreshValue()
    }

    init {
        addSource(App.instance().currentVehicle) { scheduleRefresh() }
        addSource(App.instance().networkState) { scheduleRefresh() }
        addSource(App.instance().bleOnlineState) { scheduleRefresh() }
        addSource(App.instance().remoteOnlineState) { scheduleRefresh() }
    }

    // Coalesces bursts of source updates into a single refresh after 200 ms
    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200L)
    }

    /**
     * Checks run in order, so a live BLE link enables commands even when isVipOver is set. For
     * example, BLE offline, not VIP over, network connected and remote online gives true.
     */
    private fun computeEnabled(): Boolean {
        if (!vehicleViewModel.isVehicleUsable()) {
            return false
        }
        val vehicle = vehicleViewModel.vehicleItem.value
        if (vehicle.isHondaStudy() && !vehicle.isGeneratedKey()) {
            return false
        }
        if (App.instance().bleOnlineState.value?.online() == true) {
            return true
        }
        if (vehicleViewModel.isVipOver) {
            return false
        }
        // Without BLE, commands need both NetworkUtils.isConnected() and an online remote state.
        return NetworkUtils.isConnected() && App.instance().remoteOnlineState.value?.online() == true
    }

    private fun refreshValue() {
        setValueData(computeEnabled())
    }

    /**
     * Returns false while value is still null, before the first delayed refresh has run.
     */
    fun isEnabled(): Boolean {
        return value == true
    }
}
