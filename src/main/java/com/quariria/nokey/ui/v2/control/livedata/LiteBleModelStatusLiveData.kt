/*
 * Derives one HomeStatus for a lite BLE vehicle from five sources: the repair flag, OTA info,
 * setting config, current vehicle and BLE online state. Each source emission reschedules a single
 * recomputation 200 ms later, so only the last change in a burst runs computeStatus. computeStatus
 * walks a fixed priority chain in which the first matching check wins. needsBlePairing reuses the
 * same smart-lock predicate as the final fallback.
 */
package com.quariria.nokey.ui.v2.control.livedata

import androidx.lifecycle.MediatorLiveData
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.id2String
import com.quariria.android.utils.setValueData
import com.quariria.android.utils.toSafeInt
import com.quariria.environment.EnvironmentService
import com.quariria.nokeeu.key.tools.MainHandler
import com.quariria.nokey.R
import com.quariria.nokey.app.App
import com.quariria.nokey.component.BleReconnectedManager
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.v3.lite.LiteVehicleViewModel
import com.quariria.nokey.utils.XKeyApiExtend

class LiteBleModelStatusLiveData(
    private val vehicleViewModel: LiteVehicleViewModel
) : MediatorLiveData<HomeStatus?>() {

    private val logTag = "LiteBleModelStatusLiveData"

    init {
        addSource(App.instance().needBleRepairState) {
            LogUtils.logi(logTag, "needBleRepairState:$it")
            refresh()
        }
        addSource(vehicleViewModel.liteOtaUpdate) { refresh() }
        addSource(vehicleViewModel.vehicleSettingConfig) { refresh() }
        addSource(App.instance().currentVehicle) { refresh() }
        addSource(App.instance().bleOnlineState) { refresh() }
    }

    /**
     * Declared after init, but MediatorLiveData only runs source callbacks once it has an active
     * observer, which cannot happen before construction finishes, so this is set by the time
     * refresh runs.
     */
    private val refreshRunnable = Runnable {
        updateStatus()
    }

    // Debounces bursts of source changes into a single status update.
    private fun refresh() {
        MainHandler.getInstance().removeCallbacks(refreshRunnable)
        MainHandler.getInstance().postDelayed(refreshRunnable, 200)
    }

    private fun computeStatus(): HomeStatus? {
        if (!BleReconnectedManager.isBleReady()) {
            return HomeStatus.PermissionLoss
        }
        // A null online state matches neither this check nor the online == true check below, so it
        // falls through to the pairing, OTA and smart-lock checks.
        if (App.instance().bleOnlineState.value?.online() == false) {
            if (vehicleViewModel.vehicleItem.isVehicleOwner() &&
                App.instance().needBleRepairState.value == true
            ) {
                return HomeStatus.BleRepair
            }
            return HomeStatus.BleUnConnect
        }
        if (!vehicleViewModel.vehicleItem.isVehicleOwner() &&
            App.instance().bleOnlineState.value?.online() == true
        ) {
            return HomeStatus.BleConnect
        }

        if (needsBlePairing()) {
            return HomeStatus.BleUnBond
        }

        if (vehicleViewModel.liteOtaUpdate.value?.getUpgrade() == true) {
            // Sets the label on the OtaUpgrade instance itself before returning it.
            return HomeStatus.OtaUpgrade.apply {
                label = id2String(R.string.app_home_firmware_new_title1)
            }
        }

        val vehicleSn = vehicleViewModel.sn
        // Smart lock counts as open when newSmartLockState is above 0 or door handle mode is on;
        // the stored SmartLockConfig value is used when the config has no newSmartLockState. For
        // example, state 0 with doorHandleMode false gives SmartLockClose.
        return if (0 < (
                vehicleViewModel.vehicleSettingConfig.value?.newSmartLockState?.toByte()
                    ?: SmartLockConfig.getConfig(vehicleSn)
            ).toSafeInt() ||
            vehicleViewModel.vehicleSettingConfig.value?.doorHandleMode == true
        ) {
            HomeStatus.SmartLockOpen
        } else {
            HomeStatus.SmartLockClose
        }
    }

    private fun needsBlePairing(): Boolean {
        val vehicleSn = vehicleViewModel.sn
        val smartLockState = vehicleViewModel.vehicleSettingConfig.value?.newSmartLockState?.toByte()
            ?: SmartLockConfig.getConfig(vehicleSn)
        val isSmartLockOpen = 0 < smartLockState.toSafeInt()
        val isPassiveUnlockOpen = vehicleViewModel.vehicleSettingConfig.value?.doorHandleMode ?: false
        // With both unlock features off, no bond is needed; otherwise pairing is required only for
        // a non-empty MAC address that is not yet bonded.
        if (!isSmartLockOpen && !isPassiveUnlockOpen) {
            return false
        }
        val macAddress = vehicleViewModel.vehicleItem.macAddress
        return macAddress.isNotEmpty() && !XKeyApiExtend.isBonded(EnvironmentService.appContext, macAddress)
    }

    private fun updateStatus() {
        val newState = computeStatus()
        setValueData(newState)
    }
}
