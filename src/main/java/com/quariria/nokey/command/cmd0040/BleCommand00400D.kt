/*
 * Builds the "steeringWheelHeating" command with tag 13 (0x0D). Its payload [13, 1,
 * actionType.value] carries the requested action. The reply succeeds only when its result byte is
 * 0 or 1.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand00400D(override val sn: String, private val actionType: Command0040ActionType) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 13
    }

    override fun getCommandName(): String {
        return "steeringWheelHeating"
    }

    override fun buildRequest(): XVehicleTransmission {
        val data = XVehicleTransmission()
        data.sn = sn
        data.uri = getUri()
        data.data = byteArrayOf(getTag(), 1, actionType.value)
        data.timeoutMillisecond = timeout
        data.messageType = 0
        return data
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
        val result = parseData(data)
        return Result.success(result.isSuccess())
    }
}
