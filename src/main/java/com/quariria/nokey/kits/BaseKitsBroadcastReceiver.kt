/*
 * Receives this app's own forwarded broadcasts and sends each one to the matching kits singleton.
 * The companion holds the action and extra keys, and senders and this receiver must use the same
 * ones. BLE power, HID link and network changes end here and become calls on BaseBleKits or
 * BaseNetworkKits.
 */
package com.quariria.nokey.kits

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.quariria.environment.EnvironmentService

open class BaseKitsBroadcastReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_BLE_STATE_CHANGED = "com.quariria.nokey.action.BLE_STATE_CHANGED"
        const val EXTRA_STATE_BLE_STATE_CHANGED = "com.quariria.nokey.extra.state.BLE_STATE_CHANGED"
        const val ACTION_NETWORK_CHANGED = "com.quariria.nokey.action.NETWORK_CHANGED"
        const val EXTRA_STATE_NETWORK_CHANGED = "com.quariria.nokey.extra.state.NETWORK_CHANGED"
        const val ACTION_BLE_HID_STATE_CHANGED = "com.quariria.nokey.action.BLE_HID_STATE_CHANGED"
        const val EXTRA_STATE_BLE_HID_STATE_CHANGED = "com.quariria.nokey.extra.state.BLE_HID_STATE_CHANGED"
        const val EXTRA_DEVICE_BLE_HID_STATE_CHANGED = "com.quariria.nokey.extra.device.BLE_HID_STATE_CHANGED"

        /**
         * Rebuilt from the application id on every read. BaseBleBroadcastReceiver and
         * BaseNetworkCallback pass it as the required receiver permission.
         */
        val permissionForBaseKits: String
            get() = EnvironmentService.applicationId + ".permission.baseKits"
    }

    override fun onReceive(context: Context, intent: Intent) {
        intent.action ?: return
        when (intent.action) {
            ACTION_BLE_STATE_CHANGED -> {
                // A missing extra yields 0, which BaseBleKits logs as unknown without changing
                // state.
                val bleState = intent.getIntExtra(
                    EXTRA_STATE_BLE_STATE_CHANGED,
                    0
                )
                BaseBleKits.INSTANCE.onBleStateChanged(bleState)
            }
            ACTION_NETWORK_CHANGED -> {
                // A missing extra yields false, which is treated as disconnected.
                val isConnect = intent.getBooleanExtra(EXTRA_STATE_NETWORK_CHANGED, false)
                BaseNetworkKits.INSTANCE.onNetworkChanged(isConnect)
            }
            ACTION_BLE_HID_STATE_CHANGED -> {
                // A broadcast without a device is dropped. A missing state extra defaults to false
                // and is handled as a disconnect.
                val device = intent.getParcelableExtra<BluetoothDevice>(EXTRA_DEVICE_BLE_HID_STATE_CHANGED)?: return
                val isConnect = intent.getBooleanExtra(EXTRA_STATE_BLE_HID_STATE_CHANGED, false)
                if (isConnect) {
                    BaseBleKits.INSTANCE.onHidBleConnected(device)
                } else {
                    BaseBleKits.INSTANCE.onHidBleDisconnected(device)
                }
            }
        }
    }
}
