/*
 * Mirrors viewModel.vehicleLocationLiveData, but only while the vehicle item can be used;
 * otherwise it publishes null. It recomputes 200 ms after the current vehicle or the location last
 * changed.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.VehicleLocationBean
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

class ProVehicleLocationLiveData(
    private val viewModel: VehicleViewModel,
) : MediatorLiveData<VehicleLocationBean>() {

    private val refreshTask = Runnable { runUpdate(this) }

    init {
        addSource(App.instance().currentVehicle) { onSourceChanged(it) }
        addSource(viewModel.vehicleLocationLiveData) { onSourceChanged(it) }
    }

    companion object {
        private fun ProVehicleLocationLiveData.onSourceChanged(any: Any?) {
            scheduleRefresh()
        }

        private fun runUpdate(owner: ProVehicleLocationLiveData) {
            owner.updateLocation()
        }
    }

    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshTask)
        // The pending task is removed first, so rapid location updates collapse into one publish.
        MainHandler.getInstance().postDelayed(refreshTask, 200L)
    }

    private fun updateLocation() {
        setValueData(
            runCatching {
                if (viewModel.vehicleItem.canUse()) {
                    viewModel.vehicleLocationLiveData.value
                } else {
                    // An unusable vehicle clears the published location, even if a location value
                    // is still held.
                    null
                }
            }.getOrNull()
        )
    }
}
