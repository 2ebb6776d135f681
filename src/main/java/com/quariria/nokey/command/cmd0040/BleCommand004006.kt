/*
 * Builds the trunk command with tag 6. Unlike its siblings it takes a CommandTrunkActionType,
 * which defaults to OPEN, so leaving out the argument gives payload [6, 1, OPEN.value].
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand004006(override val sn: String, private val actionType: CommandTrunkActionType = CommandTrunkActionType.OPEN) :
    IBleCommand0040(sn) {

    override fun getTag(): Byte {
        return 6
    }

    override fun getCommandName(): String {
        // This name is reported for every actionType, including the ones that are not the default.
        return "trunk_open"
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
