/*
 * Builds the header's vehicle status text from five sources: BLE online state, remote online
 * state, the current vehicle, the selected vehicle and the 3D flag. A change in any source only
 * schedules a refresh. Changes that come within 200 ms of each other produce a single updateLabel
 * call, which reads every value again. The label is empty unless the vehicle is online, usable and
 * tagged, and the 3D view is off.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.global.DeviceTagCache
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

class ProHeaderVehicleStatusLabelLiveData(
    private val vehicleViewModel: VehicleViewModel,
) : MediatorLiveData<String>() {

    /**
     * Kept as one instance so that removeCallbacks can cancel the refresh that is still pending.
     */
    private val refreshTask = Runnable { runUpdate(this) }

    init {
        addSource(App.instance().bleOnlineState) { onSourceChanged(it) }
        addSource(App.instance().remoteOnlineState) { onSourceChanged(it) }
        addSource(App.instance().currentVehicle) { onSourceChanged(it) }
        addSource(vehicleViewModel.vehicleSelectedLiveData) { onSourceChanged(it) }
        addSource(App.instance().showIn3DLiveData) { onSourceChanged(it) }
    }

    companion object {
        /**
         * The changed value is ignored, because updateLabel reads every source again itself.
         */
        private fun ProHeaderVehicleStatusLabelLiveData.onSourceChanged(any: Any?) {
            scheduleRefresh()
        }

        private fun runUpdate(owner: ProHeaderVehicleStatusLabelLiveData) {
            owner.updateLabel()
        }
    }

    private fun scheduleRefresh() {
        // Cancelling before reposting gives a debounce: changes at 0 ms and 150 ms lead to one
        // update at about 350 ms.
        MainHandler.getInstance().removeCallbacks(refreshTask)
        MainHandler.getInstance().postDelayed(refreshTask, 200L)
    }

    private fun isVehicleAvailable(): Boolean =
        vehicleViewModel.isVehicleUsable()

    private fun updateLabel() {
        val vehicle = vehicleViewModel.vehicleInfoHelper
        setValueData(
            if (!isShowIn3D() && isOnline() && isVehicleAvailable() && DeviceTagCache.getInstance().contains(vehicleViewModel.vehicleId)) {
                // The branches are checked in order, so vehicle mode wins over ready-to-drive. A
                // running engine that is not ready gives "parking", and anything else gives
                // "parked".
                when {
                    vehicle.isVehicleModeOn() -> id2String(R.string.app_condition_localMode)
                    vehicle.isReadyToDrive() -> id2String(R.string.app_condition_driving)
                    else -> id2String(
                        if (vehicle.isEngineRunning()) R.string.app_condition_parking else R.string.app_condition_parked
                    )
                }
            } else {
                ""
            }
        )
    }

    //当前用户车辆是否已连接（不区分远程或蓝牙）
    private fun isOnline(): Boolean {
        // Either channel is enough, and a null state counts as offline.
        if (App.instance().bleOnlineState.value?.online() == true) {
            return true
        }

        if (App.instance().remoteOnlineState.value?.online() == true) {
            return true
        }

        return false
    }

    private fun isShowIn3D(): Boolean {
        // A null value, before the flag is first set, is treated as not showing 3D.
        return App.instance().showIn3DLiveData.value ?: false
    }
}
