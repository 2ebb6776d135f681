package com.quariria.nokey.ui.vehicle

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.App
import com.quariria.nokey.ui.v2.control.bean.ConnectedCapability
import com.quariria.nokey.ui.v2.control.bean.UnityOnLineState

/**
 * 当前车辆的在线状态：蓝牙（App.bleOnlineState）、4G（App.remoteOnlineState），
 * 以及两者合成的连接能力（App.connectedCapability）。
 *
 * States reported for another sn than the current vehicle are dropped, so a late event of the
 * previous vehicle cannot overwrite the state of the one now shown.
 */
class VehicleStateManager private constructor() {

    /**
     * sn of the vehicle the held states belong to.
     */
    var sn: String = ""
        private set

    /**
     * Set while the vehicle is in standby (reachable only over a sleeping 4G link); commands are
     * not sent then. Cleared as soon as either link reports online, and by [clear].
     */
    private var standby = false

    private var checking = false

    val isBleOnline: Boolean
        get() = App.instance().bleOnlineState.value?.online() == true

    val isRemoteOnline: Boolean
        get() = App.instance().remoteOnlineState.value?.online() == true

    fun isOnline(): Boolean = isBleOnline || isRemoteOnline

    /**
     * True while the 4G state is being requested.
     */
    fun isPreparing(): Boolean = App.instance().remoteOnlineState.value?.preparing() == true

    fun isChecking(): Boolean = checking

    fun getConnectedCapability(): ConnectedCapability =
        App.instance().connectedCapability.value ?: ConnectedCapability.NULL

    /**
     * Switches to another vehicle. The held states are reset only when the sn really changes.
     */
    fun setCurrentVehicle(vehicleSn: String?) {
        val newSn = vehicleSn ?: ""
        if (newSn == sn) return
        LogUtils.logd(TAG, "setCurrentVehicle $newSn")
        clear()
        sn = newSn
    }

    /**
     * BLE state of [vehicleSn].
     */
    fun updateState(vehicleSn: String?, state: UnityOnLineState) {
        if (!accept(vehicleSn)) return
        // A check runs from the preparing state until it ends in any other state.
        checking = state.preparing()
        App.instance().bleOnlineState.setValueData(state)
        onStateChanged(state)
    }

    /**
     * 4G state of [vehicleSn].
     */
    fun updateRemoteState(vehicleSn: String?, state: UnityOnLineState) {
        if (!accept(vehicleSn)) return
        App.instance().remoteOnlineState.setValueData(state)
        onStateChanged(state)
    }

    fun enterStandby() {
        LogUtils.logd(TAG, "enterStandby $sn")
        standby = true
    }

    fun isStandby(): Boolean = standby

    /**
     * Resets both links to the values App starts with.
     */
    fun clear() {
        standby = false
        checking = false
        App.instance().bleOnlineState.setValueData(UnityOnLineState.stateless())
        App.instance().remoteOnlineState.setValueData(UnityOnLineState.online())
        App.instance().connectedCapability.setValueData(ConnectedCapability.NULL)
    }

    private fun accept(vehicleSn: String?): Boolean {
        if (vehicleSn.isNullOrEmpty()) return false
        // The first state reported names the current vehicle when none is set yet.
        if (sn.isEmpty()) {
            sn = vehicleSn
        }
        if (vehicleSn != sn) {
            LogUtils.logw(TAG, "drop state of $vehicleSn, current $sn")
            return false
        }
        return true
    }

    private fun onStateChanged(state: UnityOnLineState) {
        if (state.online()) {
            standby = false
        }
        App.instance().connectedCapability.setValueData(computeCapability())
    }

    private fun computeCapability(): ConnectedCapability {
        val ble = App.instance().bleOnlineState.value
        val remote = App.instance().remoteOnlineState.value
        return when {
            ble?.online() == true && remote?.online() == true -> ConnectedCapability.BLE_REMOTE
            ble?.online() == true -> ConnectedCapability.BLE
            remote?.online() == true -> ConnectedCapability.REMOTE
            ble?.preparing() == true || remote?.preparing() == true -> ConnectedCapability.CONNECTING
            ble?.noGPS() == true || remote?.noGPS() == true -> ConnectedCapability.NO_GPS
            else -> ConnectedCapability.NONE
        }
    }

    companion object {
        private const val TAG = "VehicleStateManager"

        private val holder: VehicleStateManager by lazy { VehicleStateManager() }

        @JvmStatic
        fun getInstance(): VehicleStateManager = holder

        @get:JvmName("instance")
        val instance: VehicleStateManager
            get() = holder
    }
}
