/*
 * Builds the "ac_control" command with tag 11 (0x0B). It takes only the serial number and always
 * sends OPEN.value as its action byte.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand00400B(override val sn: String) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 11
    }

    override fun getCommandName(): String {
        return "ac_control"
    }

    override fun buildRequest(): XVehicleTransmission {
        val data = XVehicleTransmission()
        data.sn = sn
        data.uri = getUri()
        // This class has no other action, so the payload is fixed at [11, 1, OPEN.value].
        data.data = byteArrayOf(getTag(), 1, Command0040ActionType.OPEN.value)
        data.timeoutMillisecond = timeout
        data.messageType = 0
        return data
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
        val result = parseData(data)
        return Result.success(result.isSuccess())
    }

}
