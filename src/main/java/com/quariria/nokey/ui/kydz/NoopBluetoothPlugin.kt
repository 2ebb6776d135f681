package com.quariria.nokey.ui.kydz

/**
 * Received data still reaches the listener through BluetoothDataPlugin.
 */
class NoopBluetoothPlugin : BluetoothDataPlugin() {
    override fun onDataError(bs: ByteArray?, e: Throwable?) {
        // Errors are ignored by this plugin.
    }
}
