/*
 * Has the same shape as the 0D201 command but with leading byte 03. It sends 03 01 and a
 * canControl flag byte (01 or 00) under an empty uri.
 */
package com.quariria.nokey.command.cmd00D2

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.command.IBleCommand

internal class BleCommand0D203(
    val sn: String,
    private val canControl: Boolean
) : IBleCommand<Boolean> {

    override fun buildRequest(): XVehicleTransmission {

        val command = XVehicleTransmission()
        command.sn = sn
        command.uri = byteArrayOf()
        command.data = byteArrayOf(0x03.toByte(), 0x01.toByte(), (if (canControl) 0x01 else 0x00).toByte())
        command.timeoutMillisecond = 10000
        command.messageType = 0
        return command
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
        // Any reply whose hex begins with "00" is read as true. Every other reply, including an
        // empty one, is a successful false rather than a failure.
        return Result.success(data.toHexString().startsWith("00"))
    }
}
