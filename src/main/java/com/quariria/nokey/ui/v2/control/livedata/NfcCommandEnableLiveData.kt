/*
 * Publishes whether the NFC command control should be enabled, recomputing it whenever the current
 * vehicle, network state, BLE online state, remote online state or common vehicle config emits.
 * Every source event only schedules a refresh, so bursts of changes collapse into one computation
 * on the main handler. The computation first rejects vehicles that fail the eligibility gates,
 * then enables on BLE online, or else on a remote link when remote is supported.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.network.entity.canUseVehicle
import com.quariria.nokey.network.entity.isGeneratedKey
import com.quariria.nokey.network.entity.isHondaStudy
import com.quariria.nokey.network.entity.isLite
import com.quariria.nokey.network.entity.isLiteGeneratedKey
import com.quariria.nokey.ui.vehicle.VehicleLimits

class NfcCommandEnableLiveData : MediatorLiveData<Boolean>() {

    /**
     * One shared instance, so removeCallbacks in scheduleRefresh can find and cancel the post that
     * is still pending.
     */
    private val refreshRunnable = Runnable {
        updateEnabled()
    }

    init {
        addSource(App.instance().currentVehicle) {
            scheduleRefresh()
        }
        addSource(App.instance().networkState) {
            scheduleRefresh()
        }
        addSource(App.instance().bleOnlineState) {
            scheduleRefresh()
        }
        addSource(App.instance().remoteOnlineState) {
            scheduleRefresh()
        }
        addSource(VehicleLimits.commonConfigData()) {
            scheduleRefresh()
        }
    }

    /**
     * Debounce: events at 0 ms and 150 ms cancel and repost, giving a single update at about 350
     * ms.
     */
    private fun scheduleRefresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200)
    }

    private fun updateEnabled() {
        val enabled = computeEnabled()
        setValueData(enabled)
    }

    /**
     * Vehicle gates run before any connectivity check, so a failing gate returns false even when
     * BLE is online.
     */
    private fun computeEnabled(): Boolean {
        val vehicle = App.instance().currentVehicle.value
        if (vehicle == null) {
            return false
        }
        if (!vehicle.canUseVehicle()) {
            return false
        }
        if (vehicle.isHondaStudy() && !vehicle.isGeneratedKey()) {
            return false
        }
        if (vehicle.isLite() && !vehicle.isLiteGeneratedKey()) {
            return false
        }

        val bleOnlineState = App.instance().bleOnlineState.value
        // A null BLE state counts as offline and falls through to the remote path.
        if (bleOnlineState?.online() == true) {
            return true
        }

        // Reached only when BLE is offline; Lite and isVipOver vehicles are refused here even
        // though they passed the earlier gates.
        if (VehicleLimits.supportRemote()) {

            if (vehicle.isLite()) {
                return false
            }
            if (vehicle.isVipOver()) {
                return false
            }

            val isNetworkAvailable = NetworkUtils.isConnected()
            val remoteOnlineState: Boolean = App.instance().remoteOnlineState.value?.online() == true
            // Both must hold; a connected network with remote offline still yields false.
            if (isNetworkAvailable && remoteOnlineState) {
                return true
            }
        }

        return false
    }
}
