/*
 * Provides a no-op command with a blank serial number, tag 0, the name "empty" and an unfilled
 * request. Its checkResult reports success(true) without reading the reply.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand0040Empty : IBleCommand0040("") {

    override fun getTag(): Byte {
        return 0
    }

    override fun getCommandName(): String {
        return "empty"
    }

    override fun buildRequest(): XVehicleTransmission {
        return XVehicleTransmission()
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
       return Result.success(true)
    }

}
