/*
 * Builds the "temp_regulation" command with tag 7. Its third payload byte is the caller's newTemp,
 * taken as given rather than from an action enum.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand004007(override val sn: String,private val newTemp:Byte) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 7
    }

    override fun getCommandName(): String {
        return "temp_regulation"
    }

    override fun buildRequest(): XVehicleTransmission {
        val data = XVehicleTransmission()
        data.sn = sn
        data.uri = getUri()
        // Nothing here checks the range or unit of newTemp, so whatever byte is passed is sent
        // unchanged.
        data.data = byteArrayOf(getTag(), 1,newTemp)
        data.timeoutMillisecond = timeout
        data.messageType = 0
        return data
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
        val result = parseData(data)
        return Result.success(result.isSuccess())
    }

}
