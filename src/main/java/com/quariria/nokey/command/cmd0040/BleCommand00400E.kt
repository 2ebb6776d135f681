/*
 * Builds the "seatAir" command with tag 14 (0x0E). Its third payload byte is a raw value rather
 * than an enum, and the companion constants supply that value for each side and for open or close.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand00400E(override val sn: String, val value: Byte) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 14
    }

    override fun getCommandName(): String {
        return "seatAir"
    }

    override fun buildRequest(): XVehicleTransmission {
        val data = XVehicleTransmission()
        data.sn = sn
        data.uri = getUri()
        // For example, passing LEFT_OPEN gives the payload [14, 1, 0x13].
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
     * Callers are expected to pass one of these as value, but any other byte is also sent
     * unchanged.
     */
    companion object {
        const val LEFT_OPEN: Byte = 0x13
        const val LEFT_CLOSE: Byte = 0x10
        const val RIGHT_OPEN: Byte = 0x23
        const val RIGHT_CLOSE: Byte = 0x20
    }
}
