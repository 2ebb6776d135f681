/*
 * Listens for system Bluetooth broadcasts and forwards adapter power changes and ACL link changes
 * as ordered broadcasts limited to this package and guarded by the kits permission. Bond changes
 * are not forwarded; they are posted straight to an event bus and to App live data. linkContext
 * must run before the first event, because the forwarding methods need the stored context to send
 * anything. BaseBleKits.watchBle links the context before it registers this receiver.
 */
package com.quariria.nokey.kits

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent

import com.quariria.android.log.LogUtils
import com.quariria.android.utils.setValueData
import com.quariria.nokeeu.key.ble.receiver.BleSwitchReceiver
import com.quariria.nokey.app.App
import com.jeremyliao.liveeventbus.LiveEventBus

class BaseBleBroadcastReceiver : BleSwitchReceiver() {

    /**
     * Holds the context used for the package name and for sending; it stays null until linkContext
     * is called.
     */
    private var context: Context? = null

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // Intents without an action are dropped here, so the when below never compares against
        // null.
        intent.action ?: return

        when (intent.action) {
            // A missing EXTRA_STATE defaults to 0, which matches none of the adapter states
            // BaseBleKits maps, so it is logged there as unknown.
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // Adapter power state.
                onBleStateChanged(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0))
            }
            BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED -> {
                val state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_CONNECTION_STATE,
                    0
                )
                // Profile connection state is only logged and is never forwarded.
                LogUtils.logd("BaseBleBroadcastReceiver", "ACTION_CONNECTION_STATE_CHANGED $state")
            }
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                // An ACL broadcast without a device extra is ignored; connect maps to true and
                // disconnect to false.
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)?: return
                onBleHidConnectStateChanged(device, true)
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)?: return
                onBleHidConnectStateChanged(device, false)
            }
            BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                onBleBondStateChange(intent)
            }
        }
    }

    /**
     * Both bond states default to BOND_NONE when their extra is missing, and the previous state is
     * only logged. The new state goes to two places: LiveEventBus under the system action string,
     * and App.bleBondChangeLiveData. Listeners on either channel get the same Int.
     */
    private fun onBleBondStateChange(intent: Intent) {
        val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
        val previousBondState =
            intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE)
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        LogUtils.logd("BaseBleBroadcastReceiver", "onBleBondStateChange previousBondState:$previousBondState bondState:$bondState ")
        device?.apply {
            LogUtils.logd("BaseBleBroadcastReceiver", "onBleBondStateChange ${this.name} ${this.bondState} ${this.address}")
        }
        LiveEventBus.get(BluetoothDevice.ACTION_BOND_STATE_CHANGED, Int::class.java).post(bondState)
        App.instance().bleBondChangeLiveData.setValueData(bondState)
    }

    /**
     * Packs the device and the boolean into ACTION_BLE_HID_STATE_CHANGED. Only receivers in this
     * package that hold permissionForBaseKits get it, and BaseKitsBroadcastReceiver unpacks it and
     * calls BaseBleKits.
     */
    private fun onBleHidConnectStateChanged(device: BluetoothDevice, state: Boolean) {
        val intent = Intent(BaseKitsBroadcastReceiver.ACTION_BLE_HID_STATE_CHANGED).apply {
            putExtra(BaseKitsBroadcastReceiver.EXTRA_STATE_BLE_HID_STATE_CHANGED, state)
            putExtra(BaseKitsBroadcastReceiver.EXTRA_DEVICE_BLE_HID_STATE_CHANGED, device)
            setPackage(this@BaseBleBroadcastReceiver.context?.packageName)
        }
        // With no linked context, this call is skipped and the event is lost.
        this.context?.sendOrderedBroadcast(
            intent,
            BaseKitsBroadcastReceiver.permissionForBaseKits
        )
    }

    /**
     * Forwards the raw adapter state Int unchanged, for example 12 for STATE_ON.
     */
    private fun onBleStateChanged(state: Int) {
        val intent = Intent(BaseKitsBroadcastReceiver.ACTION_BLE_STATE_CHANGED).apply {
            putExtra(BaseKitsBroadcastReceiver.EXTRA_STATE_BLE_STATE_CHANGED, state)
            setPackage(this@BaseBleBroadcastReceiver.context?.packageName)
        }
        this.context?.sendOrderedBroadcast(intent, BaseKitsBroadcastReceiver.permissionForBaseKits)
    }

    fun linkContext(context: Context) {
        this.context = context
    }
}
