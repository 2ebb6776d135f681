/*
 * Pairs a Bluetooth device with a fixed connection flag, exposing its address and that flag.
 */
package com.quariria.nokey.architecture.ble

import android.bluetooth.BluetoothDevice

/**
 * 蓝牙Ble类
 */
class HidBle (val device:BluetoothDevice, val state:Boolean ) {
    fun getAddress():String{
       return device.address
    }

    fun isConnected() : Boolean{
        return state
    }
}
