/*
 * Publishes whether the 3D control view should treat the vehicle as ready to drive. Four sources
 * each schedule a delayed refresh on the main handler. The refresh re-reads engine preparation,
 * the 3D toggle, usability and vehicle info, then publishes one Boolean.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.component.UeEngineManager
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

/**
 * 控制页 3D移动的LiveData
 */
class VehicleMoving3DLiveData(
    private val viewModel: VehicleViewModel
) : MediatorLiveData<Boolean?>() {

    private val app: App get() = App.instance()
    /**
     * A single Runnable instance lets removeCallbacks cancel the pending refresh.
     */
    private val refreshTask = Runnable { refreshState() }

    /**
     * Null, as before the first refresh, counts as inactive.
     */
    val isActive: Boolean get() = value == true

    init {
        addSource(viewModel.vehicleSelectedLiveData) { scheduleRefresh() }
        addSource(app.showIn3DLiveData) { scheduleRefresh() }
        addSource(UeEngineManager.preparedLiveData) { scheduleRefresh() }
        addSource(app.currentVehicle) { scheduleRefresh() }
    }

    // Coalesces bursts of source changes into a single delayed refresh
    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshTask)
        MainHandler.getInstance().postDelayed(refreshTask, 200)
    }

    private fun refreshState() {
        val prepared = UeEngineManager.preparedLiveData.value == true
        val usable = viewModel.isVehicleUsable()
        val showIn3D = app.showIn3DLiveData.value == true
        val infoHelper = viewModel.vehicleInfoHelper
        // Empty vehicle info forces false.
        val hasInfo = infoHelper.getAllVehicleInfo().isNotEmpty()
        // isReadyToDrive is only consulted when all four conditions hold; with the engine not
        // prepared, for example, the value is false whatever the vehicle info says.
        val result = if (prepared && usable && showIn3D && hasInfo) infoHelper.isReadyToDrive() else false
        setValueData(result)
    }
}
