/*
 * Publishes whether the 3D model should show: true only when the 3D setting is true and the view
 * model's vehicle item is usable. Changes to the current vehicle or to the 3D setting trigger a
 * recompute 200 ms later on the main handler, and each new change cancels the pending one.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

class Pro3DModelLiveData(
    private val vehicleViewModel: VehicleViewModel
) :
    MediatorLiveData<Boolean>() {
    private val tag = "Pro3DModelLiveData"

    init {
        addSource(App.instance().currentVehicle) { scheduleUpdate() }
        addSource(App.instance().showIn3DLiveData) { scheduleUpdate() }
    }

    private val syncRunnable = Runnable { updateValue() }

    private fun scheduleUpdate() {
        MainHandler.getInstance().removeCallbacks(syncRunnable)
        MainHandler.getInstance().postDelayed(syncRunnable, 200L)
    }

    /**
     * The infix and does not short-circuit, so canUse() runs even when the 3D setting is off.
     */
    private fun computeValue(): Boolean = (App.instance().showIn3DLiveData.value == true) and
            vehicleViewModel.vehicleItem.canUse()

    private fun updateValue() {
        setValueData(computeValue())
    }
}
