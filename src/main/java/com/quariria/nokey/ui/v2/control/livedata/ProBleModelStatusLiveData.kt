/*
 * Derives the home screen's BLE status from BLE readiness, online state, repair flag, firmware
 * upgrade info, smart-lock settings and vehicle role. A change in any of the five sources
 * schedules one recompute 200 ms later on the main handler. computeStatus walks a fixed priority
 * list and returns the first match, so reordering its checks changes which status wins when
 * several apply.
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
import com.quariria.nokey.network.entity.isOwnerOrLove
import com.quariria.nokey.ui.control.SmartLockConfig
import com.quariria.nokey.ui.v2.control.model.VehicleViewModel
import com.quariria.nokey.ui.vehicle.HomeOtaClickManager
import com.quariria.nokey.utils.XKeyApiExtend

class ProBleModelStatusLiveData(
    private val vehicleViewModel: VehicleViewModel
) :
    MediatorLiveData<HomeStatus>() {
    private val tag = "ProBleModelLabelLiveData"

    init {
        // Source callbacks only run once this LiveData has an active observer, after construction,
        // so syncRunnable is already set when scheduleUpdate reads it.
        addSource(
            App.instance().needBleRepairState
        ) {
            LogUtils.logi(tag, "needBleRepairState:$it")
            scheduleUpdate()
        }
        addSource(vehicleViewModel.ble4GFirmwareUpdateLiveDataValue) { scheduleUpdate() }
        addSource(vehicleViewModel.vehicleSettingConfigLiveData) { scheduleUpdate() }
        addSource(App.instance().currentVehicle) { scheduleUpdate() }
        addSource(App.instance().bleOnlineState) { scheduleUpdate() }
    }

    private val syncRunnable = Runnable { updateValue() }

    private fun scheduleUpdate() {
        MainHandler.getInstance().removeCallbacks(syncRunnable)
        MainHandler.getInstance().postDelayed(syncRunnable, 200L)
    }

    /**
     * True when smart lock or door-handle mode is on but the vehicle's non-empty MAC is not bonded
     * with the phone. The lock state prefers the live setting config and falls back to the value
     * SmartLockConfig holds for this vehicle. Any value above zero counts as on.
     */
    private fun needsBleBond(): Boolean {
        val vid = vehicleViewModel.vehicleId
        val lockState =
            vehicleViewModel.vehicleSettingConfigLiveData.value?.newSmartLockState?.toByte()
                ?: SmartLockConfig.getConfig(vid)
        val lockOn = lockState.toSafeInt() > 0
        val doorOpen = vehicleViewModel.vehicleSettingConfigLiveData.value?.doorHandleMode == true
        if (lockOn || doorOpen) {
            val mac = vehicleViewModel.vehicleMacAddress
            if ((mac.length) > 0
                && !XKeyApiExtend.isBonded(EnvironmentService.appContext, mac)
            ) return true
        }
        return false
    }

    private fun computeStatus(): HomeStatus {
        if (!BleReconnectedManager.isBleReady()) {
            return HomeStatus.PermissionLoss
        }
        // Only a known offline state counts as disconnected; an unset state falls through
        if (App.instance().bleOnlineState.value?.online() == false) {
            // Within the offline branch, a pending repair outranks the upgrade prompt, which
            // outranks plain BleUnConnect.
            if (App.instance().needBleRepairState.value == true) {
                return HomeStatus.BleRepair
            }
            if (vehicleViewModel.vehicleItem.isVehicleOwner()
                && vehicleViewModel.ble4GFirmwareUpdateLiveDataValue.value?.getUpgrade() == true
                && !HomeOtaClickManager.isClickedToday(vehicleViewModel.ble4GFirmwareUpdateLiveDataValue.value?.targetVersion)
            ) {
                return HomeStatus.OtaUpgrade.also {
                    it.label = id2String(
                        R.string.app_home_firmware_new_title,
                        vehicleViewModel.ble4GFirmwareUpdateLiveDataValue.value?.targetVersion.toString()
                    )
                }
            }
            return HomeStatus.BleUnConnect
        }
        // Connected users who are neither owner nor love stop here at BleConnect; with a null
        // online state they continue on to the bond and lock checks.
        if (!vehicleViewModel.vehicleItem.value.isOwnerOrLove() && App.instance().bleOnlineState.value?.online() == true) {
            return HomeStatus.BleConnect
        }
        if (needsBleBond()) {
            return HomeStatus.BleUnBond
        }
        if (vehicleViewModel.vehicleItem.isVehicleOwner()
            && vehicleViewModel.ble4GFirmwareUpdateLiveDataValue.value?.getUpgrade() == true
            && !HomeOtaClickManager.isClickedToday(vehicleViewModel.ble4GFirmwareUpdateLiveDataValue.value?.targetVersion)
        ) {
            // Same upgrade test as in the offline branch, reached only when the state is online or
            // unset and no bond is needed. The label is written onto the returned OtaUpgrade with
            // the target version.
            return HomeStatus.OtaUpgrade.also {
                it.label = id2String(
                    R.string.app_home_firmware_new_title,
                    vehicleViewModel.ble4GFirmwareUpdateLiveDataValue.value?.targetVersion.toString()
                )
            }
        }
        val lockState2 =
            vehicleViewModel.vehicleSettingConfigLiveData.value?.newSmartLockState?.toByte()
                ?: SmartLockConfig.getConfig(vehicleViewModel.vehicleId)
        val lockOn2 = lockState2.toSafeInt() > 0
        val doorOpen2 = vehicleViewModel.vehicleSettingConfigLiveData.value?.doorHandleMode == true
        // Example: online owner, MAC bonded, no upgrade pending and newSmartLockState 1 gives
        // SmartLockOpen. State 0 with door-handle mode off gives SmartLockClose.
        return if (lockOn2 || doorOpen2) {
            HomeStatus.SmartLockOpen
        } else {
            HomeStatus.SmartLockClose
        }
    }

    private fun updateValue() {
        setValueData(computeStatus())
    }
}
