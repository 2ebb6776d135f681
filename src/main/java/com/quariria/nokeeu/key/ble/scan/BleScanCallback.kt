/*
 * Handles Android BLE scan callbacks: single results, batched results and scan failures are each
 * passed straight to the ScanCallback base methods, with no further handling here.
 */
package com.quariria.nokeeu.key.ble.scan

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult

class BleScanCallback : ScanCallback() {
    private var listener: BleSessionInfo? = null
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)
    }

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
    }


    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        super.onBatchScanResults(results)
    }
}
