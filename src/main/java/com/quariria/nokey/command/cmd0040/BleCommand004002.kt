/*
 * Builds the "window" command. The request carries the serial number, URI [0, 0x40], the base
 * timeout and payload [2, 1, status.value]. A reply counts as done when its second byte is 0 or 1.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand004002(override val sn: String, val status: Command0040ActionType) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 2
    }

    override fun getCommandName(): String {
        return "window"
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
        return Result.success(result.isSuccess())
    }
}
