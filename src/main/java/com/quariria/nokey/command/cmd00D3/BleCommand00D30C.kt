/*
 * Writes status.value under tag 0x0C with length 1, then reports success when the reply's value
 * byte is zero.
 */
package com.quariria.nokey.command.cmd00D3

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.command.CommandAction

class BleCommand00D30C(
    val sn: String,
    val status: CommandAction
) : IBleCommand00D3<Boolean>() {
    override fun buildRequest(): XVehicleTransmission {
        val request = XVehicleTransmission()
        request.sn = sn
        request.uri = uri
        request.data = byteArrayOf(
            0x0C.toByte(), 0x01.toByte(), status.value
        )
        request.timeoutMillisecond = 10 * 1000L
        request.messageType = 0
        return request
    }

    /**
     * This goes through parseData, so a reply missing its third byte reads as 0xFF. That gives a
     * success holding false, never a failure.
     */
    override fun checkResult(data: ByteArray): Result<Boolean> {
        return parseData(data).isSuccess.runCatching { this }
    }
}
