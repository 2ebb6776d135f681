/*
 * Holds at most one pending reconnect target and publishes a copy of it to targetLiveData, either
 * after a delay on the main looper or earlier when a BLE state change reports the same MAC
 * address. scheduleReconnect stores the target and arms the delayed message, onBleStateChanged
 * cuts the delay short, and cancelReconnect clears both, so nothing is published while
 * pendingTarget is null.
 */
package com.quariria.nokey.ui.vehicle

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.quariria.android.log.LogUtils
import com.quariria.jsbridge.bean.db.VehicleDetailBean
import com.quariria.nokey.architecture.ble.HidBle
import com.quariria.nokey.architecture.cache.XConfig

class BlePacemaker {

    private val handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == MSG_BLE_RECONNECT) {
            publishTarget()
        }
        false
    }

    val targetLiveData = MutableLiveData<Target?>(null)

    private var pendingTarget: Target? = null

    fun scheduleReconnect(currentBean: VehicleDetailBean?, delaySeconds: Long? = 5L) {
        if (currentBean == null) return

        // When this flag is true the method returns before touching the handler, so any earlier
        // pending target and armed message are left as they were.
        val isRandomEnabled = XConfig.getBoolean("key_ble_reconnect_disable", false)
        if (isRandomEnabled) {
            LogUtils.logd(TAG, "reconnectBle disable, stop reconnect")
            return
        }

        // Removing first restarts the timer on repeated calls, so only the latest bean is
        // published.
        handler.removeMessages(MSG_BLE_RECONNECT)
        pendingTarget = Target(currentBean.sn, currentBean.macAddress)
        // With the default of 5 the message fires after 5000 ms; passing null for delaySeconds
        // throws at the !! operator.
        handler.sendEmptyMessageDelayed(MSG_BLE_RECONNECT, delaySeconds!! * 1000)
    }

    fun cancelReconnect() {
        handler.removeMessages(MSG_BLE_RECONNECT)
        pendingTarget = null
    }

    fun onBleStateChanged(target: HidBle?) {
        LogUtils.logv(TAG, "onCPR " + target?.getAddress())
        val pending = pendingTarget ?: return
        val connectedAddress = target?.getAddress() ?: return
        // Matching is exact string equality against the stored MAC address.
        if (connectedAddress != pending.macAddress) return
        handler.removeMessages(MSG_BLE_RECONNECT)
        publishTarget()
    }

    private fun publishTarget() {
        val pending = pendingTarget ?: return
        // LiveData.setValue must run on the main thread, which holds for the handler path, so
        // onBleStateChanged must be called there too.
        targetLiveData.value = pending.copy()
    }

    companion object {
        private const val TAG = "XPacemaker"
        private const val MSG_BLE_RECONNECT = 43522
    }

    data class Target(val sn: String, val macAddress: String)
}
