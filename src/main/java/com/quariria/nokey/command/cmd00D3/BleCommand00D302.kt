/*
 * Reads an open or closed state from the device by sending an empty payload, then maps the reply's
 * third byte through BleResult00D3.status.
 */
package com.quariria.nokey.command.cmd00D3

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.command.CommandAction

class BleCommand00D302(
    val sn: String
) : IBleCommand00D3<CommandAction>() {
    override fun buildRequest(): XVehicleTransmission {
        val request = XVehicleTransmission()
        request.sn = sn
        request.uri = uri
        request.data = byteArrayOf()
        request.timeoutMillisecond = 10 * 1000L
        request.messageType = 0
        return request
    }

    /**
     * This always succeeds. A reply with no third byte reads as 0xFF, so it comes back as CLOSE.
     */
    override fun checkResult(data: ByteArray): Result<CommandAction> {
        return parseData(data).status.runCatching { this }
    }
}
