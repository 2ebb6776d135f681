/*
 * Builds a BLE transmission addressed to command 00 D5 that carries the caller's bytes unchanged,
 * waits up to 10000 ms, and reads the reply as a yes/no.
 */
package com.quariria.nokey.command

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.architecture.utils.toHexString

class BleCommand00D5 constructor(val sn: String, val data: ByteArray) :
    IBleCommand<Boolean> {

    override fun buildRequest(): XVehicleTransmission {
        val transmission = XVehicleTransmission()
        transmission.sn = sn
        transmission.uri = uri
        transmission.data = data
        transmission.timeoutMillisecond = 10000
        transmission.messageType = 0
        return transmission
    }

    /**
     * The getter builds a new two-byte array on every read, so a change to one returned array does
     * not affect later requests.
     */
    val uri: ByteArray
        get() = byteArrayOf(0x00.toByte(), 0xD5.toByte())

    /**
     * This never returns a failure: the result is true only when the hex text of the reply starts
     * with "00", and false otherwise.
     */
    override fun checkResult(data: ByteArray): Result<Boolean> =
        Result.success(data.toHexString().startsWith("00"))


}
