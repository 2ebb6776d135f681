/*
 * Builds the "air_conditioning" command with tag 5. The caller's action byte goes third in the
 * payload, and the request uses whatever timeout is set when buildRequest runs.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand004005(override val sn: String, private val actionType: Command0040ActionType) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 5
    }

    override fun getCommandName(): String {
        return "air_conditioning"
    }

    /**
     * Changing timeout after this call does not alter a request that is already built.
     */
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
