/*
 * Sends an empty uri and an empty payload and returns the reply's third byte, accepting any reply
 * of three or more bytes.
 */
package com.quariria.nokey.command.cmd00D2

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.command.IBleCommand

internal class BleCommand0D20B(
    val sn: String
) : IBleCommand<Byte> {

    override fun buildRequest(): XVehicleTransmission {

        val command = XVehicleTransmission()
        command.sn = sn
        command.uri = byteArrayOf()
        command.data = byteArrayOf()
        command.timeoutMillisecond = 10000
        command.messageType = 0
        return command
    }

    override fun checkResult(data: ByteArray): Result<Byte> {
        // getOrNull(2) gives null for replies shorter than three bytes, and that null becomes a
        // failure. Extra bytes are ignored; for example, 00 01 04 FF gives 4.
        return data.getOrNull(2)?.let { result ->
            Result.success(result)
        } ?: Result.failure(IllegalStateException("response data is not valid"))
    }

}
