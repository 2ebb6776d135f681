/*
 * Queries a single byte from the device by sending an empty payload, then returns the reply's
 * third byte unchanged.
 */
package com.quariria.nokey.command.cmd00D3

import com.quariria.jsbridge.utils.toHexString
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand00D304(
    val sn: String
) : IBleCommand00D3<Byte>() {
    override fun buildRequest(): XVehicleTransmission {
        val request = XVehicleTransmission()
        request.sn = sn
        request.uri = uri
        request.data = byteArrayOf()
        request.timeoutMillisecond = 10 * 1000L
        request.messageType = 0
        return request
    }

    /**
     * No mapping is applied, so any byte, including 0xFF, is passed straight through. A reply
     * under three bytes gives a failed Result whose message holds the reply in hex.
     */
    override fun checkResult(data: ByteArray): Result<Byte> {
        return data.getOrNull(2)?.runCatching {
            this
        } ?: kotlin.runCatching {
            throw IllegalStateException("response data is not valid [get_smart_pe_switch] [${data.toHexString()}]")
        }
    }
}
