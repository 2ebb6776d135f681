/*
 * Publishes a counter instead of data. Any change in the current vehicle or the five view-model
 * sources, once 200 ms pass with no further change, bumps the counter and publishes it. Observers
 * use each new value as a cue to re-read vehicle state.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

class ProPtHomeModeLiveData(
    private val viewModel: VehicleViewModel,
) : MediatorLiveData<Int>() {

    private val refreshTask = Runnable { runUpdate(this) }
    /**
     * Starts at 0, so the first value published is 1.
     */
    private var refreshCount = 0

    init {
        addSource(App.instance().currentVehicle) { onSourceChanged(it) }
        addSource(viewModel.bleModelStatusLiveData) { onSourceChanged(it) }
        addSource(viewModel.shareStatisticsLiveData) { onSourceChanged(it) }
        addSource(viewModel.drivingMileage) { onSourceChanged(it) }
        addSource(viewModel.shareStateLiveData) { onSourceChanged(it) }
        addSource(viewModel.conditionText) { onSourceChanged(it) }
    }

    companion object {
        private fun ProPtHomeModeLiveData.onSourceChanged(any: Any?) {
            scheduleRefresh()
        }

        private fun runUpdate(owner: ProPtHomeModeLiveData) {
            // The counter is incremented before publishing, so successive bursts publish 1, 2, 3.
            owner.setValueData(++owner.refreshCount)
        }
    }

    private fun scheduleRefresh() {
        // Reposting after removal means only the last change in a burst leads to a publish.
        MainHandler.getInstance().removeCallbacks(refreshTask)
        MainHandler.getInstance().postDelayed(refreshTask, 200L)
    }
}
