/*
 * Maps the BluetoothPlugin calls onto the base sender: sendData takes the BleCommand0050 path and
 * sendSpecialData the BleCommand0051 path. Replies go to the registered listener, and onDataError
 * is left to subclasses.
 */
package com.quariria.nokey.ui.kydz

import com.example.kydzremotegenerator.callback.BluetoothDataListener
import com.example.kydzremotegenerator.callback.BluetoothPlugin

abstract class BluetoothDataPlugin : BaseNokeyKydzBluetoothImpl(), BluetoothPlugin {
    private var bluetoothDataListener: BluetoothDataListener? = null

    override fun sendData(byte: ByteArray?): Boolean {
        sendKydzData(byte)
        // The send is only queued on an executor, so true means it was handed off, not delivered.
        return true
    }

    override fun sendSpecialData(byte: ByteArray?): Boolean {
        sendKydzCommand(byte)
        return true
    }

    override fun setBluetoothDataListener(listener: BluetoothDataListener?) {
        bluetoothDataListener = listener
    }

    override fun onDataReceived(data: ByteArray, len: Int) {
        bluetoothDataListener?.OnBluetoothDataReceived(data, len)
    }

}
