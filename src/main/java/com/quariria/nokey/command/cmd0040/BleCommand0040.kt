/*
 * Wraps any payload in the 0040 family. The URI and timeout come from IBleCommand0040, the first
 * payload byte acts as the tag, and the base class's parseData judges the reply.
 */
package com.quariria.nokey.command.cmd0040

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission

class BleCommand0040(
    override val sn: String,
    private val commandValue: ByteArray,
    private val commandName: String
) : IBleCommand0040(sn) {

    override fun getCommandName(): String = commandName

    /**
     * An empty payload falls back to tag 0x00 instead of throwing.
     */
    override fun getTag(): Byte = commandValue.firstOrNull() ?: 0x00

    override fun buildRequest(): XVehicleTransmission {
        val transmission = XVehicleTransmission()
        transmission.sn = sn
        transmission.uri = getUri()
        transmission.data = commandValue
        transmission.timeoutMillisecond = this.timeout
        transmission.messageType = 0
        return transmission
    }

    /**
     * A reply that parseData does not mark as successful yields success(false), not a failure.
     */
    override fun checkResult(data: ByteArray): Result<Boolean> {
        return Result.success(parseData(data).isSuccess())
    }
}
