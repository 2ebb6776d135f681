/*
 * Decides whether the 3D loading indicator is visible. It is true when 3D display is on, the view
 * model reports the vehicle usable and the UE engine has not yet signalled prepared. Changes to
 * the 3D flag, engine readiness or current vehicle are debounced by 100 ms before recomputing.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

class Vehicle3DLoadingVisibleLiveData(
    private val viewModel: VehicleViewModel
) : MediatorLiveData<Boolean>() {

    init {
        addSource(App.instance().showIn3DLiveData) {
            scheduleRefresh()
        }
        addSource(UeEngineManager.preparedLiveData) {
            scheduleRefresh()
        }
        addSource(App.instance().currentVehicle) {
            scheduleRefresh()
        }
    }

    private val refreshRunnable = Runnable { updateLoadingVisibility() }

    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 100L)
    }


    private fun updateLoadingVisibility() {
        // A null prepared value counts as not prepared, so loading shows until the engine emits
        // true. isVehicleUsable is not a source and is only read when a source changes.
        val uePrepared = UeEngineManager.preparedLiveData.value == true
        val carMan = viewModel.isVehicleUsable()
        val show3D = App.instance().showIn3DLiveData.value == true
        setValueData(show3D && carMan && !uePrepared)
    }

}
