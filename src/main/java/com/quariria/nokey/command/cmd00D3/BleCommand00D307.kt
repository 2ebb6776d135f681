/*
 * Writes a byte the caller supplies as-is, with no CommandAction mapping, under tag 0x07 with
 * length 1. It then checks that the reply's third byte is zero.
 */
package com.quariria.nokey.command.cmd00D3

import com.quariria.jsbridge.utils.toHexString
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand00D307(
    val sn: String,
    val value: Byte
) : IBleCommand00D3<Boolean>() {
    override fun buildRequest(): XVehicleTransmission {
        val request = XVehicleTransmission()
        request.sn = sn
        request.uri = uri
        request.data = byteArrayOf(
            0x07.toByte(), 0x01.toByte(), value
        )
        request.timeoutMillisecond = 10 * 1000L
        request.messageType = 0
        return request
    }

    /**
     * A third byte of 0x00 gives true and any other byte gives false. A reply shorter than three
     * bytes gives a failed Result that carries the reply in hex.
     */
    override fun checkResult(data: ByteArray): Result<Boolean> {
        return data.getOrNull(2)?.runCatching {
            this == 0x00.toByte()
        } ?: kotlin.runCatching {
            throw IllegalStateException("response data is not valid [set_cat1_function_mode] [${data.toHexString()}]")
        }
    }
}
