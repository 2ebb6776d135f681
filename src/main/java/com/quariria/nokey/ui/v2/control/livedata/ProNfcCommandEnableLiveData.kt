/*
 * Publishes whether NFC commands are enabled, recomputing 200 ms after the current vehicle or BLE
 * online state last changed. Only BLE counts: remote connectivity is neither a source nor checked.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.isGeneratedKey
import com.quariria.nokey.network.entity.isHondaStudy
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

class ProNfcCommandEnableLiveData(
    private val vehicleViewModel: VehicleViewModel,
) : MediatorLiveData<Boolean>() {

    private val refreshTask = Runnable { runUpdate(this) }

    init {
        addSource(App.instance().currentVehicle) { onSourceChanged(it) }
        addSource(App.instance().bleOnlineState) { onSourceChanged(it) }
    }

    companion object {
        private fun ProNfcCommandEnableLiveData.onSourceChanged(any: Any?) {
            scheduleRefresh()
        }

        private fun runUpdate(owner: ProNfcCommandEnableLiveData) {
            owner.updateEnabled()
        }
    }

    private fun scheduleRefresh() {
        // Any pending refresh is dropped first, so a burst of changes causes one recompute.
        MainHandler.getInstance().removeCallbacks(refreshTask)
        MainHandler.getInstance().postDelayed(refreshTask, 200L)
    }

    /**
     * The checks return false at the first one that fails. For example, a usable vehicle that is
     * HondaStudy without a generated key gives false even while BLE is online.
     */
    private fun canEnableNfc(): Boolean {
        if (!vehicleViewModel.isVehicleUsable()) {
            return false
        }
        val detail = vehicleViewModel.vehicleItem.value
        if (detail.isHondaStudy() && !detail.isGeneratedKey()) {
            return false
        }
        // A null BLE state gives false.
        return App.instance().bleOnlineState.value?.online() == true
    }

    private fun updateEnabled() {
        setValueData(canEnableNfc())
    }
}
