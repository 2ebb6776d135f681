/*
 * Pairs a serial number with the BLE firmware and vehicle control version strings.
 */
package com.quariria.nokey.network.entity.request

data class VehicleOtaDownRequestBean(
    val sn: String,
    val bleFirmwareVersion:String,
    val vehicleControlVersion:String,
)
