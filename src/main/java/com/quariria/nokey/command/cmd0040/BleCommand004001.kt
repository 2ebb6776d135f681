/*
 * Builds the "lock" command, with tag 1. The request carries the serial number, URI [0, 0x40], the
 * base timeout and a three-byte payload [1, 1, status.value]. A reply is judged by the shared
 * parser.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand004001(override val sn: String, val status: Command0040ActionType) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 1
    }

    override fun getCommandName(): String {
        return "lock"
    }

    override fun buildRequest(): XVehicleTransmission {
        val data = XVehicleTransmission()
        data.sn = sn
        data.uri = getUri()
        data.data = byteArrayOf(getTag(), 1, status.value)
        data.timeoutMillisecond = timeout
        data.messageType = 0
        return data
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
        val result = parseData(data)
        // The Result is always a success. A failed reply shows up as false inside it, so callers
        // must read the Boolean, not Result.isSuccess.
        return Result.success(result.isSuccess())
    }
}
