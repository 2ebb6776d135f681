/*
 * Builds the "seatHeating" command with tag 15 (0x0F). Its third byte is a raw value chosen from
 * the companion constants for side and open or close, and the reply is judged by the shared
 * parser.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand00400F(override val sn: String, val value: Byte) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 15
    }

    override fun getCommandName(): String {
        return "seatHeating"
    }

    override fun buildRequest(): XVehicleTransmission {
        val data = XVehicleTransmission()
        data.sn = sn
        data.uri = getUri()
        // For example, passing RIGHT_CLOSE gives the payload [15, 1, 0x20].
        data.data = byteArrayOf(getTag(), 1, value)
        data.timeoutMillisecond = timeout
        data.messageType = 0
        return data
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
        val result = parseData(data)
        return Result.success(result.isSuccess())
    }

    /**
     * These hold the same values as the seatAir constants but are declared separately, so changing
     * one set leaves the other as it is.
     */
    companion object {
        const val LEFT_OPEN: Byte = 0x13
        const val LEFT_CLOSE: Byte = 0x10
        const val RIGHT_OPEN: Byte = 0x23
        const val RIGHT_CLOSE: Byte = 0x20
    }
}
