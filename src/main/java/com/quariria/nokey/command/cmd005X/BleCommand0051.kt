/*
 * Works the same way as the 0050 command except for the second uri byte, which is 51. The caller's
 * payload goes out as given and the reply is returned raw.
 */
package com.quariria.nokey.command.cmd005X

import com.quariria.nokeeu.key.xplan.bean.XVehicleTransmission
import com.quariria.nokey.command.IBleCommand

internal class BleCommand0051(
    val sn: String,
    val value: ByteArray
) : IBleCommand<ByteArray> {

    override fun buildRequest(): XVehicleTransmission {

        val command = XVehicleTransmission()
        command.sn = sn
        command.uri = byteArrayOf(0x00.toByte(), 0x51.toByte())
        command.data = value
        command.timeoutMillisecond = 10000 // 设置超时
        command.messageType = 0 // 消息类型
        return command
    }

    /**
     * Always succeeds, so an empty or malformed reply is not rejected here and must be checked by
     * whoever reads the returned bytes.
     */
    override fun checkResult(data: ByteArray): Result<ByteArray> {
        return Result.success(data)
    }
}
