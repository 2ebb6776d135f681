/*
 * Builds the "search" command, which takes no action argument, so the payload is always [4, 1,
 * OPEN.value].
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand004004(override val sn: String) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 4
    }

    override fun getCommandName(): String {
        return "search"
    }

    override fun buildRequest(): XVehicleTransmission {
        val data = XVehicleTransmission()
        data.sn = sn
        data.uri = getUri()
        data.data = byteArrayOf(getTag(), 1, Command0040ActionType.OPEN.value)
        data.timeoutMillisecond = timeout
        data.messageType = 0
        return data
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
        val result = parseData(data)
        // A reply shorter than two bytes parses as result 0xFF, so this returns success(false).
        return Result.success(result.isSuccess())
    }
}
