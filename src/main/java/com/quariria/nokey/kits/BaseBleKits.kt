/*
 * A process-wide singleton that wires the Bluetooth receiver to the system and turns forwarded
 * Bluetooth events into App live-data values. watchBle links the context, then registers one
 * receiver for five Bluetooth actions, and unwatchBle removes it. The public on* methods are
 * called by BaseKitsBroadcastReceiver after the permission-guarded round trip. Only the settled ON
 * and OFF states change bleEnableState.
 */
package com.quariria.nokey.kits

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.IntentFilter

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.nokey.app.App
import com.quariria.nokey.architecture.ble.HidBle

class BaseBleKits private constructor() {

    companion object {

        const val TAG = "BaseBleKits"

        /**
         * SYNCHRONIZED lazy means the first access from any thread creates exactly one instance.
         */
        val INSTANCE: BaseBleKits by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseBleKits()
        }
    }

    /**
     * The same receiver object is reused, so unregisterReceiver gets the instance that was
     * registered.
     */
    private val bleStateChangedReceiver = BaseBleBroadcastReceiver()

    fun onBleStateChanged(state: Int) {
        // For example, STATE_TURNING_OFF only logs "turning_off". bleEnableState keeps its old
        // value until STATE_OFF arrives and sets it to false.
        val text = when (state) {
            BluetoothAdapter.STATE_OFF -> {
                setBleEnableState(false)
                "off"
            }
            BluetoothAdapter.STATE_TURNING_ON -> "turning_on"
            BluetoothAdapter.STATE_ON -> {
                setBleEnableState(true)
                "on"
            }
            BluetoothAdapter.STATE_TURNING_OFF -> "turning_off"
            else -> "unknown"
        }
        LogUtils.logd(TAG, "onBleStateChanged $text")
    }

    fun onHidBleConnected(device: BluetoothDevice) {
        val address = device.address
        // A device with a null or empty address is ignored and leaves hidBleState unchanged.
        if (address.isNullOrEmpty()) return

        LogUtils.logd(TAG, "onHidBleConnected ${device.address}")
        setHidBleState(HidBle(device, true))
    }

    fun onHidBleDisconnected(device: BluetoothDevice) {
        val address = device.address
        if (address.isNullOrEmpty()) return

        LogUtils.logd(TAG, "onHidBleDisconnected ${device.address}")
        setHidBleState(HidBle(device, false))
    }

    internal fun unwatchBle(context: Context) {
        // unregisterReceiver throws if this receiver is not registered. The catch turns a repeated
        // or early unwatch into a printed stack trace instead of a crash.
        try {
            context.unregisterReceiver(bleStateChangedReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun watchBle(context: Context) {
        // The context is linked before registering, so the first delivered broadcast can already
        // be forwarded.
        bleStateChangedReceiver.linkContext(context)
        val intent = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        intent.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        context.registerReceiver(bleStateChangedReceiver, intent)
    }

    private fun setBleEnableState(enable: Boolean) {
        App.instance().bleEnableState.setValueData(enable)
    }

    private fun setHidBleState(hidBle: HidBle) {
        App.instance().hidBleState.setValueData(hidBle)
    }
}
