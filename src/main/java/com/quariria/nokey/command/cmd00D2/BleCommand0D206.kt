/*
 * Sends 06 01 and an index byte under an empty uri, and extracts a single byte from a reply that
 * must be exactly three bytes long.
 */
package com.quariria.nokey.command.cmd00D2

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.architecture.utils.toHexString
import com.quariria.nokey.command.IBleCommand

internal class BleCommand0D206(
    val sn: String,
    private val index: Byte
) : IBleCommand<Byte> {

    override fun buildRequest(): XVehicleTransmission {

        val command = XVehicleTransmission()
        command.sn = sn
        command.uri = byteArrayOf()
        command.data = byteArrayOf(0x06.toByte(), 0x01.toByte(), index)
        command.timeoutMillisecond = 10000
        command.messageType = 0
        return command
    }

    override fun checkResult(data: ByteArray): Result<Byte> {
        return when {
            // Only a three-byte reply is accepted, and its third byte is returned; for example, 00
            // 01 07 yields 7. Replies of two or four bytes, or an empty reply, fail with the hex
            // text as the message.
            data.size == 3 -> Result.success(data[2])

            else -> Result.failure(IllegalStateException(data.toHexString()))
        }

    }
}
