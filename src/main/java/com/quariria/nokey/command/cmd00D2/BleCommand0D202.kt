/*
 * Sends an empty uri and an empty payload, then maps the reply's leading hex to a Boolean,
 * rejecting anything that does not begin with 00 or 01.
 */
package com.quariria.nokey.command.cmd00D2

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.command.IBleCommand

internal class BleCommand0D202(
    val sn: String
) : IBleCommand<Boolean> {

    override fun buildRequest(): XVehicleTransmission {

        val command = XVehicleTransmission()
        command.sn = sn
        command.uri = byteArrayOf()
        command.data = byteArrayOf()
        command.timeoutMillisecond = 10000
        command.messageType = 0
        return command
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
        val hex = data.toHexString()
        // For example, reply 01 05 gives true and 00 gives false. Reply 02 fails with its hex text
        // as the message, and an empty reply fails with an empty message.
        return when {
            hex.startsWith("00") -> Result.success(false)
            hex.startsWith("01") -> Result.success(true)
            else -> Result.failure(IllegalStateException(hex))
        }
    }

}
