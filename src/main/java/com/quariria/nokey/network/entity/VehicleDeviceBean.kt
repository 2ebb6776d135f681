/*
 * Holds a vehicle device's serial and version strings for display. initWith fills them in place
 * from a VehicleDevice and swaps null or empty values for fallbacks.
 */
package com.quariria.nokey.network.entity

import com.quariria.nokeeu.key.xplan.vehicle.VehicleDevice

data class VehicleDeviceBean(
    var sn: String = "",
    var cipherSuiteCode: Int = -1,
    var hardwareVersion: String = "",
    var bleFirmwareVersion: String = "--",
    var mainframeVersion: String = "",
) {
    /**
     * Returns this, so a call can be chained on a fresh bean, e.g.
     * VehicleDeviceBean().initWith(device).
     */
    fun initWith(device: VehicleDevice): VehicleDeviceBean {
       sn = if (device.vin.isNullOrEmpty()) {
            ""
        } else {
            device.vin
        }
        cipherSuiteCode = device.cipherSuiteCode

        // Hardware and BLE firmware versions fall back to "--", while sn and mainframe version
        // fall back to an empty string.
        hardwareVersion = if (device.hardwareVersion.isNullOrEmpty()) {
            "--"
        } else {
            device.hardwareVersion
        }
        bleFirmwareVersion = if (device.bleFirmwareVersion.isNullOrEmpty()) "--" else
            device.bleFirmwareVersion
        mainframeVersion = if (device.mainframeVersion.isNullOrEmpty()) "" else
            device.mainframeVersion
        return this
    }
    /**
     * Still shows "--" when bleFirmwareVersion was set to empty directly rather than through
     * initWith.
     */
    val bleFirmwareVersionValue get() = if (bleFirmwareVersion.isEmpty()) "--" else bleFirmwareVersion
}
