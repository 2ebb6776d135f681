/*
 * Builds the "engine" command with tag 8 from a Command0040ActionType. Like its siblings it reuses
 * the base URI, timeout and reply parser, and changes only the tag, name and third byte.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand004008(override val sn: String, private val actionType: Command0040ActionType) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 8
    }

    override fun getCommandName(): String {
        return "engine"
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
        // The other reply bytes (tag, reason and reserve) do not affect the outcome.
        return Result.success(result.isSuccess())
    }

}
