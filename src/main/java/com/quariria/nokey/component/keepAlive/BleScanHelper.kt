/*
 * Looks up the Bluetooth adapter and LE scanner on first use and keeps them for later calls. It
 * also hands out prebuilt scan settings, and leaves the permission check to BleReconnectedManager.
 */
package com.quariria.nokey.component.keepAlive

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanSettings
import android.content.Context
import com.quariria.environment.EnvironmentService
import com.quariria.nokey.component.BleReconnectedManager

object BleScanHelper {

    private val tag = "BleScanHelper"

    private var bluetoothAdapter: BluetoothAdapter? = null
    private var leScanner: BluetoothLeScanner? = null

    /**
     * A null scanner is not cached, so each later call asks the adapter again until one is
     * returned. The platform returns null while Bluetooth is off.
     */
    fun getLeScanner(): BluetoothLeScanner? {
        if (leScanner == null) {
            leScanner = getBluetoothAdapter()?.bluetoothLeScanner
        }
        return leScanner
    }

    /**
     * Once an adapter has been obtained it is kept for the rest of the process.
     */
    fun getBluetoothAdapter(): BluetoothAdapter? {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = (EnvironmentService.application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        }
        return bluetoothAdapter
    }

    private val lowLatencySettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

    private val defaultScanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

    /**
     * The service uses these settings for background scans and getLowLatencySettings while the app
     * is in the foreground.
     */
    fun getScanSettings(): ScanSettings {
        return defaultScanSettings
    }

    fun getLowLatencySettings() : ScanSettings {
        return lowLatencySettings
    }

    fun hasBlePermission(): Boolean {
        return BleReconnectedManager.isBleReady()
    }

}
