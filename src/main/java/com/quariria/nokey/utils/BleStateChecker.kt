package com.quariria.nokey.utils

/**
 * Whether the Bluetooth link to a vehicle is up; the callers use the names below for the same
 * status check (connection status 0 of the key SDK).
 */
object BleStateChecker {

    @JvmStatic
    fun isVehicleConnected(sn: String?): Boolean = com.quariria.nokey.utils.isVehicleConnected(sn)

    @JvmStatic
    fun isConnected(vin: String?): Boolean = isVehicleConnected(vin)

    @JvmStatic
    fun isBleConnected(sn: String?): Boolean = isVehicleConnected(sn)

    @JvmStatic
    fun isBleReady(sn: String?): Boolean = isVehicleConnected(sn)

    @JvmStatic
    fun isBleAvailable(sn: String?): Boolean = isVehicleConnected(sn)
}
