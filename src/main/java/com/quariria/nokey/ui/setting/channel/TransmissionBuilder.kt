/*
 * Builds XVehicleTransmission requests for the channel setting screen and judges the device's
 * reply bytes. buildChannelTransmission starts from buildEmptyTransmission's defaults and only
 * swaps in the channel's data payload.
 */
package com.quariria.nokey.ui.setting.channel

import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class TransmissionBuilder {
    fun buildEmptyTransmission(sn: String): XVehicleTransmission {
        val transmission = XVehicleTransmission()
        transmission.sn = sn
        transmission.uri = byteArrayOf()
        transmission.data = byteArrayOf()
        // Ten-second timeout as a Long: 10 * 1000 = 10000 ms.
        transmission.timeoutMillisecond = 10 * 1000L
        transmission.messageType = 0
        return transmission
    }

    fun buildChannelTransmission(sn: String, channel: ChannelType): XVehicleTransmission {
        val transmission = buildEmptyTransmission(sn)
        transmission.data = channel.data
        return transmission
    }

    /**
     * 设备有应答数据时视为有效应答
     */
    fun checkResponse(response: ByteArray?): Boolean {
        return response != null && response.isNotEmpty()
    }

    /**
     * Returns true when the reply's hex text contains "00" anywhere; the view model uses this as
     * its success test.
     */
    fun containsZeroCode(byteArray: ByteArray): Boolean {
        val hexValue = byteArray.toHexString()
        return hexValue.contains("00")
    }
}
