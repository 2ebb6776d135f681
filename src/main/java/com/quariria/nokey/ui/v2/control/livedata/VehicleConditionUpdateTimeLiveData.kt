/*
 * Publishes a friendly time span since the newest stored condition event for the current vehicle,
 * or null when none should be shown. Each of the four sources only schedules a refresh on the main
 * handler. The refresh then reads vehicle and connection state directly rather than the emitted
 * source values, so every check uses the state at the moment it runs.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.utils.getFriendlyTimeSpanByNow2
import com.quariria.nokey.component.ConditionInfoStore
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.vehicle.VehicleStateManager

/**
 * Friendly time span since the last vehicle condition event, shown only while the vehicle
 * is usable and reachable remotely but not over BLE.
 */
class VehicleConditionUpdateTimeLiveData(
    private val viewModel: VehicleViewModel
) : MediatorLiveData<String?>() {

    private val app: App get() = App.instance()
    /**
     * Held as one instance so removeCallbacks can cancel the earlier post; a fresh lambda each
     * time would not match it.
     */
    private val refreshTask = Runnable { refreshFriendlyTime() }

    init {
        addSource(app.currentVehicle) { scheduleRefresh() }
        addSource(app.bleOnlineState) { scheduleRefresh() }
        addSource(viewModel.vehicleEnabledLiveData) { scheduleRefresh() }
        addSource(app.remoteOnlineState) { scheduleRefresh() }
    }

    // Coalesces bursts of source changes into a single delayed refresh
    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshTask)
        MainHandler.getInstance().postDelayed(refreshTask, 200)
    }

    private fun refreshFriendlyTime() {
        // Any exception thrown while reading state is swallowed and published as null.
        setValueData(runCatching {
            if (!viewModel.vehicleItem.canUse()) return@runCatching null
            val bleOnline = VehicleStateManager.instance.isBleOnline
            val remoteOnline = VehicleStateManager.instance.isRemoteOnline
            // Null when BLE is connected or remote is offline; only remote-only connectivity can
            // yield a time.
            if (bleOnline || !remoteOnline) return@runCatching null
            val sn = VehicleStateManager.instance.sn
            val failTime = ConditionInfoStore.getLastRemoteRequireFailTime(sn)
            // Missing map entries count as 0, so the newest of the three timestamps is used.
            val eventTime = listOf(
                app.lastConditionEventMap[sn]?.timestamp ?: 0L,
                app.lastAutoConditionEventMap[sn]?.timestamp ?: 0L,
                app.lastInitiativeConditionEventMap[sn]?.timestamp ?: 0L
            ).maxOrNull() ?: 0L
            // A span shows only when a remote failure was recorded after the last event: failTime
            // 5000 with eventTime 3000 shows a span, while eventTime 6000 gives null.
            if (failTime > 1 && eventTime >= 1 && eventTime < failTime) {
                return@runCatching getFriendlyTimeSpanByNow2(eventTime)
            }
            return@runCatching null
        }.getOrNull())
    }

}
