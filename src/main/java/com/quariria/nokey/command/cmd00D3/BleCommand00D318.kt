/*
 * Sends subcommand 0x18 under the shared 00D3 URI with one action byte, then reads the third byte
 * of the reply as the status.
 */
package com.quariria.nokey.command.cmd00D3

import com.quariria.jsbridge.utils.toHexString
import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.command.CommandAction

/**
 *  set_vehicle_park_mode
 */
class BleCommand00D318 constructor(val sn: String, val action: CommandAction) :
    IBleCommand00D3<Boolean>() {

    override fun buildRequest(): XVehicleTransmission {
        val transmission = XVehicleTransmission()
        transmission.sn = sn
        transmission.uri = uri
        // The payload is the subcommand byte 0x18, then 0x01, then the byte held by the given
        // action.
        transmission.data = byteArrayOf(0x18.toByte(), 0x01.toByte(), action.value)
        transmission.timeoutMillisecond = 10000
        transmission.messageType = 0
        return transmission
    }

    override fun checkResult(data: ByteArray): Result<Boolean> {
        // A reply shorter than three bytes has no index 2, so a two-byte reply becomes a failure
        // whose message carries its hex dump.
        val status = data.getOrNull(2)
            ?: return Result.failure(
                IllegalStateException("response data is not valid [set_vehicle_park_mode] [${data.toHexString()}]")
            )
        // A status byte of 0x00 gives true, and any other status byte gives false.
        return Result.success(status == 0x00.toByte())
    }

}
