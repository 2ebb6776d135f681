/*
 * Decides whether the away alert should show by combining five sources: remote online state, BLE
 * online state, the view model's error message and selected-vehicle data, and the 3D display flag.
 * A change in any source only schedules a debounced refresh, and the refresh rereads the current
 * source values rather than using the emitted one. It emits null while 3D display is on, unless
 * remote is online and BLE is offline, or when no alert content can be built. Otherwise it emits
 * an AlertConditionEvent carrying the content, and the refresh path always passes false for the
 * warning flag.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.control.AwayAlertHelper
import com.quariria.nokey.ui.control.command.VehiclePartStateManager
import com.quariria.nokey.ui.control.command.isVisible
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel

/**
 * Combines remote/BLE online state, 3D display state and two view model sources, then emits [AlertConditionEvent] when the BLE-away alert should show.
 */
class VehicleBleAwayAlertMsgLiveData(
    private val viewModel: VehicleViewModel,
) : MediatorLiveData<AlertConditionEvent>() {

    /**
     * Kept as one field so that removeCallbacks matches the exact instance that was posted
     * earlier.
     */
    private val refreshRunnable = Runnable { postUpdate(false) }

    init {
        addSource(App.instance().remoteOnlineState) {
            scheduleRefresh()
        }
        addSource(App.instance().bleOnlineState) {
            scheduleRefresh()
        }
        addSource(viewModel.errorMessageData) {
            scheduleRefresh()
        }
        addSource(viewModel.vehicleSelectedLiveData) {
            scheduleRefresh()
        }
        addSource(App.instance().showIn3DLiveData) {
            scheduleRefresh()
        }
        //间隔200ms避免高频抖动
    }

    private fun scheduleRefresh() {
        // Removing the pending run first means that, for example, three source changes 50 ms apart
        // produce a single postUpdate 200 ms after the last change.
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200L)
    }

    private fun isBleOffline(): Boolean {
        val online = App.instance().bleOnlineState.value
        // A null state counts as not offline, so no alert appears until BLE has been reported
        // offline.
        return online != null && !online.online()
    }

    private fun loadVehicleKey(): String? =
        try {
            val vehicleId = viewModel.vehicleId
            // Warn types must be updated for this vehicleId before buildAlertContent runs for the
            // same id.
            AwayAlertHelper.updateWarnTypes(
                vehicleId,
                viewModel.vehicleInfoHelper.getAllVehicleInfo(),
            )
            AwayAlertHelper.buildAlertContent(
                vehicleId,
                isAllWindowCloseAlertEnable = VehiclePartStateManager.window.isVisible(),
            )
        } catch (e: Throwable) {
            // Any Throwable is logged and turned into null, which postUpdate handles as no alert.
            LogUtils.logw("TAG", "runCatchingAndLog", e)
            null
        }

    private fun isShowIn3D(): Boolean {
        return App.instance().showIn3DLiveData.value == true
    }

    private fun isRemoteOnline(): Boolean {
        return App.instance().remoteOnlineState.value?.online() == true
    }

    private fun postUpdate(isWarningText: Boolean) {
        // The 3D check comes first, so it hides the alert even when remote is online and BLE is
        // offline.
        when {
            isShowIn3D() -> setValueData(null)
            isRemoteOnline() && isBleOffline() -> {
                val vehicleKey = loadVehicleKey()
                // An empty string clears the alert just as null does.
                if (vehicleKey.isNullOrEmpty())
                    setValueData(null)
                else
                    setValueData(AlertConditionEvent(vehicleKey, isWarningText))
            }

            else -> {
                setValueData(null)
            }
        }
    }
}
